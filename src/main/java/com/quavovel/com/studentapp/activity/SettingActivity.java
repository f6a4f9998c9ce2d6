/*
 * Drives the settings screen. It shows the stored phone number, the cache size, the latest server
 * version, an unread-notice badge, the QQ and WeChat binding state and a JPush on/off switch, and
 * it routes row taps to other screens, cache clearing, logout, account cancellation and
 * third-party bind or unbind. init reads userId from preferences, and the network calls and the
 * login-gated rows reuse it. isQQWx fills openIdWx and openIdQq, which unbinding then sends.
 * Progress-dialog changes for binding go through the message handler, and the WeChat auth code
 * reaches the activity as an EventBus CommonBean. The same class also picks and records images or
 * video into an image grid and a single video preview, handling the results in onActivityResult.
 */
package com.quavovel.com.studentapp.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cretin.www.cretinautoupdatelibrary.utils.RomUtil;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.base.APPApplication;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.CommonBean;
import com.quavovel.com.studentapp.bean.CountBean;
import com.quavovel.com.studentapp.bean.SelfDiscovery;
import com.quavovel.com.studentapp.dialog.CancellMsgDialog;
import com.quavovel.com.studentapp.dialog.CancellationDialog;
import com.quavovel.com.studentapp.dialog.QQWxDialog;
import com.quavovel.com.studentapp.picture.FixedScaler;
import com.quavovel.com.studentapp.picture.WeChatImgAdapter;
import com.quavovel.com.studentapp.picture.WeChatImgBean;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.DataCleanManager;
import com.quavovel.com.studentapp.utils.GlideEngine;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.QQShareTools;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ThreeUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.UIUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.utils.WechatShareTools;
import com.quavovel.com.studentapp.view.BadgeView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    /**
     * ButterKnife injects these fields from activity_setting. init dereferences several of them
     * straight away (title, tvNumber, tvCellphone), so binding has to happen before init runs.
     */
    @BindView(R.id.title)
    TextView               title;
    @BindView(R.id.rl_update)
    RelativeLayout         rlUpdate;
    @BindView(R.id.tv_versionCode)
    TextView               tvVersionCode;
    @BindView(R.id.modity_password)
    RelativeLayout         modityPassword;
    @BindView(R.id.iv_versionCode)
    ImageView              ivVersionCode;
    @BindView(R.id.phone_binding)
    RelativeLayout         phoneBinding;
    @BindView(R.id.tv_cellphone)
    TextView               tvCellphone;
    @BindView(R.id.tv_newAppointmenttime)
    TextView               tvNewAppointmenttime;
    @BindView(R.id.remove_cache)
    RelativeLayout         removeCache;
    @BindView(R.id.tv_remove_cache)
    TextView               tvRemoveCache;
    @BindView(R.id.message_remind)
    RelativeLayout         messageRemind;
    @BindView(R.id.tv_info_wx)
    TextView               tv_info_wx;
    @BindView(R.id.tv_info_qq)
    TextView               tv_info_qq;
    @BindView(R.id.exit_app)
    TextView               exitApp;
    @BindView(R.id.back)
    TextView               back;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Badge for unread notices. init sets its padding, text size, margin and border, and
     * getAllcount shows or hides it from the server's count.
     */
    @BindView(R.id.tv_number)
    BadgeView      tvNumber;
    /**
     * Hidden when APPApplication.isUp is true. Otherwise it stays in the layout with its text set
     * to the transparent colour resource, and tapping it reveals the text and opens a wheel that
     * writes the "urlTest" preference.
     */
    @BindView(R.id.tv_recommend)
    TextView       tvRecommend;

    /**
     * Checked state mirrors whether JPush is running: checked means not stopped. Toggling it calls
     * resumePush or stopPush.
     */
    @BindView(R.id.swith_jiguang)
    SwitchButton swithOpenJiguang;  //开启或者关闭 极光推送
    /**
     * Row holding the JPush switch. init hides it when reading the push state throws.
     */
    @BindView(R.id.rl_jiguang)
    RelativeLayout rl_jiguang;
    @BindView(R.id.action_item) ImageView actionItem;

    /**
     * Request code for the camera screen. onActivityResult tells a photo from a recorded video by
     * the result code, 61 or 62, not by this request code.
     */
    public static final int REQUEST_CODE_CAMERA = 2;//拍照

    public static final int REQUEST_CAMERARETURNONE = 61;//点击拍照回调
    public static final int REQUEST_CAMERARETURNTWO = 62;//录视频回调
    /**
     * Used both as the request code and as the result code that the delete case in
     * onActivityResult expects, so the returning screen has to answer with the same value.
     */
    public static final int REQUEST_DELE            = 33;//删除
    /**
     * Image grid. Its adapter receives dataBeans, and the grid is hidden when a recorded video
     * replaces it.
     */
    @BindView(R.id.recy_wechat_addimg)RecyclerView recy_wechat_addimg; //图片九宫格控件
    @BindView(R.id.iv_firecirc_video)ImageView         iv_firecirc_video;
    @BindView(R.id.fr_firecirc_video)FrameLayout       fr_firecirc_video;
    @BindView(R.id.image_video_dele)ImageView         image_video_dele;
    @BindView(R.id.image_video)ImageView               image_video;

    /**
     * Video entries. After recording or picking a video it holds exactly one entry, and the
     * preview and playback read index 0. The delete result can replace it with the returned list.
     * It stays null until one of those paths runs.
     */
    private List<WeChatImgBean.DataBean> datas = null;
    /**
     * Grid model: real images with type 0, followed by one type-1 add placeholder while there are
     * fewer than 9 images. Each update rebuilds it in that order.
     */
    private List<WeChatImgBean.DataBean> dataBeans  = new ArrayList<>();    //存储文件/路径
    private WeChatImgAdapter weChatImgAdapter = null;

    /**
     * Value of the "id" preference. An empty string means nobody is logged in, which hides the
     * exit button and sends the protected rows to LoginActivity.
     */
    private String userId;

    /**
     * Request code matched in onActivityResult. A result code of 1 for it closes this screen.
     */
    private static final int REQUEST_CODE = 0;


    /**
     * Both version fields stay null until getNewVersion succeeds. The update row passes them to
     * UpVersionActivity either way.
     */
    private String versionCode;
    private String versionName;

    /**
     * Helper that turns a WeChat code into a binding check and checks whether a QQ openid is
     * already linked. It is created in init before any bind tap can use it.
     */
    private ThreeUtils threeUtils;//第三方登录
    /**
     * Created in qQlogin before the QQ login starts, because onActivityResult hands every result
     * to Tencent together with this listener. Until then it is null.
     */
    private IUiListener listener;

    /**
     * Wheel options for tv_recommend. The chosen position plus one is stored as "urlTest", so the
     * stored value is a 1-based index into this list. init fills it only when APPApplication.isUp
     * is false.
     */
    private ArrayList<String> knowledgeList = new ArrayList<>();

    /**
     * The one unbind confirmation dialog, shared by QQ and WeChat. The null checks stop a second
     * tap from stacking another dialog. Its dismiss listener and onDestroy reset it to null.
     */
    private QQWxDialog qqWxDialog = null;
    /**
     * Registers with EventBus before the layout is set, so bean(CommonBean) can receive the WeChat
     * auth result. onDestroy undoes the registration.
     */
    @Override
    public void setContentView() {
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_setting);
    }

    /**
     * Runs once the layout exists. It fills the views from stored preferences, then starts the
     * version check and, for a logged-in user, the binding query, and it sets up JPush state and
     * the alias.
     */
    @Override
    public void init() {
        // The empty-string default is what every later login check tests against.
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("设置");
        tvNumber.getBadgeFactory().setBadgePaddingDp(5);
        tvNumber.getBadgeFactory().setBadgeTextSizeSp(12);
        tvNumber.getBadgeFactory().setBadgeHorizontalMarginDp(5);
        tvNumber.getBadgeFactory().setBadgeBorderWidthDp(2);
        // The stored "user" value is parsed only for a logged-in user. If it is not valid JSON or
        // has no "cellphone" key, the JSONException is caught and the phone label keeps its layout
        // text.
        String user = (String) SharedPreferencesUtils.getParam(this, "user", "");
        try {
            if (!TextUtils.isEmpty(userId)) {
                JSONObject jsonObject = new JSONObject(user);
                String cellphone = jsonObject.getString("cellphone");
                tvCellphone.setText(cellphone);
            }else {
                tvCellphone.setText("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The cache size is computed on the main thread here. Clearing, by contrast, runs on a
        // worker thread.
        tvRemoveCache.setText(DataCleanManager.getTotalCacheSize(this));
        // The shared progress dialog appears while this request runs, and every callback of that
        // request closes it.
        getNewVersion();
        if (TextUtils.isEmpty(userId)) {
            exitApp.setVisibility(View.GONE);
        } else {
            exitApp.setVisibility(View.VISIBLE);
        }
        // Created before isQQWx and before any bind tap, because weixinLogin and qqLogin depend on
        // it.
        threeUtils = new ThreeUtils(SettingActivity.this);
        if (!TextUtils.isEmpty(userId)){
            isQQWx(userId);//查询qq，微信是否绑定
        }

        // The environment selector is built only when isUp is false. In that case the label starts
        // transparent and six entries are added to knowledgeList.
        if (APPApplication.isUp){
            tvRecommend.setVisibility(View.GONE);
        }else {
            tvRecommend.setVisibility(View.VISIBLE);
            tvRecommend.setTextColor(ContextCompat.getColor(this, R.color.transparent));
            // "urlTest" is read as an int and defaults to APPApplication.ISTEST.
            // Constant.getVersionStatus turns it into the label text.
            int beaconHostPublic = (int) SharedPreferencesUtils.getParam(this, "urlTest", APPApplication.ISTEST);
            tvRecommend.setText(Constant.getVersionStatus(beaconHostPublic));

            knowledgeList.add("线下测试");
            knowledgeList.add("线上");
            knowledgeList.add("69");
            knowledgeList.add("31.64");
            knowledgeList.add("微信9090");
            knowledgeList.add("233");
        }

        // isPushStopped returns true when push is stopped, so the switch is set to its negation.
        // If JPush throws here, the whole row is hidden instead.
        try{
            rl_jiguang.setVisibility(View.VISIBLE);
            boolean isStart = JPushInterface.isPushStopped(getApplicationContext());
            swithOpenJiguang.setChecked(!isStart);  //保持 jpush 开启状态
        }catch (Exception e){
            e.printStackTrace();
            rl_jiguang.setVisibility(View.GONE);
        }

        // This second query exists only for logging, together with the registration ID and UDID.
        boolean isPush = JPushInterface.isPushStopped(getApplicationContext());
        LogUtil.e("JIGUANG-Example"+ "极光推送:"+isPush);
        String registrationID = JPushInterface.getRegistrationID(getApplicationContext());
        String udid = JPushInterface.getUdid(getApplicationContext());
        LogUtil.e("JIGUANG-Example"+ "极光推送:"+registrationID+"_"+"Udid:"+udid);
        // The listener is attached after setChecked, so setting the initial state does not itself
        // call resumePush or stopPush.
        swithOpenJiguang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try{
                    if(isChecked){
                        JPushInterface.resumePush(getApplicationContext());
                    }else{
                        JPushInterface.stopPush(getApplicationContext());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Alias binding for push, keyed by a persisted sequence number. If the
        // "onAliasOperatorResult" flag is already true, only getAlias is called. Otherwise, for a
        // logged-in user, setAlias sends userId, and the sequence is incremented and the flag
        // stored immediately, before any JPush callback. Example: sequence 0 with the flag false
        // calls setAlias(…, 0, userId) and stores sequence 1. The next init then calls getAlias(…,
        // 1).
        try{
            int jiguangSequence =(int) SharedPreferencesUtils.getParam(mactivity,"sequence",0);
            boolean onAliasOperatorResult = (boolean) SharedPreferencesUtils.getParam(mactivity, "onAliasOperatorResult", false);//是否 绑定别名
            if(onAliasOperatorResult){
                JPushInterface.getAlias(getApplicationContext(),jiguangSequence);
            }else{
                if(!TextUtils.isEmpty(userId)){
                    JPushInterface.setAlias(getApplicationContext(),jiguangSequence,userId); //绑定别名
                    jiguangSequence=jiguangSequence+1;
                    SharedPreferencesUtils.setParam(mactivity,"sequence",jiguangSequence);
                    SharedPreferencesUtils.setParam(mactivity, "onAliasOperatorResult", true);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * The unread count is refreshed on every return to this screen, not only the first time, so
     * the badge reflects notices read elsewhere.
     */
    @Override
    protected void onResume() {
        getAllcount();
        super.onResume();
    }
    /**
     * Posts studentUserId, which is the empty string when logged out. It walks the "data" array
     * and lets only entries with discoveryType 1 drive the badge: a count of 0 hides it, and any
     * other count is shown as text. Failures and errors are ignored, so the badge keeps its
     * previous state. Example: an entry with type 1 and unreadCount 3 shows "3".
     */
    private void getAllcount() {//未读消息查询
        Map<String, String> params = new HashMap<>();
        params.put("studentUserId",userId);
        getinstance.post(Constant.GETALLCOUNT, params, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
            @Override
            public void onSuccess(okhttp3.Response response, String s) {
                LogUtil.e(s);
                Gson gson = GsonUtils.getGson();
                try{
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray dataList = jsonObject.getJSONArray("data");
                    for (int i = 0; i <dataList.length() ; i++) {
                        // Each array element is converted back to a string and mapped onto
                        // SelfDiscovery with the shared Gson instance.
                        SelfDiscovery bean = gson.fromJson(dataList.getJSONObject(i).toString(), SelfDiscovery.class);
                        if(bean.getDiscoveryType()==1){//消息通知
                            if(bean.getUnreadCount()==0){
                                tvNumber.setVisibility(View.GONE);
                            }else{
                                tvNumber.setVisibility(View.VISIBLE);
                                tvNumber.showBadge(""+bean.getUnreadCount());
                            }
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(okhttp3.Response response, int errorCode, Exception e) {

            }
        });

    }

    /**
     * GET with appType=3 and an appStoreType taken from RomUtil. The server's versionCode is
     * compared as a string with the local version converted to a string. Example: server "15" and
     * local 15 set the label to "当前版本:v" plus versionName. Any other value leaves the label
     * unchanged and shows the update indicator icon.
     */
    private void getNewVersion() {
        HttpUtils.getinstance(this).get(Constant.GETVERSIONUPDATE + "?appType=3"+
              "&appStoreType="+ RomUtil.isRomPhoneApp(), new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(okhttp3.Response response, String s) {
                LogUtil.e(s);
                Gson gson = GsonUtils.getGson();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A missing "data", "versionName" or "versionCode" raises JSONException. The
                    // dismiss below still runs because it sits after the try block.
                    JSONObject data = jsonObject.getJSONObject("data");
                     versionName = data.getString("versionName");
                     versionCode = data.getString("versionCode");
                    if (versionCode.equals(UIUtils.getLocalVersion(SettingActivity.this) + "")) {
                        tvVersionCode.setText("当前版本:v" + versionName);
                    } else {
                        ivVersionCode.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonDialog.dismiss();
            }

            @Override
            public void onError(okhttp3.Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * One handler for all bound rows. A single Intent is reused by whichever case runs. The
     * login-gated cases (message_remind, modity_password, phone_binding and rl_cancellation) open
     * LoginActivity and return when userId is empty.
     */
    @OnClick({R.id.back, R.id.rl_update, R.id.modity_password, R.id.exit_app, R.id.tv_info_wx, R.id.tv_info_qq,
                     R.id.phone_binding, R.id.remove_cache, R.id.message_remind, R.id.fr_firecirc_video,
                     R.id.image_video_dele,R.id.tv_recommend,R.id.rl_cancellation})
    public void Click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Acts only when the video overlay is visible: it hides the overlay and delete icon
            // and puts the add icon back in the preview.
            case R.id.image_video_dele://删除文件
                if(image_video.getVisibility()== View.VISIBLE){//单个视频
                    image_video.setVisibility(View.GONE);
                    image_video_dele.setVisibility(View.GONE);
                    iv_firecirc_video.setImageResource(R.mipmap.ic_wechatf_add);
                }
                break;
            // With the overlay visible and datas set, it plays the first entry's video. Without
            // the overlay it opens the single-video picker, whose result arrives under
            // PictureConfig.CHOOSE_REQUEST.
            case R.id.fr_firecirc_video://视频预览或选择

                if(image_video.getVisibility()== View.VISIBLE){//单个视频
                    if(datas!=null){
                        pictureVideo(datas.get(0).getVideoPath());
                    }
                }else{
                    selectPicFromLocal();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.message_remind:
                if (TextUtils.isEmpty(userId)) {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent.setClass(this, MessageWarnActivity.class);
                startActivity(intent);
                break;
            // The version fields are forwarded even when the version request has not finished and
            // they are still null.
            case R.id.rl_update:
                intent.putExtra("versionName",versionName);
                intent.putExtra("versionCode",versionCode);
                intent.setClass(this, UpVersionActivity.class);
                startActivity(intent);
                break;
            case R.id.modity_password:
                if (TextUtils.isEmpty(userId)) {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent.setClass(this, ModityPwdAcitivity.class);
                startActivity(intent);
                break;
            case R.id.phone_binding:
                if (TextUtils.isEmpty(userId)) {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent.setClass(this, ModiPhoneActivity.class);
                startActivity(intent);
                break;
            // Clearing needs both storage permissions. With them, clearing and re-measuring run on
            // a worker thread so the file walk stays off the main thread, and the new size is
            // posted back with runOnUiThread because views may only be touched there. Without
            // them, an explanation dialog asks for both permissions under request code 12123.
            case R.id.remove_cache:
                 if (ContextCompat.checkSelfPermission(mactivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                     && ContextCompat.checkSelfPermission(mactivity,Manifest.permission.READ_EXTERNAL_STORAGE)
                     == PackageManager.PERMISSION_GRANTED) {
                     // 已经有权限了
                     commonDialog.show();
                     commonDialog.setTitle("清理中");
                     new Thread(new Runnable() {
                         @Override
                         public void run() {
                             DataCleanManager.clearAllCache(mactivity);
                             final String size = DataCleanManager.getTotalCacheSize(mactivity);
                             mactivity.runOnUiThread(new Runnable() {
                                 @Override
                                 public void run() {
                                     commonDialog.dismiss();
                                     tvRemoveCache.setText(size);
                                 }
                             });
                         }
                     }).start();
                 } else {
                     // 未获得权限 请求读写的权限。
                     new AlertDialog.Builder(mactivity)
                             .setTitle("存储权限使用说明")
                             .setMessage("为了清理云帆app图片文件缓存方便清理")
                             .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(DialogInterface dialog, int which) {
                                     ActivityCompat.requestPermissions(mactivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 12123);
                                 }
                             }).show();
                 }
                 break;
            // CancellationDialog's doCancel callback is the one that starts cancellation().
            // doConfirm does nothing.
            case R.id.rl_cancellation://注销账户
                if (TextUtils.isEmpty(userId)) {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                CancellationDialog mCancellationDialog = new CancellationDialog(mactivity);
                mCancellationDialog.setClicklistener(new CancellationDialog.OnListener() {
                    @Override
                    public void doCancel() {
                        cancellation();
                    }
                    @Override
                    public void doConfirm() {
                    }
                });
                mCancellationDialog.show();
                break;
            // Logout: ToolsUtils.isLogOUt is called with empty callbacks, then every stored
            // session key is blanked, with status and statusAduit set to -1. A CountBean carrying
            // "退出登录" is posted so EventBus subscribers can react before this screen closes.
            case R.id.exit_app:
                ToolsUtils.isLogOUt(mactivity, new ToolsUtils.OnListener() {
                    @Override
                    public void onData(String passWord) {}
                    @Override
                    public void onError() {}
                });
                SharedPreferencesUtils.setParam(this, "user", "");
                SharedPreferencesUtils.setParam(this, "id", "");
                SharedPreferencesUtils.setParam(this, "userId", "");
                SharedPreferencesUtils.setParam(this, "schoolId", "");
                SharedPreferencesUtils.setParam(this, "schoolPracticeId", "");
                SharedPreferencesUtils.setParam(this, "token", "");
                SharedPreferencesUtils.setParam(this, "status", -1);
                SharedPreferencesUtils.setParam(this, "statusAduit", -1);
                SharedPreferencesUtils.setParam(this, "isAllEnterprises", "");
                SharedPreferencesUtils.setParam(this, "servicephone", "");
                SharedPreferencesUtils.setParam(this, "listphones", "");
                SharedPreferencesUtils.setParam(this, "cellphone", "");

                CountBean bean = new CountBean();
                bean.setCbString("退出登录");
                EventBus.getDefault().post(bean);
                finish();
                break;
            // The label text is the state. "立即绑定" means unbound and starts a QQ login. Any other
            // text means bound and offers to unbind with type "2" and openIdQq, which isQQWx
            // filled.
            case R.id.tv_info_qq://qq
                if ("立即绑定".equals(tv_info_qq.getText().toString())) {
                    QQShareTools.init(mactivity,"YOUR_QQ_APP_ID");
                    // When isqq reports true, a not-installed toast is shown and login is skipped.
                    boolean isqq =QQShareTools.isqq(mactivity);
                    if(isqq){
                        showToast("没有安装QQ!");
                        return;
                    }
                    qQlogin();
                } else {  //解绑
                    // The check only builds a dialog when none is open, so repeated taps do not
                    // stack dialogs.
                    if(qqWxDialog==null){
                        qqWxDialog = new QQWxDialog(mactivity, "解除绑定", "是否立即解除当前已绑定QQ?");
                        qqWxDialog.setClicklistener(new QQWxDialog.OnListener() {
                            @Override
                            public void doConfirm() {
                                deleUsetIdOpenId("2",openIdQq);
                            }
                            @Override
                            public void doCancel() {
                            }
                        });
                        // Setting the shared field back to null on dismiss lets the next tap build
                        // a fresh dialog with the right message, QQ or WeChat.
                        qqWxDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                qqWxDialog=null;
                            }
                        });
                        qqWxDialog.show();
                    }
                }
                break;
            // Same label-driven choice for WeChat with type "1" and openIdWx. After
            // WechatShareTools.login, the result comes back through EventBus as a CommonBean and
            // not through onActivityResult.
            case R.id.tv_info_wx://微信
                if ("立即绑定".equals(tv_info_wx.getText().toString())) {
                    WechatShareTools.init(SettingActivity.this,"YOUR_WECHAT_APP_ID");
                    boolean isWx = WechatShareTools.iswx();

                    if(isWx){
                        showToast("没有安装微信!");
                        return;
                    }
                    WechatShareTools.login();
                } else {
                    if(qqWxDialog==null){
                        qqWxDialog = new QQWxDialog(mactivity, "解除绑定", "是否立即解除当前已绑定微信?");
                        qqWxDialog.setClicklistener(new QQWxDialog.OnListener() {
                            @Override
                            public void doConfirm() {
                                deleUsetIdOpenId("1",openIdWx);
                            }
                            @Override
                            public void doCancel() {
                            }
                        });
                        qqWxDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                qqWxDialog=null;
                            }
                        });
                        qqWxDialog.show();
                    }
                }
                break;
            // Only proceeds when ViewUtils.isMsgClick returns true. The wheel opens at the stored
            // 1-based value minus one, and a pick stores the position plus one. Example: stored 2
            // preselects index 1, "线上". Picking index 0 stores 1 and relabels the view through
            // Constant.getVersionStatus(1).
            case R.id.tv_recommend:
                if (ViewUtils.isMsgClick()) {
                    tvRecommend.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    int beaconHostPublic = (int) SharedPreferencesUtils.getParam(this, "urlTest", APPApplication.ISTEST);
                    ViewUtils.hideSoftInputMethod(SettingActivity.this);
                    ViewUtils.alertBottomWheelOption(SettingActivity.this, knowledgeList, beaconHostPublic - 1, new ViewUtils.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int postion) {
                            SharedPreferencesUtils.setParam(SettingActivity.this, "urlTest", postion + 1);
                            tvRecommend.setText(Constant.getVersionStatus(postion + 1));
                        }
                    });
                }
                break;
        }
    }

    /**
     * Only delegates. Layout and binding are left to the base class's setContentView and init
     * hooks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Unregistering here pairs with the registration in setContentView. Without it, EventBus would
     * keep delivering events to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        qqWxDialog=null;
    }
    /**
     * Result routing runs in this order. A result of 1 for REQUEST_CODE finishes the screen but
     * does not return. Every result is then offered to Tencent with the current QQ listener.
     * Request 10100 is also handled by Tencent and returns before the media cases below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {

        if (requestCode == REQUEST_CODE && resultCode == 1) {//关闭
            finish();
        }
        QQShareTools.getmTencent();
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                QQShareTools.getmTencent();
                Tencent.handleResultData(data, listener);
            }
            return;
        }
        switch (requestCode) {
            // Camera photo: the list is rebuilt from the existing type-0 images, dropping the
            // placeholder, then the new path is appended and a placeholder is added back while
            // there are under 9 images. Example: 3 images plus a placeholder gives 4 images plus a
            // new placeholder, 5 items. 8 images plus the new one gives 9 and no placeholder.
            case REQUEST_CODE_CAMERA://拍照(压缩图片)
                if (resultCode == REQUEST_CAMERARETURNONE) {//拍照
                    if (data != null) {
                        String savePath = data.getStringExtra("path");
                        if (dataBeans == null) {
                            dataBeans = new ArrayList<>();
                        }
                        List<WeChatImgBean.DataBean> dataImg = new ArrayList<>();
                        for (WeChatImgBean.DataBean imgBean : dataBeans) {
                            if (imgBean != null && imgBean.getType() == 0) {
                                dataImg.add(imgBean);
                            }
                        }
                        WeChatImgBean.DataBean dataBean = new WeChatImgBean.DataBean();
                        dataBean.setImgPath(savePath);
                        dataImg.add(dataBean);
                        if (dataBeans != null) {
                            dataBeans.clear();
                            dataBeans.addAll(dataImg);
                            if (0 <= dataBeans.size() && dataBeans.size() < 9) {
                                WeChatImgBean.DataBean imgBean = new WeChatImgBean.DataBean();
                                imgBean.setType(1);
                                dataBeans.add(imgBean);
                            }
                        }
                        weChatImgAdapter.updateItems(dataBeans);
                    }
                } else if (resultCode == REQUEST_CAMERARETURNTWO) {//录视频
                    try {
                        if (data != null) {
                            String savePathVideo = data.getStringExtra("path");//本地路径
                            String img = data.getStringExtra("image");//截图
                            String duration = data.getStringExtra("time");//时间
                            int intduration = 0;
                            try {
                                intduration = Integer.parseInt(duration);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            List<WeChatImgBean.DataBean> dataBeanList = new ArrayList<>();

                            WeChatImgBean.DataBean dataBean = new WeChatImgBean.DataBean();
                            dataBean.setIsFileType(1);
                            dataBean.setDuration(intduration);
                            dataBean.setVideoPath(savePathVideo);
                            dataBean.setImgPath(img);
                            dataBeanList.add(dataBean);

                            if(datas==null){
                                datas = new ArrayList<>();
                            }
                            datas.clear();
                            datas.addAll(dataBeanList);
                            fr_firecirc_video.setVisibility(View.VISIBLE);
                            recy_wechat_addimg.setVisibility(View.GONE);
                            if (datas != null) {
                                LogUtil.e("img:"+ datas.get(0).getImgPath());
                                RequestOptions options = new RequestOptions();
                                Glide.with(getApplicationContext()).load(datas.get(0).getImgPath()).apply(options).into(iv_firecirc_video);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;

            // Returned from the delete preview. The serialized bean's list replaces datas, and the
            // grid list is rebuilt from it with a trailing placeholder while under 9 entries.
            case REQUEST_DELE://删除
                if (requestCode == REQUEST_DELE) {
                    if (resultCode == REQUEST_DELE) {
                        if (data != null) {
                            WeChatImgBean weChatImgBean = (WeChatImgBean) data.getSerializableExtra("WeChatImgBean");
                            if (weChatImgBean != null) {
                                List<WeChatImgBean.DataBean> dataBeans = weChatImgBean.getDataBeans();
                                if (dataBeans != null) {
                                    datas = dataBeans;
                                    this.dataBeans.clear();
                                    this.dataBeans.addAll(datas);
                                    if (0 <= this.dataBeans.size() && this.dataBeans.size() < 9) {
                                        WeChatImgBean.DataBean imgBean = new WeChatImgBean.DataBean();
                                        imgBean.setType(1);
                                        this.dataBeans.add(imgBean);
                                    }
                                    weChatImgAdapter.updateItems(this.dataBeans);//刷新 图片
                                }
                            }
                        }
                    }
                }
                break;

            // Picker result. A null or empty selection ends here. Only the first item's MIME type
            // picks the branch, so a mixed selection is handled as whatever comes first.
            case PictureConfig.CHOOSE_REQUEST://选择图片或视频


                // 图片选择结果回调
                try {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    if (selectList==null||selectList.size()==0){
                        return;
                    }
                    LocalMedia localMedia = selectList.get(0);
                    int pictureType = PictureMimeType.getMimeType(localMedia.getMimeType());
                    switch (pictureType){
                        // Images: the kept type-0 entries are followed by each selection, using
                        // the compressed path when the picker produced one and the original path
                        // otherwise, along with the reported width and height. The placeholder
                        // rule is the same as for camera photos.
                        case PictureConfig.TYPE_IMAGE://图片

                            if (dataBeans == null) {
                                dataBeans = new ArrayList<>();
                            }
                            List<WeChatImgBean.DataBean> dataImg = new ArrayList<>();
                            for (WeChatImgBean.DataBean imgBean : dataBeans) {
                                if (imgBean != null && imgBean.getType() == 0) {
                                    dataImg.add(imgBean);
                                }
                            }
                            for (int i = 0; i < selectList.size(); i++) {
                                LocalMedia media = selectList.get(i);
                                WeChatImgBean.DataBean dataBean = new WeChatImgBean.DataBean();
                                String compressPath = media.getCompressPath();
                                if (TextUtils.isEmpty(compressPath)) {
                                    compressPath = media.getPath();
                                }
                                dataBean.setImgPath(compressPath);
                                dataBean.setWidth(media.getWidth());
                                dataBean.setHeight(media.getHeight());
                                dataImg.add(dataBean);
                            }
                            if (dataBeans != null) {
                                dataBeans.clear();
                                dataBeans.addAll(dataImg);
                                if (0 <= dataBeans.size() && dataBeans.size() < 9) {
                                    WeChatImgBean.DataBean imgBean = new WeChatImgBean.DataBean();
                                    imgBean.setType(1);
                                    dataBeans.add(imgBean);
                                }
                            }
                            weChatImgAdapter.updateItems(dataBeans);
                            break;
                        // Video: the overlay and delete icon are shown first. A JPEG thumbnail at
                        // quality 100 is then written to a file named "thvideo" plus the current
                        // millis, under the directory from isExistDir or, if that is empty, a
                        // /download/ folder.
                        case PictureConfig.TYPE_VIDEO://视频
                            image_video.setVisibility(View.VISIBLE);
                            image_video_dele.setVisibility(View.VISIBLE);
                            int intduration = 0;
                            try {
                                intduration = (int) localMedia.getDuration();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String savePathVideo = localMedia.getPath();//本地路径
                            String img = localMedia.getPath();
                            try {

                                String saveName = "thvideo" + System.currentTimeMillis();
                                String saveDir = isExistDir("quavovel/img/");
                                if (TextUtils.isEmpty(saveDir)) {
                                    // From Android 11 (API 30, R) the fallback uses app-specific
                                    // external storage. Before that it uses the external storage
                                    // root.
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                        saveDir = mactivity.getExternalFilesDir(null).getPath() + "/download/";
                                    } else {
                                        saveDir = Environment.getExternalStorageDirectory().getPath() + "/download/";
                                    }
                                }
                                File savePic = new File(saveDir, saveName);
                                Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(img, MediaStore.Video.Thumbnails.MICRO_KIND);
                                // If no thumbnail can be made, the case ends here before datas or
                                // the preview image change.
                                if (thumbnail == null) {
                                    break;
                                }
                                FileOutputStream fosHigh = new FileOutputStream(savePic);
                                try {
                                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, fosHigh);
                                } finally {
                                    fosHigh.close();
                                }

                                List<WeChatImgBean.DataBean> dataBeanList = new ArrayList<>();
                                WeChatImgBean.DataBean dataBean = new WeChatImgBean.DataBean();
                                // inJustDecodeBounds reads only the saved thumbnail's dimensions
                                // without loading pixels. Those dimensions are stored on the entry
                                // and given to FixedScaler to size the preview.
                                BitmapFactory.Options opts = new BitmapFactory.Options();
                                opts.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(savePic.getAbsolutePath(), opts);
                                int height = opts.outHeight;
                                int width = opts.outWidth;
                                dataBean.setHeight(height);
                                dataBean.setWidth(width);
                                dataBean.setIsFileType(1);
                                dataBean.setDuration(intduration);
                                dataBean.setVideoPath(savePathVideo);
                                dataBean.setImgPath(savePic.getAbsolutePath());
                                dataBeanList.add(dataBean);
                                LogUtil.e("savePath img:"+ dataBeanList.get(0).getImgPath());
                                LogUtil.e("savePath video:"+ dataBeanList.get(0).getVideoPath());
                                LogUtil.e("savePath length:"+ new File(savePathVideo).length());
                                datas = dataBeanList;
                                RequestOptions options = new RequestOptions();
                                Glide.with(getApplicationContext())
                                        .load(dataBeanList.get(0).getImgPath())
                                        .apply(options)
                                        .into(iv_firecirc_video);
                                FixedScaler.fixedAutoSize(iv_firecirc_video, datas.get(0).getWidth(), dataBeanList.get(0).getHeight());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Opens the gallery for a single video (minimum and maximum 1), with the camera offered and
     * compression on. The choice returns under PictureConfig.CHOOSE_REQUEST.
     */
    private void selectPicFromLocal() {
        PictureSelector.create(SettingActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(new GlideEngine())
                .isGif(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .cropCompressQuality(80)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Passes the path to PictureSelector's external video playback.
     */
    private void pictureVideo(String video) {
        PictureSelector.create(this).externalPictureVideo(video);
    }

    /**
     * Same picker, but allows 1 to 9 items and hides the camera. Its results arrive under the same
     * request code.
     */
    private void selectPicFromLocal1() {//多图模式
        PictureSelector.create(SettingActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(new GlideEngine())
                .isGif(true)
                .maxSelectNum(9)
                .minSelectNum(1)
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .cropCompressQuality(80)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Builds "<base>/download/" plus saveDir, where base is app-specific external storage from
     * Android 11 on and the external storage root before that. mkdirs also returns false when the
     * folder already exists. The absolute path is returned, or null if an IOException is thrown.
     */
    private String isExistDir(String saveDir) {//保存路径的文件夹是否存在
        String path = null;
        try {
            File downloadFile = null;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                downloadFile = new File(mactivity.getExternalFilesDir(null).getPath() + "/download/", saveDir);
            } else {
                downloadFile = new File(Environment.getExternalStorageDirectory().getPath() + "/download/", saveDir);
            }
            if (!downloadFile.mkdirs()) {
                downloadFile.createNewFile();
            }
            path = downloadFile.getAbsolutePath();
            Log.w("PathUtil", "下载目录：" + path);

        } catch (IOException e) {
            e.printStackTrace();
            e.printStackTrace();
        }
        return path;
    }


    /*****************************************微信登录*****************************************/
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void bean(CommonBean bean) {
        // Runs on the main thread for every posted CommonBean but reacts only to "微信登录". Type 0
        // becomes message 444, which closes the dialog. Any other type carries the code in message
        // 555, which starts weixinLogin.
        if (bean.getCbString().equals("微信登录")) {
            int type = bean.getType();
            String code = bean.getCode();
            final Message message = new Message();
            if (type == 0) {//微信取消
                message.what = 444;
                handler.sendMessage(message);
            } else {
                message.obj = code;
                message.what = 555;
                handler.sendMessage(message);
            }
        }
    }
    /**
     * Message codes for the binding flow: 111 sets the "绑定中" title and shows the dialog, 222 only
     * retitles it, 333 ends binding by dismissing it, 444 dismisses on WeChat cancel, 555 hands
     * the auth code to weixinLogin, and any other code dismisses it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 111://绑定中
                        commonDialog.setTitle("绑定中,请稍后");
                        commonDialog.show();
                        break;
                    case 222:
                        commonDialog.setTitle("绑定中,请稍后");
                        break;
                    case 333://绑定结束
                        commonDialog.dismiss();
                        break;
                    case 444:
                        //微信取消
                        commonDialog.dismiss();
                        break;
                    case 555://微信返回code
                        String code = (String) msg.obj;
                        LogUtil.e("weixincode", "code:" + code);
                        weixinLogin(code);
                        break;
                    default:
                        commonDialog.dismiss();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.handleMessage(msg);
        }
    };


    /**
     * 微信
     */

    private String openIdWx = "";
    /**
     * Despite the names, both fields hold the "id" of the binding record from isQQWx's
     * "userThreeSides", and deleUsetIdOpenId sends that value as utsId. They stay empty until that
     * query reports a binding.
     */
    private String openIdQq = "";
    /**
     * Shows the binding dialog, then exchanges the code. onSuccess means this WeChat account is
     * already bound. onSuccessWX saves the binding with its fourth value as openId, and the dialog
     * is closed later by saveUsetIdOpenId's callbacks. The error paths post 333 themselves.
     */
    private void weixinLogin(String code) {//微信登录
        Message message = new Message();
        message.what = 111;
        handler.sendMessage(message);
        threeUtils.getAccessToken(code, new ThreeUtils.OnListener() {
            @Override
            public void onSuccess(String data) {
                Message message = new Message();
                message.what = 333;
                handler.sendMessage(message);
                showToast("该微信已经被绑定过");
            }

            @Override
            public void onSuccessWX(String value1, String value2, String value3, String openId, String value5) {//微信登录成功
                saveUsetIdOpenId(openId,userId,"1");
            }
            @Override
            public void onSuccessQQ(String data) {
                Message message = new Message();
                message.what = 333;
                handler.sendMessage(message);
            }
            @Override
            public void onError(String data) {
                Message message = new Message();
                message.what = 333;
                handler.sendMessage(message);
                showToast("绑定失败");
            }
        });
    }

    /**
     * QQ
     */
    private void qQlogin() {//QQ登录
        // Stored in the field before login starts because onActivityResult forwards Tencent
        // results to this same listener.
        listener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                JSONObject data = (JSONObject) response;
                try {// 返回数据结构的解析
                    // Token, expiry and openid are read from the login response. A missing key
                    // throws and the exception is swallowed, so qqLogin is not called.
                    String token = data.getString("access_token");
                    String expires = data.getString("expires_in");
                    String openid = data.getString("openid");
                    qqLogin(openid, token, expires);

                } catch (Exception e) {
                }
            }
            @Override
            public void onError(UiError e) {
                showToast("绑定失败");
                Message message = new Message();
                message.what =  333;
                handler.sendMessage(message);
            }
            @Override
            public void onCancel() {
                showToast("绑定取消");
                Message message = new Message();
                message.what = 333;
                handler.sendMessage(message);
            }
        };

        // The dialog is shown before the QQ login screen opens, and every listener outcome posts
        // 333 or continues into qqLogin.
        Message message = new Message();
        message.what = 111;
        handler.sendMessage(message);
        QQShareTools.getmTencent().login(mactivity, "all", listener);
    }

    /**
     * Checks the QQ openid with type "2". onSuccess means it is already bound. onSuccessQQ saves
     * the binding with the openid from the login response, the captured id, and not the callback's
     * argument.
     */
    private void qqLogin(final String id, String token, String time) {//QQ登录
        threeUtils.isThreeLogin(id, "2", new ThreeUtils.OnThreeListener() {
            @Override
            public void onSuccess(String data) {
                Message message = new Message();
                message.what = 333;
                handler.sendMessage(message);
                showToast("该QQ号已经被绑定过");
            }

            @Override
            public void onSuccessWX(String result) {

            }
            @Override
            public void onSuccessQQ(String openId) {//QQ登录成功
                saveUsetIdOpenId(id,userId,"2");
            }

            @Override
            public void onError(String data) {
                Message message = new Message();
                message.what = 333;
                handler.sendMessage(message);
            }
        });

    }

    /**
     * 绑定
     */
    public void saveUsetIdOpenId(String openId,String userId,String threeSideType) {
        // Links the openId to this user with threeSideType "1" for WeChat or "2" for QQ and
        // userType "1". Every outcome posts 333 first so the binding dialog closes.
        Map<String, String> params = new HashMap<>();
        params.put("openId",openId);//openId
        params.put("userId",userId);//userId
        params.put("threeSideType",threeSideType);//threeSideType   1 微信 2 qq
        params.put("userType","1");
        HttpUtils.getinstance(SettingActivity.this).post(Constant.USERTHREESIDINSERT, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                Message message = new Message();
                message.what = 333;
                handler.sendMessage(message);
                showToast("绑定异常");
            }

            @Override
            public void onSuccess(okhttp3.Response response, String s) throws JSONException {
                Message message = new Message();
                message.what = 333;
                handler.sendMessage(message);
                LogUtil.e(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String rescode = jsonObject.getString("rescode");
                    // rescode "200" switches the matching label to its unbind text. Any other
                    // rescode shows the server's resMessage and keeps the label.
                    if ("200".equals(rescode)) {
                        if("1".equals(threeSideType)){
                            tv_info_wx.setText("解除绑定");
                        }else if("2".equals(threeSideType)){
                            tv_info_qq.setText("解除绑定");
                        }
                        // Querying again is what loads the record id into openIdWx or openIdQq.
                        // Without it, an unbind straight after binding would send the previous or
                        // empty id.
                        isQQWx(userId);
                    } else {
                        String resMessage = jsonObject.getString("resMessage");
                        ShowToastUtils.showToastMsg(mactivity, resMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(okhttp3.Response response, int errorCode, Exception e) {
                Message message = new Message();
                message.what = 333;
                handler.sendMessage(message);
                showToast("绑定异常");
            }
        });
    }

    /**解除绑定*/
    public void deleUsetIdOpenId(final String isWxQQ,String id) {
        // Deletes the binding record with the given id. isWxQQ "1" resets the WeChat label and any
        // other value resets the QQ label. The stored openId field is left as it is.
        Map<String, String> params = new HashMap<>();
        params.put("utsId",id);
        HttpUtils.getinstance(SettingActivity.this).post(Constant.USERTHREESIDDELE, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(okhttp3.Response response, String s) throws JSONException {
                commonDialog.dismiss();
                LogUtil.e(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String rescode = jsonObject.getString("rescode");
                    if ("200".equals(rescode)) {
                        if("1".equals(isWxQQ)){
                            tv_info_wx.setText("立即绑定");
                        }else{
                            tv_info_qq.setText("立即绑定");
                        }
                        showToast("解除成功");
                    } else {
                        String resMessage = jsonObject.getString("resMessage");
                        ShowToastUtils.showToastMsg(mactivity, resMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(okhttp3.Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * 查询 qq ,微信是否绑定
     */
    private void isQQWx(String userId) {
        // Reads at most the first two entries of "data". For each, threeSideType "1" means WeChat
        // and anything else QQ. An unbound entry sets the bind text. A bound entry with
        // "userThreeSides" sets the unbind text and stores that object's "id" for later unbinding.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("appType", "1");
        params.put("userType", "1");
        HttpUtils.getinstance(mactivity).post(Constant.USERTHREESIDINFO, params, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(okhttp3.Response response, String s) throws JSONException {
                LogUtil.e(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String resMessage = jsonObject.getString("resMessage");
                    String rescode = jsonObject.getString("rescode");
                    if ("200".equals(rescode)) {
                        JSONArray data = jsonObject.optJSONArray("data");
                        // An empty array changes nothing, so both labels keep their layout text.
                        if (data.length()>0){
                            JSONObject jsonObject1 = data.optJSONObject(0);
                            String threeSideType = jsonObject1.optString("threeSideType");
                            String isRelation = jsonObject1.optString("isRelation");
                            if("1".equals(isRelation)){  //未绑定
                                if("1".equals(threeSideType)){
                                    tv_info_wx.setText("立即绑定");
                                }else{
                                    tv_info_qq.setText("立即绑定");
                                }
                            }else{  //绑定了
                                JSONObject userThreeSides = jsonObject1.optJSONObject("userThreeSides");
                                if(userThreeSides!=null){
                                    if("1".equals(threeSideType)){
                                        tv_info_wx.setText("解除绑定");
                                        openIdWx = userThreeSides.optString("id");
                                    }else{
                                        tv_info_qq.setText("解除绑定");
                                        openIdQq = userThreeSides.optString("id");
                                    }
                                }
                            }
                            // The second entry follows the same rules, so when both entries name
                            // the same type the later one decides the label.
                            if (data.length()>1){//解析另外一个实体
                                JSONObject jsonObject2 = data.optJSONObject(1);
                                String threeSideType2 = jsonObject2.optString("threeSideType");
                                String isRelation2 = jsonObject2.optString("isRelation");
                                if("1".equals(isRelation2)){  //未绑定
                                    if("1".equals(threeSideType2)){
                                        tv_info_wx.setText("立即绑定");
                                    }else{
                                        tv_info_qq.setText("立即绑定");
                                    }
                                }else{  //绑定了
                                    JSONObject userThreeSides2 = jsonObject2.optJSONObject("userThreeSides");
                                    if(userThreeSides2!=null){
                                        if("1".equals(threeSideType2)){
                                            tv_info_wx.setText("解除绑定");
                                            openIdWx = userThreeSides2.optString("id");
                                        }else{
                                            tv_info_qq.setText("解除绑定");
                                            openIdQq = userThreeSides2.optString("id");
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        ShowToastUtils.showToastMsg(mactivity, resMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(okhttp3.Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * 注销账户
     */
    private void cancellation() {
        // Cancels the account using the phone from the stored "user" JSON, or an empty string when
        // that cannot be parsed, with userType "2". On rescode "200" it runs the same local logout
        // as the exit button, here also clearing "username" and leaving "cellphone", then posts
        // the logout event and closes the screen. Otherwise a dialog shows the server's
        // resMessage.
        String user = (String) SharedPreferencesUtils.getParam(this, "user", "");
        String phone = "";
        try {
            JSONObject jsonObject = new JSONObject(user);
            phone = jsonObject.getString("cellphone");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", phone);
        params.put("userType", "2");
        getinstance.post(Constant.USERLOGOFFUSER, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
                commonDialog.setTitle("注销中...");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(okhttp3.Response response, String s) {
                commonDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String rescode = jsonObject.optString("rescode");
                    if ("200".equals(rescode)) {
                        showToast("注销成功");
                        ToolsUtils.isLogOUt(mactivity, new ToolsUtils.OnListener() {
                            @Override
                            public void onData(String passWord) {}
                            @Override
                            public void onError() {}
                        });
                        SharedPreferencesUtils.setParam(SettingActivity.this, "user", "");
                        SharedPreferencesUtils.setParam(SettingActivity.this, "id", "");
                        SharedPreferencesUtils.setParam(SettingActivity.this, "userId", "");
                        SharedPreferencesUtils.setParam(SettingActivity.this, "schoolId", "");
                        SharedPreferencesUtils.setParam(SettingActivity.this, "schoolPracticeId", "");
                        SharedPreferencesUtils.setParam(SettingActivity.this, "token", "");
                        SharedPreferencesUtils.setParam(SettingActivity.this, "status", -1);
                        SharedPreferencesUtils.setParam(SettingActivity.this, "statusAduit", -1);
                        SharedPreferencesUtils.setParam(SettingActivity.this, "username", "");
                        SharedPreferencesUtils.setParam(SettingActivity.this, "isAllEnterprises", "");
                        SharedPreferencesUtils.setParam(SettingActivity.this, "servicephone", "");
                        SharedPreferencesUtils.setParam(SettingActivity.this, "listphones", "");

                        CountBean bean = new CountBean();
                        bean.setCbString("退出登录");
                        EventBus.getDefault().post(bean);
                        finish();
                    } else {
                        new CancellMsgDialog(mactivity, "提示", jsonObject.optString("resMessage")).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(okhttp3.Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Two-button prompt built on an AlertDialog. The custom view goes into the window after
     * show(), once the dialog window exists. OK opens the app's notification settings through
     * JPush, and both buttons dismiss it.
     */
    private void pushPermissionDialog() {//打开通知
        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.d_dialog_two_button, null);
        TextView okBtn = (TextView) view.findViewById(R.id.btn_ok);
        TextView concelBtn = (TextView) view.findViewById(R.id.btn_cancel);

        final Dialog perdialog = dialog.create();
        perdialog.show();
        perdialog.getWindow().setContentView(view);

        concelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                perdialog.dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPushInterface.goToAppNotificationSettings(mactivity);
                perdialog.dismiss();
            }
        });
    }
}
