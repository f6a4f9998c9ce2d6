package com.quavovel.com.studentapp.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;

/**
 * "实习须知": the internship notes of the home tab. Extra "relationMajorType" ("1" = a major
 * related to preschool education, the default) picks the part that applies: the first block is
 * only for related majors, and the third point names the other kind of placement otherwise.
 */
public class ShipLoadingActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_shipload_three)
    TextView tv_shipload_three;
    @BindView(R.id.line_shiploading_one)
    LinearLayout line_shiploading_one;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_shiploading);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        title.setText("实习须知");
        String relationMajorType = getIntent().getStringExtra("relationMajorType");
        if (relationMajorType == null || "1".equals(relationMajorType)) {
            line_shiploading_one.setVisibility(android.view.View.VISIBLE);
            tv_shipload_three.setText("3、实习单位为平台审核的合作幼儿园，按园所要求完成保教实习。");
        } else {
            line_shiploading_one.setVisibility(android.view.View.GONE);
            tv_shipload_three.setText("3、实习单位为平台审核的合作企业，按企业要求完成岗位实习。");
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
