/*
 * Collects a certificate application (applicant name, phone, ID number and three uploaded images:
 * ID front, ID back and a blue-background photo) and posts it as JSON to be saved or updated. On
 * start it reads the assistApply and id extras, picks which of two submit buttons to show, and may
 * fetch an earlier record to prefill the text fields and images. Each image slot keeps its
 * uploaded server path in the tag of its delete icon, and that icon's visibility tells whether the
 * slot is filled. Submit checks, preview, deletion and the final request all read those tags.
 * Picking an image runs through a permission check, the picker activity, onActivityResult and an
 * upload, with the shared type field carrying the slot index across those steps.
 */
package com.quavovel.com.studentapp.activity.cert;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.cert.bean.CertListMsgBean;
import com.quavovel.com.studentapp.activity.kndergard.PhotoActivity;
import com.quavovel.com.studentapp.base.AppManager;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.NurseApplication;
import com.quavovel.com.studentapp.dialog.PublicDialog;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GetFilePathFromUri;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionFail;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionGen;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionSuccess;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mactivity, getinstance, commonDialog and showToast are not declared here and come from
 * BaseActivity; every network call shows commonDialog before the request and dismisses it in each
 * callback.
 */
public class CretSaveUpDataActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_cert_name)
    EditText edit_cert_name;
    @BindView(R.id.edit_cert_phone)
    EditText edit_cert_phone;
    @BindView(R.id.edit_cert_idcard)
    EditText edit_cert_idcard;
    @BindView(R.id.iv_cret_imgone)
    ImageView iv_cret_imgone;
    @BindView(R.id.iv_cret_deleone)
    ImageView iv_cret_deleone;
    @BindView(R.id.iv_cret_imgtwo)
    ImageView iv_cret_imgtwo;
    @BindView(R.id.iv_cret_deletwo)
    ImageView iv_cret_deletwo;
    @BindView(R.id.tv_cert_oldmoney)
    TextView tv_cert_oldmoney;
    @BindView(R.id.tv_cert_applyone)
    TextView tv_cert_applyone;
    @BindView(R.id.tv_cert_applytwo)
    TextView tv_cert_applytwo;
    @BindView(R.id.iv_cret_imgthree)
    ImageView iv_cret_imgthree;
    @BindView(R.id.iv_cret_delethree)
    ImageView iv_cret_delethree;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    /**
     * Holds the last record parsed in getStudentInfo; it is read only inside that success
     * callback.
     */
    private NurseApplication nurseApplication;
    /**
     * Stays -1 until init reads the extra. A value of 1 shows the first submit button and 0 shows
     * the second; any other value leaves both buttons as laid out and fetches nothing.
     */
    private int assistApply = -1;
    /**
     * Record id from the launching intent, -1 when absent. Only values above zero are sent to the
     * server, and getStudentInfo may overwrite it with the fetched record's id.
     */
    private int id;
    /**
     * Matched in onActivityResult so that only the picker's result is handled there.
     */
    private final int REQUEST_CODE_FILE_CHOOSER = 123;
    /**
     * Used inside the PermissionSuccess and PermissionFail annotations, so it must stay a
     * compile-time constant; the same code ties the request in requestPhotoPermiss to those two
     * handlers.
     */
    public final int EXTERNAL_STORAGE_REQ_CODE = 10;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CommonBean userBean) {
        "转结束成功".equals(userBean.getCbString());
    }

    @Override
    public void onDestroy() {
        // Balances the register call in setContentView; without it the bus keeps a reference to
        // the destroyed activity and still delivers events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setContentView() {
        // Registration happens before the layout is inflated, so the subscriber is live from
        // creation until onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_certsaveupdata);
    }

    @Override
    public void init() {
        // Value 1 makes setStatusBar paint both the title bar and the status bar with the cert_two
        // colour.
        setStatusBar(1);
        title.setText("保育员证书报名");
        // setFlags replaces the whole paint flag set, so anti-aliasing has to be passed again
        // alongside strike-through or the text loses smoothing.
        tv_cert_oldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Both extras default to -1. For example, assistApply 0 with no id skips the fetch and
        // shows an empty form.
        assistApply = getIntent().getIntExtra("assistApply", -1);
        id = getIntent().getIntExtra("id", -1);
        // For assistApply 1 the fetch runs even when id is -1. getStudentInfo then queries by
        // submitterId instead, so this user's earlier application can still be found.
        if (assistApply == 1) {
            tv_cert_applyone.setVisibility(View.VISIBLE);
            tv_cert_applytwo.setVisibility(View.GONE);
            getStudentInfo(id, 1);
        } else if (assistApply == 0) {
            tv_cert_applyone.setVisibility(View.GONE);
            tv_cert_applytwo.setVisibility(View.VISIBLE);
            if (id > 0) {
                getStudentInfo(id, 0);
            }
        }
    }

    /**
     * Non-positive values do nothing. Positive values other than 1 to 3 keep the title background
     * and fall back to colorTheme for the status bar.
     */
    private void setStatusBar(int semesterType) {
        if (semesterType > 0) {
            // The check is strictly greater than M, so API 23 devices keep the default bars.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                int color = R.color.colorTheme;
                try {
                    switch (semesterType) {
                        case 1:
                            rl_title.setBackgroundColor(ContextCompat.getColor(mactivity, R.color.cert_two));
                            color = R.color.cert_two;
                            break;
                        case 2:
                            rl_title.setBackgroundColor(ContextCompat.getColor(mactivity, R.color.cert_one));
                            color = R.color.cert_one;
                            break;
                        case 3:
                            rl_title.setBackgroundColor(ContextCompat.getColor(mactivity, R.color.cert_three));
                            color = R.color.cert_three;
                            break;
                    }
                    Window window = mactivity.getWindow();
                    // Clearing the translucent flag and enabling system-bar backgrounds is what
                    // lets setStatusBarColor take effect.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(mactivity, color));
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    // Turning off fitsSystemWindows on the first content child and re-requesting
                    // insets makes the layout run again without status-bar padding, so the
                    // coloured title bar meets the status bar.
                    ViewGroup rootView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
                    View childView = rootView.getChildAt(0);
                    if (childView != null) {
                        ViewCompat.setFitsSystemWindows(childView, false);
                        ViewCompat.requestApplyInsets(childView);
                    }
                } catch (Exception e) {
                    // Any failure here leaves the window with its default bar colours; the screen
                    // still works.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only delegates; the layout is inflated in setContentView and views are filled in init.
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back, R.id.tv_cert_applyone, R.id.tv_cert_applytwo, R.id.iv_cret_imgone, R.id.iv_cret_deleone, R.id.iv_cret_imgtwo, R.id.iv_cret_deletwo, R.id.iv_cret_imgthree, R.id.iv_cret_delethree})
    public void onViewClicked(View view) {
        // Submit buttons validate and confirm; thumbnails either open the picker or a preview;
        // delete icons remove the stored image for their slot index (0 ID front, 1 ID back, 2 blue
        // photo).
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_cert_applyone:
                ViewUtils.hideSoftInputMethod(mactivity);
                // userId is stored as a String with an empty default, so an empty value means
                // there is no logged-in user.
                String userIdString = (String) SharedPreferencesUtils.getParam(mactivity, "userId", "");
                if (TextUtils.isEmpty(userIdString)) {
                    showToast("请重新登录");
                    return;
                }
                String edit_cert_name_s = edit_cert_name.getText().toString();
                String edit_cert_phone_s = edit_cert_phone.getText().toString();
                String edit_cert_idcard_s = edit_cert_idcard.getText().toString();
                // Checks run in a fixed order: login, name, phone, image tags, ID photos, blue
                // photo, ID number. Only the first failure is shown.
                if (TextUtils.isEmpty(edit_cert_name_s)) {
                    showToast("请输入申请人 姓名");
                    return;
                }
                if (TextUtils.isEmpty(edit_cert_phone_s)) {
                    showToast("请输入手机号码");
                    return;
                }
                // A null tag means the slot was never filled since launch. After a deletion the
                // tag is the empty string instead, which the checks below catch.
                if (iv_cret_deleone.getTag() == null || iv_cret_deletwo.getTag() == null || iv_cret_delethree.getTag() == null) {
                    showToast("请上传图片");
                    return;
                } else {
                    String frontPic = iv_cret_deleone.getTag().toString();
                    String backPic = iv_cret_deletwo.getTag().toString();
                    String bluePic = iv_cret_delethree.getTag().toString();
                    if (TextUtils.isEmpty(frontPic) || TextUtils.isEmpty(backPic)) {
                        showToast("请上传身份证正反面照片");
                        return;
                    }
                    if (TextUtils.isEmpty(bluePic)) {
                        showToast("请上传电子版蓝底照片");
                        return;
                    }
                    if (TextUtils.isEmpty(edit_cert_idcard_s)) {
                        showToast("请输入身份证号码");
                        return;
                    }
                }
                // Nothing is sent on cancel. On confirm, cretSaveUpDate fills in the rest of the
                // bean and runs the same checks again before posting.
                PublicDialog publicDialog = new PublicDialog(mactivity, "提示", "是否确认提交内容?");
                publicDialog.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        CertListMsgBean certListMsgBean = new CertListMsgBean();
                        certListMsgBean.setAssistApply(1);
                        // Sending the id only when positive lets a missing id create a new record
                        // while a known one updates it.
                        if (id > 0) {
                            certListMsgBean.setId(id);
                        }
                        cretSaveUpDate(certListMsgBean);
                    }

                    @Override
                    public void doCancel() {
                    }
                });
                publicDialog.show();
                break;
            // Same flow as the first button but sends assistApply 0; these checks mirror the ones
            // in cretSaveUpDate and have to change together with them.
            case R.id.tv_cert_applytwo:
                ViewUtils.hideSoftInputMethod(mactivity);
                String userIdString1 = (String) SharedPreferencesUtils.getParam(mactivity, "userId", "");
                if (TextUtils.isEmpty(userIdString1)) {
                    showToast("请重新登录");
                    return;
                }
                String edit_cert_name_s2 = edit_cert_name.getText().toString();
                String edit_cert_phone_s2 = edit_cert_phone.getText().toString();
                String edit_cert_idcard_s2 = edit_cert_idcard.getText().toString();
                if (TextUtils.isEmpty(edit_cert_name_s2)) {
                    showToast("请输入申请人 姓名");
                    return;
                }
                if (TextUtils.isEmpty(edit_cert_phone_s2)) {
                    showToast("请输入手机号码");
                    return;
                }

                if (iv_cret_deleone.getTag() == null || iv_cret_deletwo.getTag() == null || iv_cret_delethree.getTag() == null) {
                    showToast("请上传图片");
                    return;
                } else {
                    String frontPic = iv_cret_deleone.getTag().toString();
                    String backPic = iv_cret_deletwo.getTag().toString();
                    String bluePic = iv_cret_delethree.getTag().toString();
                    if (TextUtils.isEmpty(frontPic) || TextUtils.isEmpty(backPic)) {
                        showToast("请上传身份证正反面照片");
                        return;
                    }
                    if (TextUtils.isEmpty(bluePic)) {
                        showToast("请上传电子版蓝底照片");
                        return;
                    }
                    if (TextUtils.isEmpty(edit_cert_idcard_s2)) {
                        showToast("请输入身份证号码");
                        return;
                    }
                }
                PublicDialog publicDialog1 = new PublicDialog(mactivity, "提示", "是否确认提交内容?");
                publicDialog1.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        CertListMsgBean certListMsgBean = new CertListMsgBean();
                        certListMsgBean.setAssistApply(0);
                        if (id > 0) {
                            certListMsgBean.setId(id);
                        }
                        cretSaveUpDate(certListMsgBean);
                    }

                    @Override
                    public void doCancel() {
                    }
                });
                publicDialog1.show();
                break;

            case R.id.iv_cret_imgone:
                ViewUtils.hideSoftInputMethod(mactivity);
                // A hidden delete icon means the slot is empty and opens the chooser; a visible
                // one means an image is stored, and its tag path is previewed.
                if (iv_cret_deleone.getVisibility() == View.GONE) {
                    showFileChooser(0);
                } else {
                    imgBig(iv_cret_imgone, iv_cret_deleone.getTag().toString());
                }
                break;
            case R.id.iv_cret_imgtwo:
                ViewUtils.hideSoftInputMethod(mactivity);
                if (iv_cret_deletwo.getVisibility() == View.GONE) {
                    showFileChooser(1);
                } else {
                    imgBig(iv_cret_imgtwo, iv_cret_deletwo.getTag().toString());
                }
                break;
            case R.id.iv_cret_imgthree:
                ViewUtils.hideSoftInputMethod(mactivity);
                if (iv_cret_delethree.getVisibility() == View.GONE) {
                    showFileChooser(2);
                } else {
                    imgBig(iv_cret_imgthree, iv_cret_delethree.getTag().toString());
                }
                break;
            // The icon is passed because it holds the path in its tag; the index selects which
            // placeholder image is restored.
            case R.id.iv_cret_deleone:
                delectPic(iv_cret_deleone, 0);
                break;
            case R.id.iv_cret_deletwo:
                delectPic(iv_cret_deletwo, 1);
                break;
            case R.id.iv_cret_delethree:
                delectPic(iv_cret_delethree, 2);
                break;
        }
    }

    int type = 0;

    private void showFileChooser(int type) {
        // All three permissions must already be granted to open the picker. Otherwise an
        // explanation dialog comes first, and its confirm triggers the system request.
        // Stored before launching so onActivityResult uploads into the slot that was tapped.
        this.type = type;
        if (ContextCompat.checkSelfPermission(mactivity, "android.permission.CAMERA")
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mactivity, "android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mactivity, "android.permission.READ_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED) {
            pickOneImage();
        } else {
            PublicDialog publicDialog = new PublicDialog(mactivity, "拍照和存储权限使用说明", "为了提供拍照功能，我们需要访问您的相机。为了提供照片存储功能，我们需要访问您的存储设备。我们将使用这个权限来读取和写入照片文件，以便您可以在APP中浏览、选择照片可以轻松地将照片导入到APP中。");
            publicDialog.setClicklistener(new PublicDialog.OnListener() {
                @Override
                public void doConfirm() {
                    requestPhotoPermiss();
                }

                @Override
                public void doCancel() {
                }
            });
            publicDialog.show();
        }
    }

    /**
     * A stored path such as "x/a.jpg" becomes Constant.ossHost + "x/a.jpg". The thumbnail's
     * on-screen rectangle goes along as the only bounds entry, and index 0 because the array has
     * one image.
     */
    private void imgBig(ImageView iv, String picUrl) {
        try {
            Intent intent = new Intent(mactivity, PhotoActivity.class);
            String[] item = new String[1];
            item[0] = Constant.ossHost + picUrl;
            ArrayList<Rect> bounds = new ArrayList<>();
            Rect bound0 = new Rect();
            iv.getGlobalVisibleRect(bound0);
            bounds.add(bound0);
            intent.putExtra("imgUrls", item);
            intent.putExtra("index", 0);
            intent.putExtra("bounds", bounds);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void pickOneImage() {
        // The limit is set on the shared ImagePicker instance right before launch, so the result
        // holds a single item for the slot kept in type.
        ImagePicker.getInstance().setSelectLimit(1);
        Intent intent1 = new Intent(mactivity, ImageGridActivity.class);
        startActivityForResult(intent1, REQUEST_CODE_FILE_CHOOSER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result can arrive in two shapes: a content Uri from a plain chooser, or
        // ImagePicker's item list in an extra. Both end in addImg with the slot index saved
        // earlier.
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            try {
                Uri uri = null;
                // The Uri is used only when the result is RESULT_OK.
                if (data != null && resultCode == RESULT_OK) {
                    uri = data.getData();
                }
                if (uri == null && (data != null)) {
                    // With the select limit at 1 only the first item is read; its path is a local
                    // file handed straight to the upload.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (images != null) {
                        String path = images.get(0).path;
                        LogUtil.e("onActivityResult =null:" + path);
                        File fileNew = new File(path);
                        addImg(fileNew, type);
                    }
                }
                if (uri != null) {
                    // The Uri is resolved to a filesystem path, and only an existing regular file
                    // is uploaded.
                    String filePath = GetFilePathFromUri.getFileAbsolutePath(mactivity, uri);
                    if (!TextUtils.isEmpty(filePath)) {
                        File fileNew = new File(filePath);
                        if (fileNew.exists() && fileNew.isFile()) {
                            LogUtil.e("onActivityResult !=null:" + filePath);
                            addImg(fileNew, type);
                        }
                    }
                }
            } catch (Exception e) {
                // Exceptions are only printed, so a malformed result leaves every slot unchanged.
                e.printStackTrace();
            }
        }
    }

    private void requestPhotoPermiss() {
        try {
            // All three permissions are requested together under code 10, matching the check in
            // showFileChooser that needs all of them.
            PermissionGen.with(this)
                    .addRequestCode(EXTERNAL_STORAGE_REQ_CODE)//权限请求code
                    .permissions(
                            Manifest.permission.CAMERA,  //相机权限
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, //SD卡写入权限
                            Manifest.permission.READ_EXTERNAL_STORAGE //SD卡读取权限
                    ).request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required for PermissionGen to call the annotated success or fail method;
        // without it neither runs and the picker never opens after a grant.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoSuccess() {
        showToast("授权成功");
        // Opens the picker directly; type still holds the slot tapped before the request.
        pickOneImage();
    }

    @PermissionFail(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoFail() {
        showToast("授权失败,您需要去设置应用权限");
        // On denial the user is sent to the app's settings page, since the request may not be
        // shown again.
        ToolsUtils.goToSetting(this);
    }

    /**
     * The parameters shadow the fields of the same names, so the success callback writes the field
     * through CretSaveUpDataActivity.this.id.
     */
    private void getStudentInfo(Integer id, Integer assistApply) {
        String userId = (String) SharedPreferencesUtils.getParam(mactivity, "userId", "");
        // Without a logged-in user the method returns without a request or a message, leaving the
        // form empty.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // A positive id looks up that record; otherwise the lookup is by the current user as
        // submitter.
        if (id != null && id > 0) {
            params.put("id", "" + id);
        } else {
            params.put("submitterId", "" + userId);
        }
        params.put("assistApply", "" + assistApply);
        getinstance.post(Constant.NURSEAPPSELECTNAMEINFO, params, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {//请求之前
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) {
                LogUtil.e("sample====" + result);
                commonDialog.dismiss();
                try {
                    JSONObject allInfo = new JSONObject(result);
                    // rescode is compared as the string "200"; any other code leaves the form
                    // unchanged with no message.
                    if (allInfo.getString("rescode").equals("200")) {
                        JSONObject data = allInfo.getJSONObject("data");
                        Gson gson = GsonUtils.getGson();
                        nurseApplication = gson.fromJson(data.toString(), NurseApplication.class);
                        // status is unboxed in the comparisons below, so a missing status throws
                        // and lands in the catch. Only -1 and 2 are handled; other values leave
                        // the form untouched.
                        Integer status = nurseApplication.getStatus();
                        // Status -1 prefills only the text fields; images are not restored.
                        if (status == -1) {
                            edit_cert_name.setText(nurseApplication.getApplicantName());
                            edit_cert_phone.setText(nurseApplication.getApplicantCellphone());
                            edit_cert_idcard.setText(nurseApplication.getIdCardNum());
                        } else if (status == 2) {
                            // Status 2 relabels the active button as a resubmission. Only the
                            // assistApply 1 branch copies the record id, because that lookup may
                            // have gone by submitterId with id still -1; the 0 branch only fetches
                            // when id is already positive.
                            if (assistApply == 1) {
                                tv_cert_applyone.setText("再次提交");
                                CretSaveUpDataActivity.this.id = nurseApplication.getId();
                            } else if (assistApply == 0) {
                                tv_cert_applytwo.setText("再次提交");
                            }
                            edit_cert_name.setText(nurseApplication.getApplicantName());
                            edit_cert_phone.setText(nurseApplication.getApplicantCellphone());
                            edit_cert_idcard.setText(nurseApplication.getIdCardNum());
                            String applicantPic = nurseApplication.getApplicantPic();
                            if (!TextUtils.isEmpty(applicantPic)) {
                                // The tag keeps the bare path and the host is prefixed only for
                                // loading, so the tag matches what addImg stores and what
                                // submission sends.
                                iv_cret_delethree.setTag(StringUtils.getString(applicantPic));
                                iv_cret_delethree.setVisibility(View.VISIBLE);
                                Glide.with(mactivity).load(Constant.ossHost + StringUtils.getString(applicantPic)).into(iv_cret_imgthree);
                            } else {
                                iv_cret_delethree.setVisibility(View.GONE);
                            }
                            String idCardPic = nurseApplication.getIdCardPic();
                            if (!TextUtils.isEmpty(idCardPic)) {
                                // The stored value has the form built in cretSaveUpDate. For
                                // example, "f.jpg;b.jpg;" splits into ["f.jpg", "b.jpg"] because
                                // trailing empty strings are dropped. A value with no separator
                                // fills only the first slot and hides the second icon without
                                // touching its tag.
                                String[] split = idCardPic.split(";");
                                iv_cret_deleone.setTag(split[0]);
                                iv_cret_deleone.setVisibility(View.VISIBLE);
                                Glide.with(mactivity).load(Constant.ossHost + split[0]).into(iv_cret_imgone);
                                if (split.length > 1) {
                                    iv_cret_deletwo.setTag(split[1]);
                                    iv_cret_deletwo.setVisibility(View.VISIBLE);
                                    Glide.with(mactivity).load(Constant.ossHost + split[1]).into(iv_cret_imgtwo);
                                } else {
                                    iv_cret_deletwo.setVisibility(View.GONE);
                                }
                            } else {
                                iv_cret_deleone.setVisibility(View.GONE);
                                iv_cret_deletwo.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {//发生错误
                commonDialog.dismiss();
            }
        });
    }


    private void addImg(File filePath, int type) {
        // The upload takes a list, but only this one file is sent.
        List<File> files = new ArrayList<>();
        files.add(filePath);
        commonDialog.show();
        ToolsUtils.uploadFiles(mactivity, files, new ToolsUtils.OnListener() {
            @Override
            public void onData(String text) {
                // The returned text becomes the slot's tag, and that is the path later sent on
                // submit and used for deletion.
                commonDialog.dismiss();
                ImageView imageView = null;
                // type is this method's own parameter captured by the callback, so a later tap on
                // another slot cannot redirect this result. Values outside 0 to 2 update no slot.
                switch (type) {
                    case 0:
                        imageView = iv_cret_imgone;
                        iv_cret_deleone.setTag(StringUtils.getString(text));
                        iv_cret_deleone.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        imageView = iv_cret_imgtwo;
                        iv_cret_deletwo.setTag(StringUtils.getString(text));
                        iv_cret_deletwo.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        imageView = iv_cret_imgthree;
                        iv_cret_delethree.setTag(StringUtils.getString(text));
                        iv_cret_delethree.setVisibility(View.VISIBLE);
                        break;
                }
                if (imageView != null) {
                    // The thumbnail is drawn from the local file rather than downloaded again from
                    // the server.
                    Glide.with(mactivity).load(filePath).into(imageView);
                }
            }

            @Override
            public void onError() {
                // On failure the slot keeps its previous state and no message is shown.
                commonDialog.dismiss();
            }
        });
    }

    public void delectPic(ImageView imageView, int type) {
        // An empty tag only hides the icon, with no request. A non-empty tag first deletes the
        // file on the server, and the slot is cleared only after that succeeds.
        String urlImage = imageView.getTag().toString();
        if (TextUtils.isEmpty(urlImage)) {
            imageView.setVisibility(View.GONE);
        } else {
            commonDialog.show();
            ToolsUtils.deleImg(mactivity, urlImage, new ToolsUtils.OnCallback() {
                @Override
                public void onSuccess(String text) {
                    // The callbacks move view updates onto the main thread with runOnUiThread
                    // before touching views.
                    mactivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            commonDialog.dismiss();
                            // The tag is cleared to the empty string, not null, so the submit
                            // checks report a missing image for this slot and a later delete takes
                            // the no-request branch.
                            imageView.setTag("");
                            imageView.setVisibility(View.GONE);
                            // Each slot gets back its own placeholder image.
                            switch (type) {
                                case 0:
                                    iv_cret_imgone.setImageResource(R.mipmap.ic_upload_pic1);
                                    break;
                                case 1:
                                    iv_cret_imgtwo.setImageResource(R.mipmap.ic_upload_pic2);
                                    break;
                                case 2:
                                    iv_cret_imgthree.setImageResource(R.mipmap.ic_upload_pic3);
                                    break;
                            }

                        }
                    });


                }

                @Override
                public void onError() {
                    mactivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            commonDialog.dismiss();
                            // On failure the tag and thumbnail are kept, so the deletion can be
                            // retried.
                            showToast("删除图片异常");
                        }
                    });

                }

                @Override
                public void onProgress(long currentBytes, long contentLength) {

                }
            });
        }
    }

    /**
     * Fills the bean that the confirm dialog created, which already carries assistApply and
     * possibly id. It repeats the checks from onViewClicked and then posts the bean as JSON.
     */
    private void cretSaveUpDate(CertListMsgBean certListMsgBean) {
        String userIdString = (String) SharedPreferencesUtils.getParam(mactivity, "userId", "");
        if (TextUtils.isEmpty(userIdString)) {
            showToast("请重新登录");
            return;
        }
        String edit_cert_name_s = edit_cert_name.getText().toString();
        String edit_cert_phone_s = edit_cert_phone.getText().toString();
        String edit_cert_idcard_s = edit_cert_idcard.getText().toString();
        if (TextUtils.isEmpty(edit_cert_name_s)) {
            showToast("请输入申请人 姓名");
            return;
        }
        if (TextUtils.isEmpty(edit_cert_phone_s)) {
            showToast("请输入手机号码");
            return;
        }
        if (iv_cret_deleone.getTag() == null || iv_cret_deletwo.getTag() == null || iv_cret_delethree.getTag() == null) {
            showToast("请上传图片");
            return;
        } else {
            String frontPic = iv_cret_deleone.getTag().toString();
            String backPic = iv_cret_deletwo.getTag().toString();
            String bluePic = iv_cret_delethree.getTag().toString();
            if (TextUtils.isEmpty(frontPic) || TextUtils.isEmpty(backPic)) {
                showToast("请上传身份证正反面照片");
                return;
            }
            if (TextUtils.isEmpty(bluePic)) {
                showToast("请上传电子版蓝底照片");
                return;
            }
            if (TextUtils.isEmpty(edit_cert_idcard_s)) {
                showToast("请输入身份证号码");
                return;
            }
        }
        certListMsgBean.setApplicantName(edit_cert_name_s);
        certListMsgBean.setApplicantCellphone(edit_cert_phone_s);
        certListMsgBean.setIdCardNum(edit_cert_idcard_s);
        // Tags are read again here because the values read inside the checks are local to that
        // block.
        String frontPic = iv_cret_deleone.getTag().toString();
        String backPic = iv_cret_deletwo.getTag().toString();
        String bluePic = iv_cret_delethree.getTag().toString();
        // Two paths are joined with a trailing separator, e.g. "f.jpg" and "b.jpg" become
        // "f.jpg;b.jpg;", the form that getStudentInfo splits back apart.
        certListMsgBean.setIdCardPic(frontPic + ";" + backPic + ";");
        certListMsgBean.setApplicantPic(bluePic);
        // These four values are the same on every submission from this screen, whichever button
        // was used.
        certListMsgBean.setSubmitterType(1);
        certListMsgBean.setCertType(2);
        certListMsgBean.setCertLevel(1);
        certListMsgBean.setApplyLevel(0);
        // userId must be decimal digits, because parseInt has no fallback and this call is outside
        // any try block.
        certListMsgBean.setSubmitterId(Integer.parseInt(userIdString));
        getinstance.postJson(Constant.NURSEAPPSAVEORUPDATE, certListMsgBean, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
                // The title is set after show, so the dialog shows a submitting message for this
                // request only.
                commonDialog.setTitle("提交中...");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) throws JSONException {
                commonDialog.dismiss();
                try {
                    JSONObject allInfo = new JSONObject(s);
                    // Success also closes CretDetailActivity and CertNoticeListActivity through
                    // AppManager before finishing this screen, so the user does not return to
                    // those pages.
                    if (allInfo.getString("rescode").equals("200")) {
                        showToast("提交成功");
                        AppManager.getAppManager().finishActivity(CretDetailActivity.class);
                        AppManager.getAppManager().finishActivity(CertNoticeListActivity.class);
                        finish();
                    } else {
                        // optString yields an empty string when resMessage is missing, so the
                        // toast may be blank.
                        showToast(allInfo.optString("resMessage"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

}
