/*
 * Shows today's attendance sign-in state and hands a sign-in off to the camera screen. Each resume
 * that passes the initData check does two things: it posts the stored user id to fetch today's
 * sign-in count, date and server time, and it starts location, first asking for permission through
 * an explanatory dialog if needed. The fetched time seeds a seconds counter that the chronometer's
 * tick listener advances and displays. Location callbacks fill the latitude, longitude and address
 * fields and load a map page into the web view. Tapping the sign button checks that a time was
 * fetched, obtains camera permission on newer systems, and passes address, displayed time, date
 * and coordinates to CameraActivity1.
 */
package com.quavovel.com.studentapp.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ui.PublicDialog;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.photo.CameraActivity1;
import com.quavovel.com.studentapp.base.BaseFragment;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.TimeUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.location.AMapLocation;
import com.quavovel.com.studentapp.utils.location.CoordinateUtil;
import com.quavovel.com.studentapp.utils.location.LocationUtils;
import com.quavovel.com.studentapp.utils.location.LocationQuavovelManager;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionFail;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionGen;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionSuccess;
import com.quavovel.com.studentapp.view.CircleRelativeLayout;
import com.quavovel.com.studentapp.view.YjWebView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StudSignFragment extends BaseFragment
{

    /**
     * Its text is set to the server time and then overwritten on every tick from the miss counter,
     * so the display follows server time plus elapsed seconds rather than the chronometer's own
     * base.
     */
    @BindView(R.id.tv_signTime)
    Chronometer tvSignTime;

    @BindView(R.id.tv_warn)
    TextView tvWarn;
    @BindView(R.id.cr_sign)
    CircleRelativeLayout crSign;


    @BindView(R.id.tv_signTimes)
    TextView tvSignTimes;

    @BindView(R.id.webview)
    YjWebView webview;
    @BindView(R.id.tv_servicelocation)
    TextView tv_servicelocation;

    /**
     * Read from preferences key "id" with default "", then sent as studentUserId in getData.
     */
    private String userId;

    private String signinDate;

    /**
     * Set from the sign-in response; while it is still empty, the sign button refuses to continue.
     */
    private String signinTime;
    /**
     * Written by the location callbacks: converted with wgs84ToBd09 in onEffective, taken as
     * returned in the IP fallback.
     */
    private double longitude;
    private double latitude;
    /**
     * Stays at its previous value, null at first, when a location has neither an address line nor
     * a province.
     */
    private String address;

    /**
     * Posts the delayed dismissal of the loading dialog; its pending messages are cleared in
     * onDestroyView.
     */
    private Handler handler=new Handler();
    /**
     * Handed to LocationQuavovelManager.initEnv in addlocationManger.
     */
    private Handler timehandler=new Handler();

    /**
     * Requested with code 2 from onViewClicked and answered in onRequestPermissionsResult.
     */
    private String[] PERMISSIONS = {Manifest.permission.CAMERA};
    public final int EXTERNAL_STORAGE_REQ_CODE = 10;


    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_studsign;
    }

    @Override
    protected void initView() {
        userId = (String) SharedPreferencesUtils.getParam(mActivity, "id", "");
        setWebView();
    }

    /**
     * If coarse location is already granted, location starts at once. Otherwise the dialog appears
     * first, and only its confirm button sends the request, so cancelling leaves location
     * unstarted until the next resume runs this again.
     */
    private void setUpMap() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED) {
                //没有定位权限,向用户请求权限
                PublicDialog mdialogOne = new PublicDialog(mActivity, "定位权限使用说明", "系统需要获取用户的位置信息，以确保签到打卡的准确性和真实性。通过获取位置权限，系统能够实时记录用户打卡时的地理位置，从而有效防止虚假签到或代打卡等不当行为，保障企业的考勤管理秩序和员工的权益。");
                mdialogOne.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        // Request code 10 matches the @PermissionSuccess and @PermissionFail
                        // handlers below.
                        requestPhotoPermiss(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION);
                    }

                    @Override
                    public void doCancel() {

                    }
                });
                mdialogOne.show();
            }else {
                PublicDialog mdialogOne = new PublicDialog(mActivity, "定位权限使用说明", "系统需要获取用户的位置信息，以确保签到打卡的准确性和真实性。通过获取位置权限，系统能够实时记录用户打卡时的地理位置，从而有效防止虚假签到或代打卡等不当行为，保障企业的考勤管理秩序和员工的权益。");
                mdialogOne.setClicklistener(new PublicDialog.OnListener() {
                    @Override
                    public void doConfirm() {
                        requestPhotoPermiss(Manifest.permission.ACCESS_FINE_LOCATION);
                    }

                    @Override
                    public void doCancel() {

                    }
                });
                mdialogOne.show();
            }
        } else {
            addlocationManger();
        }
    }
    /**
     * Initialises the manager with the application and timehandler, registers the listener, then
     * starts locating. It is reached from setUpMap, from permission success and also from
     * permission failure.
     */
    private void addlocationManger() {
        //初始化定位管理器
        LocationQuavovelManager.initEnv(mActivity.getApplication(), timehandler);
        LocationQuavovelManager.I().setQuavovelLocaListener(new LocationQuavovelManager.QuavovelListener() {
            @Override
            public void onisLocation(boolean issuccess) {
                // On failure the tv_servicelocation text appears; tapping it opens the location
                // settings prompt in onViewClicked.
                if (!issuccess) {
                    tv_servicelocation.setVisibility(View.VISIBLE);
                } else {
                    tv_servicelocation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onEffective(AMapLocation maplocation) {
                // Only error codes 0 and 1 are accepted; with any other code the fields keep their
                // previous values and the map is not reloaded.
                if (maplocation.getErrorCode() == 0 || maplocation.getErrorCode() == 1) {
                    // The returned array is read as latitude at index 0 and longitude at index 1.
                    double[] temppoint = CoordinateUtil.wgs84ToBd09(maplocation.getmLatitude(), maplocation.getmLongitude());

                    latitude = temppoint[0];
                    longitude = temppoint[1];
                    if (!TextUtils.isEmpty(maplocation.getAddressLine())) {
                        address = maplocation.getAddressLine();

                    } else if (!TextUtils.isEmpty(maplocation.getProvince())) {
                        // When province and city are the same string, the province is left out so
                        // the name is not repeated: province "A", city "A", area "B" gives "AB";
                        // otherwise the result is "A", the city, then "B" joined.
                        if (TextUtils.equals(maplocation.getProvince(), maplocation.getCity())) {
                            address = maplocation.getCity() + maplocation.getArea();
                        } else {
                            address = maplocation.getProvince() + maplocation.getCity() + maplocation.getArea();
                        }
                    }
                    // loadUrl takes longitude first and latitude second.
                    loadUrl(String.valueOf(longitude), String.valueOf(latitude));

                }
            }

            @Override
            public void onNetLocation() {
                // Fallback lookup by IP; its coordinates go into the fields and the map without
                // any conversion.
                LocationUtils.myIpLnglat(mActivity, new LocationUtils.OnIpListener() {
                    @Override
                    public void onAMap(AMapLocation aMapLocation) {
                        latitude = aMapLocation.getmLatitude();
                        longitude = aMapLocation.getmLongitude();
                        if (!TextUtils.isEmpty(aMapLocation.getAddressLine())) {
                            address = aMapLocation.getAddressLine();

                        } else if (!TextUtils.isEmpty(aMapLocation.getProvince())) {
                            if (TextUtils.equals(aMapLocation.getProvince(), aMapLocation.getCity())) {
                                address = aMapLocation.getCity() + aMapLocation.getArea();
                            } else {
                                address = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getArea();
                            }
                        }
                        loadUrl(String.valueOf(longitude), String.valueOf(latitude));


                    }

                    @Override
                    public void onError() {

                    }
                });
            }

            @Override
            public void locationReturn(AMapLocation maplocation) {

            }
        });
        // Also called again from onRequestPermissionsResult when the address is still empty.
        LocationQuavovelManager.I().startLocation(true);
    }

    private void requestPhotoPermiss(String... permissions) {
        try {
            // Exceptions thrown while building or sending the request are only printed.
            PermissionGen.with(this).addRequestCode(10).permissions(permissions).request();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @PermissionSuccess(requestCode = 10)
    public void requestPhotoSuccess() {
        addlocationManger();

    }

    /**
     * Even after the toast and the jump to settings, the location manager is started, so its
     * onisLocation callback can still show the service-location hint.
     */
    @PermissionFail(requestCode = 10)
    public void requestPhotoFail() {
        ShowToastUtils.showToastMsg(mActivity, "授权失败,您需要去设置应用权限");
        ToolsUtils.goToSetting(mActivity);
        addlocationManger();

    }

    @Override
    public void onResume() {
        // isPrepared is set before initData, so its condition depends only on isVisible, and the
        // data fetch and location setup repeat on each such resume.
        isPrepared = true;
        initData();
        super.onResume();
    }

    @Override
    protected void initData()
    {
        if (isPrepared  && !isVisible) {
            //首次加载数据
            getData(userId);
            setUpMap();
        }
    }

    /**
     * Shows the loading dialog before the request. Failure and error dismiss it at once; a parsed
     * response dismisses it after one second. A response with rescode "200" fills signinDate and
     * signinTime and starts the chronometer, and any other code only shows a toast.
     */
    private void getData(String userId) {
        HttpUtils httpUtils = HttpUtils.getinstance(mActivity);
        HashMap<String,String> map=new HashMap<>();
        map.put("studentUserId",userId);
        httpUtils.post(Constant.SELECTSTUDENTSIGNIN, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
               commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String content) {
                LogUtil.e(content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Missing keys make getString throw JSONException, which is caught below and
                    // dismisses the dialog without the one-second delay.
                    String code = jsonObject.getString("rescode");
                    if (code.equals("200")) {
                        LogUtil.e( "-------执行了");
                        JSONObject data = jsonObject.getJSONObject("data");
                        String signInTimes=data.getString("signInTimes");
                        if (signInTimes==null){
                            return;
                        }
                        signinDate=data.getString("signinDate");
                        signinTime=data.getString("signinTime");
                        // "0" shows the not-yet-signed-in text; any other value is inserted as the
                        // count, e.g. "3" becomes the third sign-in today.
                        if ("0".equals(signInTimes)){
                            tvSignTimes.setText("今天未签到");
                        }else{
                            tvSignTimes.setText("今天第"+signInTimes+"次签到");
                        }
                        tvSignTime.setText(signinTime);
                        //将字符串转为秒，供计时器累加
                        miss= (int) TimeUtils.formatTurnSecond(signinTime.trim());
                        tvSignTime.start();
                        // Chronometer ticks about once a second, so each tick adds one second to
                        // miss.
                        tvSignTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                            @Override
                            public void onChronometerTick(Chronometer chronometer) {
                                //每次计时回调，秒数加1
                                miss++;
                                chronometer.setText(TimeUtils.FormatMiss(miss));
                            }
                        });
                    } else {
                        ShowToastUtils.showToastMsg(mActivity, "考勤初始化数据失败");
                    }
                    // Also runs when rescode is not "200", so the dialog always closes once a
                    // response has been parsed.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            commonDialog.dismiss();
                        }
                    },1000);

                } catch (JSONException e) {
                    e.printStackTrace();
                    commonDialog.dismiss();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                commonDialog.dismiss();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location manager; a failure while destroying the web view is printed and
        // does not stop teardown.
        LocationQuavovelManager.I().onDestroy();
        try {
            webview.onXDestroy();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Seconds counter shared by getData and the tick listener.
     */
    private int miss;
    @OnClick({R.id.cr_sign, R.id.tv_servicelocation})
    public void onViewClicked(View view)
    {
       switch (view.getId()){
            case R.id.cr_sign:
                // An empty signinTime means the data request has not succeeded; a display of
                // "00:00" is refused with the same message.
                if (TextUtils.isEmpty(signinTime)){
                    ShowToastUtils.showToastMsg(mActivity,"获取打卡时间失败");
                    return;
                }
                if (tvSignTime.getText().toString().equals("00:00")){
                    ShowToastUtils.showToastMsg(mActivity,"获取打卡时间失败");
                    return;
                }
                // From API 24 the camera permission is requested with code 2 and the intent is
                // built in onRequestPermissionsResult; below that the camera screen starts at
                // once, without the empty-address check done there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    requestPermissions(PERMISSIONS, 2);
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("address",address);
                    // Sends the chronometer's current text, not the originally fetched signinTime.
                    intent.putExtra("signinTime",tvSignTime.getText().toString());
                    intent.putExtra("signinDate",signinDate);
                    intent.putExtra("latitude",latitude);
                    intent.putExtra("longitude",longitude);
                    intent.setClass(mActivity, CameraActivity1.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_servicelocation:
                LocationUtils.showLocationSettingsWhenDisabled(mActivity);//弹出对话框让用户选择是否打开GPS
                break;

        }
    }



    @Override
    public void onDestroyView() {
        // Drops the pending dialog dismissal so it cannot run after the view is gone, and stops
        // the ticking.
        handler.removeCallbacksAndMessages(null);
        tvSignTime.stop();
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionGen dispatches code 10 to the annotated methods; code 2 is handled below.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // With no address yet, location restarts and the user has to tap the sign button
                // again.
                if (TextUtils.isEmpty(address)) {
                    LocationQuavovelManager.I().startLocation(true);
                    ShowToastUtils.showToastMsg(mActivity, "重新获取位置...");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("address",address);
                intent.putExtra("signinTime",tvSignTime.getText().toString());
                intent.putExtra("signinDate",signinDate);
                intent.putExtra("latitude",latitude);
                intent.putExtra("longitude",longitude);
                intent.setClass(mActivity, CameraActivity1.class);
                startActivity(intent);
            } else {
                ShowToastUtils.showToastMsg(mActivity, "权限被禁止，无法打开相机");
                return;
            }
        }
    }

    /**
     * Builds the companyMap URL from the lng and lat strings plus fixed mapType 1 and appType 1
     * through LocationUtils.getUrlMap, then loads it in the web view.
     */
    private void loadUrl(String jd,String wd) {

        Map<String, String> parMap = new HashMap();
        parMap.put("lng", jd);
        parMap.put("lat", wd);
        parMap.put("mapType", "1");
        parMap.put("appType", "1");
         String url = LocationUtils.getUrlMap(Constant.bjyijieUrlShare + "companyMap", parMap);
         webview.loadUrl(url);
    }


    private class JavaScriptInterface {

        @JavascriptInterface
        public void doNavigationMap(String lng, String lat, String address) {
            LogUtil.e("address:" + address + "-lng:" + lng + "-lat:" + lat);
            showToast("address:" + address + "-lng:" + lng + "-lat:" + lat);
        }
    }

    private void setWebView() {

    }


}
