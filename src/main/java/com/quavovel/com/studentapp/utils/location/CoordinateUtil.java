/*
 * Converts device coordinates into the offset datums used by Chinese maps, and measures
 * great-circle distances. wgs84ToGcj02 adds latitude and longitude offsets. These come from
 * polynomial and sine terms of the point's distance from 35°N, 105°E, and are turned into degrees
 * with the ellipsoid's radii of curvature. gcj02ToBd09 then perturbs the point in polar form and
 * shifts it, and wgs84ToBd09 chains the two. None of the methods keeps state.
 */
package com.quavovel.com.studentapp.utils.location;

/**
 * Conversions between the coordinate systems the app meets: WGS-84 (the device's fix), GCJ-02
 * (the Chinese map datum) and BD-09 (the one the web map pages take). Arrays hold latitude first.
 */
public class CoordinateUtil {
    private static final double PI = 3.14159265358979324;
    private static final double X_PI = PI * 3000.0 / 180.0;
    /**
     * A and EE enter as the semi-major axis and squared eccentricity in the curvature radii of
     * wgs84ToGcj02.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.006693421622965946;
    /**
     * The sphere radius used only by calculateDistance.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    /** WGS-84 → GCJ-02; points outside China are returned unchanged. */
    public static double[] wgs84ToGcj02(double lat, double lng) {
        if (outOfChina(lat, lng)) {
            return new double[]{lat, lng};
        }
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // The raw offset is divided by the meridian radius of curvature,
        // A(1−EE)/(1−EE·sin²lat)^1.5, times PI/180, which turns it into degrees of latitude. The
        // next line does the same with the parallel radius A/√(1−EE·sin²lat)·cos(lat) for
        // longitude.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{lat + dLat, lng + dLng};
    }

    /** GCJ-02 → BD-09. */
    public static double[] gcj02ToBd09(double lat, double lng) {
        // Longitude is taken as x and latitude as y. The radius and angle of that point are
        // perturbed slightly, and the point is converted back with fixed shifts.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    /** WGS-84 → BD-09. */
    public static double[] wgs84ToBd09(double lat, double lng) {
        double[] gcj = wgs84ToGcj02(lat, lng);
        return gcj02ToBd09(gcj[0], gcj[1]);
    }

    /** Great-circle distance in metres between two points (latitude, longitude in degrees). */
    public static double calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // Haversine formula: s is the central angle in radians. For two points one degree of
        // latitude apart on one meridian, s ≈ 0.0174533, giving about 111319 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS;
    }

    private static boolean outOfChina(double lat, double lng) {
        // A plain rectangle, not a border, so every point inside the box is shifted.
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        // x and y are the longitude and latitude offsets from 105°E and 35°N. The result is the
        // raw latitude offset before scaling.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
