/*
 * Shows two fragment pages on a ViewPager with one tab per page. init first reads the kinderId
 * extra and the saved ids into public fields. It then attaches the adapter and ties the TabLayout
 * to the pager, so each tab shows its page's name. The back button only finishes.
 */
package com.quavovel.com.studentapp.activity.internshiplog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.fragment.IntershipFragment;
import com.quavovel.com.studentapp.fragment.IntershipaListFragment;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;

/**
 * "实习日志" (extra kinderId): two pages, the student's written logs (IntershipFragment) and the
 * templates to write a new one from (IntershipaListFragment). Both read the school and practice
 * ids from here.
 */
public class InternshipLogActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tab_log)
    TabLayout tabLog;
    @BindView(R.id.vp_log)
    ViewPager vpLog;

    /**
     * Filled in init before the pages are attached: the two ids fall back to an empty string when
     * nothing was saved, and kinderId is 0 when the extra is missing.
     */
    public String schoolId;
    public String schoolPracticeId;
    public int kinderId;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_internshiplog);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("实习日志");
        kinderId = getIntent().getIntExtra("kinderId", 0);
        schoolId = (String) SharedPreferencesUtils.getParam(this, "schoolId", "");
        schoolPracticeId = (String) SharedPreferencesUtils.getParam(this, "schoolPracticeId", "");
        // pages and names share indices, so "我的日志" labels the first page. getCount comes from
        // pages.length, so names needs at least as many entries.
        final Fragment[] pages = {new IntershipFragment(), new IntershipaListFragment()};
        final String[] names = {"我的日志", "写日志"};
        // getItem returns the prebuilt instances rather than new ones, so each position always
        // maps to the same fragment.
        vpLog.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return names[position];
            }
        });
        // The tabs are built from getPageTitle, so this has to run after the adapter is set.
        tabLog.setupWithViewPager(vpLog);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
