package com.quavovel.com.studentapp.activity.salarymanage;

import android.view.View;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;

/**
 * "工资发放查询": searching the salary payouts, opened from the invitation notices (its icon is
 * hidden there). It opens with its title only.
 */
public class SalarySendSearchActivity extends BaseActivity {

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_home_pending);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        ((TextView) findViewById(R.id.title)).setText("工资发放查询");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
