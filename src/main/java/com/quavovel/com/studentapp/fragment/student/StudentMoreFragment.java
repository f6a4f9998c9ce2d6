/*
 * Fills the "my" page from stored preferences and two server requests, and routes taps on its
 * rows. initData reads userId from the preferences. Without a userId it shows the login prompt.
 * With one, it shows the name from the stored "user" JSON and then starts loadResume and
 * loadKinder to fill in the name, photo, status and kindergarten. initData runs again on later
 * resumes and on login, logout and token CountBean events, and the load callbacks drop answers for
 * a userId that is no longer current. Rows that need server data first make a request and start
 * their screen from its callback, passing the loaded status and stuName.
 */
package com.quavovel.com.studentapp.fragment.student;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cretin.www.cretinautoupdatelibrary.utils.RomUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.CompanyActivity;
import com.quavovel.com.studentapp.activity.CompionDetailActivity;
import com.quavovel.com.studentapp.activity.InvitationActivity;
import com.quavovel.com.studentapp.activity.LoadingVerifyActivity;
import com.quavovel.com.studentapp.activity.MyPersonalActivity;
import com.quavovel.com.studentapp.activity.MyProjectActivity;
import com.quavovel.com.studentapp.activity.MySendNewActivity;
import com.quavovel.com.studentapp.activity.ReportActivity;
import com.quavovel.com.studentapp.activity.SettingActivity;
import com.quavovel.com.studentapp.activity.StudPaymentActivity;
import com.quavovel.com.studentapp.activity.StudentFootActivity;
import com.quavovel.com.studentapp.activity.UpVersionActivity;
import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.activity.salarymanage.SalaryManListActivity;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.bean.CountBean;
import com.quavovel.com.studentapp.bean.SchoolPractice;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.UIUtils;
import com.quavovel.com.studentapp.view.CircleImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "my" page (shown by StudentlBaseFragment): the student's photo, name, resume status and
 * kindergarten, and the rows to the student's own screens. Logged out, it offers the login.
 */
public class StudentMoreFragment extends BaseFragment {

    ImageView backdrop;
    CircleImageView ivHeadImage;
    TextView tvStuName;
    TextView tvStatus;
    TextView tvKinderName;
    LinearLayout rlRoot;
    TextView toolbarTitle;
    TextView tvSetting;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appbar;
    TextView tvKendMessage;
    RelativeLayout rlMySample;
    TextView tvCompany;
    RelativeLayout rlCompany;
    TextView tvRequst;
    RelativeLayout rlCollectPost;
    TextView tvKendTrouble;
    RelativeLayout rlFootPrint;
    TextView tvKendAttendance;
    RelativeLayout rlMySend;
    LinearLayout llSendCheck;
    LinearLayout line_stud_name;
    CoordinatorLayout mainContent;
    TextView tvMyProject;
    TextView tvToLogin;
    TextView tvContactUs;
    RelativeLayout rlContactUs;
    TextView tvInvitation;
    RelativeLayout rlInvitation;
    RelativeLayout rlUpdate;
    TextView tvVersionCode;
    ProgressBar progress;
    RelativeLayout rl_studpayment;

    /**
     * Read from the preferences by each initData. Click treats an empty value as logged out, and
     * the load callbacks compare their request against it.
     */
    private String userId;
    /** The resume status (studentResume.status), -1 until loaded. */
    private int status = -1;
    /**
     * Starts from the stored "user" JSON and is replaced by the resume's stuName when one arrives.
     * It is passed to MySendNewActivity as "studname".
     */
    private String stuName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_more;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("我的");
        // checkVersion may later replace this text when the server reports the same version.
        tvVersionCode.setText("v" + UIUtils.getLocalVersionName(mActivity));
        progress.setVisibility(View.GONE);
        // Registers only once even if initView runs again. onDestroyView removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        userId = (String) SharedPreferencesUtils.getParam(mActivity, "userId", "");
        if (TextUtils.isEmpty(userId)) {
            // Logged out: status goes back to -1, all student text is cleared and the default head
            // image is shown.
            status = -1;
            tvToLogin.setVisibility(View.VISIBLE);
            line_stud_name.setVisibility(View.GONE);
            tvStuName.setText("");
            tvStatus.setText("");
            tvKinderName.setText("");
            ivHeadImage.setImageResource(R.mipmap.load_small_head);
            return;
        }
        tvToLogin.setVisibility(View.GONE);
        line_stud_name.setVisibility(View.VISIBLE);
        try {
            String user = (String) SharedPreferencesUtils.getParam(mActivity, "user", "");
            if (!TextUtils.isEmpty(user)) {
                JSONObject json = new JSONObject(user);
                // Tries studentName, then realName, then "". For example, {"realName":"A"} gives
                // "A".
                stuName = json.optString("studentName", json.optString("realName", ""));
                tvStuName.setText(stuName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The two requests are independent and fill different views, so the order of their answers
        // does not matter.
        loadResume();
        loadKinder();
    }

    /** False until the first onResume: the view's creation has just loaded the page. */
    private boolean resumedBefore;

    @Override
    public void onResume() {
        super.onResume();
        // Back from a screen (resume edited, logged in...): show the page afresh.
        if (resumedBefore && tvStuName != null) {
            initData();
        }
        resumedBefore = true;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** Login, logout and an expired token change what this page shows. */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CountBean bean) {
        // Any other cbString is ignored.
        if ("登录逻辑".equals(bean.getCbString()) || "退出登录".equals(bean.getCbString())
                || "token过期".equals(bean.getCbString())) {
            initData();
        }
    }

    /** Name, photo and resume status. */
    private void loadResume() {
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        map.put("flag", "false");
        // Captures the id this request is for. If the user changes before the answer arrives (for
        // example, a logout sets userId to ""), the answer for the old id is dropped.
        final String requestUserId = userId;
        getinstance.post(Constant.STUDENTRESUMEDETAILTWO, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, String s) {
                LogUtil.e(s);
                // A null view means the page is gone. A different userId means the answer is
                // stale.
                if (tvStuName == null || !requestUserId.equals(userId)) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(s);
                    if (!"200".equals(json.getString("rescode"))) {
                        return;
                    }
                    JSONObject data = json.optJSONObject("data");
                    if (data == null) {
                        return;
                    }
                    JSONObject info = data.optJSONObject("studentUserInfoBean");
                    if (info != null) {
                        String name = info.optString("stuName");
                        // optString returns "" for a missing key and the text "null" for a JSON
                        // null. Both are skipped, which keeps the name taken from the preferences.
                        if (!TextUtils.isEmpty(name) && !"null".equals(name)) {
                            stuName = name;
                            tvStuName.setText(name);
                        }
                        String head = info.optString("headPic");
                        if (!TextUtils.isEmpty(head) && !"null".equals(head)) {
                            // headPic is a relative path joined to Constant.baseUrl with a slash.
                            ImageLoaderUtil.displayImage(mActivity, ivHeadImage, Constant.baseUrl + "/" + head,
                                    ImageLoaderUtil.getPhotoHeadImageOption());
                        }
                    }
                    JSONObject detail = data.optJSONObject("studentResumeDetail");
                    JSONObject resume = detail == null ? null : detail.optJSONObject("studentResume");
                    if (resume != null) {
                        // optInt gives 0 when "status" is missing, which shows "待提交审核".
                        status = resume.optInt("status");
                        // A status with no case in statusText clears the label.
                        tvStatus.setText(statusText(status));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /** The kindergarten the student is matched with, if any. */
    private void loadKinder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        final String requestUserId = userId;
        getinstance.post(Constant.GETKINDERMATCHHOMEPAGE, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, String s) {
                // Same guard as in loadResume: the page must still exist and the user must be
                // unchanged.
                if (tvKinderName == null || !requestUserId.equals(userId)) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(s);
                    JSONObject data = json.optJSONObject("data");
                    // A missing "data" or match object gives an empty name, which shows the 暂无
                    // text.
                    JSONObject match = data == null ? null : data.optJSONObject("studentKinderMatchSuccess");
                    String kindName = match == null ? "" : match.optString("kindName");
                    if (TextUtils.isEmpty(kindName) || "null".equals(kindName)) {
                        tvKinderName.setText("实习企业：暂无");
                    } else {
                        tvKinderName.setText("实习企业：" + kindName);
                    }
                } catch (JSONException e) {
                    // An unparseable body leaves the kindergarten line as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /** The resume status as MyPersonalActivity words it. */
    static String statusText(int status) {
        // Codes without a case (for example -1, 10 or 11) give "". For example, 4 gives "未通过".
        switch (status) {
            case 0:
                return "待提交审核";
            case 1:
                return "待审核";
            case 2:
                return "已通过";
            case 3:
                return "已分配";
            case 4:
                return "未通过";
            case 5:
                return "已投递";
            case 6:
                return "实习中";
            case 7:
                return "调园";
            case 8:
                return "中止";
            case 9:
                return "毕业";
            case 12:
                return "结束";
            case 13:
                return "保留";
            default:
                return "";
        }
    }

    /**
     * Routes taps by view id. Five ids (login, settings, contact, update and invitation) work
     * while logged out. Every other handled row leads to LoginActivity while userId is empty, and
     * an id matching none of them does nothing.
     */
    public void Click(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        if (id == R.id.tv_toLogin) {
            intent.setClass(mActivity, LoginActivity.class);
            startActivity(intent);
            return;
        }
        if (id == R.id.tv_setting) {
            intent.setClass(mActivity, SettingActivity.class);
            startActivity(intent);
            return;
        }
        if (id == R.id.rl_contactUs) {
            // With no service number, a toast is shown instead. ACTION_DIAL only opens the dialer
            // with the number filled in.
            String phone = ToolsUtils.getserviceTelephone();
            if (TextUtils.isEmpty(phone)) {
                ShowToastUtils.showToastMsg(mActivity, "暂无客服电话");
                return;
            }
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
            return;
        }
        if (id == R.id.rl_update) {
            checkVersion();
            return;
        }
        if (id == R.id.rl_invitation) {
            intent.setClass(mActivity, InvitationActivity.class);
            startActivity(intent);
            return;
        }
        // The rows below are the student's own data: logged out they lead to the login.
        if (TextUtils.isEmpty(userId)) {
            intent.setClass(mActivity, LoginActivity.class);
            startActivity(intent);
            return;
        }
        if (id == R.id.iv_headImage || id == R.id.rl_mySample) {
            intent.setClass(mActivity, MyPersonalActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_mySend) {
            openMySend();
        } else if (id == R.id.rl_report) {
            intent.setClass(mActivity, ReportActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_studpayment) {
            intent.setClass(mActivity, StudPaymentActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_salaryManage) {
            intent.setClass(mActivity, SalaryManListActivity.class);
            startActivity(intent);
        } else if (id == R.id.ll_myProject) {
            openProject();
        } else if (id == R.id.rl_company) {
            openCompanion();
        } else if (id == R.id.rl_collectPost || id == R.id.rl_footPrint) {
            // StudentFootActivity gets "type" 1 for collected posts and 2 for the footprint list.
            intent.putExtra("type", id == R.id.rl_collectPost ? 1 : 2);
            intent.setClass(mActivity, StudentFootActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The companion row: the companion's page when there is one, the invitations waiting for an
     * answer when there are some, else the school friends to invite.
     */
    private void openCompanion() {
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        getinstance.post(Constant.GETINVITECOMPANIONLATEST, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // The dialog is shown while waiting and dismissed in each of the three other
                // callbacks.
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) {
                commonDialog.dismiss();
                Intent intent = new Intent();
                try {
                    JSONObject json = new JSONObject(s);
                    JSONObject data = json.optJSONObject("data");
                    // A missing "data" or "status" gives -1, which leads to CompanyActivity, as
                    // does any status other than 0 or 1, such as 2.
                    int inviteStatus = data == null ? -1 : data.optInt("status", -1);
                    if (inviteStatus == 1) {
                        intent.putExtra("companionId", data.optString("companionId"));
                        intent.putExtra("studentUserId", data.optString("studentUserId"));
                        intent.setClass(mActivity, CompionDetailActivity.class);
                    } else if (inviteStatus == 0) {
                        intent.setClass(mActivity, LoadingVerifyActivity.class);
                    } else {
                        intent.setClass(mActivity, CompanyActivity.class);
                    }
                    // There is no rescode check here: any parseable body opens one of the three
                    // screens. Only unparseable JSON opens nothing.
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /** The venue row: MyProjectActivity with the student's school, venue and major. */
    private void openProject() {
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        getinstance.post(Constant.SELECTPRACTICEIDBYSTUID, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) {
                commonDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(s);
                    // A rescode other than "200" shows the server's resMessage and opens nothing.
                    if (!"200".equals(json.getString("rescode"))) {
                        ShowToastUtils.showToastMsg(mActivity, json.optString("resMessage"));
                        return;
                    }
                    // getJSONObject throws when "data" is missing, and the catch then opens
                    // nothing.
                    JSONObject data = json.getJSONObject("data");
                    Intent intent = new Intent(mActivity, MyProjectActivity.class);
                    intent.putExtra("id", userId);
                    intent.putExtra("majorId", data.optString("majorId"));
                    intent.putExtra("major", data.optString("major"));
                    intent.putExtra("schoolName", data.optString("schoolName"));
                    intent.putExtra("projectName", data.optString("projectName"));
                    // Both ids are sent as strings. optInt turns a missing value into "0".
                    intent.putExtra("schoolId", data.optInt("schoolId") + "");
                    intent.putExtra("projectId", data.optInt("schoolPracticeId") + "");
                    // The resume status from the last loadResume, or -1 if it has not arrived yet.
                    intent.putExtra("status", status);
                    intent.putExtra("projectStatus", data.optInt("projectStatus"));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /** 我的投递: MySendNewActivity with the résumé status and the charge type of the student's venue. */
    private void openMySend() {
        HashMap<String, String> map = new HashMap<>();
        // The venue id comes from the preferences, not from this page's loads, and is "" if it was
        // never stored.
        map.put("schoolPracticeId", (String) SharedPreferencesUtils.getParam(mActivity, "schoolPracticeId", ""));
        getinstance.post(Constant.SCHOOLPROJECTDETAIL, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) {
                commonDialog.dismiss();
                Intent intent = new Intent(mActivity, MySendNewActivity.class);
                try {
                    JSONObject data = new JSONObject(s).optJSONObject("data");
                    // MySendNewActivity opens even when "data" is missing or the body fails to
                    // parse. Then only the "chargeProjectType" extra is left out.
                    if (data != null) {
                        SchoolPractice practice = GsonUtils.getGson().fromJson(data.toString(), SchoolPractice.class);
                        intent.putExtra("chargeProjectType", practice.getChargeProjectType());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Status and name as of the last load: -1 and the stored name if loadResume has
                // not answered yet.
                intent.putExtra("stuRusumnStatus", status);
                intent.putExtra("studname", stuName);
                startActivity(intent);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /** The version check of the settings screen: a newer version opens UpVersionActivity. */
    private void checkVersion() {
        // A GET with the query built by hand: appType 3 and the store type from
        // RomUtil.isRomPhoneApp(). The progress bar shows until any of the other three callbacks
        // runs.
        getinstance.get(Constant.GETVERSIONUPDATE + "?appType=3&appStoreType=" + RomUtil.isRomPhoneApp(), new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Response response, String s) {
                LogUtil.e(s);
                progress.setVisibility(View.GONE);
                try {
                    // A missing "data", "versionName" or "versionCode" throws. The catch then
                    // shows nothing more, and the progress bar is already hidden.
                    JSONObject data = new JSONObject(s).getJSONObject("data");
                    String versionName = data.getString("versionName");
                    String versionCode = data.getString("versionCode");
                    // Compares the server's versionCode text with the local version number as
                    // text. For example, "12" against 12 gives the up-to-date toast, while any
                    // other value opens UpVersionActivity with the server's name and code.
                    if (versionCode.equals(UIUtils.getLocalVersion(mActivity) + "")) {
                        tvVersionCode.setText("当前版本:v" + versionName);
                        ShowToastUtils.showToastMsg(mActivity, "已是最新版本");
                    } else {
                        Intent intent = new Intent(mActivity, UpVersionActivity.class);
                        intent.putExtra("versionName", versionName);
                        intent.putExtra("versionCode", versionCode);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                progress.setVisibility(View.GONE);
            }
        });
    }
}
