/*
 * Builds and drives the student home tab: a banner, a scrolling notice line, employer cards, a
 * discovery-message carousel and an eight-tile function grid. When onResume finds the fragment
 * prepared and visible, initData loads the notice text and, if a "userId" is stored, sends the
 * unread-count, school/venue and resume-status requests. The resume-status callback (showDiff)
 * stores status, switches the login and employer cards, and for some statuses chains the
 * employer-match and discovery-list requests, which fill kinderId, kindName, evaluateFlag,
 * environment and dataList. The grid click handler reads those fields to decide whether to block a
 * tile or launch its screen. The sign-in and punch tiles go through a location-permission round
 * trip whose destination is remembered in location.
 */
package com.quavovel.com.studentapp.fragment.quavovel;

import android.Manifest;
import android.app.Dialog;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.imagepicker.ui.PublicDialog;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.CompionSelectActivity;
import com.quavovel.com.studentapp.activity.KindSendNoticeListActivity;
import com.quavovel.com.studentapp.activity.MyPersonalActivity;
import com.quavovel.com.studentapp.activity.PushAccessActivity;
import com.quavovel.com.studentapp.activity.PushAccessDetailActivity;
import com.quavovel.com.studentapp.activity.SampleHintActivity;
import com.quavovel.com.studentapp.activity.SampleKinderActivity;
import com.quavovel.com.studentapp.activity.SchoolSignActivity;
import com.quavovel.com.studentapp.activity.ShipLoadingActivity;
import com.quavovel.com.studentapp.activity.ShipMoneyActivity;
import com.quavovel.com.studentapp.activity.SoiRequestChangeNoticeListActivity;
import com.quavovel.com.studentapp.activity.StuProChangeDetailListActivity;
import com.quavovel.com.studentapp.activity.TodayNoticeListActivity;
import com.quavovel.com.studentapp.activity.cert.CertNoticeListActivity;
import com.quavovel.com.studentapp.activity.cert.CretSaveUpDataActivity;
import com.quavovel.com.studentapp.activity.internshiplog.InternshipLogActivity;
import com.quavovel.com.studentapp.activity.kndergard.KinderRecrNewAcitivity;
import com.quavovel.com.studentapp.activity.leave.LeaveApprovalActivity;
import com.quavovel.com.studentapp.activity.leave.LeaveNoticeActivity;
import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.activity.noticedraft.NoticeListActivity;
import com.quavovel.com.studentapp.activity.noticedraft.StudDeliRetuNoticeActivity;
import com.quavovel.com.studentapp.activity.punchcard.PunchCardActivity;
import com.quavovel.com.studentapp.activity.punchcard.PunchComNoticeListActivity;
import com.quavovel.com.studentapp.activity.punchcard.StuAttendPatchCardListActivity;
import com.quavovel.com.studentapp.activity.question.QuestionActivity;
import com.quavovel.com.studentapp.activity.question.QuestionNoticeListActivity;
import com.quavovel.com.studentapp.activity.quit.QuitApprovalAddActivity;
import com.quavovel.com.studentapp.activity.salarymanage.SalaryManListActivity;
import com.quavovel.com.studentapp.adapter.LoadBannerAdapter;
import com.quavovel.com.studentapp.adapter.MyBannerManger;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.bean.AttendanceDate;
import com.quavovel.com.studentapp.bean.AttendanceGroup;
import com.quavovel.com.studentapp.bean.AttendancePunch;
import com.quavovel.com.studentapp.bean.CountBean;
import com.quavovel.com.studentapp.bean.SchoolAdress;
import com.quavovel.com.studentapp.bean.SelfDiscovery;
import com.quavovel.com.studentapp.dialog.CretTypeDialog;
import com.quavovel.com.studentapp.fragment.kndergaren.LoadMoreQuavovelHorAdapter;
import com.quavovel.com.studentapp.niorgai.StatusBarCompat;
import com.quavovel.com.studentapp.utils.AppBarStateChangeListener;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.EventBusUtils;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionFail;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionGen;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionSuccess;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.CommomDialog;
import com.quavovel.com.studentapp.view.CustomLinearLayoutManager;
import com.quavovel.com.studentapp.view.MaxHeightRecyclerView;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuavoVelFragment extends BaseFragment {
    private BaseFragment mContent;
    /**
     * Built in initView over dataList; getDiscoverList refreshes it with notifyDataSetChanged
     * after appending.
     */
    private LoadBannerAdapter loadBannerAdapter;
    /**
     * Wraps llRoot; both the empty and the error child click rerun getProjectId and showDiff, the
     * same pair initData sends after login.
     */
    private StatusLayoutManager statusLayoutManager;
    @BindView(R.id.cardView_kind_one)
    CardView cardView_kind_one;
    @BindView(R.id.cardView_kind)
    CardView cardViewKind;
    @BindView(R.id.cardview_message)
    CardView cardviewMessage;
    @BindView(R.id.recycler_view_banner)
    MaxHeightRecyclerView recyclerViewBanner;
    @BindView(R.id.main_frame_layout)
    FrameLayout mainFrameLayout;
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.tv_contactName)
    TextView tvContactName;
    @BindView(R.id.tv_kinddetailone)
    TextView tv_kinddetailone;
    @BindView(R.id.tv_kindDetail)
    TextView tvKindDetail;
    @BindView(R.id.tv_toLogin)
    TextView tvToLogin;
    @BindView(R.id.tv_messagNotice)
    TextView tvMessagNotice;
    @BindView(R.id.tv_toLogin1)
    TextView tvToLogin1;
    @BindView(R.id.ll_contactWay)
    LinearLayout llContactWay;
    @BindView(R.id.tv_toLoginText)
    TextView tvToLoginText;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    /**
     * The function grid; its adapter is backed by horList, and the click position indexes straight
     * into the order horList is filled in.
     */
    @BindView(R.id.horsrollRecycle)
    RecyclerView horsrollRecycle;
    /**
     * Used as a horizontal scroll indicator for the grid; initView hides it, but the grid's scroll
     * listener still resizes and moves it.
     */
    @BindView(R.id.sbar_indicator)
    SeekBar sbarIndicator;
    @BindView(R.id.tv_marquee)
    TextView tvMarquee;
    @BindView(R.id.ll_kinder)
    LinearLayout llKinder;
    @BindView(R.id.ll_quavovel)
    LinearLayout llQuavovel;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_intoCompany)
    RelativeLayout rlIntoCompany;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_kindName)
    TextView tvKindName;
    @BindView(R.id.tv_schoolName)
    TextView tvSchoolName;
    @BindView(R.id.ll_shipLoading)
    LinearLayout llShipLoading;
    @BindView(R.id.ll_shipMoney)
    LinearLayout llShipMoney;
    /**
     * Filled in initView with eight tiles whose order (sign-in, evaluation, log, feedback, leave,
     * notices, punch, resignation) must match positions 0 to 7 in the grid click handler;
     * reordering one without the other opens the wrong screen.
     */
    private ArrayList<StudentBean> horList = new ArrayList<>();
    /**
     * Empty means logged out, and every request method checks or sends it; initView first reads
     * the "id" key, while login() and initData overwrite it from the "userId" key.
     */
    private String userId;
    /**
     * 学生状态，-1 表示尚未获取
     * 4:简历未审核通过 0:学生没有填写简历
     * 1 背景审核不通过
     * 2 背景审核通过
     * 8 实习中止
     */
    private int status = -1;
    /**
     * Rebuilt by initBanner with a single image entry on each call.
     */
    private List<SchoolAdress> images = new ArrayList<>();
    /**
     * Set from the employer-match response and reset to null when showDiff takes its fallback
     * branch; the collapsed toolbar shows it unless it is empty or the text "null".
     */
    private String kindName;
    /**
     * Compared in the grid handler against the fixed deleted-venue message, which blocks every
     * tile past the status checks.
     */
    private String projectName;
    /**
     * Built with optInt plus "", so a missing id becomes "0", which getProjectId treats the same
     * as having no venue.
     */
    private String projectId; //当前项目id
    /**
     * Read once from preferences in initView; getProjectId writes the same key later without
     * updating this field.
     */
    private String schoolPracticeId;
    /**
     * Read from the employer-match response; a missing key aborts the rest of that response's
     * parsing.
     */
    private boolean signInFlag;
    /**
     * Chooses between the evaluation detail screen and the new-evaluation screen at grid position
     * 1.
     */
    private boolean evaluateFlag; //true：已评价  false 没有评价
    /**
     * Stays 0 until matchSuccess parses it; it is passed to most tile screens and is the
     * preference key under which saveTime stores the first shift time.
     */
    private int kinderId;
    private String headPic;
    private String kindAddress;
    private String kindDetailAddress;
    /**
     * Shared by reference with loadBannerAdapter; getDiscoverList only appends, so showDiff clears
     * it before each call to avoid duplicated items.
     */
    private List<SelfDiscovery> dataList = new ArrayList<>();
    /**
     * Kept as text, for example "1", from optInt in getProjectId, then stored under the
     * "isAllEnterprises" key.
     */
    private String isAllEnterprises;
    /**
     * Stays "1" until upDataMajor succeeds; it is sent as an extra to both ship screens, and a
     * response without the key replaces it with "".
     */
    private String relationMajorType = "1";
    /**
     * Set from the first education entry in showDiff before upDataMajor sends it; if no entry
     * arrives, the "0" default or the last value is sent.
     */
    private String majorId = "0"; //专业编号

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quavovel;
    }

    public void upStatusBar(boolean isActivityCreated) {
    }

    //用户没有登陆
    public void login() {
        // Reads the "userId" key and does nothing when it is present; otherwise it switches the
        // header to the logged-out layout and mirrors status 0 into MainActivity.
        userId = (String) SharedPreferencesUtils.getParam(mActivity, "userId", "");
        if (TextUtils.isEmpty(userId)) {
            tvToLogin.setVisibility(View.VISIBLE);
            llContactWay.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
            cardviewMessage.setVisibility(View.GONE);
            cardViewKind.setVisibility(View.GONE);
            cardView_kind_one.setVisibility(View.GONE);
            ((MainActivity) mActivity).status = 0;

            // Blanks the stored school and major so that screens reading these keys do not see the
            // previous account's values.
            SharedPreferencesUtils.setParam(mActivity, "schoolName", "");
            SharedPreferencesUtils.setParam(mActivity, "schoolId", "");
            SharedPreferencesUtils.setParam(mActivity, "major", "");
            SharedPreferencesUtils.setParam(mActivity, "majorId", "");

            // onViewClicked compares tvToLogin1's text with this exact literal to choose the login
            // screen, so the two strings must stay identical.
            tvToLogin1.setText("立即登录");
            tvSchoolName.setText("");
        }
    }

    @Override
    protected void initView() {

        // The "user" key holds a JSON text from which only schoolName is read; a missing field or
        // malformed JSON is caught and leaves the label unchanged.
        String schoolName = (String) SharedPreferencesUtils.getParam(mActivity, "user", "");
        try {
            if (!TextUtils.isEmpty(schoolName)) {
                JSONObject jsonObject = new JSONObject(schoolName);
                String schoolNa = jsonObject.getString("schoolName");
                tvSchoolName.setText(schoolNa);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Stops this recycler from passing nested scroll events to the collapsing app bar, so
        // swiping the banner does not collapse the header.
        recyclerViewBanner.setNestedScrollingEnabled(false);
        MyBannerManger bannerManger = new MyBannerManger(mActivity, recyclerViewBanner);
        bannerManger.setScrollEnabled(true);
        recyclerViewBanner.setLayoutManager(bannerManger);
        // The adapter keeps the dataList reference, so later additions appear once
        // notifyDataSetChanged runs.
        loadBannerAdapter = new LoadBannerAdapter(dataList, R.layout.adapter_banner_item);
        recyclerViewBanner.setAdapter(loadBannerAdapter);
        // Only logs whether the banner list is idle or scrolling.
        recyclerViewBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtil.e("------停止");
                } else {
                    LogUtil.e("------滚动");
                }
            }
        });

        schoolPracticeId = (String) SharedPreferencesUtils.getParam(mActivity, "schoolPracticeId", "");

        // The retry listener resends the venue and resume requests so the page can recover after a
        // failed load.
        statusLayoutManager = new StatusLayoutManager.Builder(llRoot)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        getProjectId();
                        showDiff();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        getProjectId();
                        showDiff();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();

        // Reads the "id" key, unlike the "userId" key used in login() and initData; this value
        // only decides the initial login-prompt visibility before onResume reloads userId.
        userId = (String) SharedPreferencesUtils.getParam(mActivity, "id", "");
        if (TextUtils.isEmpty(userId)) {
            tvToLogin.setVisibility(View.VISIBLE);
            llContactWay.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
        }

        // Title setup is wrapped so that a layout without these views logs the error instead of
        // stopping initView.
        try {
            collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
            collapsingToolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
            collapsingToolbarLayout.setTitle("星桥平台");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((AppCompatActivity) mActivity).setSupportActionBar(toolbar);
        ((AppCompatActivity) mActivity).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setTitle("");
        // Colors the status bar in step with the collapsing toolbar, using the theme color.
        StatusBarCompat.setStatusBarColorForCollapsingToolbar(getActivity(), appbar, collapsingToolbarLayout, toolbar, getResources().getColor(R.color.colorTheme));

        // Expanded shows no title, because the header content is visible; collapsed shows
        // kindName, or the default platform title when kindName is empty or the text "null", which
        // a JSON null read through optString gives.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                if (state == State.EXPANDED) {
                    //展开状态
                    collapsingToolbarLayout.setTitle("");

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    if (TextUtils.isEmpty(kindName) || "null".equals(kindName)) {
                        collapsingToolbarLayout.setTitle("星桥平台");
                    } else {
                        collapsingToolbarLayout.setTitle(kindName);
                    }

                }

            }
        });

        // Sets up the one-image carousel; the argument is not read inside initBanner.
        initBanner(1);

        // The adapter gets horList by reference before it is filled at the end of initView, so the
        // eight tiles show once the layout manager is attached.
        LoadMoreQuavovelHorAdapter adapter3 = new LoadMoreQuavovelHorAdapter(horList, R.layout.quavovel_horsrcoll_item);
        horsrollRecycle.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new LoadMoreQuavovelHorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                //这里跳转到不同的模块
                if (TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Position 2 opens the internship log for any logged-in status, even -1 or 8.
                if (postion == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("kinderId", kinderId);
                    intent.setClass(mActivity, InternshipLogActivity.class);
                    mActivity.startActivity(intent);
                    return;
                }
                // -1 means no resume response has arrived yet; the click triggers a fresh showDiff
                // so that a later tap can pass.
                if (status == -1) {
                    ShowToastUtils.showToastMsg(mActivity, "您的状态没有获取到，请稍后.");
                    showDiff();
                    return;
                }
                //实习中止
                if (status == 8) {
                    // Status 8 blocks every tile except position 2, which returned above.
                    ShowToastUtils.showToastMsg(mActivity, "您已中止实习，无法使用此功能！");
                    return;
                }
                /**
                 * 0:学生没有填写简历  1 背景审核不通过  4:简历未审核通过
                 */
                if (status == 0 || status == 1 || status == 4) {
                    // Status 4 gets the complete-your-resume wording, while 0 and 1 fall through
                    // to the fill-in-resume dialog below; in both dialogs confirm opens
                    // MyPersonalActivity.
                    if (status == 4) {
                        CommomDialog dialog = new CommomDialog(mActivity, R.style.dialog, "简历未审核通过 请完善资料", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, String content) {
                                if (confirm) {
                                    Intent intent = new Intent();
                                    intent.setClass(mActivity, MyPersonalActivity.class);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onContentClick() {
                                //点击了内容
                            }
                        });
                        // Shows the negative button and labels confirm as completing the resume,
                        // so dismissing leaves the user on this tab.
                        dialog.setTitle("温馨提示").setNegativeButtonInV(true).setPositiveButton("完善简历").setNegativeButton("取消").show();
                        return;
                    }
                    // Reached for statuses 0 and 1 only, since 4 returned above.
                    CommomDialog dialog = new CommomDialog(mActivity, R.style.dialog, "注册并提交简历,审核通过后，才可以查看详情", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm, String content) {
                            if (confirm) {
                                Intent intent = new Intent();
                                intent.setClass(mActivity, MyPersonalActivity.class);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onContentClick() {
                            //点击了内容
                        }
                    });
                    dialog.setTitle("温馨提示").setNegativeButtonInV(true).setPositiveButton("填写简历").setNegativeButton("取消").show();
                    return;
                }
                //2 背景审核通过
                if (status == 2) {
                    // Status 2 means approved but not yet placed; confirming dismisses the dialog
                    // and switches MainActivity to its recruitment tab.
                    CommomDialog dialog = new CommomDialog(mActivity, R.style.dialog, "入企业实习可使用，请尽快投递心仪的企业", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm, String content) {
                            if (confirm) {
                                dialog.dismiss();
                                ((MainActivity) getActivity()).setSelectRecruit();
                            }
                        }

                        @Override
                        public void onContentClick() {
                            //点击了内容
                        }
                    });
                    dialog.setTitle("提示").setNegativeButtonInV(true).setNegativeButton("取消").setPositiveButton("去投递").show();
                    return;
                }
                // For statuses 3 and 5, only positions 2 and 5 pass; position 2 never reaches this
                // point, so in practice only notices open.
                if (status == 3 || status == 5) {
                    if (postion != 2 && postion != 5) {
                        ShowToastUtils.showToastMsg(mActivity, "您还未入园,暂时无法使用此功能");
                        return;
                    }
                }
                // Compares against the server's deleted-venue text, so a renamed message would
                // stop this block from matching.
                if ("会场已删除，请更换".equals(projectName)) {
                    ShowToastUtils.showToastMsg(mActivity, "您的会场已删除,暂时无法使用此功能");
                    return;
                }
                // Statuses 9 and 12 keep positions 0 to 3 open through the empty branch; for
                // example, status 9 tapping position 4 (leave) gets the internship-ended toast.
                if (status == 12 || status == 9) {
                    if (postion == 0 || postion == 1 || postion == 2 || postion == 3) {

                    } else {
                        ShowToastUtils.showToastMsg(mActivity, "您已结束实习无法使用此功能");
                        return;
                    }
                }
                // One intent is shared by all remaining positions, each branch setting its own
                // target and extras; position values outside 0 to 7 start nothing.
                Intent intent = new Intent();
                if (postion == 0) {
                    // Both fine and coarse location must be granted to open sign-in directly;
                    // otherwise an explanation dialog comes first, and only its confirm button
                    // starts the system request.
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        intent.setClass(mActivity, SchoolSignActivity.class);
                        mActivity.startActivity(intent);
                    } else {
                        final PublicDialog dialog = new PublicDialog(mActivity, "定位权限使用说明", "系统需要获取用户的位置信息，以确保签到或考勤打卡的准确性和真实性。通过获取位置权限，系统能够实时记录用户打卡时的地理位置，从而有效防止虚假签到或代打卡等不当行为，保障企业的考勤管理秩序和员工的权益。");
                        dialog.setClicklistener(new PublicDialog.OnListener() {
                            @Override
                            public void doConfirm() {
                                //同意获取权限
                                location = 0;
                                // location is set just before the request because
                                // requestPhotoSuccess reads it to decide between sign-in (0) and
                                // the attendance lookup (1).
                                requestPhotoPermiss();
                            }

                            @Override
                            public void doCancel() {
                                //不同意获取权限

                            }
                        });
                        dialog.show();
                    }

                } else if (postion == 1) {
                    // Passes the employer details that matchSuccess filled in; before that
                    // response they are 0 or null.
                    intent.putExtra("kinderId", kinderId);
                    intent.putExtra("kindeName", kindName);
                    intent.putExtra("headPic", headPic);
                    intent.putExtra("kindAddress", kindAddress);
                    intent.putExtra("environment", environment);
                    intent.putExtra("kindDetailAddress", kindDetailAddress);
                    // evaluateFlag true opens the existing evaluation, false opens the form to
                    // write one.
                    if (evaluateFlag)
                        intent.setClass(mActivity, PushAccessDetailActivity.class);
                    else
                        intent.setClass(mActivity, PushAccessActivity.class);
                    mActivity.startActivity(intent);
                } else if (postion == 3) {
                    intent.putExtra("kinderId", kinderId);
                    intent.setClass(mActivity, QuestionActivity.class);
                    mActivity.startActivity(intent);
                } else if (postion == 4) {
                    intent.putExtra("kinderId", kinderId);
                    intent.setClass(mActivity, LeaveApprovalActivity.class);
                    mActivity.startActivity(intent);
                } else if (postion == 5) {
                    intent.setClass(mActivity, NoticeListActivity.class);
                    mActivity.startActivity(intent);
                } else if (postion == 6) {
                    // Same permission gate as position 0, but on success it first loads today's
                    // attendance through getData instead of opening a screen directly.
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // Formats today as zero-padded year-month-day, the currDay format getData
                        // sends to the server.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String currDay = formatter.format(new java.util.Date());
                        getData(currDay);
                    } else {
                        final PublicDialog dialog = new PublicDialog(mActivity, "定位权限使用说明", "系统需要获取用户的位置信息，以确保签到或考勤打卡的准确性和真实性。通过获取位置权限，系统能够实时记录用户打卡时的地理位置，从而有效防止虚假签到或代打卡等不当行为，保障企业的考勤管理秩序和员工的权益。");
                        dialog.setClicklistener(new PublicDialog.OnListener() {
                            @Override
                            public void doConfirm() {
                                //同意获取权限
                                location = 1;
                                requestPhotoPermiss();
                            }

                            @Override
                            public void doCancel() {
                                //不同意获取权限

                            }
                        });
                        dialog.show();
                    }

                } else if (postion == 7) {
                    // Opens the resignation form with no extras.
                    intent.setClass(mActivity, QuitApprovalAddActivity.class);
                    mActivity.startActivity(intent);
                }
            }
        });

        // Hidden, so the scroll listener below only changes an invisible seek bar.
        sbarIndicator.setVisibility(View.GONE);
        sbarIndicator.setPadding(0, 0, 0, 0);
        sbarIndicator.setThumbOffset(0);

        horsrollRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Extent is the visible width, range the total content width and offset the
                // distance scrolled; for example, extent 1080, range 2160 and offset 540 give a
                // 108-wide thumb, max 1080 and progress 540, which is halfway.
                int mHorizontalOffset = horsrollRecycle.computeHorizontalScrollExtent();//可见宽度
                //内容总宽度
                int mHorizontalExtend = horsrollRecycle.computeHorizontalScrollRange();
                int mCurrentScrollX = horsrollRecycle.computeHorizontalScrollOffset();
                // Assumes the seek bar's thumb is a GradientDrawable; any other drawable type
                // makes this cast throw inside the scroll callback.
                GradientDrawable gradientDrawable = (GradientDrawable) sbarIndicator.getThumb();
                gradientDrawable.setSize(mHorizontalOffset / 10, 10);
                // With the 4-column vertical grid, content that fits gives range equal to extent,
                // so max becomes 0.
                sbarIndicator.setMax(mHorizontalExtend - mHorizontalOffset);

                // The first layout pass calls onScrolled with dx 0, which resets progress; both
                // scroll directions use the same absolute offset, so the two remaining branches do
                // the same thing.
                if (dx == 0) {
                    // 因为刚进入时会触发onScrolled，所以这里要进行过滤
                    sbarIndicator.setProgress(0);
                } else if (dx > 0) {
                    sbarIndicator.setProgress(mCurrentScrollX);
                } else if (dx < 0) {
                    sbarIndicator.setProgress(mCurrentScrollX);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        //根据discoveryType来进行跳转不同的页面
        loadBannerAdapter.setOnItemClickListener(new LoadBannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An empty list means no discovery data has loaded yet, so the tap is ignored.
                if (dataList.size() == 0) return;
                int discoveryType;
                // With more than two items the position is wrapped, so 5 items and position 12
                // pick item 2; with one or two items the position is used directly.
                if (dataList.size() > 2) {
                    discoveryType = dataList.get(position % dataList.size()).getDiscoveryType();
                } else {
                    discoveryType = dataList.get(position).getDiscoveryType();
                }

                openDiscovery(mActivity, discoveryType);
            }
        });
        // Clearing first keeps the grid at eight tiles even if initView runs again for a recreated
        // view.
        horList.clear();
        // The student layout shows llKinder and hides llQuavovel.
        llKinder.setVisibility(View.VISIBLE);
        llQuavovel.setVisibility(View.GONE);
        horList.add(new StudentBean(R.mipmap.sign_manage, "安全签到"));
        horList.add(new StudentBean(R.mipmap.student_access, " 评价 "));
        horList.add(new StudentBean(R.mipmap.stu_log, "实习日志"));
        horList.add(new StudentBean(R.mipmap.stu_question, "问题反馈"));
        horList.add(new StudentBean(R.mipmap.quavovel_leave, "请假申请"));
        horList.add(new StudentBean(R.mipmap.school_notice1, "通知"));
        horList.add(new StudentBean(R.mipmap.sign_punch, "考勤打卡"));
        horList.add(new StudentBean(R.mipmap.ic_btn_quit, "离职申请"));

        // Four columns in vertical orientation lay the eight tiles out as two rows of four.
        CustomLinearLayoutManager gradManager = new CustomLinearLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false);

        horsrollRecycle.setNestedScrollingEnabled(false);
        horsrollRecycle.setHasFixedSize(false);
        horsrollRecycle.setLayoutManager(gradManager);

        // The cast requires the collapsing toolbar's parent to be a LinearLayout; its height is
        // then set from the base_dimen_500 dimension so the header fits the company block.
        rlIntoCompany.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        linearParams.height = (int) getResources().getDimension(R.dimen.base_dimen_500);
        collapsingToolbarLayout.setLayoutParams(linearParams);

    }

    /** Opens the screen of a message of type discoveryType (the home tab's messages and the messages page). */
    public static void openDiscovery(Activity mActivity, int discoveryType) {
        // Type values not listed here, such as 3 or 15, start nothing, because the intent is only
        // launched inside a matching branch; the method is static, so other screens can pass their
        // own Activity.
        Intent intent = new Intent();
        if (discoveryType == 1) {
            //样板园
            intent.setClass(mActivity, SampleKinderActivity.class);
            mActivity.startActivity(intent);
        } else if (discoveryType == 2) {
            //样板解释
            intent.setClass(mActivity, SampleHintActivity.class);
            mActivity.startActivity(intent);
        } else if (discoveryType == 4) {
            intent.setClass(mActivity, CompionSelectActivity.class);
            mActivity.startActivity(intent);
        } else if (discoveryType == 5) {
            //问卷
            intent.setClass(mActivity, QuestionNoticeListActivity.class);
            mActivity.startActivity(intent);
        } else if (discoveryType == 6) {
            //请假申请单详情
            intent.setClass(mActivity, LeaveNoticeActivity.class);
            mActivity.startActivity(intent);
        } else if (discoveryType == 7) {
            intent.setClass(mActivity, TodayNoticeListActivity.class);
            mActivity.startActivity(intent);
        } else if (discoveryType == 9) {
            //学生进园变更
            intent.setClass(mActivity, StuProChangeDetailListActivity.class);
            mActivity.startActivity(intent);
        } else if (discoveryType == 10) {
            //通知列表
            intent.setClass(mActivity, CertNoticeListActivity.class);
            mActivity.startActivity(intent);
        } else if (discoveryType == 12) {
            intent.setClass(mActivity, NoticeListActivity.class);
            mActivity.startActivity(intent);
        } else if (discoveryType == 13) {
            //工资条
            intent.setClass(mActivity, SalaryManListActivity.class);
            mActivity.startActivity(intent);
        } else if (discoveryType == 14) {
            //通知书派发
            intent.setClass(mActivity, KindSendNoticeListActivity.class);
            mActivity.startActivity(intent);
        } else if (discoveryType == 16) {
            //变更信息提醒
            intent.setClass(mActivity, SoiRequestChangeNoticeListActivity.class);
            mActivity.startActivity(intent);
        } else if (discoveryType == 11) {
            intent.setClass(mActivity, StuAttendPatchCardListActivity.class);
            mActivity.startActivity(intent);
        } else if (discoveryType == 8) {
            intent.setClass(mActivity, PunchComNoticeListActivity.class);
            mActivity.startActivity(intent);
        } else if (discoveryType == 17) {
            intent.setClass(mActivity, StudDeliRetuNoticeActivity.class);
            mActivity.startActivity(intent);
        }
    }

    /**
     * 轮播图
     */
    private void initBanner(int type) {
        // The carousel always gets one image from the campus host, so the indicator and looping
        // work on a single slide.
        images.clear();
        SchoolAdress temp = new SchoolAdress();
        String url = "";
        url = Constant.campusPortalHost + "upload/app-apk/banner_nursery_icon.png";
        temp.setName(url);
        images.add(temp);

        banner.setAdapter(new BannerImageAdapter<SchoolAdress>(images) {
            @Override
            public void onBindView(BannerImageHolder holder, SchoolAdress data, int position, int size) {
                // Each slide is loaded by Glide from the stored URL with 3-pixel rounded corners.
                Glide.with(holder.itemView)
                        .load(data.getName())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(3)))
                        .into(holder.imageView);
            }
        }).setIndicator(new CircleIndicator(mActivity));
        // Auto-advance runs every 4000 milliseconds, and start() must come after the adapter and
        // options are set.
        banner.setLoopTime(4000);
        banner.isAutoLoop(true);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

                // Logged-out taps go to login; logged-in taps open a dialog whose confirm and
                // cancel both launch the certificate screen, with mode 0 and 1 respectively.
                if (TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                CretTypeDialog dialog = new CretTypeDialog(mActivity,"请选择办证方式");
                dialog.setClicklistener(new CretTypeDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        //自己表格
                        setCret(0);
                    }

                    @Override
                    public void doCancel() {
                        //网上辅助
                        setCret(1);
                    }
                });
                dialog.show();

            }
        });
    }

    /**
     * Sends the chosen mode as the "assistApply" extra: 0 for the self-filled form, 1 for online
     * assistance.
     */
    private void setCret(Integer type) {
        Intent intent = new Intent();
        intent.putExtra("assistApply",type);
        intent.setClass(mActivity, CretSaveUpDataActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // isPrepared is set before initData so its guard passes once the view exists; the fragment
        // still depends on isVisible being set.
        isPrepared = true;
        initData();
        super.onResume();
    }

    //获取消息数量
    private void getAllcount() {
        // Success reads every item of the data array and keeps the unread count of discovery type
        // 1, the last match winning; the CountBean is posted even when no item matches. Failures
        // and errors are ignored.
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        getinstance.post(Constant.GETALLCOUNT, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, String s) {
                LogUtil.e(s);
                Gson gson = GsonUtils.getGson();
                //type=1表示自我发现的类型
                try {
                    JSONObject json = new JSONObject(s);
                    JSONArray jsonarray = json.getJSONArray("data");
                    CountBean countBean = new CountBean();
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonObject = jsonarray.getJSONObject(i);
                        SelfDiscovery selfDiscovery = gson.fromJson(jsonObject.toString(), SelfDiscovery.class);
                        //发现消息
                        if (selfDiscovery.getDiscoveryType() == 1) {
                            countBean.setDiscover(selfDiscovery.getUnreadCount());
                        }
                    }
                    EventBus.getDefault().post(countBean);
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    @Override
    protected void initData() {
        // Skips loading until the view is prepared and the fragment is visible, so hidden tabs
        // send no requests.
        if (!isPrepared || !isVisible) {
            return;
        }
        //滚动通知
        selectBannberData();
        // This reloads from the "userId" key, while initView reads the "id" key. Logged out, the
        // school keys are cleared and none of the logged-in requests are sent.
        userId = (String) SharedPreferencesUtils.getParam(mActivity, "userId", "");
        if (TextUtils.isEmpty(userId)) {
            SharedPreferencesUtils.setParam(mActivity, "schoolName", "");
            SharedPreferencesUtils.setParam(mActivity, "schoolId", "");
            return;
        }
        //登陆状态的数据
        //获取未读消息数量
        getAllcount();
        //获取学校及会场信息
        getProjectId();
        // Sent right after getProjectId; the two responses can arrive in either order because
        // neither waits for the other.
        showDiff();
    }

    /**
     * 获取简历状态
     */
    private void showDiff() {
        // Reads the resume status and lays out the header to match it. Statuses 3, 6, 9 and 12
        // load the discovery list and the employer match; 0 prompts the user to fill in a resume;
        // any other value loads the discovery list and shows no employer. upDataMajor follows in
        // all three cases.
        if (TextUtils.isEmpty(userId)) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        map.put("flag", "false");
        getinstance.post(Constant.STUDENTRESUMEDETAIL, map, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                LogUtil.e("我执行了============================");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) {
                LogUtil.e(s);
                commonDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(s);
                    // A non-200 rescode leaves status and the views unchanged, so grid taps may
                    // keep seeing -1 and retrying.
                    if (json.getString("rescode").equals("200")) {
                        JSONObject jsondata = json.getJSONObject("data");
                        JSONObject object = jsondata.optJSONObject("studentResume");
                        // optInt turns a missing status into 0, the no-resume state; a missing
                        // studentResume object throws inside the try and is only logged.
                        status = object.optInt("status");
                        int statusAduit = object.optInt("statusAduit");
                        // Both values are stored only when non-negative, so the stored keys are
                        // not overwritten with negative values.
                        if (statusAduit >= 0) {
                            SharedPreferencesUtils.setParam(mActivity, "statusAduit", statusAduit);
                        }
                        if (status >= 0)
                            SharedPreferencesUtils.setParam(mActivity, "status", status);

                        MainActivity mainActivity = (MainActivity) mActivity;
                        // Mirrors status into MainActivity so other tabs can read it without a
                        // request.
                        mainActivity.status = status;
                        // Only the first education entry counts; its majorId feeds the upDataMajor
                        // call at the end of this branch.
                        JSONArray jsonArray = jsondata.optJSONArray("studentEducation");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            JSONObject object1 = jsonArray.optJSONObject(0);
                            majorId = object1.optString("majorId");
                        }

                        // Placed or finished statuses: clear and reload discovery items, show the
                        // contact block, fetch the employer, and pick cards below.
                        if (status == 9 || status == 6 || status == 3 || status == 12) {
                            dataList.clear();
                            getDiscoverList();

                            tvToLogin.setVisibility(View.GONE);
                            llContactWay.setVisibility(View.VISIBLE);
                            llLogin.setVisibility(View.GONE);
                            matchSuccess();
                            // Within this branch that means 6, 9 and 12 show the employer card,
                            // while 3 shows the alternate card instead.
                            if (status >= 6) {
                                cardViewKind.setVisibility(View.VISIBLE);
                            } else {
                                cardViewKind.setVisibility(View.GONE);
                            }
                            if (status == 3) {
                                cardView_kind_one.setVisibility(View.VISIBLE);
                            } else {
                                cardView_kind_one.setVisibility(View.GONE);
                            }
                        } else if (status == 0) {
                            tvToLogin.setVisibility(View.GONE);
                            llContactWay.setVisibility(View.VISIBLE);
                            llLogin.setVisibility(View.VISIBLE);
                            // Changing this label makes onViewClicked open MyPersonalActivity
                            // rather than login, since any text other than the login literal takes
                            // that path.
                            tvToLogin1.setText("填写简历");
                            tvToLoginText.setText("简历信息尚未完善");
                            //未填写简历
                            tvContactName.setText("实习企业：暂无");
                        } else {
                            tvToLogin.setVisibility(View.GONE);
                            llContactWay.setVisibility(View.VISIBLE);
                            llLogin.setVisibility(View.GONE);
                            dataList.clear();
                            getDiscoverList();
                            // Clearing kindName makes the collapsed toolbar fall back to the
                            // default title.
                            kindName = null;
                            tvContactName.setText("实习企业：暂无");
                            cardView_kind_one.setVisibility(View.GONE);
                        }

                        upDataMajor();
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


    /**
     * 首页滚动通知数据
     */
    private void selectBannberData() {
        // Loads the notice strip and joins every noticeContent with three spaces, for example "A"
        // and "B" become "A   B". The data array is read before rescode is checked, so a non-200
        // reply without that array ends in the catch.
        HashMap<String, String> map = new HashMap<>();
        map.put("appType", "3");
        getinstance.post(Constant.APPHOMENOTICESELECTAPPHOMENOTICE, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) {
                LogUtil.e(s);
                try {
                    JSONObject json = new JSONObject(s);
                    String code = json.getString("rescode");
                    JSONArray jsonarray = json.getJSONArray("data");
                    StringBuilder builder = new StringBuilder();
                    if (code.equals("200")) {
                        for (int i = 0; i < jsonarray.length(); i++) {
                            if (builder.length() > 0) {
                                builder.append("   ");
                            }
                            JSONObject object = jsonarray.getJSONObject(i);
                            String string = object.getString("noticeContent");
                            builder.append(string);

                            // Marquee mode is applied once per notice inside the loop, so with no
                            // notices it is never set, though the empty text is still assigned.
                            ViewUtils.setTextMarquee(tvMarquee);
                        }
                        tvMarquee.setText(builder.toString());
                    }
                    commonDialog.dismiss();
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


    /**
     * 获取常用学生信息
     */
    private void getProjectId() {
        // Fetches school, major and venue and stores them under preference keys, then posts
        // Contact events: first the view-all-enterprises signal, then either has-venue or
        // no-venue. A failed request leaves the stored values untouched.
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        getinstance.post(Constant.SELECTPRACTICEIDBYSTUID, map, new BaseCallback<String>() {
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
                    if ("200".equals(jsonObject.getString("rescode"))) {
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        // schoolPracticeId   会场id
                        isAllEnterprises = (jsonData.optInt("isAllEnterprises")) + "";
                        // optInt gives 0 when the id is missing, and the check further down treats
                        // "0" as no venue.
                        projectId = (jsonData.optInt("schoolPracticeId")) + "";
                        // getString throws when any of these fields is missing, which skips every
                        // preference write and event below while leaving isAllEnterprises and
                        // projectId already updated.
                        projectName = jsonData.getString("projectName");
                        String major = jsonData.getString("major");
                        // This local shadows the majorId field, so the value sent by upDataMajor
                        // still comes from showDiff.
                        String majorId = jsonData.getString("majorId");
                        String schoolName = jsonData.getString("schoolName");
                        String schoolId = (jsonData.optInt("schoolId")) + "";

                        SharedPreferencesUtils.setParam(mActivity, "schoolName", schoolName);
                        SharedPreferencesUtils.setParam(mActivity, "schoolId", schoolId);
                        SharedPreferencesUtils.setParam(mActivity, "major", major);
                        SharedPreferencesUtils.setParam(mActivity, "majorId", majorId);
                        SharedPreferencesUtils.setParam(mActivity, "schoolPracticeId", projectId);
                        SharedPreferencesUtils.setParam(mActivity, "isAllEnterprises", isAllEnterprises);
                        Contact all = new Contact();
                        all.setName("是否查看全部企业");
                        // Posted before the venue event, so subscribers get the view-all signal
                        // first.
                        EventBusUtils.post(all);
                        tvSchoolName.setText(schoolName);
                        JSONArray jsonArray = jsonData.optJSONArray("users");
                        ToolsUtils.setServiceTelephone(jsonArray);

                        //启动通信录刷新列表添加的有无会场功能
                        if (!TextUtils.isEmpty(projectId) && !"0".equals(projectId)) {
                            Contact contact = new Contact();
                            contact.setName("有会场");
                            EventBusUtils.post(contact);
                        } else {
                            Contact contact = new Contact();
                            contact.setName("没有会场");
                            EventBusUtils.post(contact);
                        }
                    } else {
                        // Any non-200 reply clears the venue and school keys and reports no venue,
                        // which matches the logged-out state.
                        SharedPreferencesUtils.setParam(mActivity, "schoolPracticeId", "");
                        Contact contact = new Contact();
                        contact.setName("没有会场");
                        EventBusUtils.post(contact);

                        SharedPreferencesUtils.setParam(mActivity, "schoolName", "");
                        SharedPreferencesUtils.setParam(mActivity, "schoolId", "");
                        SharedPreferencesUtils.setParam(mActivity, "major", "");
                        SharedPreferencesUtils.setParam(mActivity, "majorId", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * 匹配成功
     */
    private void matchSuccess() {
        // Loads the matched employer for statuses 3, 6, 9 and 12. Fields are parsed in order, so a
        // missing required key stops parsing there and leaves the remaining fields at their old
        // values.
        if (TextUtils.isEmpty(userId)) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);

        getinstance.post(Constant.GETKINDERMATCHHOMEPAGE, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) {
                LogUtil.e("matchSuccess:" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if ("200".equals(jsonObject.getString("rescode"))) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject matchSuccess = data.getJSONObject("studentKinderMatchSuccess");
                        kindName = matchSuccess.optString("kindName");
                        try {
                            // Has its own try, so a missing kinderId keeps the previous value and
                            // parsing continues; the id is also stored as text under the
                            // "NEWkinderId" key.
                            kinderId = matchSuccess.getInt("kinderId");
                            SharedPreferencesUtils.setParam(mActivity, "NEWkinderId", kinderId + "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        kindAddress = matchSuccess.getString("kindAddress");
                        headPic = matchSuccess.optString("headPic");
                        kindDetailAddress = matchSuccess.getString("kindDetailAddress");
                        String kinderSample = data.getString("kinderSample");
                        // status is whatever showDiff set before calling here; for status 3 the
                        // description text is left alone and showDiff shows the alternate card
                        // instead.
                        if (status != 3) {
                            // An empty description, or one that reads "null", is replaced by the
                            // default text so the card never shows those values.
                            if (TextUtils.isEmpty(kinderSample) || "null".equals(kinderSample)) {
                                kinderSample = "该幼儿园暂时还未添加简介，其真实情况星桥已经核实，我们会继续跟踪该企业的信息完善情况。";
                                tvKindDetail.setText(kinderSample);
                            } else {
                                tvKindDetail.setText(kinderSample);
                            }
                        }

                        // getBoolean throws on a missing flag, which also skips the contact-name
                        // text and environment below.
                        signInFlag = data.getBoolean("signInFlag");
                        evaluateFlag = data.getBoolean("evaluateFlag");
                        tvContactName.setText("实习企业:" + kindName);

                        environment = data.getString("environment");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Dismissed after parsing whatever the outcome, including a non-200 reply.
                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Filled from the match response and passed as an extra at grid position 1; it stays null
     * until then.
     */
    private String environment; //企业环境

    @OnClick({R.id.tv_marquee, R.id.tv_messagNotice, R.id.line_kind, R.id.tv_toLogin, R.id.tv_toLogin1, R.id.cardView_kind, R.id.ll_shipLoading, R.id.ll_shipMoney})
    public void onViewClicked(View view) {
        // One intent is reused across the cases; the cases without a screen (marquee, messages)
        // leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.line_kind:
            case R.id.cardView_kind:
                // kinderId is sent as a String here, whereas the grid tiles send it as an int.
                intent.putExtra("kinderId", kinderId + "");
                intent.putExtra("newType", 1);
                intent.setClass(mActivity, KinderRecrNewAcitivity.class);
                startActivity(intent);
                break;
            case R.id.tv_marquee:
                // Tapping the strip shows the full notice text in a toast, for text the marquee
                // cuts off.
                ShowToastUtils.showToastMsg(mActivity, tvMarquee.getText().toString());
                break;
            case R.id.ll_shipLoading:
                intent.setClass(mActivity, ShipLoadingActivity.class);
                intent.putExtra("relationMajorType", relationMajorType);
                startActivity(intent);
                break;
            case R.id.ll_shipMoney:
                intent.setClass(mActivity, ShipMoneyActivity.class);
                intent.putExtra("relationMajorType", relationMajorType);
                startActivity(intent);
                break;
            case R.id.tv_messagNotice:
                //去消息界面
                try {
                    // The cast and tab switch are wrapped, so a host other than MainActivity logs
                    // the error instead of crashing.
                    MainActivity activity = (MainActivity) getActivity();
                    activity.setSelect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_toLogin:
                intent.setClass(mActivity, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_toLogin1:
                // The label decides the target: "立即登录" goes to login, and any other label, such as
                // the fill-in-resume text showDiff sets, goes to the personal screen.
                if (tvToLogin1.getText().toString().equals("立即登录")) {
                    intent.setClass(mActivity, LoginActivity.class);
                } else {
                    intent.setClass(mActivity, MyPersonalActivity.class);
                }
                startActivity(intent);
                break;
        }
    }


    /**
     * Appends discovery items to dataList (callers clear it first), sums their unread counts, for
     * example 2, 0 and 3 give 5, posts that total and shows the message card. getAllcount also
     * posts a CountBean, so the two requests' responses arrive in either order.
     */
    private void getDiscoverList() {
        if (TextUtils.isEmpty(userId)) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("studentUserId", userId);
        getinstance.post(Constant.SELECTSTUDENTDISCOVERY, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String s) {
                LogUtil.e(s);
                commonDialog.dismiss();
                Gson gson = GsonUtils.getGson();
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.getString("rescode").equals("200")) {
                        JSONArray jsonArray = json.getJSONArray("data");
                        if (jsonArray != null) {

                            int unReadCount = 0;
                            CountBean countBean = new CountBean();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                SelfDiscovery selfDiscovery = gson.fromJson(object.toString(), SelfDiscovery.class);
                                dataList.add(selfDiscovery);
                                unReadCount += selfDiscovery.getUnreadCount();
                            }
                            //发现数量
                            countBean.setDiscover(unReadCount);
                            EventBus.getDefault().post(countBean);

                            // The card is shown even when the array is empty, and the adapter
                            // refresh then shows no items.
                            cardviewMessage.setVisibility(View.VISIBLE);
                            loadBannerAdapter.notifyDataSetChanged();
                        }
                    }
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

    /**
     * Shows the progress dialog before sending, and every exit path below dismisses it. On success
     * it checks the day's attendance group and internship start, stores the first shift time, then
     * opens PunchCardActivity.
     */
    private void getData(String currDay) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("stuId", userId);
        map.put("currDay", currDay);
        map.put("kinderId", kinderId + "");
        getinstance.post(Constant.ATTENDANCEPUNCHSELECTCURRDAYATTENDCARD, map, new BaseCallback<String>() {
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
                    JSONObject json = new JSONObject(s);
                    if (json.getString("rescode").equals("200")) {
                        JSONObject data = json.getJSONObject("data");
                        // getInt throws when any of these keys is missing, which jumps to the
                        // catch and skips the punch screen.
                        int isWorkDay = data.getInt("isWorkDayOrHoliday");
                        int isFirst = data.getInt("entryFirstAlertInfo");
                        //进园时间后获取不到考勤组1 表獲取不到
                        int attendanceGroup = data.getInt("entryAfterNonExsitAttendGroup");
                        // Checked before the pre-internship flag, so when both apply only the
                        // missing-group message appears.
                        if (attendanceGroup == 1) {
                            ShowToastUtils.showToastMsg(mActivity, "所选日期还没有设置考勤组，不能查看的考勤数据");
                            commonDialog.dismiss();
                            return;
                        }
                        if (isFirst == 2) {
                            ShowToastUtils.showToastMsg(mActivity, "无法查询实习前的考勤记录");
                            commonDialog.dismiss();
                            return;
                        }

                        // Stores the first shift time before the punch screen is started.
                        saveTime(data);
                        commonDialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("kinderId", kinderId);
                        intent.setClass(mActivity, PunchCardActivity.class);
                        mActivity.startActivity(intent);
                    } else {
                        commonDialog.dismiss();
                        // A non-200 reply shows the server's resMessage as a toast.
                        ShowToastUtils.showToastMsg(mActivity, json.getString("resMessage"));
                    }
                } catch (JSONException e) {
                    commonDialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    //保存打卡时间
    private void saveTime(JSONObject data) {
        // Works out the day's first shift time and stores it under kinderId as text. A JSON null
        // read as text gives "null", which takes the attendance-group path; otherwise the text is
        // parsed as the day's punch record. signTime is stored even when empty.
        Gson gson = GsonUtils.getGson();
        String signTime = "";
        try {
            String currDayAttendCard = data.getString("currDayAttendCard");
            if (currDayAttendCard.equals("null")) {
                // getJSONObject throws when attendanceGroup is not an object, and the catch then
                // stores nothing.
                AttendanceGroup attendanceGroup = gson.fromJson(data.getJSONObject("attendanceGroup").toString(), AttendanceGroup.class);
                if (attendanceGroup != null && !attendanceGroup.getDateList().isEmpty()) {
                    // This uses only the first entry of the date list. An empty list leaves
                    // signTime empty.
                    AttendanceDate date = attendanceGroup.getDateList().get(0);
                    signTime = date.getAttendanceShift().getFirstTime();
                }
            } else {
                AttendancePunch attendancePunch = gson.fromJson(currDayAttendCard, AttendancePunch.class);
                // A null punch record leaves signTime empty, and the empty value is still written.
                if (attendancePunch != null) {
                    signTime = attendancePunch.getAttendanceShift().getFirstTime();
                }
            }
            SharedPreferencesUtils.setParamATime(mActivity, kinderId + "", signTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Ties requestPhotoPermiss to the two annotated callbacks; it must stay a compile-time
     * constant because the annotations use it.
     */
    public final int EXTERNAL_STORAGE_REQ_CODE = 10;
    /**
     * Set by the explanation dialog's confirm before the request, and read only by
     * requestPhotoSuccess.
     */
    private int location = 0; //0 签到 1 打卡

    /**
     * 请求定位权限
     **/
    private void requestPhotoPermiss() {
        // Shows a short reason toast, then asks for coarse and fine location under the shared
        // request code; the result comes back through onRequestPermissionsResult.
        try {
            showToast("定位权限使用说明:用户获取当前经纬度签到打卡");
            PermissionGen.with(this)
                    .addRequestCode(EXTERNAL_STORAGE_REQ_CODE)
                    .permissions(
                            android.Manifest.permission.ACCESS_COARSE_LOCATION,
                            android.Manifest.permission.ACCESS_FINE_LOCATION)
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to PermissionGen is what calls the annotated success or failure method;
        // without it neither runs.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoSuccess() {
        // 0 opens sign-in; any other value loads today's attendance, which opens the punch screen
        // if the checks in getData pass.
        if (location == 0) {
            Intent intent = new Intent();
            intent.setClass(mActivity, SchoolSignActivity.class);
            mActivity.startActivity(intent);
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String currDay = formatter.format(new java.util.Date());
            getData(currDay);
        }
    }

    @PermissionFail(requestCode = EXTERNAL_STORAGE_REQ_CODE)
    public void requestPhotoFail() {
        // On denial it also opens the app's system settings so that the permission can be granted
        // there.
        ShowToastUtils.showToastMsg(mActivity, "授权失败,您需要去设置应用权限");
        ToolsUtils.goToSetting(mActivity);
    }

    /**
     * Looks up the major's relation type with a GET request. On a 200 reply relationMajorType is
     * replaced, even by "" when the key is absent; a missing data object throws inside the try and
     * keeps the old value.
     */
    private void upDataMajor() {
        HashMap<String, String> map = new HashMap<>();
        map.put("majorId", majorId);
        getinstance.getMap(Constant.STUDENTUSERMAJORTYPE, map, new BaseCallback<String>() {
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
                    if ("200".equals(jsonObject.getString("rescode"))) {
                        JSONObject jsonData = jsonObject.optJSONObject("data");
                        relationMajorType = jsonData.optString("relationMajorType");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }
}
