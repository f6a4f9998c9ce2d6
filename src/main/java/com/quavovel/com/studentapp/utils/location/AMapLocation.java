package com.quavovel.com.studentapp.utils.location;

/**
 * One location result of LocationQuavovelManager: WGS-84 coordinates as the device reports them
 * (callers convert with CoordinateUtil), the address parts when the geocoder found them, and an
 * error code: 0 a fix, 12 no location permission, 13 no provider enabled or no fix in time.
 */
public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private double mLatitude;
    private double mLongitude;
    private int errorCode;
    private String errorInfo = "";
    private String province = "";
    private String city = "";
    private String area = "";
    private String addressLine = "";

    public AMapLocation(double latitude, double longitude) {
        this.mLatitude = latitude;
        this.mLongitude = longitude;
    }

    public AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public double getmLatitude() {
        return mLatitude;
    }

    public double getmLongitude() {
        return mLongitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddressLine() {
        return addressLine;
    }

    void setAddress(String province, String city, String area, String addressLine) {
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
        this.area = area == null ? "" : area;
        this.addressLine = addressLine == null ? "" : addressLine;
    }
}
