/*
 * Compares the newest version handed in by the version check with the installed one and picks one
 * of three texts: no information, a newer version with an update button, or already newest. Only
 * the button leaves the app, by asking Android to open the app store entry for this package.
 */
package com.quavovel.com.studentapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.utils.UIUtils;

/**
 * 版本更新 (from Settings): the installed version and the newest one from the version check
 * (extras versionName, versionCode; null when the check did not answer). When the newest code is
 * higher than the installed one, a button opens the app's page in the phone's app store.
 */
public class UpVersionActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_localVersion)
    TextView tvLocalVersion;
    @BindView(R.id.tv_newVersion)
    TextView tvNewVersion;
    @BindView(R.id.btn_update)
    Button btnUpdate;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_upversion);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        title.setText("版本更新");
        tvLocalVersion.setText("v" + UIUtils.getLocalVersionName(this));
        String versionName = getIntent().getStringExtra("versionName");
        String versionCode = getIntent().getStringExtra("versionCode");
        // A null or non-numeric versionCode makes parseInt throw. The catch leaves newCode at 0,
        // which is not above any non-negative installed code.
        int newCode = 0;
        try {
            newCode = Integer.parseInt(versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing name wins over the code: with versionName empty the button is hidden even if
        // versionCode is higher.
        if (TextUtils.isEmpty(versionName)) {
            tvNewVersion.setText("暂无版本信息");
            btnUpdate.setVisibility(View.GONE);
        } else if (newCode > UIUtils.getLocalVersion(this)) {
            tvNewVersion.setText("v" + versionName + " (有新版本)");
            btnUpdate.setVisibility(View.VISIBLE);
        } else {
            tvNewVersion.setText("已是最新版本");
            btnUpdate.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.btn_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_update:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    showToast("没有找到应用市场");
                }
                break;
        }
    }
}
