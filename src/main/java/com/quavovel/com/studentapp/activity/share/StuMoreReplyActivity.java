/*
 * Shows one comment and its replies in a paged list, and lets the user like that comment or post a
 * reply under it. init reads the stored user id and name and the commentId extra, wires the list
 * and status views, then calls selectReplyList for page 1. Each response is split: the entry whose
 * parentId is 0 fills the header views and is kept in tempStudentComment, and every other entry is
 * appended to dataList, which the adapter reads through the load-more wrapper. Likes (savePraise)
 * and replies (saveCommot) both act on tempStudentComment, so neither does anything useful until a
 * page has loaded. A successful reply clears the list and reloads from page 1, while a like only
 * updates the header's count and icon in place.
 */
package com.quavovel.com.studentapp.activity.share;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.MoreReplyListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.EndlessRecyclerOnScrollListener;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.base.baseadapter.LoadStatusUtils;
import com.quavovel.com.studentapp.bean.KindUser;
import com.quavovel.com.studentapp.bean.SchoolUser;
import com.quavovel.com.studentapp.bean.StudentComment;
import com.quavovel.com.studentapp.bean.StudentPraise;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.bean.User;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.NineGridTestLayout;
import com.quavovel.com.studentapp.view.TypefaceTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StuMoreReplyActivity extends BaseActivity {


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_stuName)
    TypefaceTextView tvStuName;
    @BindView(R.id.tv_updateTime)
    TypefaceTextView tvUpdateTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_nine_grid)
    NineGridTestLayout layoutNineGrid;
    @BindView(R.id.tv_share_like)
    TextView tvShareLike;
    @BindView(R.id.tv_share_commot)
    TextView tvShareCommot;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_commotCount)
    TextView tvCommotCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Current user's id from shared preferences. It is sent as a string in list requests and
     * parsed to an int for likes and replies.
     */
    private String userId;

    private MoreReplyListAdapter moreReplyListAdapter;
    /**
     * Replies shown by the adapter. It grows across pages and is cleared only before a reload from
     * page 1.
     */
    private ArrayList<StudentComment> dataList = new ArrayList<StudentComment>();
    private boolean isCommot = true;//是否是在评论那个位置

    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Holds the response's "total" field rather than a page count. It is used both for the
     * comment-count label and for deciding whether more pages remain.
     */
    private int totalPage;
    /**
     * 1-based page number sent as pageStart. onLoadMore increments it, and every reload path
     * resets it to 1.
     */
    private int currentPage = 1;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Id of the comment whose replies are listed, taken from the launching intent.
     */
    private int commentId;
    private Integer sharePraiseNum;
    /**
     * Sent as the commenter name on new replies. It stays null if the stored user JSON cannot be
     * parsed.
     */
    private String studentName;
    /**
     * The parent comment (parentId 0) from the most recent response. Like and send clicks read it,
     * and the like flow updates its count and like flag.
     */
    private StudentComment tempStudentComment;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_stureplylist);

    }

    @Override
    public void init() {
        // Defaults to an empty string when no id is stored. savePraise and saveCommot then fail in
        // Integer.parseInt with NumberFormatException.
        userId = (String) SharedPreferencesUtils.getParam(StuMoreReplyActivity.this, "id", "");


        String userStr = (String) SharedPreferencesUtils.getParam(this, "user", "");
        // A missing or malformed "user" entry throws JSONException, which is only logged, so the
        // screen still loads with studentName left null.
        try {
            JSONObject jsonObject = new JSONObject(userStr);
            studentName = jsonObject.getString("studentName");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        setColor(StuMoreReplyActivity.this, getResources().getColor(R.color.appBarColor));
        setTranslucent(StuMoreReplyActivity.this);
        title.setText("分享");

        Intent intent = getIntent();
        // Falls back to 0 when the extra is absent, and that 0 is then sent as the commentId
        // parameter.
        commentId = intent.getIntExtra("commentId", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        moreReplyListAdapter = new MoreReplyListAdapter(dataList, this);
        // The adapter is wrapped so the footer load state can be driven through loadMoreWrapper.
        // Change notifications also go through the wrapper, not the inner adapter.
        loadMoreWrapper = new LoadMoreWrapper(moreReplyListAdapter);
        recyclerView.setAdapter(loadMoreWrapper);
        moreReplyListAdapter.setOnItemClickListener(new MoreReplyListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, MoreReplyListAdapter.ViewName viewName, final int position) {
                switch (view.getId()) {
                    case R.id.tv_reply_like://点赞
                        break;
                }
            }
        });

        // Tapping the empty or error view reloads from the first page.
        statusLayoutManager = new StatusLayoutManager.Builder(llRoot).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {
                currentPage = 1;
                dataList.clear();
                selectReplyList();

            }

            @Override
            public void onErrorChildClick(View view) {
                currentPage = 1;
                dataList.clear();
                selectReplyList();

            }

            @Override
            public void onCustomerChildClick(View view) {

            }
        }).build();

        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // 1: loading, 2: complete, 3: end
                loadMoreWrapper.setLoadState(1);
                // Compares the number of replies already held with total minus one, the same
                // figure the count label shows. Example: with a total of 25 and 10 replies loaded,
                // 10 < 24, so the next page is requested. Once 24 are held, the footer is set to
                // the end state instead.
                if (dataList.size() < totalPage - 1) {
                    commonDialog.show();
                    currentPage++;
                    selectReplyList();
                    // Timer tasks run on a background thread, hence runOnUiThread. The footer
                    // switches to complete after 1000 ms whether or not the request has returned,
                    // and cancel() ends the timer after its single run.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadMoreWrapper.setLoadState(2);

                                }
                            });

                        }
                    }, 1000);
                } else {
                    loadMoreWrapper.setLoadState(3);
                }
            }
        });
        selectReplyList();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(StuMoreReplyActivity.this);


    }


    /**
     * Posts one page request (10 per page) for currentPage and merges the result into the header
     * views and dataList. Callers must set currentPage and clear dataList beforehand when they
     * want a fresh list.
     */
    public void selectReplyList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageStart", "" + currentPage);
        params.put("pageSize", "10");
        params.put("userId", userId);
        // The user type is always sent as "1" here, matching setUserType(1) in savePraise.
        params.put("userType", "1");
        params.put("commentId", commentId + "");
        HttpUtils.getinstance(this).post(Constant.STUDENTCOMMENTSELECTREPLAYLIST, params, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {

                commonDialog.dismiss();
                // Both failure paths dismiss the dialog and switch to the error layout, whose tap
                // handler retries from page 1.
                statusLayoutManager.showErrorLayout();

            }

            @Override
            public void onSuccess(Response response, String result) throws JSONException {
                LogUtil.e("回复列表==" + result);
                Gson gson = GsonUtils.getGson();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String rescode = jsonObject.getString("rescode");
                    // Only rescode "200" is parsed. For any other code the list is left as is, but
                    // the count label and like icon below are still refreshed from the previous
                    // state.
                    if (rescode.equals("200")) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // This overwrites the count on every page, so the load-more check always
                        // uses the latest figure.
                        totalPage = dataObject.getInt("total");
                        JSONArray listArray = dataObject.getJSONArray("list");
                        for (int i = 0; i < listArray.length(); i++) {
                            StudentComment studentComment = gson.fromJson(listArray.getJSONObject(i).toString(), StudentComment.class);
                            // A parentId of 0 marks the parent comment, which fills the header
                            // instead of the list. If several pages include it, the last one seen
                            // wins.
                            if (studentComment.getParentId() == 0) {
                                tempStudentComment = studentComment;
                                StudentUser studentUser = studentComment.getStudentUser();
                                SchoolUser schoolUser = studentComment.getSchoolUser();
                                KindUser kindUser = studentComment.getKindUser();
                                User user = studentComment.getUser();
                                // The first non-null author type decides the name and avatar,
                                // checked in this order: student, school, kind, then plain user.
                                // With none present, the name and avatar keep their previous
                                // values.
                                if (studentUser != null) {


                                    String headPicAudit = studentUser.getHeadPicAudit();
                                    // Assumes getStudentInfo() is non-null whenever a student user
                                    // is present.
                                    String picAduit = studentUser.getStudentInfo().getPicAduit();
                                    StudentPraise studentPraise = tempStudentComment.getStudentPraise();
                                    tvStuName.setText(studentComment.getStudentUser().getStudentName());

                                    // Avatar fallback chain: the audited head picture, else the
                                    // student info picture (prefixed with the media host), else
                                    // the local placeholder image.
                                    if (TextUtils.isEmpty(headPicAudit)) {
                                        if (!TextUtils.isEmpty(picAduit)) {
                                            ImageLoaderUtil.getImageLoader(StuMoreReplyActivity.this).displayImage(Constant.mediaHost + StringUtils.getString(picAduit), ivHead, ImageLoaderUtil.getPhotoImageOption());

                                        } else {
                                            ivHead.setImageResource(R.mipmap.load_small);
                                        }


                                    } else {
                                        ImageLoaderUtil.getImageLoader(StuMoreReplyActivity.this).displayImage(Constant.mediaHost + headPicAudit, ivHead, ImageLoaderUtil.getPhotoImageOption());

                                    }
                                } else if (schoolUser != null) {
                                    tvStuName.setText(schoolUser.getNickName());

                                    if (TextUtils.isEmpty(schoolUser.getHeadPic())) {
                                        ivHead.setImageResource(R.mipmap.red_school);
                                    } else {
                                        ImageLoaderUtil.getImageLoader(StuMoreReplyActivity.this).displayImage(Constant.mediaHost + schoolUser.getHeadPic(), ivHead, ImageLoaderUtil.getPhotoImageOption());

                                    }
                                } else if (kindUser != null) {

                                    tvStuName.setText(kindUser.getRealName());

                                    if (TextUtils.isEmpty(kindUser.getHeadPic())) {
                                        ivHead.setImageResource(R.mipmap.red_company);
                                    } else {
                                        ImageLoaderUtil.getImageLoader(StuMoreReplyActivity.this).displayImage(Constant.mediaHost + kindUser.getHeadPic(), ivHead, ImageLoaderUtil.getPhotoImageOption());

                                    }


                                } else if (user != null) {

                                    tvStuName.setText(user.getRealName());

                                    ivHead.setImageResource(R.mipmap.red_yj);
                                }
                                tvAddress.setText(studentComment.getContent());
                                StudentPraise studentPraise = studentComment.getStudentPraise();
                                // A praise record with a non-zero status counts as liked. A
                                // missing record or a status of 0 counts as not liked, so isLike()
                                // is always set for the header comment.
                                if (studentPraise != null) {//点过赞了
                                    if (studentPraise.getPraiseStatus() != 0) {
                                        tempStudentComment.setLike(true);
                                    } else {
                                        tempStudentComment.setLike(false);
                                    }

                                } else {
                                    tempStudentComment.setLike(false);
                                }

                                Integer commentPraiseNum = studentComment.getCommentPraiseNum();
                                // Unboxes the Integer, so a null count would throw here. A count
                                // of 0 shows the placeholder text "点赞" instead of a number.
                                if (commentPraiseNum == 0) {
                                    tvShareLike.setText("点赞");
                                } else {

                                    tvShareLike.setText(commentPraiseNum + "");

                                }
                            } else {
                                // Replies are appended in response order without removing
                                // duplicates, so reloading a page without clearing dataList would
                                // repeat its entries.
                                dataList.add(studentComment);

                            }
                        }
                    }

                    // The label shows total minus one, for example a total of 8 shows "评论(7)".
                    // This runs even when rescode is not "200".
                    tvCommotCount.setText("评论(" + (totalPage - 1) + ")");

                    // Picks the selected or normal like icon from the header comment's flag. A
                    // null header falls back to the normal icon.
                    if (tempStudentComment != null && tempStudentComment.isLike()) {
                        Drawable leftDrawable = getResources().getDrawable(R.mipmap.stu_like_select);
                        // setCompoundDrawables draws with the drawable's existing bounds, so the
                        // bounds must be set first or the icon will not show at its size.
                        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                        tvShareLike.setCompoundDrawables(leftDrawable, null, null, null);
                    } else {
                        Drawable leftDrawable = getResources().getDrawable(R.mipmap.stu_like_normal);
                        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                        tvShareLike.setCompoundDrawables(leftDrawable, null, null, null);
                    }

                    loadMoreWrapper.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // LoadStatusUtils receives the status manager, the wrapper and the total after
                // every success, including when parsing failed. The dialog is dismissed afterwards
                // either way.
                LoadStatusUtils.setStatus(statusLayoutManager, loadMoreWrapper, totalPage);
                commonDialog.dismiss();


            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }

        });
    }

    /**
     * 保存评论
     *
     * @param studentShareId
     * @param content
     * @param parentId
     * @param studentUserId
     */
    public void saveCommot(int studentShareId, String content, int parentId, int studentUserId) {
        StudentComment studentComment = new StudentComment();
        studentComment.setStudentShareId(studentShareId);
        // The current user's id goes in the commentId field. parseInt throws if the stored id is
        // empty or not numeric.
        studentComment.setCommentId(Integer.parseInt(userId));
        studentComment.setStudentUserId(studentUserId);
        studentComment.setContent(content);
        // Comment type is always 1 from this screen.
        studentComment.setCommentType(1);
        studentComment.setCommentName(studentName);
        // onViewClicked passes the header comment's id here, which makes the new entry a child of
        // that comment.
        studentComment.setParentId(parentId);
        HttpUtils.getinstance(this).postJson(Constant.STUDENTCOMMENTSAVE, studentComment, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.setTitle("评论中...");
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) throws JSONException {
                LogUtil.e("评论成功==" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String rescode = jsonObject.getString("rescode");
                    // Only rescode "200" clears the input and reloads. Any other code leaves the
                    // typed text in place, and in every case the dialog is dismissed below.
                    if (rescode.equals("200")) {
                        etContent.setText("");
                        ShowToastUtils.showToastMsg(StuMoreReplyActivity.this, "评论成功");
                        dataList.clear();
                        currentPage = 1;
                        selectReplyList();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });


    }

    @OnClick({R.id.btn_send, R.id.back, 2131231992, 2131231919, R.id.tv_share_like, R.id.tv_share_commot})
    public void onViewClicked(View view) {
        // The two numeric ids in the annotation have no case in this switch, so clicks on them are
        // ignored here.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_share_like://点赞
                // Ignores like taps until a response has supplied the header comment.
                if (tempStudentComment == null) {
                    break;
                }
                // Toggles the like: liked sends status 0 and not liked sends status 1. The header
                // comment's id and current count are passed along so the success handler can
                // update both.
                if (tempStudentComment.isLike()) {
                    savePraise(tempStudentComment.getId(), 0, tempStudentComment.getCommentPraiseNum(), tempStudentComment);

                } else {
                    savePraise(tempStudentComment.getId(), 1, tempStudentComment.getCommentPraiseNum(), tempStudentComment);

                }
                break;
            case R.id.tv_share_commot:
                // Shows the input bar and opens the keyboard on the text field.
                llBottom.setVisibility(View.VISIBLE);
                ViewUtils.showInput(etContent, this);
                etContent.setHint("请输入评价内容");
                isCommot = true;
                break;
            case R.id.btn_send://发送回复
                String commotText = etContent.getText().toString().trim();
                // The text is trimmed first, so whitespace-only input counts as empty and only
                // shows a toast.
                if (TextUtils.isEmpty(commotText)) {
                    ShowToastUtils.showToastMsg(StuMoreReplyActivity.this, "请输入评论内容");
                } else if (tempStudentComment != null) {
                    // Sends nothing while the header comment has not loaded yet, because its share
                    // id, id and author id are all needed here.
                    saveCommot(tempStudentComment.getStudentShareId(), commotText, tempStudentComment.getId(), tempStudentComment.getStudentUserId());

                }
                break;
        }
    }


    /**
     * 保存点赞
     *
     * @param studentShareId
     */
    public void savePraise(int studentShareId, final int status, final int commentPraiseNum, final StudentComment studentComment) {
        StudentPraise studentPraise = new StudentPraise();
        studentPraise.setStudentShareId(studentShareId);
        // parseInt throws NumberFormatException when the stored user id is empty or not numeric.
        studentPraise.setUserId(Integer.parseInt(userId));
        // Praise type and user type are fixed at 1 for this screen.
        studentPraise.setPraiseType(1);
        studentPraise.setPraiseStatus(status);
        studentPraise.setUserType(1);
        HttpUtils.getinstance(this).postJson(Constant.STUDENTPRAISESAVE, studentPraise, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.setTitle("点赞中...");
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) throws JSONException {
                LogUtil.e("点赞成功==" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String rescode = jsonObject.getString("rescode");
                    if (rescode.equals("200")) {
                        // On a like, the new count is the passed count plus one, for example 3
                        // becomes 4. The label, selected icon and scale animation all follow from
                        // that.
                        if (status == 1) {

                            int i = commentPraiseNum + 1;
                            studentComment.setCommentPraiseNum(i);

                            tvShareLike.setText(studentComment.getCommentPraiseNum() + "");
                            Drawable leftDrawable = getResources().getDrawable(R.mipmap.stu_like_select);
                            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                            tvShareLike.setCompoundDrawables(leftDrawable, null, null, null);
                            tvShareLike.startAnimation(AnimationUtils.loadAnimation(StuMoreReplyActivity.this, R.anim.share_like_scal));


                            studentComment.setLike(true);
                        } else {
                            // On an unlike, the count stored on the comment drops by one. Reaching
                            // 0 brings back the placeholder text, for example 1 becomes 0 and
                            // shows "点赞".
                            studentComment.setCommentPraiseNum(studentComment.getCommentPraiseNum() - 1);

                            if (studentComment.getCommentPraiseNum() == 0) {
                                tvShareLike.setText("点赞");
                            } else {
                                tvShareLike.setText(studentComment.getCommentPraiseNum() + "");

                            }
                            // The normal icon needs its bounds set before setCompoundDrawables,
                            // just like the selected icon.
                            Drawable leftDrawable = getResources().getDrawable(R.mipmap.stu_like_normal);
                            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                            tvShareLike.setCompoundDrawables(leftDrawable, null, null, null);
                            studentComment.setLike(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The dialog is dismissed whether or not rescode was "200". For any other code the
                // count, icon and like flag stay unchanged.
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });


    }


}
