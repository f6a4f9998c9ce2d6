/*
 * Hosts the discover screen's tab strip and puts a child list fragment into its own frame. Four
 * tabs are added in initView; picking any tab removes the current child and adds a fresh
 * RecommendFragment through switchFm. onResume, through initData, adds the first child once the
 * view is prepared and visible. mContent holds the child now shown, and position holds the last
 * picked tab.
 */
package com.quavovel.com.studentapp.fragment.discover;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseFragment;

/**
 * 发现模块fragment
 */
public class DiscoverFragment extends BaseFragment {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.main_frame_layout)
    FrameLayout mainFrameLayout;
    @BindView(R.id.tv_gold_search_content)
    EditText tvGoldSearchContent;
    @BindView(R.id.ll_gold_search_bg)
    LinearLayout llGoldSearchBg;


    /**
     * Index of the last selected tab, 0 to 3 for the four tabs. switchFm hands it to each new
     * child as the "key" argument.
     */
    private int position;
    /**
     * Child fragment now in the frame, or null when there is none. switchFm and initData both use
     * it to choose between adding a fragment and hiding/showing one.
     */
    private BaseFragment mContent;

    @Override
    public void onResume() {
        // Set before initData so the check there can pass on this resume. super.onResume runs
        // after the child may already have been added.
        isPrepared = true;
        // 初始化数据
        initData();
        super.onResume();
    }

    @Override
    protected void initView() {
        tabLayout.addTab(tabLayout.newTab().setText("推荐"));
        tabLayout.addTab(tabLayout.newTab().setText("知识库"));
        tabLayout.addTab(tabLayout.newTab().setText("活动"));
        tabLayout.addTab(tabLayout.newTab().setText("推广"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                // Clearing mContent after the remove sends switchFm down its plain add branch, so
                // it does not try to hide a fragment that is already gone.
                if (mContent != null) {
                    getChildFragmentManager().beginTransaction().remove(mContent).commit();
                    mContent = null;
                }
                // The frame is this fragment's own: the activity's manager would find the first
                // main_frame_layout of the window, which the home tab's layout also holds.
                switchFm(new RecommendFragment(), getChildFragmentManager(), R.id.main_frame_layout);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {
        // This only switches when the view is built and the fragment is visible, so a hidden
        // DiscoverFragment does not add a child; once a child is shown, a resume keeps it.
        if (isPrepared && isVisible && mContent == null) {
            switchFm(new RecommendFragment(), getChildFragmentManager(), R.id.main_frame_layout);
        }
    }


    /**
     * frament切换
     */
    public void switchFm(BaseFragment to, FragmentManager fragmentManager, int resid) {
        // Passing the fragment already shown does nothing. A fragment that is already added is
        // shown and the old one hidden. A new fragment is added to resid, with the old one hidden
        // first if there is one. The position is then stored under "key" and the fragment becomes
        // mContent.
        if (to != mContent) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (to.isAdded()) {
                ft.hide(mContent).show(to).commit(); // isAdded表示 Fragment 是否已经添加到 Activity
            } else {
                if (mContent == null) {
                    ft.add(resid, to).commit();
                } else {
                    ft.hide(mContent).add(resid, to).commit();
                }
            }
            Bundle bundle = new Bundle();
            bundle.putInt("key", position);
            to.setArguments(bundle);
            mContent = to;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

}
