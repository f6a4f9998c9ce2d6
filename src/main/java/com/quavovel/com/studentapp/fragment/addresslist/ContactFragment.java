/*
 * Builds the contacts screen on the fragment_message layout: a title bar with its back button
 * hidden, a swipe-refresh area and a vertical RecyclerView. onCreateView binds the @BindView
 * fields to the view returned by the base class. initView reads the stored user's id and sets up
 * the status layout and the list. onDestroyView releases the bindings. onResume marks the fragment
 * prepared and calls initData, which acts only when the fragment is also visible.
 */
package com.quavovel.com.studentapp.fragment.addresslist;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.bean.SelfDiscovery;
import com.quavovel.com.studentapp.fragment.messsage.LoadMoreDiscoverAdapter;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactFragment extends BaseFragment {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private List<SelfDiscovery> dataList = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    LoadMoreDiscoverAdapter loadMoreWrapperAdapter;
    private StatusLayoutManager statusLayoutManager;
    private int userId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to follow super, which supplies the view to search; unbinder keeps the
        // handle for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onResume() {
        // Set before initData runs, so that the isPrepared half of its check can pass.
        isPrepared = true;
        initData();
        super.onResume();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        // The stored user is JSON whose id field is parsed as an int. A value that is not a JSON
        // object, or has no id, is printed and leaves userId at 0.
        String user = (String) SharedPreferencesUtils.getParam(mActivity, "user", "");
        try {
            JSONObject jsonObject = new JSONObject(user);
            userId = Integer.parseInt(jsonObject.getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The status layout wraps the swipe-refresh view. Tapping its empty or error child clears
        // dataList; tapping the customer child does nothing.
        statusLayoutManager = new StatusLayoutManager.Builder(swipeRefreshLayout).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onCustomerChildClick(View view) {
            }

            @Override
            public void onEmptyChildClick(View view) {
                dataList.clear();

            }

            @Override
            public void onErrorChildClick(View view) {
                dataList.clear();

            }
        }).build();
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#f66168"));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        title.setText("通讯录");
        back.setVisibility(View.GONE);
    }


    @Override
    protected void initData() {
        // Both flags must be true: isPrepared is set in onResume, and isVisible comes from the
        // base class.
        if (isPrepared && isVisible) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null, and a second unbind on the same handle would
        // throw.
        unbinder.unbind();
    }
}
