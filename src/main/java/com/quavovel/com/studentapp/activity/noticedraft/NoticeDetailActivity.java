/*
 * Shows the detail of one notice. init reads the Notice passed in the intent and sets the
 * read-count visibility from listType. selectNoticeDetail then posts the notice id, the stored
 * user id and a fixed user type to the server. Its callback fills in title, content, times, read
 * counts and a revoked marker, and turns the semicolon-separated picture list into a three-column
 * grid. Tapping a grid image opens PhotoActivity with every image URL, the tapped index and the
 * screen bounds of the visible images. A StatusLayoutManager on the card view shows error or
 * success states, and its empty and error views retry the same request.
 */
package com.quavovel.com.studentapp.activity.noticedraft;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.kndergard.PhotoActivity;
import com.quavovel.com.studentapp.adapter.StopAndTrunCardAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.JsonResponse;
import com.quavovel.com.studentapp.bean.Notice;
import com.quavovel.com.studentapp.bean.StudentCertificate;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.view.RatioImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

public class NoticeDetailActivity extends BaseActivity {


    @BindView(R.id.tv_noticeTitle)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_noticeContent)
    TextView tvNoticeContent;
    @BindView(R.id.tv_hasRead)
    TextView tvHasRead;
    @BindView(R.id.tv_noRead)
    TextView tvNoRead;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_revertTime)
    TextView tvRevertTime;
    @BindView(R.id.recycler_view_pictrue)
    RecyclerView recyclerViewPictrue;

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.cardView)
    CardView cardView;

    private Notice notice;

    private Notice netNotice;
    private StatusLayoutManager statusLayoutManager;
    private String userId;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_noticedetail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void init() {
        // The id saved in shared preferences (empty string if none) is sent as userId with every
        // detail request.
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        statusLayoutManager = new StatusLayoutManager.Builder(cardView)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        selectNoticeDetail(notice.getId() + "");
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        selectNoticeDetail(notice.getId() + "");
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("通知详情");
        // listType 1 hides the read and unread counts and tvView; any other value, including the
        // default 0, shows them.
        int listType = getIntent().getIntExtra("listType", 0);
        if (listType == 1) {
            tvHasRead.setVisibility(View.GONE);
            tvNoRead.setVisibility(View.GONE);
            tvView.setVisibility(View.GONE);
        } else {
            tvView.setVisibility(View.VISIBLE);
            tvHasRead.setVisibility(View.VISIBLE);
            tvNoRead.setVisibility(View.VISIBLE);
        }
        notice = (Notice) getIntent().getExtras().getSerializable("notice");
        getIntent().getBooleanExtra("senAgain", false);
        // The request is sent only when the intent carried a notice.
        if (notice != null) {
            selectNoticeDetail(notice.getId() + "");
        }
    }

    /**
     * 获取通知详情
     *
     * @param id
     */
    private void selectNoticeDetail(String id) {

        // The request body is the notice id, userType fixed at "2", and the user id read in init.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("userType", "2");
        map.put("userId", userId);
        // The progress dialog is shown in onRequestBefore, and each of onFailure, onSuccess and
        // onError dismisses it.
        getinstance.postTag(NoticeDetailActivity.class.toString(), Constant.NOTICECSELECTNOTICEDETAIL, map, new BaseCallback<JsonResponse<Notice>>() {

            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                statusLayoutManager.showErrorLayout();
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, JsonResponse<Notice> noticeJsonResponse) {
                LogUtil.e(noticeJsonResponse);
                // rescode is compared as the string "200". Any other code shows the server's
                // message, but the code still falls through to dismiss the dialog and show the
                // success layout.
                if (noticeJsonResponse.getRescode().equals("200")) {
                    netNotice = noticeJsonResponse.getData();
                    if (netNotice != null) {
                        tvNoticeTitle.setText(netNotice.getNoticeTitle());
                        tvNoticeContent.setText(netNotice.getNoticeContent());
                        Integer isDel = netNotice.getIsDel();
                        tvCreatetime.setText(netNotice.getCreateTime());
                        int unreadNums = netNotice.getUnreadNums();
                        int haveReadNums = netNotice.getHaveReadNums();
                        // For isDel 2 the status reads 已撤销 and tvRevertTime shows 撤销时间： followed
                        // by updateTime. Any other value hides that line and clears the status
                        // text.
                        if (isDel == 2) {
                            tvStatus.setText("已撤销");
                            tvRevertTime.setVisibility(View.VISIBLE);
                            tvRevertTime.setText("撤销时间：" + netNotice.getUpdateTime());
                        } else {
                            tvRevertTime.setVisibility(View.GONE);
                            tvStatus.setText("");
                        }
                        // For example, haveReadNums 5 and unreadNums 3 display as 已读(5) and 未读(3).
                        tvHasRead.setText("已读(" + haveReadNums + ")");
                        tvNoRead.setText("未读(" + unreadNums + ")");
                        String noticePic = netNotice.getNoticePic();
                        if (!TextUtils.isEmpty(noticePic)) {
                            // For example, noticePic "a.jpg;b.jpg" splits into two entries. Each
                            // gets Constant.mediaHost prepended twice over: once in a type-4
                            // StudentCertificate for the adapter, and once in strArray for the
                            // viewer. Index i therefore names the same image in both.
                            List<String> stringList = Arrays.asList(noticePic.split(";"));
                            String[] strArray = new String[stringList.size()];
                            ArrayList<StudentCertificate> studentCertificates = new ArrayList<>();
                            for (int i = 0; i < stringList.size(); i++) {
                                StudentCertificate studentCertificate = new StudentCertificate();
                                studentCertificate.setCertificateType(4);
                                studentCertificate.setCertificatePicAduit(Constant.mediaHost + stringList.get(i));
                                studentCertificates.add(studentCertificate);
                                strArray[i] = Constant.mediaHost + stringList.get(i);
                            }
                            // Three columns per row. With nested scrolling off, the grid is not a
                            // separate nested-scrolling child of its parent.
                            recyclerViewPictrue.setLayoutManager(new GridLayoutManager(NoticeDetailActivity.this, 3));
                            recyclerViewPictrue.setNestedScrollingEnabled(false);
                            StopAndTrunCardAdapter stopAndTrunCardAdapter = new StopAndTrunCardAdapter(NoticeDetailActivity.this, studentCertificates);
                            recyclerViewPictrue.setAdapter(stopAndTrunCardAdapter);
                            // The listener captures strArray, so the viewer always receives the
                            // full URL list of this response.
                            stopAndTrunCardAdapter.setOnItemClickListener(new StopAndTrunCardAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    //启动Activity
                                    Intent intent = new Intent(NoticeDetailActivity.this, PhotoActivity.class);
                                    // getChildCount counts only the children currently laid out,
                                    // so rects covers the visible grid items in child order.
                                    int childCount = recyclerViewPictrue.getChildCount();
                                    //1，创建Rect列表来存放子view的区域
                                    ArrayList<Rect> rects = new ArrayList<Rect>();
                                    //2 遍历子view，将所有图片子view的区域放进rects当中
                                    for (int i = 0; i < childCount; i++) {
                                        Rect rect = new Rect();
                                        View item = recyclerViewPictrue.getChildAt(i);
                                        View imageView = item.findViewById(R.id.imageView);
                                        // Only items whose imageView is a RatioImageView add a
                                        // rect. That rect is the whole item's visible area on
                                        // screen, not the image view's.
                                        if (imageView instanceof RatioImageView) {
                                            item.getGlobalVisibleRect(rect);
                                            rects.add(rect);
                                        }
                                    }
                                    // PhotoActivity receives the full URL array, the adapter
                                    // position that was tapped, and the collected rects.
                                    intent.putExtra("imgUrls", strArray);
                                    //当前点击的位置
                                    intent.putExtra("index", position);
                                    //将所有的rect放进去
                                    intent.putExtra("bounds", rects);
                                    startActivity(intent);
                                }
                            });

                        }
                    }
                } else {
                    ShowToastUtils.showToastMsg(NoticeDetailActivity.this, noticeJsonResponse.getResMessage());
                }
                // Both the success and the error-code branch end here, so the dialog is always
                // closed and the content layout shown once a response is parsed.
                commonDialog.dismiss();
                statusLayoutManager.showSuccessLayout();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // A response that arrives with an error code is handled like a network failure:
                // the dialog is closed and the retryable error layout is shown.
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }


        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        new Intent();
        // Only the back view is bound to this handler, and it just finishes the activity.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
