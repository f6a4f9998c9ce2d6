/*
 * Converts between AMap location types: a reverse-geocoding result or a located fix becomes a
 * PoiItem, and a PoiItem becomes an AMapLocation. Each method returns null for null input and also
 * when any step throws, after printing the stack trace, so callers must check for null. The
 * PoiItem business area and the AMapLocation street are mapped to each other, so the street
 * survives a fix-to-PoiItem-to-fix round trip.
 */
package com.quavovel.com.studentapp.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 数据转换工具类
 */
public class DataConversionUtils {

    /**
     * 将RegeocodeResult对象转换成PoiItem对象
     */
    public static PoiItem changeToPoiItem(RegeocodeResult regeocodeResult) {

        if (regeocodeResult != null) {
            try {
                // The title falls back from building to neighborhood to township, then to a fixed
                // placeholder; with an empty building and a neighborhood of "A", the title is "A".
                String title = regeocodeResult.getRegeocodeAddress().getBuilding();
                if (TextUtils.isEmpty(title)) {
                    title = regeocodeResult.getRegeocodeAddress().getNeighborhood();
                }
                if (TextUtils.isEmpty(title)) {
                    title = regeocodeResult.getRegeocodeAddress().getTownship();
                }
                if (TextUtils.isEmpty(title)) {
                    title = "[位置]";
                }
                // The id is always the building, even when it is empty and the title came from a
                // fallback; the point is the one the query asked about, and the formatted address
                // becomes the snippet.
                PoiItem poiItem = new PoiItem(regeocodeResult.getRegeocodeAddress().getBuilding(), regeocodeResult.getRegeocodeQuery().getPoint(), title, regeocodeResult.getRegeocodeAddress().getFormatAddress());

                poiItem.setAdCode(regeocodeResult.getRegeocodeAddress().getAdCode());
                poiItem.setAdName(regeocodeResult.getRegeocodeAddress().getDistrict());
                // An empty business-area list leaves the PoiItem without a business area.
                if (regeocodeResult.getRegeocodeAddress().getBusinessAreas() != null && !regeocodeResult.getRegeocodeAddress().getBusinessAreas().isEmpty()) {
                    poiItem.setBusinessArea(regeocodeResult.getRegeocodeAddress().getBusinessAreas().get(0).getName());
                }
                poiItem.setCityCode(regeocodeResult.getRegeocodeAddress().getCityCode());
                poiItem.setCityName(regeocodeResult.getRegeocodeAddress().getCity());
                poiItem.setProvinceName(regeocodeResult.getRegeocodeAddress().getProvince());

                return poiItem;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 将AMapLocation对象转换成PoiItem对象
     */
    public static PoiItem changeToPoiItem(AMapLocation location) {

        if (location != null) {
            try {
                // Same fallback as above, but over description, POI name and street, ending in the
                // same placeholder.
                String title = location.getDescription();
                if (TextUtils.isEmpty(title)) {
                    title = location.getPoiName();
                }
                if (TextUtils.isEmpty(title)) {
                    title = location.getStreet();
                }
                if (TextUtils.isEmpty(title)) {
                    title = "[位置]";
                }
                // The building id becomes the PoiItem id, and the fix's latitude and longitude are
                // wrapped into a LatLonPoint.
                PoiItem poiItem = new PoiItem(location.getBuildingId(), new LatLonPoint(location.getLatitude(), location.getLongitude()), title, location.getAddress());
                poiItem.setAdCode(location.getAdCode());
                poiItem.setAdName(location.getDistrict());
                // The street is stored as the business area; changeToAMapLocation reads it back
                // into the street.
                poiItem.setBusinessArea(location.getStreet());
                poiItem.setCityCode(location.getCityCode());
                poiItem.setCityName(location.getCity());
                poiItem.setProvinceName(location.getProvince());
                return poiItem;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 将PoiItem对象转换成AMapLocation
     */
    public static AMapLocation changeToAMapLocation(PoiItem poiItem) {
        if (poiItem != null) {
            try {
                AMapLocation location = new AMapLocation("lbs");

                location.setAdCode(poiItem.getAdCode());
                // Null parts are left out; a snippet that already starts with the province is used as is.
                String snippet = orEmpty(poiItem.getSnippet());
                String province = orEmpty(poiItem.getProvinceName());
                if (!TextUtils.isEmpty(province) && snippet.startsWith(province)) {
                    location.setAddress(snippet);
                } else {
                    // With province "P", city "C", district "D" and snippet "S", the address is
                    // "PCDS"; with snippet "PX" it stays "PX".
                    location.setAddress(province + orEmpty(poiItem.getCityName()) + orEmpty(poiItem.getAdName()) + snippet);
                }
                location.setCity(poiItem.getCityName());
                location.setCityCode(poiItem.getCityCode());
                location.setDistrict(poiItem.getAdName());
                // A PoiItem without a LatLonPoint throws here, and the method returns null.
                location.setLatitude(poiItem.getLatLonPoint().getLatitude());
                location.setLongitude(poiItem.getLatLonPoint().getLongitude());
                location.setPoiName(poiItem.getTitle());
                location.setProvince(poiItem.getProvinceName());
                location.setStreet(poiItem.getBusinessArea());

                return location;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
