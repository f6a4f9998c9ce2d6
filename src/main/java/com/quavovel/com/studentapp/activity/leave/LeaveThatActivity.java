package com.quavovel.com.studentapp.activity.leave;

import android.view.View;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;

/** "请假说明": the leave types, the two ways of counting and the rules the leave form applies. */
public class LeaveThatActivity extends BaseActivity {

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_leavethat);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        ((TextView) findViewById(R.id.title)).setText("请假说明");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
