/*
 * Shows one feedback problem as a header above a thread of handling replies, and lets the current
 * user post text or image replies or mark the problem solved. init reads the stored user JSON,
 * builds the header view, reads a ProblemSub from the launching Intent and calls
 * selectQuestionDetail. That method fills the header, calls selectStuList for problems whose
 * submitType is "2", and then calls selectHandleList, which refills dataList for the reply
 * adapter. Replies go through problemHand, which on success sets isScrollBottom and reloads the
 * thread. Image replies pass through addPic, the image picker, onActivityResult and addImg before
 * reaching problemHand. The callbacks share the problemSub, handStatus, userId, realName,
 * currentPage and isScrollBottom fields.
 */
package com.quavovel.com.studentapp.activity.question;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.LoadMorephoneListAdapter;
import com.quavovel.com.studentapp.adapter.LoadSelectStuHorListAdapter;
import com.quavovel.com.studentapp.adapter.NineGridProAdapter;
import com.quavovel.com.studentapp.adapter.ProDealListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.baseadapter.LoadMoreWrapper;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.bean.ProblemHandDetail;
import com.quavovel.com.studentapp.bean.ProblemSub;
import com.quavovel.com.studentapp.bean.SchoolUser;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.bean.TeacherOfStudentData;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.SoftKeyBoardListener;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.CommomDialog;
import com.quavovel.com.studentapp.view.SpacesItemDecoration;
import com.quavovel.com.studentapp.view.ninegrid.NineGridTestModel;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionDetailActivity extends BaseActivity {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view_question)
    RecyclerView recyclerViewQuestion;
    private ProDealListAdapter proDealListAdapter;
    private LoadMoreWrapper loadMoreWrapper;
    private RecyclerView recyclerViewItem;
    /**
     * Starts false, is set to false again on pull-to-refresh, and is set to true after a reply is
     * saved. While it is true, both loaders scroll to the end of the thread and rebuild the header
     * picture grid from problemSub.
     */
    private boolean isScrollBottom;
    private TextView expandableText;
    /**
     * Copied from problemSub after selectQuestionDetail has set it: 1 when submitType is "2",
     * otherwise 2. It decides whether the header shows the company contact or the student fields.
     */
    private int itemType;
    private TextView tvQuestType;
    private RecyclerView recyclerViewStuList;
    private TextView tvSchoolName;
    private TextView tvStatus;
    private boolean isSchool = false;
    private boolean isKinder = false;
    private TextView tvPost;
    private TextView tvProjectName;
    private TextView tvMajor;
    private TextView tvShipKindName;
    private TextView tvUpdateTime;
    private LinearLayout llStuList;
    private LinearLayout llStuDetail;
    private LinearLayout llStu;
    /**
     * Read from the "studentName" key of the stored user JSON and sent as the reply author name.
     * It stays null if that JSON cannot be parsed.
     */
    private String realName;
    private LinearLayout llHint;
    private CircleImageView ivHead;
    private TextView tvDealDetail;
    /**
     * Sent as pageStart. Every reload path sets it back to 1 before calling selectHandleList.
     */
    private int currentPage = 1;
    /**
     * The same list instance is passed to proDealListAdapter in init. selectHandleList clears and
     * refills it in place, so the adapter always reads the current replies.
     */
    private ArrayList<ProblemHandDetail> dataList = new ArrayList<>();
    /**
     * Holds the "total" field of the reply-list response. It is shown as the count in the
     * handling-detail heading and compared with 10 and 0 to pick the wrapper state and the empty
     * hint.
     */
    private int totalPage;
    /**
     * Parsed from the "id" key of the stored user JSON. It is sent both as the reply author id and
     * as the userId query parameter of the reply list.
     */
    private Integer userId;
    /**
     * Set from the detail response before selectHandleList is first called. Values 0, 1 and 2 pick
     * the status label, and selectHandleList reads it to word the empty-thread hint.
     */
    private Integer handStatus;
    private LoadSelectStuHorListAdapter loadSelectStuHorListAdapter;
    /**
     * Filled either from the detail's studentUser or from each entry in selectStuList. The phone
     * icon reads it to build the contact popup.
     */
    private TeacherOfStudentData teacherOfStudentData;

    private TextView tvCompanyTeachName;
    private TextView tvQuavovelTeachName;
    private ImageView tvCellphone;
    /**
     * Rebuilt from scratch on every tap of the phone icon. It is then handed to the popup adapter.
     */
    private ArrayList<SchoolUser> popuList = new ArrayList<>();
    /**
     * The contact popup currently shown. A new one replaces it on each tap, and the old one is
     * dismissed first if it is still showing.
     */
    private PopupWindow popupWindow;
    /**
     * Set by selectQuestionDetail and then overwritten by every entry parsed in selectStuList.
     * After that loop it holds the last returned student.
     */
    private StudentUser studentUser;
    private TextView tvQuestResult;
    private TextView tvStuCellphone;
    private TextView tvDealResult;
    private TextView tvStuName;
    /**
     * Starts as the object from the Intent extras. selectQuestionDetail replaces it with the
     * server copy and adds itemType and a picture-grid list to that copy.
     */
    private ProblemSub problemSub;
    private TextView tvStatusString;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_chageStatus)
    TextView tvChageStatus;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_send)
    Button btnSend;
    /**
     * The problem id as a String. It is passed to every request that takes "problemId".
     */
    private String problemId;
    /**
     * Backs the horizontal student adapter. selectStuList only appends to it.
     */
    private ArrayList<StudentUser> studentUsers = new ArrayList<>();
    private TextView tvSchoolTeachName;
    /**
     * Cleared on every tap of the add-picture icon. The picker limit is therefore always
     * maxImgCount, that is 3 images per reply.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    private int maxImgCount = 3;
    /**
     * Request code for the image picker. onActivityResult only handles results that carry this
     * code.
     */
    private final int REQUEST_CODE_SELECT = 100;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_questiondetail);
    }


    /**
     * Wires the header, the adapters and the listeners, then starts loading with
     * selectQuestionDetail. The header widgets have to exist before that call, because its
     * callbacks write into them.
     */
    @Override
    public void init() {
        //获取学生信息
        String userinfo = (String) SharedPreferencesUtils.getParam(this, "user", "");
        try {
            JSONObject object = new JSONObject(userinfo);
            userId = Integer.parseInt(object.getString("id"));
            realName = object.getString("studentName");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#f66168"));
        //沉浸式
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);

        title.setText("问题反馈");
        // The reply adapter is wrapped so the header view can sit above the replies in the same
        // RecyclerView.
        recyclerViewQuestion.setLayoutManager(new LinearLayoutManager(this));
        proDealListAdapter = new ProDealListAdapter(dataList);
        loadMoreWrapper = new LoadMoreWrapper(proDealListAdapter);
        // The header is inflated without a parent and handed to the wrapper at setHeaderView. That
        // is why each header widget below is found through this view.
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_quetion_header, null);
        llHint = (LinearLayout) view.findViewById(R.id.ll_hint);
        ivHead = (CircleImageView) view.findViewById(R.id.iv_head);
        //处理详情
        tvDealDetail = (TextView) view.findViewById(R.id.tv_dealDetail);
        //解决方案
        tvQuestResult = (TextView) view.findViewById(R.id.tv_questResult);
        //修改时间
        tvUpdateTime = (TextView) view.findViewById(R.id.tv_updateTime);
        recyclerViewItem = (RecyclerView) view.findViewById(R.id.recycler_view_item);
        expandableText = (TextView) view.findViewById(R.id.expandable_text);
        tvQuestType = (TextView) view.findViewById(R.id.tv_questType);

        tvSchoolTeachName = (TextView) view.findViewById(R.id.tv_schoolTeachName);
        tvCompanyTeachName = (TextView) view.findViewById(R.id.tv_companyTeachName);
        tvQuavovelTeachName = (TextView) view.findViewById(R.id.tv_quavovelTeachName);
        tvCellphone = (ImageView) view.findViewById(R.id.tv_cellphone);

        // Builds the contact list when the phone icon is tapped. The student comes first, followed
        // by the school, company and own-organisation contacts, each tagged with its own post
        // label.
        tvCellphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuList.clear();
                try {
                    SchoolUser schoolUser = new SchoolUser();
                    schoolUser.setNickName(studentUser.getStudentName());
                    schoolUser.setCellphone(studentUser.getCellphone());
                    schoolUser.setPost("学生");
                    popuList.add(schoolUser);
                    String instructorCellphone = teacherOfStudentData.getInstructorCellphone();
                    if (!TextUtils.isEmpty(instructorCellphone)) {
                        // Each string holds comma-separated "name:phone" pairs. For example
                        // "a:111,b:222" splits into two entries, giving nicknames a and b with
                        // phones 111 and 222.
                        String[] split = instructorCellphone.split(",");
                        for (int i = 0; i < split.length; i++) {
                            SchoolUser schoolUser1 = new SchoolUser();
                            schoolUser1.setNickName(split[i].split(":")[0]);
                            schoolUser1.setCellphone(split[i].split(":")[1]);
                            schoolUser1.setPost("学校");
                            popuList.add(schoolUser1);
                        }
                    }
                    String enterpriseCellphone = teacherOfStudentData.getEnterpriseCellphone();
                    if (!TextUtils.isEmpty(enterpriseCellphone)) {
                        String[] split = enterpriseCellphone.split(",");
                        for (int i = 0; i < split.length; i++) {
                            SchoolUser schoolUser2 = new SchoolUser();
                            schoolUser2.setNickName(split[i].split(":")[0]);
                            schoolUser2.setCellphone(split[i].split(":")[1]);
                            schoolUser2.setPost("企业");
                            popuList.add(schoolUser2);
                        }
                    }
                    String selfCellphone = teacherOfStudentData.getSelfCellphone();
                    if (!TextUtils.isEmpty(selfCellphone)) {
                        String[] split = selfCellphone.split(",");
                        for (int i = 0; i < split.length; i++) {
                            SchoolUser schoolUser2 = new SchoolUser();
                            schoolUser2.setNickName(split[i].split(":")[0]);
                            schoolUser2.setCellphone(split[i].split(":")[1]);
                            schoolUser2.setPost("星禾");
                            popuList.add(schoolUser2);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                showPopuWindow(popuList);

            }
        });

        llStuDetail = (LinearLayout) view.findViewById(R.id.ll_stuDetail);
        llStu = (LinearLayout) view.findViewById(R.id.ll_stu);
        llStuList = (LinearLayout) view.findViewById(R.id.ll_stuList);

        recyclerViewStuList = (RecyclerView) view.findViewById(R.id.recycler_view_stuList);
        tvShipKindName = (TextView) view.findViewById(R.id.tv_shipKindName);
        tvProjectName = (TextView) view.findViewById(R.id.tv_projectName);
        tvSchoolName = (TextView) view.findViewById(R.id.tv_schoolName);
        tvMajor = (TextView) view.findViewById(R.id.tv_major);
        tvStatus = (TextView) view.findViewById(R.id.tv_status);
        tvPost = (TextView) view.findViewById(R.id.tv_post);
        tvStuCellphone = (TextView) view.findViewById(R.id.tv_stuCellphone);
        tvDealResult = (TextView) view.findViewById(R.id.tv_dealResult);
        tvStuName = (TextView) view.findViewById(R.id.tv_stuName);
        tvStatusString = (TextView) view.findViewById(R.id.tv_status_string);

        // The header must be set before the wrapper becomes the adapter, so that it is laid out
        // above the first reply.
        loadMoreWrapper.setHeaderView(view);
        recyclerViewQuestion.setAdapter(loadMoreWrapper);
        //加载学生列表的横向列表
        recyclerViewStuList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // studentUsers is the live list this adapter shows. selectStuList appends to it and then
        // notifies the adapter.
        loadSelectStuHorListAdapter = new LoadSelectStuHorListAdapter(studentUsers, R.layout.adapter_selectlist_item);
        recyclerViewStuList.setAdapter(loadSelectStuHorListAdapter);

        Bundle extras = getIntent().getExtras();
        // The launching Intent must carry a serialized ProblemSub under "tempProblemSub". Only its
        // id and probType are used before the server copy replaces it.
        problemSub = (ProblemSub) extras.getSerializable("tempProblemSub");

        // A probType of 100 hides the hint block and the mark-solved button. Every other type
        // shows the button, which selectQuestionDetail may hide again when handStatus is 2.
        if (problemSub.getProbType() == 100) {
            llHint.setVisibility(View.GONE);
            tvChageStatus.setVisibility(View.GONE);
        } else {
            tvChageStatus.setVisibility(View.VISIBLE);
        }

        Integer id = problemSub.getId();
        problemId = id + "";
        selectQuestionDetail(problemId);

        // Pull-to-refresh reloads only the reply thread, not the header detail. It clears
        // isScrollBottom so the refresh does not jump to the end.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                isScrollBottom = false;
                selectHandleList(problemId);
                // The spinner is switched off after 1000 ms whether or not the request has
                // finished. The null check guards against the view being gone when the delayed
                // task runs.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });
        // Once scrolling stops, both the inner adapter and the wrapper are notified so the
        // wrapper's rows are redrawn together with the data.
        recyclerViewQuestion.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        proDealListAdapter.notifyDataSetChanged();
                        loadMoreWrapper.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });


        // When the soft keyboard hides, the list is redrawn the same way as after a scroll.
        // Nothing is done when it shows.
        SoftKeyBoardListener.setListener(mactivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {

                proDealListAdapter.notifyDataSetChanged();
                loadMoreWrapper.notifyDataSetChanged();
            }
        });

    }

    /**
     * Loads the students attached to a problem whose submitType is "2". It is called only from
     * selectQuestionDetail. Each returned object becomes a StudentUser that is appended to the
     * horizontal list, and the student row is shown once at least one has arrived. Failures and
     * errors are ignored silently.
     */
    public void selectStuList(String problemId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("problemId", problemId);
        getinstance.post(Constant.PROBLEMFEEDBACKSELECTSTUOFKINDERPROBLEMLIST, hashMap, new BaseCallback<String>() {


            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String result) throws JSONException {
                LogUtil.e(result);
                JSONObject jsonObject = new JSONObject(result);
                String rescode = jsonObject.getString("rescode");
                // rescode is compared as a String. Any value other than "200" leaves the list and
                // the teacher labels untouched.
                if (rescode.equals("200")) {

                    Gson gson = GsonUtils.getGson();
                    JSONArray data = jsonObject.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        // This assignment replaces the studentUser and teacherOfStudentData fields
                        // on every pass. With several students, the phone popup ends up using the
                        // last one, and the teacher labels show that student's teachers.
                        studentUser = gson.fromJson(data.getJSONObject(i).toString(), StudentUser.class);
                        if (studentUser != null) {
                            teacherOfStudentData = studentUser.getTeacherOfStudentData();
                            if (teacherOfStudentData != null) {
                                if (teacherOfStudentData != null) {
                                    tvSchoolTeachName.setText("指导老师:" + teacherOfStudentData.getSchoolUserName());
                                    tvQuavovelTeachName.setText("星禾老师:" + teacherOfStudentData.getSelfUserName());
                                    tvCompanyTeachName.setText("企业老师:" + teacherOfStudentData.getKindUserName());
                                }
                            }
                        }
                        studentUsers.add(studentUser);
                        // The adapter is notified after each append, inside the loop, rather than
                        // once at the end.
                        loadSelectStuHorListAdapter.notifyDataSetChanged();
                    }
                    // The row stays at whatever visibility the layout gives it when the response
                    // has no students.
                    if (studentUsers.size() > 0) {
                        llStuList.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and registers onViewClicked on the content view
        // that has already been set.
        ButterKnife.bind(this);

    }

    /**
     * One handler for the back, recommend, mark-solved, send and add-picture views. The recommend
     * id is bound here but has no case, so taps on it do nothing.
     */
    @OnClick({R.id.back, R.id.tv_recommend, R.id.tv_chageStatus,  R.id.btn_send, R.id.iv_addpic})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_chageStatus:
                // Only the confirm button triggers the status update, and the dialog is closed
                // after the request has been sent, not after it finishes.
                new CommomDialog(QuestionDetailActivity.this, R.style.dialog, "确定问题已经解决了么？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm, String content) {
                        if (confirm) {
                            //问题已解决
                            problemHandStatus(problemId);
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onContentClick() {

                    }

                })
                        .setTitle("提示")
                        .setNegativeButtonInV(true)
                        .setPositiveButton("确定")
                        .setNegativeButton("取消")
                        .show();
                break;
            case R.id.btn_send:
                //填写回复内容
                String content = etContent.getText().toString().trim();

                if (TextUtils.isEmpty(content)) {
                    ShowToastUtils.showToastMsg(QuestionDetailActivity.this, "请填写回复内容");
                    return;
                }
                // A text reply carries the typed content with content type 1. addImg builds the
                // same object with content type 2 and the upload result, and both use replay type
                // 2 together with the ids of the stored user.
                ProblemHandDetail problemHandDetail = new ProblemHandDetail();
                problemHandDetail.setReplayInfo(content);
                problemHandDetail.setProbSubId(problemSub.getId());
                problemHandDetail.setReplayName(realName);
                problemHandDetail.setReplayId(userId);
                problemHandDetail.setReplyContentType(1);
                problemHandDetail.setReplayType(2);
                problemHand(problemHandDetail);

                break;
            case R.id.iv_addpic:
                // Clearing here keeps earlier picks from being uploaded again and resets the
                // picker limit to maxImgCount.
                selImageList.clear();
                addPic();
                break;
        }
    }


    //问题处理
    public void problemHand(ProblemHandDetail problemHandDetail) {
        HttpUtils httpUtils = HttpUtils.getinstance(this);
        httpUtils.postJson(Constant.SAVEPROBLEMHANDDETAIL, problemHandDetail, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) throws JSONException {
                LogUtil.e(result);
                JSONObject jsonObject = new JSONObject(result);
                String rescode = jsonObject.getString("rescode");
                if (rescode.equals("200")) {
                    ShowToastUtils.showToastMsg(QuestionDetailActivity.this, "回复成功");
                    tvDealDetail.setVisibility(View.VISIBLE);
                    currentPage = 1;
                    // Makes the reload below scroll to the last reply and rebuild the header
                    // picture grid.
                    isScrollBottom = true;
                    selectHandleList(problemSub.getId() + "");
                    // itemType 1 is the value selectQuestionDetail assigns when submitType is "2".
                    // Only that kind of problem has its status label switched to the in-progress
                    // text here.
                    if (problemSub.getItemType()==1){
                        tvStatus.setText("处理中");
                    }
                    etContent.setText("");
                }
                commonDialog.dismiss();
            }


            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    //查询问题处理列表
    public void selectHandleList(String problemId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("problemId", problemId);
        hashMap.put("userType", "2");
        hashMap.put("userId", userId + "");
        hashMap.put("pageStart", currentPage + "");
        hashMap.put("pageSize", Integer.MAX_VALUE + "");
        getinstance.getMap(Constant.SELECTPROBLEMHANDDETAILPAGE, hashMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) throws JSONException {
                LogUtil.e(result);
                Gson gson = GsonUtils.getGson();
                try {
                    // The "data" object holds "total" and "list". If either is missing, the catch
                    // below leaves dataList as it was and skips the count and hint updates.
                    JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                    totalPage = jsonObject.getInt("total");

                    // For example, a total of 3 turns the heading into "处理详情(3)".
                    tvDealDetail.setText("处理详情(" + totalPage+")");

                    JSONArray list = jsonObject.getJSONArray("list");
                    // Cleared right before the loop refills it. A parse error partway through
                    // leaves only the entries read so far.
                    dataList.clear();
                    for (int i = 0; i < list.length(); i++) {
                        // This local variable shadows the problemSub field inside the loop only.
                        // The scroll block further down uses the field.
                        ProblemHandDetail problemSub = gson.fromJson(list.getJSONObject(i).toString(), ProblemHandDetail.class);
                        dataList.add(problemSub);
                    }
                    proDealListAdapter.setDataList(dataList);
                    // With fewer than 10 replies the wrapper is given load state 5. At 10 or more,
                    // the wrapper keeps whatever state it had.
                    if (totalPage < 10) {
                        loadMoreWrapper.setLoadState(5);
                    }

                    // An empty thread shows a hint. handStatus 0 or 1 gives the processing text
                    // and any other value gives the no-details text, where handStatus is the value
                    // stored by the detail load that started the first call.
                    if (totalPage == 0) {
                        tvStatusString.setVisibility(View.VISIBLE);
                        if (handStatus==0||handStatus==1){
                            tvStatusString.setText("处理中...");
                        }else {
                            tvStatusString.setText("暂无问题处理详情");
                        }

                    } else {
                        tvStatusString.setVisibility(View.GONE);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Runs only after a successful reply. Passing the adapter's item count scrolls
                    // to the end of the wrapper, whose extra header row comes before the replies,
                    // and then the header grid and texts are rebuilt from the current problemSub
                    // field.
                    if (isScrollBottom) {
                        recyclerViewQuestion.scrollToPosition(proDealListAdapter.getItemCount());
                        ArrayList<NineGridTestModel> pics = problemSub.getList();
                        final LinearLayoutManager manager = new LinearLayoutManager(QuestionDetailActivity.this);
                        manager.setRecycleChildrenOnDetach(true); // 设置view 视图移除recyclerview后，缓存移除
                        recyclerViewItem.setNestedScrollingEnabled(false);
                        recyclerViewItem.setFocusableInTouchMode(false);
                        recyclerViewItem.requestFocus();
                        recyclerViewItem.setLayoutManager(manager);
                        NineGridProAdapter adapter = new NineGridProAdapter(QuestionDetailActivity.this);
                        adapter.setList(pics);
                        recyclerViewItem.setAdapter(adapter);
                        tvUpdateTime.setText("提交时间:" + problemSub.getCreateTime());
                        itemType = problemSub.getItemType();
                        expandableText.setText(problemSub.getProbDesc());
                        tvDealResult.setText(problemSub.getExpHandWay());

                        // itemType 1 fills the name, post and phone views from the company detail
                        // and its user. The other branch fills the student fields and needs both
                        // studentUser and kindergartenDetail to be present.
                        if (itemType == 1) {
                            recyclerViewItem.setNestedScrollingEnabled(false);
                            tvStuName.setText(problemSub.getKindergartenDetail().getKindNameAduit());
                            tvPost.setText(problemSub.getKindergartenDetail().getKindUser().getRealName());
                            tvStuCellphone.setText(problemSub.getKindergartenDetail().getKindUser().getCellphone());
                        } else {
                            tvStuName.setText(problemSub.getStudentUser().getStudentName());
                            tvStuCellphone.setText(problemSub.getStudentUser().getCellphone());
                            tvPost.setText("学号:" + problemSub.getStudentUser().getStuNumber());
                            tvMajor.setVisibility(View.GONE);
                            tvSchoolName.setText("学校名称:" + problemSub.getStudentUser().getSchoolName());
                            tvProjectName.setText("会场名称:" + problemSub.getStudentUser().getProjectName());
                            tvShipKindName.setText("实习单位:" + problemSub.getKindergartenDetail().getKindNameAduit());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both adapters are notified even when parsing failed, so the list always redraws
                // from the current dataList.
                proDealListAdapter.notifyDataSetChanged();
                loadMoreWrapper.notifyDataSetChanged();
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }

        });
    }


    //问题状态修改
    public void problemHandStatus(String id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("problemId", id);
        hashMap.put("status", "2");
        HttpUtils httpUtils = HttpUtils.getinstance(this);
        httpUtils.post(Constant.UPDATEPROBLEMSTATUS, hashMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String result) throws JSONException {
                LogUtil.e(result);
                JSONObject object = new JSONObject(result);
                String code = object.getString("rescode");
                String resMessage = object.getString("resMessage");
                ShowToastUtils.showToastMsg(QuestionDetailActivity.this, resMessage);
                if (code.equals("200")) {
                    tvStatus.setText("已处理");
                    tvChageStatus.setVisibility(View.GONE);
                    EventBus.getDefault().post("问题已解决");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });


    }


    /**
     * Loads the problem detail and fills the header. Based on submitType it adds itemType and a
     * picture grid to problemSub, maps processResult, probType and handStatus to label texts, and
     * picks the avatar with its fallbacks. It stores handStatus before it calls selectHandleList,
     * and for submitType "2" it also calls selectStuList.
     */
    public void selectQuestionDetail(String problemId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("problemId", problemId);
        getinstance.getMap(Constant.PROBLEMFEEDBACKSELECTPROBLEMDETAIL, hashMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) throws JSONException {
                LogUtil.e(result);
                Gson gson = GsonUtils.getGson();
                try {
                    JSONObject object = new JSONObject(result);
                    // "data" is read before rescode is checked. A response without it throws the
                    // JSONException caught at the end of this try block.
                    JSONObject data = object.getJSONObject("data");
                    String rescode = object.getString("rescode");
                    if (rescode.equals("200")) {
                        problemSub = gson.fromJson(data.toString(), ProblemSub.class);
                        // A value of 0 keeps the solution line hidden. Values 1 to 5 each set a
                        // fixed solution text, and any other non-zero value shows the view with
                        // its layout text.
                        int processResult = problemSub.getProcessResult();
                        if (processResult != 0) {
                            tvQuestResult.setVisibility(View.VISIBLE);
                        }
                        if (processResult == 1) {
                            tvQuestResult.setText("解决方案:调园");
                        } else if (processResult == 2) {
                            tvQuestResult.setText("解决方案:辞退");
                        } else if (processResult == 3) {
                            tvQuestResult.setText("解决方案:中止实习");
                        } else if (processResult == 4) {
                            tvQuestResult.setText("解决方案:留园查看");
                        } else if (processResult == 5) {
                            tvQuestResult.setText("解决方案:暂时搁置");
                        }


                        studentUser = problemSub.getStudentUser();
                        // submitType "2" is turned into itemType 1, which selects the company-side
                        // header layout and fetches the student list. Every other submitType
                        // becomes itemType 2, the student-side layout, with teacher labels taken
                        // from the detail's studentUser.
                        if ("2".equals(problemSub.getSubmitType())) {
                            problemSub.setItemType(1);
                            //企业问题详情
                            String probPic = problemSub.getProbPic();
                            if (!TextUtils.isEmpty(probPic)) {
                                ArrayList<NineGridTestModel> list = new ArrayList<>();
                                NineGridTestModel nineGridTestModel = new NineGridTestModel();
                                // The picture field holds semicolon-separated object paths, each
                                // prefixed with Constant.ossHost. For example "p1;p2" gives one
                                // NineGridTestModel holding two URLs. An empty field gives an
                                // empty list, so the grid adapter gets no rows.
                                String[] split = probPic.split(";");
                                for (int i = 0; i < split.length; i++) {
                                    nineGridTestModel.urlList.add(Constant.ossHost + split[i]);
                                }
                                // All pictures go into a single grid model, so the header shows
                                // one grid row. isShowAll is set to false for that row.
                                nineGridTestModel.isShowAll = false;
                                list.add(nineGridTestModel);
                                problemSub.setList(list);
                            } else {

                                ArrayList<NineGridTestModel> list = new ArrayList<>();
                                problemSub.setList(list);
                            }

                            selectStuList(problemId);

                        } else {
                            teacherOfStudentData = studentUser.getTeacherOfStudentData();
                            if (teacherOfStudentData != null) {
                                tvSchoolTeachName.setText("指导老师:" + teacherOfStudentData.getSchoolUserName());
                                tvQuavovelTeachName.setText("星禾老师:" + teacherOfStudentData.getSelfUserName());
                                tvCompanyTeachName.setText("企业老师:" + teacherOfStudentData.getKindUserName());
                            }
                            problemSub.setItemType(2);
                            //学生问题详情
                            String probPic = problemSub.getProbPic();
                            if (!TextUtils.isEmpty(probPic)) {
                                ArrayList<NineGridTestModel> list = new ArrayList<>();
                                NineGridTestModel nineGridTestModel = new NineGridTestModel();
                                String[] split1 = probPic.split(";");
                                for (int i = 0; i < split1.length; i++) {
                                    nineGridTestModel.urlList.add(Constant.ossHost + split1[i]);
                                }
                                nineGridTestModel.isShowAll = false;
                                list.add(nineGridTestModel);
                                problemSub.setList(list);
                            }else {
                                ArrayList<NineGridTestModel> list = new ArrayList<>();
                                problemSub.setList(list);
                            }
                        }
                        Integer type = problemSub.getProbType();
                        // Stored before selectHandleList runs, because that request's success
                        // callback reads this field for the empty-thread hint.
                        handStatus = problemSub.getHandStatus();
                        selectHandleList(problemId);
                        // probType 1 to 8 each pick a type label. Any other value, including 100,
                        // leaves the view's existing text.
                        if (type == 1) {
                            tvQuestType.setText("问题类型: 生活");
                        } else if (type == 2) {
                            tvQuestType.setText("问题类型: 考勤异常申诉");
                        } else if (type == 3) {
                            tvQuestType.setText("问题类型: 加班");
                        } else if (type == 4) {
                            tvQuestType.setText("问题类型: 工作");
                        } else if (type == 5) {
                            tvQuestType.setText("问题类型: 其他");
                        } else if (type == 6) {
                            tvQuestType.setText("问题类型: 合同");
                        } else if (type == 7) {
                            tvQuestType.setText("问题类型: 学生");
                        } else if (type == 8) {
                            tvQuestType.setText("问题类型: 款项");
                        }
                        // handStatus 2 also hides the mark-solved button and the bottom reply bar,
                        // so a handled problem cannot get new replies from this screen.
                        if (handStatus == 0) {
                            tvStatus.setText("待处理");
                            tvStatus.setTextColor(mactivity.getResources().getColor(R.color.colorTheme));
                        } else if (handStatus == 1) {
                            tvStatus.setText("处理中");
                            tvStatus.setTextColor(mactivity.getResources().getColor(R.color.app_textColor_99));
                            tvDealDetail.setVisibility(View.VISIBLE);
                        } else if (handStatus == 2) {
                            tvStatus.setText("已处理");
                            tvStatus.setTextColor(mactivity.getResources().getColor(R.color.app_textColor_99));
                            tvDealDetail.setVisibility(View.VISIBLE);
                            tvChageStatus.setVisibility(View.GONE);
                            llBottom.setVisibility(View.GONE);
                        }
                        ArrayList<NineGridTestModel> pics = problemSub.getList();

                        // A new layout manager and a new grid adapter are built on every load,
                        // replacing the previous ones. The inner list has nested scrolling turned
                        // off so the outer list does the scrolling.
                        final LinearLayoutManager manager = new LinearLayoutManager(QuestionDetailActivity.this);
                        manager.setRecycleChildrenOnDetach(true); // 设置view 视图移除recyclerview后，缓存移除
                        recyclerViewItem.setNestedScrollingEnabled(false);
                        recyclerViewItem.setFocusableInTouchMode(false);
                        recyclerViewItem.requestFocus();
                        recyclerViewItem.setLayoutManager(manager);
                        NineGridProAdapter adapter = new NineGridProAdapter(QuestionDetailActivity.this);
                        adapter.setList(pics);
                        recyclerViewItem.setAdapter(adapter);
                        String createTime = problemSub.getCreateTime();
                        if (!TextUtils.isEmpty(createTime)) {
                            // Puts spaces around each hyphen, so "a-b-c" is shown as "a - b - c".
                            createTime  = createTime.replaceAll("-", " - ");
                            // The same createTime value is shown under the solve-time label when
                            // handStatus is 2, and under the submit-time label otherwise.
                            if (handStatus==2){
                                tvUpdateTime.setText("解决时间: " + createTime);
                            }else {
                                tvUpdateTime.setText("提交时间: " + createTime);
                            }

                        }
                        itemType = problemSub.getItemType();
                        expandableText.setText(problemSub.getProbDesc());
                        tvDealResult.setText(problemSub.getExpHandWay());

                        // The company branch hides the student block. For the avatar it uses the
                        // company user's headPic first, then the first ";"-separated entry of
                        // environmentAduit, and falls back to the placeholder image.
                        if (itemType == 1) {
                            //企业问题详情
                            llStu.setVisibility(View.GONE);
                            recyclerViewItem.setNestedScrollingEnabled(false);
                            tvStuName.setText(problemSub.getKindergartenDetail().getKindNameAduit());
                            tvPost.setText(problemSub.getKindergartenDetail().getKindUser().getRealName());
                            tvStuCellphone.setText(problemSub.getKindergartenDetail().getKindUser().getCellphone());

                            if (TextUtils.isEmpty(problemSub.getKindergartenDetail().getKindUser().getHeadPic())) {
                                String headPicText = problemSub.getKindergartenDetail().getEnvironmentAduit();
                                if (!TextUtils.isEmpty(headPicText)) {
                                    ImageLoaderUtil.displayImage(QuestionDetailActivity.this, ivHead, Constant.ossHost + headPicText.split(";")[0], ImageLoaderUtil.getPhotoImageOption());
                                } else {
                                    ivHead.setImageResource(R.mipmap.load_small);
                                }
                            } else {
                                ImageLoaderUtil.displayImage(QuestionDetailActivity.this, ivHead, Constant.ossHost + problemSub.getKindergartenDetail().getKindUser().getHeadPic(), ImageLoaderUtil.getPhotoImageOption());
                            }


                        } else {
                            //学生问题详情
                            llStu.setVisibility(View.VISIBLE);
                            tvStuName.setText(problemSub.getStudentUser().getStudentName());
                            tvStuCellphone.setText(problemSub.getStudentUser().getCellphone());
                            tvPost.setText("学号:" + problemSub.getStudentUser().getStuNumber());
                            tvMajor.setVisibility(View.GONE);
                            tvSchoolName.setText("学校名称: " + problemSub.getStudentUser().getSchoolName());
                            tvProjectName.setText("会场名称: " + problemSub.getStudentUser().getProjectName());
                            KindergartenDetail kindergartenDetail = problemSub.getKindergartenDetail();
                            if (kindergartenDetail != null) {
                                tvShipKindName.setText("实习单位: " + kindergartenDetail.getKindNameAduit());
                            }
                            String headPicAudit = problemSub.getStudentUser().getHeadPicAudit();
                            if (TextUtils.isEmpty(headPicAudit)) {
                                String picAduit = problemSub.getStudentUser().getStudentInfo().getPicAduit();
                                if (picAduit != null) {
                                    ImageLoaderUtil.displayImage(QuestionDetailActivity.this, ivHead, Constant.ossHost + picAduit, ImageLoaderUtil.getPhotoImageOption());
                                } else {
                                    ivHead.setImageResource(R.mipmap.load_small);
                                }

                            } else {
                                ImageLoaderUtil.displayImage(QuestionDetailActivity.this, ivHead, Constant.ossHost + problemSub.getStudentUser().getHeadPicAudit(), ImageLoaderUtil.getPhotoImageOption());
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Repeats the header rebuild and the scroll to the end when isScrollBottom is
                // already set. The handStatus declared inside this block shadows the field for the
                // time-label choice.
                if (isScrollBottom) {
                    recyclerViewQuestion.scrollToPosition(proDealListAdapter.getItemCount());
                    ArrayList<NineGridTestModel> pics = problemSub.getList();
                    final LinearLayoutManager manager = new LinearLayoutManager(QuestionDetailActivity.this);
                    manager.setRecycleChildrenOnDetach(true); // 设置view 视图移除recyclerview后，缓存移除
                    recyclerViewItem.setNestedScrollingEnabled(false);
                    recyclerViewItem.setFocusableInTouchMode(false);
                    recyclerViewItem.requestFocus();
                    recyclerViewItem.setLayoutManager(manager);
                    NineGridProAdapter adapter = new NineGridProAdapter(QuestionDetailActivity.this);
                    adapter.setList(pics);
                    recyclerViewItem.setAdapter(adapter);
                    Integer handStatus = problemSub.getHandStatus();
                    String createTime = problemSub.getCreateTime();
                    if (!TextUtils.isEmpty(createTime)) {
                        createTime  = createTime.replaceAll("-", " - ");
                        if (handStatus==2){
                            tvUpdateTime.setText("解决时间: " + createTime);
                        }else {
                            tvUpdateTime.setText("提交时间: " + createTime);
                        }
                    }
                    expandableText.setText(problemSub.getProbDesc());
                    itemType = problemSub.getItemType();
                    if (itemType == 1) {
                        recyclerViewItem.setNestedScrollingEnabled(false);
                        tvStuName.setText(problemSub.getKindergartenDetail().getKindNameAduit());
                        tvPost.setText(problemSub.getKindergartenDetail().getKindUser().getRealName());
                        tvStuCellphone.setText(problemSub.getKindergartenDetail().getKindUser().getCellphone());
                    } else {
                        llStuDetail.setVisibility(View.VISIBLE);
                        tvStuName.setText(problemSub.getStudentUser().getStudentName());
                        tvStuCellphone.setText(problemSub.getStudentUser().getCellphone());
                        tvPost.setText("学号:" + problemSub.getStudentUser().getStuNumber());
                        tvMajor.setVisibility(View.GONE);
                        tvSchoolName.setText("学校名称:" + problemSub.getStudentUser().getSchoolName());
                        tvProjectName.setText("会场名称:" + problemSub.getStudentUser().getProjectName());
                        KindergartenDetail kindergartenDetail = problemSub.getKindergartenDetail();
                        if (kindergartenDetail != null) {
                            tvShipKindName.setText("实习单位:" + kindergartenDetail.getKindNameAduit());
                        }
                    }
                }
                // Only the inner adapter is notified here. The wrapper gets its own notify from
                // selectHandleList.
                proDealListAdapter.notifyDataSetChanged();
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }

        });
    }

    /**
     * Shows the given contacts in a full-width popup anchored to the bottom of swipeRefreshLayout.
     * Any earlier popup that is still showing is dismissed first, and the cancel text closes the
     * new one.
     */
    private void showPopuWindow(ArrayList<SchoolUser> popuList1) {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.popu_phonelist_layout, null);
        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(this));
        LoadMorephoneListAdapter schoolListMainAdapter = new LoadMorephoneListAdapter(popuList1);
        recyclerView.setAdapter(schoolListMainAdapter);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The new window is stored in the field, so the cancel listener below and the next call
        // both act on this instance.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow背景色
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // 设置PopupWindow动画效果
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setClippingEnabled(true);
        // 设置PopupWindow显示在底部
        popupWindow.showAtLocation(swipeRefreshLayout, Gravity.BOTTOM, 0, 0);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    //打开底部框
    private void addPic() {
        ViewUtils.hideSoftInputMethod(this);
        View viewBottom = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        TextView tvCamera = viewBottom.findViewById(R.id.btn_camera);
        TextView tvPhoto = viewBottom.findViewById(R.id.btn_photo);
        TextView tvCancel = viewBottom.findViewById(R.id.btn_cancel);
        //设置contentView
        final PopupWindow popupWindow = new PopupWindow(viewBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow背景色
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // 设置PopupWindow动画效果
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setClippingEnabled(true);
        // update() applies the animation and clipping settings that were set after the popup was
        // already shown.
        popupWindow.update();

        // The same params object is captured by the dismiss listener, which restores alpha to 1.0
        // however the sheet is closed.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is maxImgCount minus the images already held. Because onViewClicked
                // clears selImageList just before, this is 3 minus 0, which is 3.
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                Intent intent = new Intent(QuestionDetailActivity.this, ImageGridActivity.class);
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                popupWindow.dismiss();
            }
        });
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                Intent intent = new Intent(QuestionDetailActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                popupWindow.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Handles only image-picker results whose code is ImagePicker.RESULT_CODE_ITEMS and whose
     * request code is REQUEST_CODE_SELECT. The picked items are appended to selImageList, a
     * non-empty pick starts the upload, and an empty pick shows a toast asking for images.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 选择图片返回值
         */
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    if (images.size() > 0) {

                        addImg();
                    } else {
                        ShowToastUtils.showToastMsg(QuestionDetailActivity.this, "请添加回复图片");
                    }
                }
            }
        }
    }


    //请求网络添加图片
    private void addImg() {
        ArrayList<File> files = new ArrayList<File>();
        for (ImageItem imageItem : selImageList) {
            String path = imageItem.path;
            File fileBody = new File(path);
            files.add(fileBody);
        }
        HashMap<String, String> headMaps = new HashMap<>();
        if (files.size() > 0) {
            // The dialog stays up until the upload reports back, and problemHand then shows and
            // dismisses it again around the reply request.
            commonDialog.show();
            ToolsUtils.uploadFiles(mactivity, files, new ToolsUtils.OnListener() {
                @Override
                public void onData(String result) {
                    commonDialog.dismiss();

                    ProblemHandDetail problemHandDetail = new ProblemHandDetail();
                    problemHandDetail.setReplayInfo(result);
                    problemHandDetail.setProbSubId(problemSub.getId());
                    problemHandDetail.setReplayName(realName);
                    problemHandDetail.setReplayId(userId);
                    problemHandDetail.setReplyContentType(2);
                    problemHandDetail.setReplayType(2);
                    problemHand(problemHandDetail);


                }

                @Override
                public void onError() {
                    commonDialog.dismiss();
                }
            });
        }
    }
}
