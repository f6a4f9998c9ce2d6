package com.quavovel.com.studentapp.activity.leave;

import android.view.View;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;

/**
 * "请假": the leave requests (extra kinderId). Opened from the home tab; the screen's list and actions come with its own
 * issue, until then it opens with its title.
 */
public class LeaveNewActivity extends BaseActivity {

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_home_pending);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        ((TextView) findViewById(R.id.title)).setText("请假");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
