package com.quavovel.com.studentapp.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.view.CustomDialog;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds the views, then runs initView() and
 * initData(). isVisible follows the user-visible hint that a pager or a tab host gives; a
 * prepared fragment runs initData() again when it is shown.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected boolean isPrepared;
    protected boolean isVisible;
    protected HttpUtils getinstance;
    protected CustomDialog commonDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        getinstance = HttpUtils.getinstance(mActivity);
        commonDialog = new CustomDialog(mActivity);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // A fragment that loads lazily (isPrepared, set on resume) loads when a tab host shows it.
        if (isVisibleToUser && isPrepared && isResumed() && getView() != null) {
            initData();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
