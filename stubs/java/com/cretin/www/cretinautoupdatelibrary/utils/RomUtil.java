/*
 * Stand-in for the cretin auto-update library (com.cretin.www.cretinautoupdatelibrary, not
 * served): the phone's app store, sent with the version check as appStoreType.
 */
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.os.Build;

public class RomUtil {
    /** 1 Huawei/Honor, 2 Xiaomi, 3 OPPO, 4 vivo, 0 any other maker, from Build.MANUFACTURER. */
    public static int isRomPhoneApp() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (maker.contains("huawei") || maker.contains("honor")) {
            return 1;
        }
        if (maker.contains("xiaomi")) {
            return 2;
        }
        if (maker.contains("oppo")) {
            return 3;
        }
        if (maker.contains("vivo")) {
            return 4;
        }
        return 0;
    }
}
