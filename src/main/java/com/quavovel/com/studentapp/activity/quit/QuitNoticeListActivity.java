/*
 * Shows the notices of the student's resignation letters, fetched from QUITMESSAGELIST in one
 * request. It asks for page 1 with Integer.MAX_VALUE as the page size. It reuses the reminder-list
 * layout and hides two header images. StatusLayoutManager shows the error layout on failure and
 * the empty layout on an empty list, and a tap on either retries getData. Tapping a notice that
 * has a letter opens QuitApprovalDetailActivity with the letter's id.
 */
package com.quavovel.com.studentapp.activity.quit;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.quit.adapter.QuitNoticeListAdapter;
import com.quavovel.com.studentapp.activity.quit.bean.QuitListMessage;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.JsonPageListResponse;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.view.RecyclerViewNoBugLinearLayoutManager;

import java.util.HashMap;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

/**
 * "离职申请记录": the notices of the student's resignation letters, newest at the bottom (the
 * adapter replaces its list with each answer, so all of them are asked for at once). A notice
 * opens its letter's detail.
 */
public class QuitNoticeListActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private QuitNoticeListAdapter adapter;
    private StatusLayoutManager statusLayoutManager;

    @Override
    public void setContentView() {
        // Shares activity_leavenotice with the problem-reminder list; the header images this
        // screen does not use are hidden in init.
        setContentView(R.layout.activity_leavenotice);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("离职申请记录");
        actionItem.setVisibility(View.GONE);
        ivSee.setVisibility(View.GONE);
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerView)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        adapter = new QuitNoticeListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new QuitNoticeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes AllList directly; a notice without a letter ignores the
                // tap.
                QuitListMessage.LetterBean letter = adapter.AllList.get(position).getLetter();
                if (letter == null) {
                    return;
                }
                Intent intent = new Intent(QuitNoticeListActivity.this, QuitApprovalDetailActivity.class);
                // The id is passed as a String under the key "QuitListMessage", which the detail
                // screen is given to read.
                intent.putExtra("QuitListMessage", String.valueOf(letter.getId()));
                startActivity(intent);
            }
        });
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageStart", "1");
        // Page size "2147483647", so a single page covers every notice and no paging is done.
        map.put("pageSize", Integer.MAX_VALUE + "");
        // This request keys the student id as "userId", not "studentUserId" as the other lists do.
        map.put("userId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        getinstance.post(Constant.QUITMESSAGELIST, map, new BaseCallback<JsonPageListResponse<QuitListMessage>>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response response, JsonPageListResponse<QuitListMessage> jsonResponse) {
                LogUtil.e(jsonResponse);
                commonDialog.dismiss();
                // On a code other than "200" only the server's message is shown, and the layout is
                // left as it was.
                if (!"200".equals(jsonResponse.getRescode())) {
                    ShowToastUtils.showToastMsg(QuitNoticeListActivity.this, jsonResponse.getResMessage());
                    return;
                }
                // An empty list shows the empty layout and leaves the adapter untouched.
                if (jsonResponse.getData().getList().isEmpty()) {
                    statusLayoutManager.showEmptyLayout();
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                adapter.addMoreList(jsonResponse.getData().getList());
                // Scrolls to the last row, which is the newest notice.
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
