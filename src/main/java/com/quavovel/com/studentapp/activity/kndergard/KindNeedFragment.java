/*
 * Shows a kindergarten's recruitment need in a fragment. The salary text comes from a stored
 * KindergartenDetail, while post, education, major, job description, requirement tags and counts
 * come from a KindergartenNeed passed to upMorePost. upData stores the detail and formats the
 * salary at once, and onResume formats it again from the stored detail when initData's guard lets
 * it through. upMorePost works only on its argument and does not touch the stored detail. Every
 * method here writes to the bound view fields, so they rely on the binding having run first.
 */
package com.quavovel.com.studentapp.activity.kndergard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.bean.KindergartenNeed;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.view.FlowLayout;

public class KindNeedFragment extends BaseFragment {
    /**
     * These fields are filled by KindNeedFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.tv_kindrecr_post)
    TextView tv_kindrecr_post;
    @BindView(R.id.tv_kindrecr_money)
    TextView tv_kindrecr_money;
    @BindView(R.id.tv_kindrecr_num)
    TextView tv_kindrecr_num;
    @BindView(R.id.tv_kindrecr_educ)
    TextView tv_kindrecr_educ;
    @BindView(R.id.tv_kindrecr_major)
    TextView tv_kindrecr_major;
    @BindView(R.id.tv_kind_jobdesc)
    TextView tv_kind_jobdesc;
    @BindView(R.id.recy_kind_post)
    RecyclerView recy_kind_post;
    @BindView(R.id.tv_kindrecr_kindnum)
    TextView tv_kindrecr_kindnum;
    @BindView(R.id.flowlay_post)
    FlowLayout flowlay_post;

    /**
     * Set true on every resume and never reset in this class, so once the fragment has resumed,
     * initData's isPrepared check always passes.
     */
    protected boolean isPrepared;
    /**
     * Last detail passed to upData, kept so a later resume can reformat the salary from it; it is
     * null until upData runs.
     */
    private KindergartenDetail kindergartenDetail;

    @Override
    public void onResume() {
        // Set before initData so this call is not turned away by the isPrepared check; initData
        // runs before super.onResume.
        isPrepared = true;
        initData();
        LogUtil.e("=======================可见=============================");
        super.onResume();
    }

    @Override
    protected void initView() {
        // Gives the tag layout 10dp of spacing in both arguments, converted to pixels for the
        // hosting activity.
        flowlay_post.setSpace(ToolsUtils.dip2px(mActivity, 10), ToolsUtils.dip2px(mActivity, 10));
    }

    /**
     * Stores the detail and formats the salary right away; passing null leaves the money text as
     * it is, since updata then does nothing.
     */
    public void upData(KindergartenDetail kindergartenDetail) {
        this.kindergartenDetail = kindergartenDetail;
        updata();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initData() {
        // Refreshes only after a resume has set isPrepared and only while the base class flag
        // isVisible is false; in any other state it returns without touching the views.
        if (!isPrepared || isVisible == true) {
            return;
        }
        updata();
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_kenderneed;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void updata() {
        try {
            if (kindergartenDetail != null) {
                KindergartenNeed kindergartenNeed = kindergartenDetail.getKindergartenNeed();
                if (kindergartenNeed != null) {
                    // Type 1 shows the raw range with a per-month suffix, or nothing; e.g.
                    // "3000-4000" gives "3000-4000元/月", and "0" gives "0元/月".
                    if (kindergartenNeed.getFormulateType() == 1) {
                        if (TextUtils.isEmpty(kindergartenNeed.getSalaryRange())) {
                            tv_kindrecr_money.setText("");
                        } else {
                            tv_kindrecr_money.setText(kindergartenNeed.getSalaryRange() + "元/月");
                        }
                    } else {
                        // Every other type treats empty, "0" and the literal 面议 alike and shows
                        // 面议; e.g. "0" here gives 面议, not "0元/月".
                        if (TextUtils.isEmpty(kindergartenNeed.getSalaryRange()) || "0".equals(kindergartenNeed.getSalaryRange()) || "面议".equals(kindergartenNeed.getSalaryRange())) {
                            tv_kindrecr_money.setText("面议");
                        } else {
                            tv_kindrecr_money.setText(kindergartenNeed.getSalaryRange() + "元/月");
                        }
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void init() {

    }

    /**
     * Null input leaves every view unchanged; education and post are set as given, so a null value
     * for either shows empty text.
     */
    public void upMorePost(KindergartenNeed kindergartenNeed) {
        if (kindergartenNeed != null) {
            tv_kindrecr_educ.setText(kindergartenNeed.getEducation());
            tv_kindrecr_post.setText(kindergartenNeed.getPost());
            if (!TextUtils.isEmpty(kindergartenNeed.getMajor())) {
                tv_kindrecr_major.setText(kindergartenNeed.getMajor());
            } else {
                tv_kindrecr_major.setText("不限");
            }
            String postDesc = kindergartenNeed.getPostDesc();
            // A null postDesc is shown as empty. Each \r becomes \n, so "a\r\nb" turns into "a\n\nb",
            // an extra blank line.
            String newStr = postDesc == null ? "" : postDesc.replaceAll("\r", "\n");
            tv_kind_jobdesc.setText(newStr);

            String other = kindergartenNeed.getOther();
            String jobRequire = kindergartenNeed.getJobRequire();

            // The layout is cleared first so repeated calls replace the tags instead of adding to
            // them, and it is hidden when both sources are empty.
            flowlay_post.removeAllViews();
            if (TextUtils.isEmpty(jobRequire) && TextUtils.isEmpty(other)) {
                flowlay_post.setVisibility(View.GONE);
            } else {
                flowlay_post.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(jobRequire)) {
                    // One tag per comma-separated item: "A,B" gives two tags; String.split drops
                    // trailing empty items, so "A,B," also gives two, while "A,,B" gives three
                    // with an empty middle tag.
                    String[] split = jobRequire.split(",");
                    for (int i = 0; i < split.length; i++) {
                        TextView textView = (TextView) View.inflate(mActivity, R.layout.adapter_tagaw_item, null);
                        textView.setText(split[i]);
                        flowlay_post.addView(textView);
                    }
                }

                // other is added whole, without splitting, as a single tag after the split items.
                if (!TextUtils.isEmpty(other)) {
                    TextView textView = (TextView) View.inflate(mActivity, R.layout.adapter_tagaw_item, null);
                    textView.setText(other);
                    flowlay_post.addView(textView);
                }
            }

            // Builds a " | "-joined summary from the non-null counts, and the empty check decides
            // whether a separator is needed. E.g. need 5, delivered null, chosen 2 and left 3 give
            // "需求:5 | 已选:2 | 剩余:3", and all null gives empty text. A count of 0 is still shown,
            // since only null is skipped.
            String num = "";
            if (kindergartenNeed.getStudentNum() != null) {
                num = "需求:" + kindergartenNeed.getStudentNum();
            }
            if (kindergartenNeed.getDeliveryResNum() != null) {
                if (TextUtils.isEmpty(num)) {
                    num = "投递:" + kindergartenNeed.getDeliveryResNum();
                } else {
                    num = num + " | " + "投递:" + kindergartenNeed.getDeliveryResNum();
                }
            }
            if (kindergartenNeed.getChoiceResNum() != null) {
                if (TextUtils.isEmpty(num)) {
                    num = "已选:" + kindergartenNeed.getChoiceResNum();
                } else {
                    num = num + " | " + "已选:" + kindergartenNeed.getChoiceResNum();
                }
            }
            if (kindergartenNeed.getSurplusNum() != null) {
                if (TextUtils.isEmpty(num)) {
                    num = "剩余:" + kindergartenNeed.getSurplusNum();
                } else {
                    num = num + " | " + "剩余:" + kindergartenNeed.getSurplusNum();
                }
            }
            tv_kindrecr_kindnum.setText(num);
        }
    }
}
