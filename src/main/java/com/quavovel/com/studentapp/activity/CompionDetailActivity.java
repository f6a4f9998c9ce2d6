/*
 * Shows one companion's name, contact numbers, hobby and head picture, and lets the user end the
 * companion relationship. init takes the student and companion ids from the launching intent,
 * either from a JSON string extra or from two plain string extras, then calls selectCompanyDetail.
 * That request fills the views from the first StudentUser in the reply. Tapping tv_resetCompany
 * opens a confirm dialog, and confirming calls sendCompionQuest; a "200" reply closes the screen.
 * Both requests show the shared commonDialog before sending and dismiss it in each of their
 * callbacks.
 */
package com.quavovel.com.studentapp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.JsonListResponse;
import com.quavovel.com.studentapp.bean.StudentContact;
import com.quavovel.com.studentapp.bean.StudentInfo;
import com.quavovel.com.studentapp.bean.StudentResume;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.view.CommomDialog;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CompionDetailActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_stuName)
    TextView tvStuName;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_wxNumber)
    TextView tvWxNumber;
    @BindView(R.id.tv_qqNumber)
    TextView tvQqNumber;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_resetCompany)
    TextView tvResetCompany;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    private String data;
    private String resumnCount;
    String studentName;

    /**
     * companionId and studentUserId are set in init and later sent by sendCompionQuest as the pair
     * whose relationship is ended.
     */
    private String companionId;
    private String isSplit;
    private String contactName;
    private String comResumeCount;
    private String contactId;
    private String studentUserId;
    private String companionName;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_compiondetail);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("同伴信息");
        try {
            data = getIntent().getStringExtra("data");
            // TextUtils.isEmpty is true for both null and "", so an intent without a data extra
            // falls back to the two separate string extras.
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                studentUserId = jsonObject.getInt("studentUserId") + "";
                companionId = jsonObject.getInt("companionId") + "";

            } else {
                companionId = getIntent().getStringExtra("companionId");
                studentUserId = getIntent().getStringExtra("studentUserId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        selectCompanyDetail();
    }

    /**
     * Posts the two stored ids together with the logged-in user's id, read from SharedPreferences
     * with "" as the default, to end the companion relationship.
     */
    private void sendCompionQuest() {
        String url = Constant.SENDMESCOMPONION;
        String stuId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", studentUserId);
        map.put("componionId", companionId);
        // Status "3" is sent with relievePersonId, the user who asked for the relationship to end.
        map.put("status", "3");
        map.put("relievePersonId", stuId);
        // commonDialog is shown before sending and dismissed in every outcome: failure, error, and
        // success, including a success that fails to parse.
        getinstance.post(url, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String data) {
                LogUtil.e("发送同伴邀请数据" + data);
                GsonUtils.getGson();
                JSONObject jo = null;
                try {
                    jo = new JSONObject(data);
                    // Only a rescode of "200" counts as success: it shows a toast and closes the
                    // screen. Any other code shows the server's resMessage and the screen stays
                    // open.
                    if (jo.getString("rescode").equals("200")) {
                        ShowToastUtils.showToastMsg(CompionDetailActivity.this, "操作成功!");
                        finish();
                    } else {
                        ShowToastUtils.showToastMsg(CompionDetailActivity.this, jo.getString("resMessage"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Asks for the current user's companion list with listType "3", using the stored user id
     * rather than the ids read in init, and shows the first entry.
     */
    private void selectCompanyDetail() {
        String url = Constant.COMPMUTUNOTICESELECTINVITECOMPANIONSTULIST;
        String stuId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", stuId);
        map.put("listType", "3");
        getinstance.post(url, map, new BaseCallback<JsonListResponse<StudentUser>>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, JsonListResponse<StudentUser> data) {
                LogUtil.e("发送同伴邀请数据" + data);
                // A non-"200" rescode leaves every view as the layout set it.
                if (data.getRescode().equals("200")) {
                    List<StudentUser> studentUserList = data.getData();
                    // Only index 0 is shown; an empty list gives null and nothing is filled in.
                    StudentUser studentUser = studentUserList.isEmpty() ? null : studentUserList.get(0);
                    if (studentUser != null) {
                        tvStuName.setText(studentUser.getStudentName());
                        StudentContact studentContact = studentUser.getStudentContact();
                        // Without contact data, the phone, WeChat and QQ views keep their layout
                        // text.
                        if (studentContact != null) {
                            tvContact.setText("联系电话：" + studentContact.getCellphone());
                            tvWxNumber.setText("微信号码：" + studentContact.getWechat());
                            tvQqNumber.setText("QQ号码：" + studentContact.getQq());
                        }
                        StudentResume resume = studentUser.getStudentResume();
                        if (resume != null) {
                            // The hobby label is always set, with an empty value when there is no
                            // resume.
                            tvHobby.setText("特长爱好："+resume.getHobby());
                        }else {
                            tvHobby.setText("特长爱好：");
                        }
                        // Prefer the user's head picture, fall back to the student info picture
                        String headPhoto = studentUser.getHeadPic();
                        // With headPic "", the StudentInfo picture path is used instead; in both
                        // cases the URL is Constant.mediaHost followed by the path.
                        if (TextUtils.isEmpty(headPhoto)) {
                            StudentInfo info = studentUser.getStudentInfo();
                            // If StudentInfo is also null, no image is requested and ivHead keeps
                            // its current drawable.
                            if (info != null) {
                                headPhoto = info.getPic();
                                String headUrl = Constant.mediaHost + headPhoto;
                                ImageLoaderUtil.displayImage(CompionDetailActivity.this, ivHead, headUrl, ImageLoaderUtil.getPhotoImageOption());
                            }
                        } else {
                            String headUrl = Constant.mediaHost + headPhoto;
                            ImageLoaderUtil.displayImage(CompionDetailActivity.this, ivHead, headUrl, ImageLoaderUtil.getPhotoImageOption());
                        }

                    }
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.back, R.id.tv_resetCompany})
    public void onViewClicked(View view) {
        // back just closes the screen; tv_resetCompany asks for confirmation before sending
        // anything.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_resetCompany:
                new CommomDialog(this, R.style.dialog, "是否解除与好友的同伴关系?", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm, String content) {
                        // Only a confirm sends the request and dismisses the dialog here; a
                        // non-confirm callback does nothing in this listener.
                        if (confirm) {
                            sendCompionQuest();
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onContentClick() {

                    }
                }).setNegativeButtonInV(false).setTitle("提示").show();
                break;
        }
    }
}
