package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;

/**
 * "评价详情": the student's evaluation of the kindergarten (extras kinderId, kindeName, headPic, kindAddress, environment, kindDetailAddress). Opened from the home tab; the screen's list and actions come with its own
 * issue, until then it opens with its title.
 */
public class PushAccessDetailActivity extends BaseActivity {

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_home_pending);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        ((TextView) findViewById(R.id.title)).setText("评价详情");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
