/*
 * Shows kindergartens from a server search on an AMap map and lets the user pick one. getData
 * posts the search text, filter, list type and favourite checkbox state. On success it replaces
 * markBeans and draws one marker per entry with addMarkers, setting each marker's period to its
 * 1-based list index. A marker click maps that period back into markBeans, redraws the previously
 * chosen marker as normal and the clicked one as selected through addMark, and fills the bottom
 * panel; a map click undoes the selection. hashSetSelect, preMarker, schoolMain and isClickMap are
 * shared by these handlers, and a one-shot location fix adds a non-clickable marker at the user's
 * position.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.kndergard.KinderRecrNewAcitivity;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.JsonListResponse;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Acts as its own info window adapter, location listener and location source; the info window
 * shown for a marker is the custom view built in getInfoWindow.
 */
public class KindBottomSheetActivity extends BaseActivity implements AMap.InfoWindowAdapter, AMapLocationListener, LocationSource {

    /**
     * Taken from mapView once in init and then reused for every marker, camera move and listener.
     */
    private AMap aMap;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Created once in init for a single high-accuracy fix and released in onDestroy.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Stored by activate and cleared by deactivate.
     */
    private OnLocationChangedListener mListener;
    private int peekHeight;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_gold_search_content)
    EditText tvGoldSearchContent;
    @BindView(R.id.ll_gold_search_bg)
    LinearLayout llGoldSearchBg;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    private String userId;
    /**
     * Last successful search result; a marker with period p refers to element p - 1, so a marker
     * with period 3 maps to markBeans.get(2).
     */
    List<KindergartenDetail> markBeans = new ArrayList<>();
    @BindView(R.id.tv_kindName)
    TextView tvKindName;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    private KindergartenDetail schoolMain;
    @BindView(R.id.bottom_sheet_coordinatorLayout)
    CoordinatorLayout bottomSheetCoordinatorLayout;
    @BindView(R.id.iv_mapFilter)
    ImageView ivMapFilter;
    @BindView(R.id.ll__bottom)
    LinearLayout llBottom;
    /**
     * Receives every result on success, and after a marker click holds only the chosen
     * kindergarten; both search actions empty it before reloading.
     */
    List<KindergartenDetail> clickAndSearch = new ArrayList<>();
    /**
     * Marker clicks are handled only while this is true.
     */
    private boolean isFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs the activity lifecycle forwarded to it; onResume, onPause,
        // onSaveInstanceState and onDestroy below do the same for the later stages.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
    }
    @BindView(R.id.cb_star)
    CheckBox cbStar;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_kind_bottomsheet);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);


        // Falls back to an empty string when no id is stored, and that value is sent as
        // studentUserId unchanged.
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        filter = getIntent().getStringExtra("filter");
        listType = getIntent().getStringExtra("listType");
        statusnew = getIntent().getIntExtra("statusnew", 0);
        LogUtil.e("kind:" + filter);
        markBeans.clear();
        // The first request runs with whatever is in the search box, which may be empty.
        getData(tvGoldSearchContent.getText().toString().trim());
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            AMapLocationClientOption option = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            // One fix only, so onLocationChanged adds a single position marker per start.
            option.setOnceLocation(true);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(option);

        }
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        //设置不显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(11f));
        aMap.setInfoWindowAdapter(this);
        // Runs after the listener and options are set, so the fix is delivered to
        // onLocationChanged.
        mLocationClient.startLocation();
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {


                if (isFlag) {
                    ViewUtils.hideSoftInputMethod(KindBottomSheetActivity.this);

                    // Restores the previously selected marker first. schoolMain still holds its
                    // kindergarten at this point, and hashSetSelect is cleared so addMark redraws
                    // it with the normal icon. Clicking the same marker again skips this step.
                    if (preMarker != null && !preMarker.equals(marker)) {
                        preMarker.remove();
                        hashSetSelect.clear();
                        addMark(schoolMain, preMarker.getPeriod() - 1);
                    }
                    // Maps the marker's 1-based period back to its list entry; period 1 gives
                    // markBeans.get(0).
                    schoolMain = markBeans.get(marker.getPeriod() - 1);
                    // The clicked marker is removed and drawn again by addMark with the selected
                    // icon, because hashSetSelect now holds only this kindergarten; addMark also
                    // stores the new marker in preMarker.
                    marker.remove();
                    hashSetSelect.clear();
                    hashSetSelect.add(schoolMain);

                    addMark(schoolMain, marker.getPeriod() - 1);
                    clickAndSearch.clear();
                    clickAndSearch.add(schoolMain);
                    llBottom.setVisibility(View.VISIBLE);
                    tvAdress.setText(schoolMain.getKindAddress());
                    tvKindName.setText(schoolMain.getKindName());
                }
                // Marks the click as handled, so the map does not apply its own marker click
                // behaviour.
                return true;

            }
        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {


            @Override
            public void onMapClick(LatLng latLng) {
                // Acts only when a marker has been drawn by addMark; preMarker is null after
                // clearMarkers.
                if (preMarker != null) {
                    llBottom.setVisibility(View.GONE);
                    preMarker.remove();
                    hashSetSelect.clear();
                    // Tells addMark not to open the info window for the restored marker; addMark
                    // resets the flag afterwards.
                    isClickMap = true;
                    addMark(schoolMain, preMarker.getPeriod() - 1);
                }

            }
        });

    }

    private String filter = "";
    private String listType = "";
    private Integer statusnew = 0;

    /**
     * Each successful call replaces the whole marker set. A network failure, an error or an empty
     * list removes all markers, while a non-200 rescode only shows the server message.
     */
    private void getData(String keyword) {
        startTime = System.currentTimeMillis();
        HashMap<String, String> params = new HashMap<>();
        params.put("studentUserId", userId);
        params.put("keyword", keyword);
        params.put("filter", filter);
        params.put("listType", listType);
        // The favourite flag is sent as the string "true" or "false", read from the checkbox.
        if (cbStar.isChecked()) {
            params.put("favorite", "true");
        } else {
            params.put("favorite", "false");

        }
        getinstance.post(Constant.KINDERGARTENNEEDSELECTCOOPERATIONENTERPRISELIST, params, new BaseCallback<JsonListResponse<KindergartenDetail>>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
                clearMarkers();
                ShowToastUtils.showToastMsg(KindBottomSheetActivity.this, "网络请求失败");
            }

            @Override
            public void onSuccess(Response response, JsonListResponse<KindergartenDetail> kindInfo) {
                commonDialog.dismiss();

                if (kindInfo.getRescode().equals("200")) {
                    ArrayList<KindergartenDetail> data = kindInfo.getData();
                    // An empty result removes the existing markers and only shows a toast.
                    if (data.size() == 0) {
                        clearMarkers();
                        ShowToastUtils.showToastMsg(KindBottomSheetActivity.this, "筛选无数据");
                        return;
                    }
                    // Old markers are removed before the list is replaced, so marker periods match
                    // positions in the new markBeans.
                    clearMarkers();
                    markBeans.clear();
                    markBeans.addAll(data);
                    addMarkers(markBeans);
                    // Appended rather than replaced.
                    clickAndSearch.addAll(markBeans);
                } else {
                    ShowToastUtils.showToastMsg(KindBottomSheetActivity.this, kindInfo.getResMessage());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
                clearMarkers();
                ShowToastUtils.showToastMsg(KindBottomSheetActivity.this, "网络请求失败");
            }
        });
    }

    private void clearMarkers() {
        // Removes every marker on the map, including the location marker.
        aMap.clear();
        // Dropping preMarker stops the map click handler from restoring a marker that no longer
        // exists.
        preMarker = null;
        llBottom.setVisibility(View.GONE);
    }

    /**
     * Draws every entry with the normal icon; the period is set to i + 1 so that a marker click
     * can find the entry again.
     */
    private void addMarkers(List<KindergartenDetail> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            KindergartenDetail kindergartenDetail = list.get(i);

            if (aMap != null) {
                // An entry whose latitude or longitude fails to parse is skipped, but i still
                // advances, so later markers keep matching their list positions.
                try {
                    LatLng latLng = new LatLng(Double.parseDouble(kindergartenDetail.getLatitude()), Double.parseDouble(kindergartenDetail.getLongitude()));
                    BitmapDescriptor bdNormal = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.return_no_normal));
                    MarkerOptions markerOptions = new MarkerOptions().icon(bdNormal).draggable(false);
                    markerOptions.position(latLng);
                    markerOptions.period(i + 1);
                    markerOptions.title("" + kindergartenDetail.getId());


                    aMap.addMarker(markerOptions);
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow supplies the whole window, so no content view is given here.
        return null;
    }

    /**
     * Set by the map click handler to suppress the info window on the next addMark call.
     */
    private boolean isClickMap;

    /**
     * Draws one kindergarten marker at list index i with period i + 1 and stores it in preMarker.
     * It uses the selected icon when the kindergarten is in hashSetSelect and the normal icon
     * otherwise. For a selected entry the second title call replaces the id with schoolMain's
     * name, so the info window shows that name.
     */
    private void addMark(KindergartenDetail kindergartenDetail, int i) {
        if (aMap != null) {
            MarkerOptions markerOptions = null;

            if (aMap != null) {
                try {
                    LatLng latLng = new LatLng(Double.parseDouble(kindergartenDetail.getLatitude()), Double.parseDouble(kindergartenDetail.getLongitude()));
                    if (hashSetSelect.contains(kindergartenDetail)) {
                        MarkerOptions markerOptionss = new MarkerOptions();
                        BitmapDescriptor bdSelect = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.return_no_select));
                        markerOptions = markerOptionss
                                .position(latLng).period(i + 1).title("" + kindergartenDetail.getId())
                                .icon(bdSelect).title(schoolMain.getKindName());
                    } else {
                        MarkerOptions markerOptionss = new MarkerOptions();
                        BitmapDescriptor bdSelect = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.return_no_normal));
                        markerOptions = markerOptionss
                                .position(latLng).period(i + 1).title("" + kindergartenDetail.getId())
                                .icon(bdSelect);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }


            }
            // preMarker becomes the newest marker added here, and the click handlers later remove
            // it.
            if (kindergartenDetail != null) {
                preMarker = aMap.addMarker(markerOptions);
                // Opens the info window only after marker clicks; after a map click the flag is
                // simply cleared for the next call.
                if (!isClickMap) {
                    preMarker.showInfoWindow();
                    getInfoWindow(preMarker);
                }
                isClickMap = false;

            }
        }


    }

    /**
     * Measures the view with no size limits, lays it out at its measured size, and returns its
     * drawing cache as a bitmap.
     */
    public Bitmap convertViewToBitmap(View view) {
        //获得视图的宽高
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    long startTime;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means the fix succeeded; any other code adds no marker.
            if (amapLocation.getErrorCode() == 0) {
                String city = amapLocation.getDistrict();//区
                double latitude = amapLocation.getLatitude();
                double longitude = amapLocation.getLongitude();
                String address = amapLocation.getAddress();
                String describe = amapLocation.getDescription();


                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(new LatLng(latitude, longitude));
                markerOption.title(address);//标题
                markerOption.visible(true);

                markerOption.icon(BitmapDescriptorFactory.defaultMarker());
                // Added once per fix; clearMarkers removes it together with the search markers.
                aMap.addMarker(markerOption).setClickable(false);//显示不支持点击，避免和map的点击冲突
            } else {
                //ErrCode是错误码，ErrInfo是错误信息
                int errCode = amapLocation.getErrorCode();
                String errInfo = amapLocation.getErrorInfo();
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    /**
     * Marker most recently added by addMark, either the selected one or the one just restored;
     * null after clearMarkers.
     */
    private Marker preMarker;

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated on each call, and it shows the marker's title in tv_name.
        View infoWindow = getLayoutInflater().inflate(R.layout.mark_big_layout, null);
        String str = marker.getTitle();
        TextView tvname = infoWindow.findViewById(R.id.tv_name);
        tvname.setText(str);

        return infoWindow;
    }

    @OnClick({R.id.btn_back, R.id.tv_search, R.id.tv_detail, R.id.cb_star})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_back:
                ViewUtils.hideSoftInputMethod(this);
                finish();
                break;
            case R.id.cb_star:
                // Toggling the favourite box cancels pending requests and reloads with the current
                // text. Unlike the search button, it reloads even when the text is empty.
                markBeans.clear();
                clickAndSearch.clear();
                getinstance.cancelRunning();
                getData(tvGoldSearchContent.getText().toString().trim());
                break;
            case R.id.tv_detail:

                intent.setClass(KindBottomSheetActivity.this, KinderRecrNewAcitivity.class);

                // The detail screen receives the selected kindergarten's id as a string.
                intent.putExtra("kinderId", schoolMain.getId() + "");

                startActivity(intent);
                break;
            case R.id.tv_search:
                String goldenWords = tvGoldSearchContent.getText().toString().trim();
                // An empty query is rejected before any list is cleared.
                if (TextUtils.isEmpty(goldenWords)) {
                    ShowToastUtils.showToastMsg(KindBottomSheetActivity.this, "请输入搜索内容");
                    return;
                }
                markBeans.clear();
                clickAndSearch.clear();
                ViewUtils.hideSoftInputMethod(KindBottomSheetActivity.this);

                getData(goldenWords);
                break;
        }
    }

    /**
     * Holds at most one entry, the selected kindergarten, because every add follows a clear;
     * addMark checks it to choose the icon.
     */
    private Set<KindergartenDetail> hashSetSelect = new HashSet<>();
}
