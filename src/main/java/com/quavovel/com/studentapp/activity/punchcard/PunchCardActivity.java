/*
 * Hosts three fragments in one frame, switching among them with a radio-group tab bar and setting
 * the title for each tab. init reads the student id from preferences and starts the kindergarten
 * lookup. It then reads the launch extras and checks a tab, which through onCheckedChanged creates
 * that tab's fragment lazily and shows it via switchFm. The summary fragment and this activity
 * call each other: isbtn decides whether the tvRecommend button is shown, and tapping it confirms
 * the month read from that fragment through comfirmSign. Both network results also update that
 * fragment when it exists.
 */
package com.quavovel.com.studentapp.activity.punchcard;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.fragment.punchcard.PunchCalenderJsFragment;
import com.quavovel.com.studentapp.fragment.punchcard.PunchTotalFragment;
import com.quavovel.com.studentapp.fragment.punchcard.StudentPunchJsFragment;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.view.CommomDialog;
import com.quavovel.com.studentapp.view.schoolcalender.DayManager;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PunchCardActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.main_frame_layout)
    FrameLayout mainFrameLayout;
    @BindView(R.id.main_tab_RadioGroup)
    RadioGroup mainTabRadioGroup;

    private StudentPunchJsFragment studentPunchFragment;
    private PunchCalenderJsFragment punchCalenderFragment;
    private PunchTotalFragment punchTotalFragment;
    /**
     * The fragment currently shown in main_frame_layout, null until the first switchFm; switchFm
     * compares against it to know what to hide.
     */
    private BaseFragment mContent;
    private ArrayList<Fragment> fragmentList;
    public int kinderId;
    private String userIdString;
    public String signinDate = "";
    /**
     * Month string from the launch intent; when the activity opens on page 2 it is rewritten from
     * "yy年MM月" form to "yyyy-MM".
     */
    public String punchComData = "";
    public String kindName;
    public String headPic;
    public String stuName;
    /**
     * arrayList and strings are filled in step by selectKinList, so strings.get(i) is the kindName
     * of arrayList.get(i); each successful lookup appends without clearing either list.
     */
    public List<KindergartenDetail> arrayList = new ArrayList<>();
    public ArrayList<String> strings = new ArrayList<>();


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_stupunch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        DayManager.clearData();//打卡进入时先清空掉数据
        // The student id must be read before selectKinList below, which sends it as stuId; when
        // nothing is stored the default is an empty string.
        userIdString = (String) SharedPreferencesUtils.getParam(this, "id", "");
        setColor(PunchCardActivity.this, getResources().getColor(R.color.appBarColor));
        setTranslucent(PunchCardActivity.this);
        // The listener is set before any check call, so checking a tab below runs onCheckedChanged
        // and attaches the matching fragment.
        mainTabRadioGroup.setOnCheckedChangeListener(this);
        int currentPage = getIntent().getIntExtra("currentPage", 0);
        selectKinList();
        kinderId = getIntent().getIntExtra("kinderId", 0);
        punchComData = getIntent().getStringExtra("punchComData");
        boolean tongji = getIntent().getBooleanExtra("tongji", false);
        // Page 2 opens the summary tab, then overwrites the title with the month. For example,
        // "24年05月" is parsed with sdf2 and formatted by sd3 as "2024-05", which also replaces
        // punchComData.
        if (currentPage == 2) {
            mainTabRadioGroup.check(R.id.radio_total);
            SimpleDateFormat sdf2 = new SimpleDateFormat("yy年MM月");
            SimpleDateFormat sd3 = new SimpleDateFormat("yyyy-MM");

            Date date = null;
            try {
                date = sdf2.parse(punchComData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            punchComData = sd3.format(date);
            title.setText(punchComData);
        } else {
            // Without page 2, the tongji flag picks the summary tab and its absence picks the
            // punch tab; the title set here matches what onCheckedChanged already set.
            if (tongji) {
                mainTabRadioGroup.check(R.id.radio_total);
                title.setText("统计");
            } else {
                mainTabRadioGroup.check(R.id.radio_punchCard);
                title.setText("考勤打卡");
            }
        }
    }


    /**
     * Hides the current fragment instead of replacing it, so hidden fragments keep their views and
     * state. A fragment not yet added is added on first use, and passing the fragment already
     * shown does nothing.
     */
    public void switchFm(BaseFragment fragment) {
        if (fragment == mContent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment.isAdded()) {
            transaction.hide(mContent).show(fragment).commit();
        } else {
            if (mContent == null) {
                transaction.add(R.id.main_frame_layout, fragment).commit();
            } else {
                transaction.hide(mContent).add(R.id.main_frame_layout, fragment).commit();
            }
        }
        mContent = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch creates its fragment only once and reuses it afterwards. The summary branch
        // leaves tvRecommend untouched because isbtn controls that button's visibility.
        switch (checkedId) {
            case R.id.radio_cander:
                title.setText("日历");
                tvRecommend.setVisibility(View.GONE);
                if (punchCalenderFragment == null) {
                    punchCalenderFragment = new PunchCalenderJsFragment();
                }
                switchFm(punchCalenderFragment);
                break;
            case R.id.radio_punchCard:
                title.setText("考勤打卡");
                tvRecommend.setVisibility(View.GONE);
                if (studentPunchFragment == null) {
                    studentPunchFragment = new StudentPunchJsFragment();
                }
                switchFm(studentPunchFragment);
                break;
            case R.id.radio_total:
                title.setText("统计");
                if (punchTotalFragment == null) {
                    punchTotalFragment = new PunchTotalFragment();
                }
                switchFm(punchTotalFragment);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.back, R.id.tv_recommend, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_recommend:
                try {
                    // The month to confirm is the summary fragment's tvMonth text; an empty text
                    // ends the click without opening a dialog.
                    String s = punchTotalFragment.tvMonth.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        return;
                    } else {
                        new CommomDialog(this, R.style.dialog, "请确认" + s + "月考勤",
                                new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm,
                                                        String content) {
                                        // The request is sent and the dialog dismissed only when
                                        // confirm is true.
                                        if (confirm) {
                                            comfirmSign(s);
                                            dialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onContentClick() {

                                    }
                                }).setTitle("提示").setPositiveButton("确认无误")
                                .show();
                    }
                } catch (Exception e) {
                    // Any exception while reading the month or building the dialog is printed, and
                    // the click has no further effect.
                    e.printStackTrace();
                }
                break;
            case R.id.title:
                break;
            default:
                break;
        }
    }

    /*
  确认考勤
  * */
    private void comfirmSign(String dataTime) {
        // Posts the month as confirmTime, with type "1" and the student and kindergarten ids;
        // kinderId becomes text by concatenation, so 12 is sent as "12".
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("confirmTime", dataTime);
        map.put("type", "1");
        map.put("studentId", userIdString);
        map.put("kinderId", kinderId + "");
        getinstance.post(Constant.ATTENDANCECONFIRMUPDATEATTCONFIRMSTATUS, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // The shared progress dialog is shown before the request and dismissed on each
                // outcome: failure, error and success.
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) {
                LogUtil.e(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String rescode = jsonObject.getString("rescode");
                    // On rescode "200" the confirm button is hidden, the summary fragment is told
                    // to show its image, and a CommonBean is posted on the default EventBus for
                    // its subscribers.
                    if (rescode.equals("200")) {
                        tvRecommend.setVisibility(View.GONE);
                        if (punchTotalFragment != null) {
                            punchTotalFragment.isImageView(View.VISIBLE);
                        }
                        CommonBean commonBean = new CommonBean();
                        commonBean.setCbString("考勤确认成功");
                        EventBus.getDefault().post(commonBean);
                    }
                    // resMessage is toasted for any rescode. A missing rescode or resMessage
                    // throws JSONException, which skips the toast.
                    ShowToastUtils.showToastMsg(PunchCardActivity.this, jsonObject.getString("resMessage"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Dismissal sits after the try block, so the dialog closes even when parsing
                // fails.
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /*
    * 查询当前学生所关联的幼儿院
    * */
    private void selectKinList() {
        // Sends the stored student id as stuId; init sets userIdString before calling this method.
        HashMap<String, String> map = new HashMap<>();
        map.put("stuId", userIdString);
        getinstance.post(Constant.STUDENTUSERSELECTSTUINENTERPRISENAME, map, new BaseCallback<String>() {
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
                LogUtil.e(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String rescode = jsonObject.getString("rescode");
                    Gson gson = GsonUtils.getGson();
                    if (rescode.equals("200")) {
                        JSONObject kindergartenDetail = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = kindergartenDetail.getJSONArray("kindergartenDetails");
                        // Each entry is read by Gson into a KindergartenDetail and appended to
                        // both lists. upDataTime runs once per entry while the summary fragment
                        // exists, so three entries give three calls and an empty array gives none.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            KindergartenDetail k = gson.fromJson(jsonArray.getJSONObject(i).toString(),
                                    KindergartenDetail.class);
                            arrayList.add(k);
                            strings.add(k.getKindName());
                            if (punchTotalFragment != null) {
                                punchTotalFragment.upDataTime();
                            }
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


    //查询是否显示考勤确认
    public void isbtn(String date) {
        // Asks by GET whether the given month still needs the student's confirmation. Unlike the
        // other requests it shows no progress dialog, and failure or error leaves the button as it
        // was.
        HashMap<String, String> map = new HashMap<>();
        map.put("studentId", "" + userIdString);
        map.put("kinderId", "" + kinderId);
        map.put("time", date);
        map.put("appType", "1");
        getinstance.getMap(Constant.ATTENDANCECONFIRMSELECTATTCONFIRMSTATUS, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, String s) {
                LogUtil.e(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String resCode = jsonObject.getString("rescode");
                    if ("200".equals(resCode)) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // optInt yields 0 for a missing key, so a response without
                        // stuConfirmStatus is treated like an unconfirmed month and shows the
                        // button.
                        String kindConfirmStatus = data.optInt("kindConfirmStatus") + "";
                        String stuConfirmStatus = data.optInt("stuConfirmStatus") + "";
                        // Status 0 shows the confirm button. Any other value, such as 1, hides the
                        // button and makes the summary fragment's image visible.
                        if(Integer.valueOf(stuConfirmStatus) == 0){
                            tvRecommend.setVisibility(View.VISIBLE);
                            tvRecommend.setText("考勤确认");
                        }else {
                            tvRecommend.setVisibility(View.GONE);
                            if (punchTotalFragment != null) {
                                punchTotalFragment.isImageView(View.VISIBLE);
                            }
                        }
                    } else {
                        // A non-200 code here, or an unparsable body in the catch below, hides
                        // both the button and the fragment's image.
                        tvRecommend.setVisibility(View.GONE);
                        if (punchTotalFragment != null) {
                            punchTotalFragment.isImageView(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    tvRecommend.setVisibility(View.GONE);
                    if (punchTotalFragment != null) {
                        punchTotalFragment.isImageView(View.GONE);
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }


}
