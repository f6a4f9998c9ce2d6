package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;

/**
 * "评价": the student rates the kindergarten of the internship (extras kinderId int, kindeName,
 * headPic, kindAddress, environment, kindDetailAddress). Opened from the home tab grid when no
 * evaluation exists yet; the rating form comes with its own issue, until then it opens with its
 * title and the kindergarten's name.
 */
public class PushAccessActivity extends BaseActivity {

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_home_pending);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        ((TextView) findViewById(R.id.title)).setText("评价");
        String kindeName = getIntent().getStringExtra("kindeName");
        if (kindeName != null) {
            ((TextView) findViewById(R.id.tv_pending)).setText(kindeName);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
