/*
 * Reports device location fixes to a callback and converts coordinates with an offset model built
 * on Krasovsky ellipsoid constants. A caller supplies an OnLocationListener through the
 * constructor or setter, then calls initGps, which picks a provider, reports the last known fix
 * and subscribes to updates. Both that initial fix and each onLocationChanged fix go through
 * showLocation to the listener. onDestroy removes the subscription and drops the manager and
 * platform listener. The conversion methods share none of that state: toGCJ02Piont adds the offset
 * from calDev, and toWGS84Point subtracts an offset estimated in two passes.
 */
package com.quavovel.com.studentapp.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;


/**
 * 获取经纬度工具类
 */
public class GpsUtil{
    //创建 地理位置管理者
    private LocationManager locationManager;
    //创建地理位置提供者,将移动设备当前地理位置告知我们的程序
    private String locationProvider;
    /*** 圆周率*/
    private static final double PI = 3.14159265358979324;
    /*** 克拉索夫斯基椭球参数长半轴a*/
    private static final double SEMI_MAJOR_AXIS = 6378245.0;
    /*** 克拉索夫斯基椭球参数第一偏心率平方*/
    private static final double ECCENTRICITY_SQUARED = 0.006693421622965946;
    /**
     * Receives each location fix.
     */
    private OnLocationListener onLocationListener;

    /**
     * 方法:得到设备的经纬度
     */
    public void initGps(Context context){
        try {
            // 获取location 管理者
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            //创建地理位置提供者列表
            List<String> providerList = locationManager.getProviders(true);

            // GPS is preferred over network. If neither is enabled, locationProvider stays unset
            // and the calls below throw, which lands in the catch with no fix reported.
            if (providerList.contains(LocationManager.GPS_PROVIDER)) {
                //如果是GPS
                locationProvider = LocationManager.GPS_PROVIDER;
            } else if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
                //如果是Network
                locationProvider = LocationManager.NETWORK_PROVIDER;
            }
            // 通过位置提供者获得最后已知的位置信息
            Location lastKnownLocation = locationManager.getLastKnownLocation(locationProvider);
            // The cached fix, if any, is reported at once, before any update arrives.
            if (lastKnownLocation!=null){
                // 解析 位置信息的 经纬度, 并显示数据
                showLocation(lastKnownLocation);
            }
            // 监听位置变化, 改变数据
            // 注册 更新位置监听
            // 3s更新一次   位置移动的相差值 1m
            locationManager.requestLocationUpdates(locationProvider, 3000L, 1.0F, locationListener);
        }catch (Exception e){
            // Any failure, including a missing location permission, is only printed, and the
            // listener receives nothing.
            e.printStackTrace();
        }
    }

    public void setOnLocationListener(OnLocationListener onLocationListener){this.onLocationListener=onLocationListener;}

    /**
     * 接口回调
     */
    public interface OnLocationListener{
        /**
         * Latitude comes first, then longitude, matching showLocation's call.
         */
        void onLocation(Double ediLatitude, Double ediLontitude);
    }

    /**
     * 定位监听方法
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            //显示定位信息
            showLocation(location);
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
        }
        @Override
        public void onProviderEnabled(String s) {
        }
        @Override
        public void onProviderDisabled(String s) {
        }
    };

    /**
     * 销毁地理位置管理者,和地理位置定位监听对象
     */
    public void onDestroy(){
        // The null check lets onDestroy run even when initGps never ran or failed before getting
        // the manager.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        locationManager = null;
        locationListener = null;
    }

    public GpsUtil(OnLocationListener onLocationListener){
        this.onLocationListener=onLocationListener;
    }
    /**
     * 方法：解析经纬度，并回调
     */
    private void showLocation(Location lastKnownLocation) {
        LogUtil.e("定位成功------->","初始值------>经度为："+lastKnownLocation.getLatitude()+"\n纬度为"+lastKnownLocation.getLongitude());
        // Without a listener, fixes are only logged.
        if (onLocationListener!=null){
            onLocationListener.onLocation(lastKnownLocation.getLatitude(),lastKnownLocation.getLongitude());
        }
    }

    //----------------------------GPS与高德地图经纬度转化------------------------------------------


    /**
     * 经纬度转换：第一个参数是纬度，第二个参数是经度
     */
    public LatLonPoint toWGS84Point(double latitude, double longitude) {
        // The offset depends on the unknown original point, so it is first estimated at the input,
        // then recomputed at the input minus that estimate and subtracted from the input. For (60,
        // 100), the latitude is above 55.8271, so both offsets are zero and the point comes back
        // unchanged.
        LatLonPoint latLonPoint_1 = calDev(latitude, longitude);//转一次
        LatLonPoint latLonPoint_2 = calDev(latitude - latLonPoint_1.getLatitude(), longitude - latLonPoint_1.getLongitude());//原始减去转换得到的值
        double latitude_fianl = latitude - latLonPoint_2.getLatitude();
        double longitude_fianl = longitude - latLonPoint_2.getLongitude();

        return new LatLonPoint(latitude_fianl, longitude_fianl);

    }

    /**
     * 方法名:toGCJ02Piont
     * @description 计算出偏离值，用原始值加偏离值得到结果
     */
    public LatLonPoint toGCJ02Piont(double latitude, double longitude) {
        // Single pass: the offset at the input point is added to it. Outside the bounding
        // box the offset is zero, so the point comes back unchanged, e.g. (35, 150), because 150 >
        // 137.8347.
        LatLonPoint point = calDev(latitude, longitude);
        double latitude_fianl = latitude + point.getLatitude();
        double longitude_fianl = longitude + point.getLongitude();
        return new LatLonPoint(latitude_fianl, longitude_fianl);
    }

    /**
     * 方法名:calDev
     * @return latLonPoint 偏离原始坐标的值，不在国内时为0
     */
    private LatLonPoint calDev(double latitude, double longitude) {
        if (isOutofChina(latitude, longitude)) {
            return new LatLonPoint(0.0D, 0.0D);
        }

        double dLat;
        double dLon;
        // Offsets are modeled relative to 35N, 105E. At exactly that point x = y = 0, and before
        // scaling calLat gives -100 and calLon gives 300.
        double x = longitude - 105.0D;
        double y = latitude - 35.0D;

        dLat = calLat(x, y);
        dLon = calLon(x, y);

        // Converts degrees to radians; magic then becomes 1 - e² sin²(latitude).
        double radLat = (latitude / 180.0D) * PI;
        double magic = Math.sin(radLat);
        magic = 1.0D - (ECCENTRICITY_SQUARED * magic * magic);
        double sqrtMagic = Math.sqrt(magic);
        // Dividing by the meridian radius of curvature, a(1 - e²)/magic^1.5, times π/180 turns the
        // latitude shift into degrees.
        dLat = (dLat * 180.0D) / (((SEMI_MAJOR_AXIS * (1.0D - ECCENTRICITY_SQUARED)) / (magic * sqrtMagic)) * PI);

        // Likewise, the longitude shift is divided by the parallel's length per degree, (a /
        // sqrt(magic)) cos(latitude) π/180.
        dLon = (dLon * 180.0D) / ((SEMI_MAJOR_AXIS / sqrtMagic) * Math.cos(radLat) * PI);
        return new LatLonPoint(dLat, dLon);
    }

    /**
     * The latitude shift is a quadratic in x and y plus sine terms with periods of 1/3, 1, 2, 6,
     * 24 and 60 degrees; only the first two sine terms use x.
     */
    private double calLat(double x, double y) {
        double lat = (-100.0D + (2.0D * x)) + (3.0D * y) + (0.2D * y * y)
                + (0.1D * x * y) + (0.2D * Math.sqrt(Math.abs(x)));

        lat += ((20.0D * Math.sin(6.0D * x * PI)) + (20.0D * Math.sin(2.0D * x * PI))) * 2.0D / 3.0D;

        lat += ((20.0D * Math.sin(y * PI)) + (40.0D * Math.sin((y / 3.0D) * PI))) * 2.0D / 3.0D;

        lat += ((160.0D * Math.sin((y / 12.0D) * PI)) + (320 * Math.sin((y * PI) / 30.0D))) * 2.0D / 3.0D;
        return lat;
    }

    /**
     * Built the same way for longitude, with the later sine terms in x instead of y; at x = y = 0
     * every sine and the square root vanish, leaving 300.
     */
    private double calLon(double x, double y) {
        double lon = (300.0D + x) + (2.0D * y)
                + (0.1D * x * x) + (0.1D * x * y) + (0.1D * Math.sqrt(Math.abs(x)));

        lon += ((20.0D * Math.sin(6.0D * x * PI)) + (20.0D * Math.sin(2.0D * x * PI))) * 2.0D / 3.0D;

        lon += ((20.0D * Math.sin(x * PI)) + (40.0D * Math.sin((x / 3.0D) * PI))) * 2.0D / 3.0D;

        lon += ((150.0D * Math.sin((x / 12.0D) * PI)) + (300.0D * Math.sin((x / 30.0D) * PI))) * 2.0D / 3.0D;
        return lon;
    }

    /**
     * 判断是否在国内，不在国内则不做偏移 {纬度0.8293~55.8271,经度72.004~137.8347}
     */
    private static boolean isOutofChina(double latitude, double longitude) {

        // The comparisons are strict, so a point exactly on an edge, such as longitude 72.004,
        // counts as inside and gets an offset.
        boolean isOutOfLongitude = (longitude < 72.004D) || (longitude > 137.8347D);
        boolean isOutOfLatitude = (latitude < 0.8293D) || (latitude > 55.8271D);

        return (isOutOfLongitude) || (isOutOfLatitude);
    }
}
