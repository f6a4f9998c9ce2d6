/*
 * Acts as the student tab's container. After inflation it binds views. In initData it places a
 * StudentFragment in its own frame. When that child reports a button click, it swaps in a
 * StudentMoreFragment with custom animations and stores an isStart preference. onDestroyView
 * releases the ButterKnife binding.
 */
package com.quavovel.com.studentapp.fragment.student;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;

public class StudentlBaseFragment extends BaseFragment {
    Unbinder unbinder;
    private String image;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_studentbase;
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void initData() {
        isPrepared = true;
        // Both children are created once here, so every click reuses the same StudentMoreFragment
        // instance.
        StudentFragment schoolFragment = new StudentFragment();
        StudentMoreFragment schoolMoreFragment = new StudentMoreFragment();
        // The frame is this fragment's own: the activity's manager would find the first
        // main_frame_layout of the window, which the home tab's layout also holds.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.main_frame_layout, schoolFragment);
        transaction.commit();
        schoolFragment.setOnButtonClick(new StudentFragment.OnButtonClick() {
            @Override
            public void onClick(View view) {
                FragmentTransaction trans = getChildFragmentManager().beginTransaction();
                // The enter and exit animations apply only to this replace.
                trans.setCustomAnimations(R.anim.on_activity_open,R.anim.on_activity_puse);
                trans.replace(R.id.main_frame_layout, schoolMoreFragment);
                trans.commit();
                // commit only schedules the swap, so this flag is written before the new fragment
                // is shown.
                SharedPreferencesUtils.setParam(mActivity,"isStart",true);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view that BaseFragment inflated and keeps the unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having run first; otherwise unbinder is still null.
        unbinder.unbind();
    }


}
