package com.quavovel.com.studentapp.activity.salarymanage;

import android.view.View;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;

/**
 * "工资条": the salary slips (home message type 13). Opened from the home tab; the screen's list and actions come with its own
 * issue, until then it opens with its title.
 */
public class SalaryManListActivity extends BaseActivity {

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_home_pending);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        ((TextView) findViewById(R.id.title)).setText("工资条");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
