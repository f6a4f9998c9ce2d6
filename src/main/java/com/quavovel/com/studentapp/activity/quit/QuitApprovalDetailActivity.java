/*
 * Shows one resignation request as a read-only detail screen. The request id from the launching
 * intent and the stored user id are sent to a detail endpoint. The JSON reply is parsed into a
 * QuitExpansion, which fills the student header, the request text, a grid of attached photos and a
 * step list of approvals. init prepares both lists before the request starts, so the network
 * callback only has to attach adapters. A separate submit path sends a QuitJsonBean and, on
 * success, broadcasts a CommonBean over EventBus and closes the screen.
 */
package com.quavovel.com.studentapp.activity.quit;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.kndergard.PhotoActivity;
import com.quavovel.com.studentapp.activity.quit.adapter.QuitListStepAdapter;
import com.quavovel.com.studentapp.activity.quit.bean.QuitApprovalBean;
import com.quavovel.com.studentapp.activity.quit.bean.QuitExpansion;
import com.quavovel.com.studentapp.activity.quit.bean.QuitJsonBean;
import com.quavovel.com.studentapp.adapter.ImagePickerAdapter;
import com.quavovel.com.studentapp.adapter.InfoCardAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.bean.StudentCertificate;
import com.quavovel.com.studentapp.bean.StudentEducation;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.bean.TeacherOfStudentData;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.RatioImageView;
import com.quavovel.com.studentapp.view.RecyclerViewNoBugLinearLayoutManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen fields are injected by ButterKnife in onCreate. The parsed request, its student and
 * teacher data are kept in fields that the network callback fills.
 */
public class QuitApprovalDetailActivity extends BaseActivity {


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_stuName)
    TextView tvStuName;
    @BindView(R.id.tv_schoolName)
    TextView tvSchoolName;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_kinderName)
    TextView tvKinderName;
    @BindView(R.id.tv_schoolTeachName)
    TextView tvSchoolTeachName;
    @BindView(R.id.tv_quavovelTeachName)
    TextView tvQuavovelTeachName;
    @BindView(R.id.tv_kindinfo_Name)
    TextView tv_kindinfo_Name;
    @BindView(R.id.ll_quitinfo_contentimg)
    LinearLayout ll_quitinfo_contentimg;
    @BindView(R.id.recycler_view_leave)
    RecyclerView recyclerViewLeave;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_dealResult)
    TextView tvDealResult;
    @BindView(R.id.tv_quitinfo_type)
    TextView tv_quitinfo_type;       //申请类型 待审批 已通过 未通过
    @BindView(R.id.tv_quitinfo_contentime)
    TextView tv_quitinfo_contentime;  //期望离职时间
    @BindView(R.id.tv_quitinfo_contentinfo)
    TextView tv_quitinfo_contentinfo;   //离职原因
    @BindView(R.id.tv_quitinfo_content)    //申请离职：信息
            TextView tv_quitinfo_content;
    /**
     * Taken from the student in the detail reply. It can be null, so the three teacher lines are
     * only filled when it is present.
     */
    private TeacherOfStudentData teacherOfStudentData;
    private PopupWindow popupWindow;
    /**
     * Receives the "QuitListMessage" extra in init. That extra can be absent, in which case this
     * holds null rather than the empty default.
     */
    private String quitListMessage = "";
    /**
     * Read from shared preferences under "id" with "" as default, then sent as the userId request
     * parameter.
     */
    private String userId;
    private StudentUser studentUser;
    /**
     * 离职申请详情
     */
    private QuitExpansion leave;
    /**
     * Holds one certificate-style entry per attached picture of the request, feeding the photo
     * grid adapter.
     */
    private ArrayList<StudentCertificate> leaveList = new ArrayList<>();
    /**
     * 照片
     */
    private ImagePickerAdapter photoAAdapter;
    private ArrayList<ImageItem> photoList = new ArrayList<>();
    private int maxPhoto = 3;
    private final int IMAGE_ITEM_ADD_IDCARD = -1;
    /**
     * Marks a picker launch whose result appends new images; onActivityResult matches it together
     * with ImagePicker.RESULT_CODE_ITEMS.
     */
    private final int REQUEST_CODE_SELECT_IDCARD = 100;
    /**
     * Marks a preview launch whose result replaces the whole photo list; matched together with
     * ImagePicker.RESULT_CODE_BACK.
     */
    private final int REQUEST_CODE_PREVIEW_IDCARD = 101;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_quitapprovaldetail);
    }

    @Override
    public void init() {

        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("离职申请详情");
        //得到离职申请id
        quitListMessage = getIntent().getStringExtra("QuitListMessage");
        // Vertical list for the approval steps. Nested scrolling is turned off on both lists so
        // they do not run their own nested scroll inside the page.
        recyclerViewLeave.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        recyclerViewLeave.setNestedScrollingEnabled(false);
        // Three columns, so for example three attached pictures fill exactly one row and a fourth
        // starts a second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // need not re-measure itself on updates.
        recyclerView.setHasFixedSize(true);
        userId = (String) SharedPreferencesUtils.getParam(mactivity, "id", "");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty id, so no request is
        // made without an id.
        if (!TextUtils.isEmpty(quitListMessage)) {
            selectLeaveDetail(quitListMessage);
        }
    }

    /**
     * 离职申请详情
     */
    public void selectLeaveDetail(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", userId+"");
        // userType is always sent as "2" from this screen, next to the request id and the stored
        // user id.
        params.put("userType", "2");
        // The callback shows the shared dialog before the call and dismisses it on failure, error
        // and success alike, so the dialog never stays up.
        getinstance.getMap(Constant.QUITMESSAGELISTDETAIL, params, new BaseCallback<String>() {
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
                commonDialog.dismiss();
                LogUtil.e(result);
                Gson gson = GsonUtils.getGson();
                try {
                    JSONObject json = new JSONObject(result);
                    String rescode = json.getString("rescode");
                    // rescode is compared as a string. Any value other than "200" leaves the views
                    // untouched, with no message shown.
                    if (rescode.equals("200")) {
                        JSONObject data = json.getJSONObject("data");
                        leave = gson.fromJson(data.toString(), QuitExpansion.class);
                        // The ivHead check skips the header fill when the views are not bound.
                        if (leave != null && ivHead != null) {
                            // 详情
                            tvDealResult.setVisibility(View.GONE);
                            // Status 0, 1 and 2 map to the three labels; any other value leaves
                            // tv_quitinfo_type with its layout text.
                            if(leave.getStatus()==0)
                            {
                                tv_quitinfo_type.setText("待审批");
                            }
                            else if(leave.getStatus()==1)
                            {
                                tv_quitinfo_type.setText("已通过");
                            }
                            else if(leave.getStatus()==2)
                            {
                                tv_quitinfo_type.setText("未通过");
                            }
                            tv_quitinfo_contentinfo.setText(leave.getReason());
                            studentUser = leave.getStudentUser();
                            tv_quitinfo_content.setText(studentUser.getStudentName()+"提交离职申请");
                            //老师信息
                            teacherOfStudentData = studentUser.getTeacherOfStudentData();
                            // The audited head picture wins. Otherwise the first entry of the
                            // semicolon-separated picAduit list is used, e.g. "a.jpg;b.jpg" loads
                            // filesHost + "a.jpg"; with neither, a placeholder is shown.
                            String studentHeadPic = studentUser.getHeadPicAudit();
                            if (TextUtils.isEmpty(studentHeadPic)) {
                                String picAduit = studentUser.getStudentInfo().getPicAduit();  //照片
                                if (!TextUtils.isEmpty(picAduit)) {
                                    String[] split = picAduit.split(";");
                                    ImageLoaderUtil.displayImage(QuitApprovalDetailActivity.this, ivHead, Constant.filesHost + split[0], ImageLoaderUtil.getPhotoImageOption());
                                } else {
                                    ivHead.setImageResource(R.mipmap.load_small);
                                }
                            } else {
                                ImageLoaderUtil.displayImage(QuitApprovalDetailActivity.this, ivHead, Constant.filesHost + studentHeadPic, ImageLoaderUtil.getPhotoImageOption());
                            }
                            tvStuName.setText(studentUser.getStudentName());
                            tvSchoolName.setText("学校:" + studentUser.getSchoolName());
                            StudentEducation studentEducation = studentUser.getStudentEducation();
                            if (studentEducation != null) {
                                tvMajor.setText("专业:" + studentEducation.getMajor());
                            }
                            tvProjectName.setText("会场" + studentUser.getProjectName());

                            KindergartenDetail kindergartenDetail = studentUser.getKindergartenDetail();
                            if (kindergartenDetail != null) {
                                tvKinderName.setText("实习单位:" + kindergartenDetail.getKindNameAduit());
                            }
                            if (teacherOfStudentData != null) {
                                tvSchoolTeachName.setText("指导老师:" + teacherOfStudentData.getSchoolUserName());
                                tvQuavovelTeachName.setText("平台老师:" + teacherOfStudentData.getSelfUserName());
                                tv_kindinfo_Name.setText("企业老师:"+teacherOfStudentData.getKindUserName());
                            }
                        }
                        //期望离职时间
                        tv_quitinfo_contentime.setText(leave.getExpectResignTime());
                        // Pictures arrive as one semicolon-separated string. Each part becomes one
                        // grid entry and, at the same index, a full URL in imgUrls, so grid
                        // position i opens URL i.
                        String pictures = leave.getPicture();
                        if (!TextUtils.isEmpty(pictures)) {
                            String[] strings1 = pictures.split(";");
                            // Declared final so the click listener below can capture it.
                            final String[] imgUrls = new String[strings1.length];

                            for (int i = 0; i < strings1.length; i++) {
                                StudentCertificate certificate = new StudentCertificate();
                                certificate.setCertificatePicAduit(strings1[i]);
                                // Every picture entry gets certificate type 4 before being handed
                                // to InfoCardAdapter.
                                certificate.setCertificateType(4);
                                leaveList.add(certificate);
                                imgUrls[i] = Constant.filesHost + strings1[i];
                            }
                            InfoCardAdapter infoCardAdapter = new InfoCardAdapter(QuitApprovalDetailActivity.this, leaveList);
                            recyclerView.setAdapter(infoCardAdapter);
                            infoCardAdapter.setOnItemClickListener(new InfoCardAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view1, int position1) {
                                    // A tap opens PhotoActivity with all picture URLs, the tapped
                                    // index and the on-screen rectangles of the grid cells.
                                    Intent intent = new Intent(QuitApprovalDetailActivity.this, PhotoActivity.class);
                                    // getChildCount counts only the children currently laid out. A
                                    // rectangle is added only for children whose imageView is a
                                    // RatioImageView, in layout order, so bounds may be shorter
                                    // than imgUrls.
                                    int count = recyclerView.getChildCount();
                                    ArrayList<Rect> bounds = new ArrayList<>();
                                    for (int i = 0; i < count; i++) {
                                        Rect bound = new Rect();
                                        View itemView = recyclerView.getChildAt(i);
                                        if (itemView.findViewById(R.id.imageView) instanceof RatioImageView) {
                                            itemView.getGlobalVisibleRect(bound);
                                            bounds.add(bound);
                                        }
                                    }
                                    intent.putExtra("imgUrls", imgUrls);
                                    intent.putExtra("index", position1);
                                    intent.putExtra("bounds", bounds);
                                    startActivity(intent);
                                }
                            });
                        }
                        else
                        {
                            // With no pictures, the whole picture section is hidden instead of
                            // showing an empty grid.
                            ll_quitinfo_contentimg.setVisibility(View.GONE);
                        }
                        // Builds the step list: one entry made locally for the applicant goes
                        // first, then the approvals from the reply in their given order.
                        List<QuitApprovalBean> letterApprovals = new ArrayList<>();
                        StudentUser studentUser = leave.getStudentUser();  //找到发起人
                        QuitApprovalBean approvalBean = new QuitApprovalBean();
                        // The applicant step uses the request's creation time as its time.
                        approvalBean.setUpdateTime(leave.getCreateTime());//发起时间
                        approvalBean.setApproverType(100); //学生
                        approvalBean.setApproverName(leave.getStudentUser().getStudentName()); //发起人姓名
                        approvalBean.setHeadPic(studentUser.getHeadPicAudit()); //头像
                        approvalBean.setApproverId(studentUser.getId());  // 学生id
                        // The opinion slot of the applicant step is filled with the student's
                        // picAduit string.
                        approvalBean.setApprovalOpinion(studentUser.getStudentInfo().getPicAduit());
                        letterApprovals.add(0, approvalBean);
                        letterApprovals.addAll(leave.getLetterApprovals());
                        QuitListStepAdapter leaveListStepAdapter = new QuitListStepAdapter(QuitApprovalDetailActivity.this, letterApprovals);
                        recyclerViewLeave.setAdapter(leaveListStepAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int responseCode, Exception e) {
                // Server errors only close the dialog; nothing is shown to the user.
                commonDialog.dismiss();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Both back and action_item are bound, but only back has a case: it closes the screen. A tap
     * on action_item does nothing.
     */
    @OnClick({R.id.back, R.id.action_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The ImagePicker result code tells a pick result apart from a preview result; the request
        // code then confirms which launch it belongs to.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT_IDCARD) {
                // New picks arrive under "extra_result_items" and are added after the images
                // already in photoList.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    photoList.addAll(images);
                    photoAAdapter.setImages(photoList);
                }
                String path = images.get(0).path;
                LogUtil.e("图片路径====" + path);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW_IDCARD) {
                // The preview returns the full, possibly edited, image list under
                // "extra_image_items", so photoList is cleared and refilled instead of appended.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    photoList.clear();
                    photoList.addAll(images);
                    photoAAdapter.setImages(photoList);
                }
            }
        }
    }
    /**
     * Sends the approval payload as JSON to QUITMESSAGEUPTYPE, with the same dialog handling as
     * the detail request.
     */
    private void saveData(QuitJsonBean quitJsonBean) {
        getinstance.putJson(Constant.QUITMESSAGEUPTYPE, quitJsonBean, new BaseCallback<String>() {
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
                commonDialog.dismiss();
                LogUtil.e(result);
                try {
                    JSONObject json = new JSONObject(result);
                    String rescode = json.getString("rescode");
                    // Only a "200" reply toasts the server's resMessage, closes the popup, posts a
                    // CommonBean with a fixed text for EventBus subscribers and finishes this
                    // screen. Other codes keep the screen open silently.
                    if (rescode.equals("200")) {

                        ShowToastUtils.showToastMsg(mactivity, json.getString("resMessage"));
                        popupWindow.dismiss();
                        CommonBean commonBean = new CommonBean();
                        commonBean.setCbString("离职添加审批成功");
                        EventBus.getDefault().post(commonBean);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Response response, int responseCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }
    /**
     * 改变窗口背景的透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of this activity's whole window: 1.0 is fully opaque and lower values
        // such as 0.5 make it half transparent.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
