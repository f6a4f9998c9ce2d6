/*
 * Shows one student share post with its author, text, address, images, like count and comment
 * threads, and lets the current user like or unlike it, comment on it, reply to a comment, or
 * delete it. init reads the logged-in user from preferences and the share ids from the intent,
 * wires the comment list and status layout, then calls selectShareDetail, whose success fills the
 * header and refills dataList. Taps go through onViewClicked and the adapter listener to
 * savePraise, saveCommot or delectShare. A successful comment reloads the whole detail, and a
 * successful delete closes the screen. The fields studentShare, isCommot and studentComment are
 * shared across these calls, and commonDialog is shown before each request and dismissed in its
 * callbacks.
 */
package com.quavovel.com.studentapp.activity.share;

import android.app.Dialog;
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
import com.quavovel.com.studentapp.adapter.CommotListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.KindUser;
import com.quavovel.com.studentapp.bean.SchoolUser;
import com.quavovel.com.studentapp.bean.StudentComment;
import com.quavovel.com.studentapp.bean.StudentPraise;
import com.quavovel.com.studentapp.bean.StudentShare;
import com.quavovel.com.studentapp.bean.StudentShareDetail;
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
import com.quavovel.com.studentapp.utils.TimeUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.CommomDialog;
import com.quavovel.com.studentapp.view.NineGridTestLayout;
import com.quavovel.com.studentapp.view.TypefaceTextView;
import com.quavovel.com.studentapp.view.ninegrid.NineGridTestModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StuShareDetailActivity extends BaseActivity {

    /**
     * The view fields below are filled by ButterKnife.bind(this) in onCreate, after super.onCreate
     * has run.
     */
    @BindView(R.id.layout_nine_grid)
    NineGridTestLayout layoutNineGrid;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_stuName)
    TypefaceTextView tvStuName;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_updateTime)
    TypefaceTextView tvUpdateTime;
    @BindView(R.id.tv_sharContent)
    TextView tvSharContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_share_like)
    TextView tvShareLike;
    @BindView(R.id.tv_share_commot)
    TextView tvShareCommot;
    @BindView(R.id.tv_commotCount)
    TextView tvCommotCount;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.back)
    TextView back;
    /**
     * Logged-in user id from preferences, defaulting to "". It is sent as text in the detail query
     * and parsed to an int for likes and comments.
     */
    private String userId;
    /**
     * Stays null until the first successful detail load, and each later load replaces it with a
     * new object. Like and send both read it.
     */
    private StudentShare studentShare;
    /**
     * Both ids come from intent extras and are 0 when the extra is missing.
     */
    private int studentUserId;
    private int shareId;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Copied from the server on each load. Later like taps update the count on studentShare, not
     * this field.
     */
    private Integer sharePraiseNum;
    /**
     * Each inner list is one comment thread, and element 0 is treated as its top-level comment.
     * The list is refilled in place with clear and addAll, then the adapter is notified.
     */
    private ArrayList<List<StudentComment>> dataList = new ArrayList<>();
    private CommotListAdapter commotListAdapter;
    /**
     * True means send posts a top-level comment on the share, and false means a reply to
     * studentComment. It goes false only from an item's reply tap and back to true only from the
     * header comment tap, so it stays false after a reply is sent.
     */
    private boolean isCommot = true;
    /**
     * Head comment of the thread being replied to. It is assigned in the same block that sets
     * isCommot to false.
     */
    private StudentComment studentComment;
    /**
     * Read from the JSON stored under "user" and sent as commentName. It stays null if that
     * preference is empty or lacks the key, because the JSONException is caught.
     */
    private String studentName;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_stusharedetail);
    }

    @Override
    public void init() {
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        String user = (String) SharedPreferencesUtils.getParam(this, "user", "");
        try {
            studentName = new JSONObject(user).getString("studentName");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        // The recommend text view is reused as an always-visible delete action.
        title.setText("分享");
        tvRecommend.setVisibility(View.VISIBLE);
        tvRecommend.setText("删除");
        studentUserId = getIntent().getIntExtra("studentUserId", 0);
        shareId = getIntent().getIntExtra("shareId", 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commotListAdapter = new CommotListAdapter(dataList, this);
        recyclerView.setAdapter(commotListAdapter);
        commotListAdapter.setOnItemClickListener(new CommotListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, CommotListAdapter.ViewName viewName, int position) {
                // The clicked child view's id picks the action, and position indexes dataList.
                switch (view.getId()) {
                    case R.id.tv_share_commot:
                        // The thread head's author can be one of four user kinds. The first
                        // non-null one, in the order student, school, kind, user, supplies the
                        // name in the reply hint. If all are null, the hint is left unchanged.
                        StudentUser studentUser = dataList.get(position).get(0).getStudentUser();
                        SchoolUser schoolUser = dataList.get(position).get(0).getSchoolUser();
                        KindUser kindUser = dataList.get(position).get(0).getKindUser();
                        User user1 = dataList.get(position).get(0).getUser();
                        if (studentUser != null) {
                            etContent.setHint("回复@" + studentUser.getStudentName() + ":");
                        } else if (schoolUser != null) {
                            etContent.setHint("回复@" + schoolUser.getNickName() + ":");
                        } else if (kindUser != null) {
                            etContent.setHint("回复@" + kindUser.getRealName() + ":");
                        } else if (user1 != null) {
                            etContent.setHint("回复@" + user1.getRealName() + ":");
                        }
                        // These steps arm reply mode: btn_send will now call saveCommot with this
                        // comment's id as parentId, and the input bar and keyboard are shown.
                        isCommot = false;
                        studentComment = dataList.get(position).get(0);
                        llBottom.setVisibility(View.VISIBLE);
                        ViewUtils.showInput(etContent, StuShareDetailActivity.this);
                        break;
                    case R.id.tv_countCommot:
                        // Opens the full reply list for this thread, keyed by the head comment's
                        // id.
                        Intent intent = new Intent(StuShareDetailActivity.this, StuMoreReplyActivity.class);
                        intent.putExtra("commentId", dataList.get(position).get(0).getId());
                        startActivity(intent);
                        break;
                }
            }
        });

        // Tapping retry on the empty or error layout reruns the detail query. The custom child
        // does nothing.
        statusLayoutManager = new StatusLayoutManager.Builder(llRoot).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View emptyChildView) {
                selectShareDetail();
            }

            @Override
            public void onErrorChildClick(View errorChildView) {
                selectShareDetail();
            }

            @Override
            public void onCustomerChildClick(View customerChildView) {

            }
        }).build();
        // First load of the share. Every field that the click handlers need is filled by its
        // success.
        selectShareDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void selectShareDetail() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", userId);
        // Ids are sent as decimal strings, so a missing extra becomes "0". The userType is fixed
        // at "1" for this screen.
        hashMap.put("studentShareId", shareId + "");
        hashMap.put("userType", "1");
        hashMap.put("studentUserId", studentUserId + "");
        HttpUtils.getinstance(this).post(Constant.STUDENTSHARESELECTSHAREDETAIL, hashMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                // The loading dialog stays up until one of the callbacks below dismisses it.
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                // The error layout's retry child calls selectShareDetail again.
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response response, String result) throws JSONException {
                LogUtil.e("分享详情==" + result);
                Gson gson = GsonUtils.getGson();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only rescode "200" updates the screen. Any other code leaves the previous
                    // content and does not switch to the success layout. A missing rescode throws
                    // a JSONException, which is caught below.
                    if (jsonObject.getString("rescode").equals("200")) {
                        StudentShareDetail studentShareDetail = gson.fromJson(jsonObject.getJSONObject("data").toString(), StudentShareDetail.class);
                        studentShare = studentShareDetail.getStudentShare();
                        // These calls require the share to carry a student user with student info.
                        StudentUser studentUser = studentShare.getStudentUser();
                        StudentPraise studentPraise = studentShare.getStudentPraise();
                        String headPicAudit = studentUser.getHeadPicAudit();
                        String picAduit = studentUser.getStudentInfo().getPicAduit();
                        sharePraiseNum = studentShare.getSharePraiseNum();
                        tvSharContent.setText(studentShare.getShareContent());
                        String shareAddress = studentShare.getShareAddress();
                        // The address row is hidden when the address is null or empty.
                        if (TextUtils.isEmpty(shareAddress)) {
                            tvAddress.setVisibility(View.GONE);
                        } else {
                            tvAddress.setVisibility(View.VISIBLE);
                            tvAddress.setText(shareAddress);
                        }
                        // A count of zero shows the word label instead of "0".
                        if (sharePraiseNum == 0) {
                            tvShareLike.setText("点赞");
                        } else {
                            tvShareLike.setText("" + sharePraiseNum);
                        }
                        tvAddress.setText(studentShare.getShareAddress());
                        // A non-zero praiseStatus means the current user has already liked the
                        // post. The icon and the isLike flag are set from it, and that flag
                        // decides which way the next like tap toggles.
                        if (studentPraise != null && studentPraise.getPraiseStatus() != 0) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.stu_like_select);
                            // setCompoundDrawables draws using the drawable's own bounds, so they
                            // must be set first or the icon has no size.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvShareLike.setCompoundDrawables(drawable, null, null, null); //设置左图标
                            studentShare.setLike(true);
                        } else {
                            Drawable drawable = getResources().getDrawable(R.mipmap.stu_like_normal);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvShareLike.setCompoundDrawables(drawable, null, null, null); //设置左图标
                            studentShare.setLike(false);
                        }
                        // Avatar order: the audited head picture if it is non-empty, otherwise the
                        // student info picture, otherwise a placeholder. Both remote paths are
                        // prefixed with filesHost.
                        if (TextUtils.isEmpty(headPicAudit)) {
                            if (picAduit != null) {
                                ImageLoaderUtil.getImageLoader(StuShareDetailActivity.this).displayImage(Constant.filesHost + StringUtils.getString(picAduit), ivHead, ImageLoaderUtil.getPhotoImageOption());
                            } else {
                                ivHead.setImageResource(R.mipmap.load_small);
                            }
                        } else {
                            ImageLoaderUtil.getImageLoader(StuShareDetailActivity.this).displayImage(Constant.filesHost + headPicAudit, ivHead, ImageLoaderUtil.getPhotoImageOption());
                        }
                        tvStuName.setText(studentUser.getStudentName());
                        String updateTime = studentShare.getUpdateTime();
                        // The timestamp is parsed with strToDateLong and then formatted. When it
                        // is null, the previous text stays.
                        if (updateTime != null) {
                            tvUpdateTime.setText(TimeUtils.ShareDateformatTime(TimeUtils.strToDateLong(updateTime)));
                        }
                        // 传图片的数据
                        String sharePic = studentShare.getSharePic();
                        // sharePic holds paths separated by ';'. For example, "a.jpg;b.jpg" gives
                        // two URLs, filesHost+"a.jpg" and filesHost+"b.jpg". String.split drops
                        // trailing empty parts, so "a.jpg;" gives one.
                        NineGridTestModel nineGridTestModel = new NineGridTestModel();

                        if (!TextUtils.isEmpty(sharePic)) {
                            String[] split = sharePic.split(";");
                            for (int i = 0; i < split.length; i++) {
                                nineGridTestModel.urlList.add(Constant.filesHost + split[i]);
                            }
                            nineGridTestModel.isShowAll = false;
                        }
                        // The model is stored on the share, and the grid is shown only when at
                        // least one URL was added.
                        studentShare.setNineGridTestModel(nineGridTestModel);
                        if (nineGridTestModel.urlList.size() > 0) {
                            layoutNineGrid.setVisibility(View.VISIBLE);
                            layoutNineGrid.setUrlList(nineGridTestModel.urlList);
                        } else {
                            layoutNineGrid.setVisibility(View.GONE);
                        }

                        // 获取评论List
                        List<List<StudentComment>> studentCommentList = studentShareDetail.getStudentCommentList();
                        // In the empty case only tvEmpty changes, and the recycler's visibility is
                        // left as it was.
                        if (studentCommentList.size() == 0) {
                            tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            for (int i = 0; i < studentCommentList.size(); i++) {
                                // Only each thread's head comment gets its like flag set. Replies
                                // later in the inner list are not touched.
                                StudentComment studentComment = studentCommentList.get(i).get(0);
                                StudentPraise studentPraise1 = studentComment.getStudentPraise();
                                if (studentPraise1 != null && studentPraise1.getPraiseStatus() != 0) {
                                    studentComment.setLike(true);
                                } else {
                                    studentComment.setLike(false);
                                }
                            }
                        }
                        // This counts threads, not replies. Two threads with three replies each
                        // show "评论(2)".
                        tvCommotCount.setText("评论(" + studentCommentList.size() + ")");
                        // The list is replaced rather than appended, so a reload after commenting
                        // shows no duplicates.
                        dataList.clear();
                        dataList.addAll(studentCommentList);
                        commotListAdapter.notifyDataSetChanged();
                        statusLayoutManager.showSuccessLayout();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after a non-200 code or a caught parse error as well as after success.
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    //添加点赞
    public void savePraise(final StudentShare studentShare, final int status) {

        // Status 1 likes and 0 cancels. Integer.parseInt throws if userId is not a decimal number,
        // such as the "" default, and then no request is sent.
        StudentPraise studentPraise = new StudentPraise();
        studentPraise.setStudentShareId(studentShare.getId());
        studentPraise.setUserId(Integer.parseInt(userId));
        studentPraise.setPraiseType(0);
        studentPraise.setPraiseStatus(status);
        studentPraise.setUserType(1);

        // The praise object is posted as a JSON body rather than form fields.
        HttpUtils.getinstance(this).postJson(Constant.STUDENTPRAISESAVE, studentPraise, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.setTitle("点赞中...");
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // On failure nothing changes, so isLike still reflects the last confirmed state
                // and the next tap retries the same direction.
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) throws JSONException {
                LogUtil.e("点赞成功==" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("rescode").equals("200")) {
                        if (status == 1) {//0表示取消点赞，1表示点赞
                            // The count is adjusted locally by one instead of reloading. For
                            // example, 3 becomes 4 with a filled icon and a scale animation.
                            studentShare.setSharePraiseNum(studentShare.getSharePraiseNum() + 1);
                            tvShareLike.setText("" + studentShare.getSharePraiseNum());
                            Drawable drawable = getResources().getDrawable(R.mipmap.stu_like_select);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvShareLike.setCompoundDrawables(drawable, null, null, null); //设置左图标
                            tvShareLike.startAnimation(new AnimationUtils().loadAnimation(StuShareDetailActivity.this, R.anim.share_like_scal));
                            studentShare.setLike(true);
                        } else {
                            // Unliking from 1 gives 0, which shows the word label again.
                            studentShare.setSharePraiseNum(studentShare.getSharePraiseNum() - 1);
                            if (studentShare.getSharePraiseNum() == 0) {
                                tvShareLike.setText("点赞");
                            } else {
                                tvShareLike.setText("" + studentShare.getSharePraiseNum());
                            }
                            Drawable drawable = getResources().getDrawable(R.mipmap.stu_like_normal);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvShareLike.setCompoundDrawables(drawable, null, null, null); //设置左图标
                            studentShare.setLike(false);
                        }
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

    //添加评论
    public void saveCommot(int studentShareId, String content, int parentId, int studentUserId) {
        // parentId is 0 for a top-level comment or the head comment's id for a reply. The
        // commenter id is the parsed userId, so a non-numeric userId throws here before the
        // request.
        StudentComment studentComment = new StudentComment();
        studentComment.setStudentShareId(studentShareId);
        studentComment.setCommentId(Integer.parseInt(userId));
        studentComment.setStudentUserId(studentUserId);
        studentComment.setContent(content);
        studentComment.setCommentType(1);
        studentComment.setCommentName(studentName);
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
                    if (jsonObject.getString("rescode").equals("200")) {
                        // On success the input is cleared and the whole detail is reloaded so the
                        // new comment and counts appear.
                        etContent.setText("");
                        ShowToastUtils.showToastMsg(StuShareDetailActivity.this, "评论成功");
                        selectShareDetail();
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

    //删除
    public void delectShare() {
        // Only the share id is sent. The server decides whether the current user may delete it.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("studentShareId", shareId + "");

        HttpUtils.getinstance(this).post(Constant.STUDENTSHAREDELETESHARE, hashMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.setTitle("删除中...");
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) throws JSONException {
                LogUtil.e("删除成功==" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only on rescode "200" does the screen toast and close. Otherwise it stays
                    // open with the post shown.
                    if (jsonObject.getString("rescode").equals("200")) {
                        ShowToastUtils.showToastMsg(StuShareDetailActivity.this, "删除成功");
                        finish();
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


    /**
     * Both the like and send cases read studentShare, which is only set once selectShareDetail has
     * succeeded; before that they do nothing.
     */
    @OnClick({R.id.tv_share_commot, R.id.back, R.id.btn_send, R.id.tv_recommend, R.id.tv_share_like, 2131231992, 2131231919})
    public void onViewClicked(View view) {
        // Routes every bound tap for the header, input bar and title buttons.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_share_commot:
                // Switches back to top-level comment mode. Unlike the reply path, it does not show
                // the input bar or the keyboard.
                etContent.setHint("请输入评价内容");
                isCommot = true;
                break;
            case R.id.btn_send:
                // Input is trimmed, so whitespace-only text is rejected with a toast and nothing
                // is sent.
                String content = etContent.getText().toString().trim();
                if (content.isEmpty()) {
                    ShowToastUtils.showToastMsg(this, "请输入评论内容");
                    return;
                }
                if (isCommot) {
                    // Top-level comments need the loaded share for its id and owner.
                    if (studentShare == null) return;
                    saveCommot(studentShare.getId(), content, 0, studentShare.getStudentUserId());
                } else {
                    // Reply mode uses the stored thread head. studentComment is always set when
                    // isCommot is false, because the item reply tap assigns both together.
                    saveCommot(studentComment.getStudentShareId(), content, studentComment.getId(), studentComment.getStudentUserId());
                }
                break;

            case R.id.tv_recommend:
                // Deletion runs only after the user confirms in this dialog. Cancelling does
                // nothing.
                final CommomDialog commomDialog = new CommomDialog(this, R.style.dialog, "您确定删除分享么？",
                        new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String content) {
                                if (confirm) {
                                    delectShare();
                                }
                            }

                            @Override
                            public void onContentClick() {

                            }
                        }).setNegativeButtonInV(true).setTitle("提示");
                commomDialog.show();
                break;

            case R.id.tv_share_like:
                // The flag set from the server, or by the last successful like call, decides which
                // way this tap toggles. Nothing is loaded yet while studentShare is null.
                if (studentShare == null) return;
                // A liked post sends status 0 to cancel, and an unliked one sends 1 to like.
                if (studentShare.isLike()) {
                    savePraise(studentShare, 0);
                } else {
                    savePraise(studentShare, 1);
                }
                break;
        }
    }
}
