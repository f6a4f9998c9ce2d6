package com.quavovel.com.studentapp.activity.question;

import android.view.View;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;

/**
 * "问题反馈": the problem reports (extra kinderId). Opened from the home tab; the screen's list and actions come with its own
 * issue, until then it opens with its title.
 */
public class QuestionActivity extends BaseActivity {

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_home_pending);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        ((TextView) findViewById(R.id.title)).setText("问题反馈");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
