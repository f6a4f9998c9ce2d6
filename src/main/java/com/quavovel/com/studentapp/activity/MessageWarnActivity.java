package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;

/**
 * 消息提醒 (from Settings, logged in): whether the system lets the app show notifications, and
 * the way to the app's notification settings. Read again each time the screen comes back.
 */
public class MessageWarnActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_notifyState)
    TextView tvNotifyState;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_messagewarn);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        title.setText("消息提醒");
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        tvNotifyState.setText(enabled ? "已开启" : "已关闭,将收不到消息提醒");
    }

    @OnClick({R.id.back, R.id.btn_notifySetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_notifySetting:
                JPushInterface.goToAppNotificationSettings(this);
                break;
        }
    }
}
