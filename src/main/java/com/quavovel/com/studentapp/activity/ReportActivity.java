/*
 * Shows the service contact name and number from ToolsUtils and offers to dial it; the back and
 * call handlers both use the number read once in init.
 */
package com.quavovel.com.studentapp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;

/**
 * "举报" of an enterprise page (extra "kinderId"). The app's server has no report request, so the
 * page tells the student to report to the venue's service contact and dials it.
 */
public class ReportActivity extends BaseActivity {

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_report);
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title)).setText("举报");
        // The number is read once and captured by the call handler, so a click dials the number
        // that is shown.
        final String phone = ToolsUtils.getserviceTelephone();
        // Label rule: no number shows "暂无客服电话"; a number without a name shows only the number;
        // otherwise "name number".
        String name = ToolsUtils.getserviceTeleName();
        ((TextView) findViewById(R.id.tv_report_contact)).setText(TextUtils.isEmpty(phone)
                ? "暂无客服电话" : (TextUtils.isEmpty(name) ? "" : name + " ") + phone);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_report_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again so that an empty number never reaches the dialer.
                if (TextUtils.isEmpty(phone)) {
                    ShowToastUtils.showToastMsg(ReportActivity.this, "暂无客服电话");
                } else {
                    ToolsUtils.call(ReportActivity.this, phone);
                }
            }
        });
    }
}
