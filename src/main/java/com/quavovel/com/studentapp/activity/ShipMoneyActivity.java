/*
 * Shows one of two sets of internship cost blocks. init reads "relationMajorType" once and sets
 * the visibility of four blocks and the heading text from a single flag.
 */
package com.quavovel.com.studentapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;

/**
 * "实习费用": the costs and pay of the internship. Extra "relationMajorType" ("1" = a major
 * related to preschool education, the default) shows the first two blocks, any other value the
 * last two.
 */
public class ShipMoneyActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_shipPub)
    TextView tvShipPub;
    @BindView(R.id.line_ship_one)
    LinearLayout line_ship_one;
    @BindView(R.id.line_ship_two)
    LinearLayout line_ship_two;
    @BindView(R.id.line_shipmoney_three)
    LinearLayout line_shipmoney_three;
    @BindView(R.id.line_shipmoney_four)
    LinearLayout line_shipmoney_four;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_shipmoney);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        title.setText("实习费用");
        String relationMajorType = getIntent().getStringExtra("relationMajorType");
        // A missing extra counts as related. For example, "2" gives related false, which shows
        // blocks three and four and the heading 企业实习.
        boolean related = relationMajorType == null || "1".equals(relationMajorType);
        // The two pairs are opposite, so exactly two of the four blocks are visible for any value.
        line_ship_one.setVisibility(related ? View.VISIBLE : View.GONE);
        line_ship_two.setVisibility(related ? View.VISIBLE : View.GONE);
        line_shipmoney_three.setVisibility(related ? View.GONE : View.VISIBLE);
        line_shipmoney_four.setVisibility(related ? View.GONE : View.VISIBLE);
        tvShipPub.setText(related ? "幼儿园实习" : "企业实习");
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
