/*
 * Shows a web-page map of companies inside an X5WebView, and loads it only once the device's
 * position is known. init reads the filters from the launching Intent, installs the JavaScript
 * bridge and chrome client, then starts the location-permission flow in setUpMap. Once permission
 * is settled, addlocationManger starts the location manager. Its callbacks fill latitude and
 * longitude and call loadUrl to build and load the query URL. The page can call back through the
 * bridge to open KinderRecrNewAcitivity for a chosen id.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ui.PublicDialog;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.kndergard.KinderRecrNewAcitivity;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.location.AMapLocation;
import com.quavovel.com.studentapp.utils.location.CoordinateUtil;
import com.quavovel.com.studentapp.utils.location.LocationUtils;
import com.quavovel.com.studentapp.utils.location.LocationQuavovelManager;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionFail;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionGen;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionSuccess;
import com.quavovel.com.studentapp.view.X5WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业地图
 */
public class KindJsBottomSheetActivity extends BaseActivity {

    /**
     * These three fields are filled in by KindJsBottomSheetActivity_ViewBinding and are set to
     * null again by its unbind.
     */
    @BindView(R.id.webview)
    X5WebView webview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_servicelocation)
    TextView tv_servicelocation;

    /**
     * Set in init from shared preferences under key "id", defaulting to an empty string, and sent
     * to the page as stuId.
     */
    private String userId;
    /**
     * init overwrites this with the Intent extra, so it becomes null when the extra is absent; it
     * is only logged.
     */
    private String filter = "";
    private String listType = "";
    private String major;
    private String tradeName;

    private Integer statusnew = 0;
    /**
     * Both stay 0.0 until a location callback sets them; loadUrl is only called right after such
     * an assignment, so the URL never carries these defaults.
     */
    private double latitude;  //定位的经纬度
    private double longitude;
    private String province;
    private String city;

    private Handler mhandler = new Handler();
    /**
     * Passed to LocationQuavovelManager.initEnv each time the location manager is set up.
     */
    private Handler timehandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_kind_jsbottomsheet);
    }

    @Override
    public void init() {
        title.setText("企业地图");
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);

        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        filter = this.getIntent().getStringExtra("filter");
        listType = this.getIntent().getStringExtra("listType");
        major = this.getIntent().getStringExtra("major");
        tradeName = this.getIntent().getStringExtra("tradeName");
        province = this.getIntent().getStringExtra("province");
        city = this.getIntent().getStringExtra("city");
        statusnew = this.getIntent().getIntExtra("statusnew", 0);

        LogUtil.e("kind:" + filter);
        // The bridge and chrome client are installed before any location work starts, so they are
        // in place before loadUrl can run.
        setWebView();
        setUpMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A failure is only printed; if onXDestroy throws, the location manager's onDestroy is
        // skipped.
        try {
            webview.onXDestroy();
            LocationQuavovelManager.I().onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.back, R.id.tv_servicelocation})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_servicelocation:
                // This view is visible only while the location callback reports location as off.
                LocationUtils.showLocationSettingsWhenDisabled(mactivity);
                break;
        }
    }




    private void setWebView() {
        // Exposed to page scripts under the name Android; only methods marked @JavascriptInterface
        // can be called from the page.
        webview.addJavascriptInterface(new JavaScriptInterface(), "Android");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                try {
                    // At 100 percent the bar is hidden instead of filled, and nothing here makes
                    // it visible again, so later loads in this web view show no progress.
                    if (webview.progressView != null) {
                        if (newProgress == 100) {
                            webview.progressView.setVisibility(View.GONE);
                        } else {
                            webview.progressView.setProgress(newProgress);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onProgressChanged(view, newProgress);
            }

            // Not marked @Override; it only stores the callback for the single-file upload path.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadCallBack = uploadMsg;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the web view that the app will answer through the stored
                // callback.
                mUploadCallBackAboveL = filePathCallback;
                return true;
            }
        });
    }

    private void loadUrl(String userId, String listType, String major, String tradeName,
                         String province, String city) {


        // Values can be null when an Intent extra is absent, which HashMap accepts; coordinates
        // are turned into text by concatenation, e.g. 39.9 becomes "39.9".
        Map<String, String> map = new HashMap<>();
        map.put("listType", listType);
        map.put("major", major);
        map.put("tradeName", tradeName);
        map.put("province", province);
        map.put("city", city);
        map.put("stuId", userId);
        map.put("mapType", "3");
        map.put("appType", "1");
        map.put("lng", "" + longitude);
        map.put("lat", "" + latitude);
        // The path companyMap is appended to the base URL, and LocationUtils.getUrlMap combines
        // the result with the parameter map.
        String url =
                LocationUtils.getUrlMap(Constant.bjyijieUrlShare+"companyMap", map);
        LogUtil.e("Tag+url:" + url);
        // Called on every accepted location callback, so each new fix reloads the page.
        webview.loadUrl(url);
    }

    private class JavaScriptInterface {
        @JavascriptInterface
        public void doNavigationMap(int kindID) {
            LogUtil.e("kindId:" + kindID);
            // Ids of zero or below are ignored; a positive id is passed on as text, e.g. 12
            // becomes "12".
            if (kindID > 0) {
                Intent intent = new Intent();
                intent.setClass(mactivity, KinderRecrNewAcitivity.class);
                intent.putExtra("kinderId", kindID + "");
                startActivity(intent);
            }
        }
    }

    /**
     * 网页文件选择回调
     */

    private ValueCallback<Uri> mUploadCallBack;
    /**
     * Stored by the chrome client for the multi-file chooser path.
     */
    private ValueCallback<Uri[]> mUploadCallBackAboveL;

    public final int LOCATION_REQ_CODE = 10;

    private void setUpMap() {
        // There are three outcomes. With coarse granted, location starts at once. With neither
        // granted, an explanation dialog leads to a request for both. With only fine granted, the
        // dialog requests fine alone. Cancelling either dialog does nothing, so location is then
        // not started and the page is not loaded.
        if (ContextCompat.checkSelfPermission(mactivity, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(mactivity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {//精确定位权限
                PublicDialog publicDialog = new PublicDialog(mactivity, "定位权限使用说明","系统需要获取用户的位置信息，以确保签到打卡的准确性和真实性。通过获取位置权限，系统能够实时记录用户打卡时的地理位置，从而有效防止虚假签到或代打卡等不当行为，保障企业的考勤管理秩序和员工的权益。");
                publicDialog.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        requestLocaPermiss("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
                    }

                    @Override
                    public void doCancel() {
                    }
                });
                publicDialog.show();
            } else {
                PublicDialog publicDialog = new PublicDialog(mactivity, "定位权限使用说明","系统需要获取用户的位置信息，以确保签到打卡的准确性和真实性。通过获取位置权限，系统能够实时记录用户打卡时的地理位置，从而有效防止虚假签到或代打卡等不当行为，保障企业的考勤管理秩序和员工的权益。");
                publicDialog.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        requestLocaPermiss("android.permission.ACCESS_FINE_LOCATION");
                    }

                    @Override
                    public void doCancel() {
                    }
                });
                publicDialog.show();
            }
        } else {
            addlocationManger();
        }
    }

    /**
     * 定位管理类
     */
    private void addlocationManger() {
        // initEnv runs on every call, and this method can be reached from setUpMap,
        // requestLocaSuccess or requestLocaFail.
        LocationQuavovelManager.initEnv(mactivity.getApplication(), timehandler);
        LocationQuavovelManager.I().setQuavovelLocaListener(
                new LocationQuavovelManager.QuavovelListener() {
                    @Override
                    public void locationReturn(AMapLocation location) {

                    }

                    @Override
                    public void onisLocation(boolean isLocltion) {
                        // false shows the location-settings prompt and true hides it.
                        if (isLocltion == false) {
                            tv_servicelocation.setVisibility(View.VISIBLE);
                        } else {
                            tv_servicelocation.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onEffective(AMapLocation amapLocation) {
                        //坐标系转换
                        if (amapLocation.getErrorCode() == 0 || amapLocation.getErrorCode() == 1) {
                            double[] lnglats = CoordinateUtil.wgs84ToBd09(amapLocation.getmLatitude(), amapLocation.getmLongitude());
                            latitude = lnglats[0];
                            longitude = lnglats[1];
                            loadUrl(userId, listType, major, tradeName, province, city);
                        }
                    }

                    @Override
                    public void onNetLocation() {
                        // The coordinates from the IP lookup are stored without the conversion
                        // used above before the page loads; onError leaves the page unloaded.
                        LocationUtils.myIpLnglat(mactivity, new LocationUtils.OnIpListener() {
                            @Override
                            public void onAMap(AMapLocation aMapLocation) {
                                latitude = aMapLocation.getmLatitude();
                                longitude = aMapLocation.getmLongitude();
                                loadUrl(userId, listType, major, tradeName, province, city);
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }

                });
        LocationQuavovelManager.I().startLocation(true);

    }

    //请求定位权限
    private void requestLocaPermiss(String... res) {
        // Exceptions from building or sending the request are only printed, and location then
        // stays unstarted.
        try {
            PermissionGen.with(this).addRequestCode(LOCATION_REQ_CODE).permissions(res).request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to PermissionGen is what dispatches to the annotated success and fail
        // methods; without it neither runs.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = LOCATION_REQ_CODE)
    public void requestLocaSuccess() {
        addlocationManger();
    }

    @PermissionFail(requestCode = LOCATION_REQ_CODE)
    public void requestLocaFail() {
        // On refusal the user is sent to the app settings, yet the location manager is still
        // started.
        ShowToastUtils.showToastMsg(mactivity, "授权失败,您需要去设置应用权限");
        ToolsUtils.goToSetting(mactivity);
        addlocationManger();
    }
}
