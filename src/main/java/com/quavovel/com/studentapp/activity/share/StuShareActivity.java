/*
 * Hosts two share fragments in one container and switches between them with a tab bar. init reads
 * the student's ids into public fields, then either reuses the fragments the FragmentManager
 * restored under the tags "share0" and "share1" or adds fresh ones, and finally listens for tab
 * changes to show one fragment and hide the other. Both fragments stay attached, so switching tabs
 * keeps each one's state instead of recreating it.
 */
package com.quavovel.com.studentapp.activity.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.fragment.DynamicShareFragment;
import com.quavovel.com.studentapp.fragment.MyShareFragment;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Students' shares: the tab "动态" lists the shares of the student's school and kindergarten
 * (DynamicShareFragment), "我的分享" the student's own (MyShareFragment). The fragments read the
 * student's ids from the public fields.
 */
public class StuShareActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /** The student's user id (preference "id"). */
    public String userId;
    public String schoolId;
    /**
     * 0 when the stored "user" text is empty or not JSON (the catch), or lacks kinderId (optInt's
     * default).
     */
    public int kinderId;

    /**
     * Index equals tab position: 0 for 动态, 1 for 我的分享; these instances are replaced when restored
     * ones exist.
     */
    private final Fragment[] fragments = {new DynamicShareFragment(), new MyShareFragment()};

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_stushare);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        title.setText("分享");
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        schoolId = (String) SharedPreferencesUtils.getParam(this, "schoolId", "");
        try {
            kinderId = new JSONObject((String) SharedPreferencesUtils.getParam(this, "user", "")).optInt("kinderId");
        } catch (JSONException e) {
            kinderId = 0;
        }
        tabLayout.addTab(tabLayout.newTab().setText("动态"));
        tabLayout.addTab(tabLayout.newTab().setText("我的分享"));
        // After the activity is recreated the manager already holds the old fragments; adding the
        // new ones as well would stack duplicates in fl_share, so the tagged ones are reused.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("share0");
        if (restored != null) {
            fragments[0] = restored;
            fragments[1] = getSupportFragmentManager().findFragmentByTag("share1");
            // The tabs are added fresh with tab 0 selected, so the first fragment is the one
            // shown.
            getSupportFragmentManager().beginTransaction()
                    .show(fragments[0])
                    .hide(fragments[1])
                    .commitNow();
        } else {
            // commitNow runs the adds at once, so both fragments are in place before any tab event
            // can show or hide them.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_share, fragments[0], "share0")
                    .add(R.id.fl_share, fragments[1], "share1")
                    .hide(fragments[1])
                    .commitNow();
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions are 0 and 1, so 1 - shown is the other one: selecting tab 1 shows
                // fragments[1] and hides fragments[0].
                int shown = tab.getPosition();
                getSupportFragmentManager().beginTransaction()
                        .show(fragments[shown])
                        .hide(fragments[1 - shown])
                        .commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @OnClick({R.id.back, R.id.action_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
