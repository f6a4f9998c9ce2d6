/*
 * Stand-in for the cretin auto-update library (com.cretin.www.cretinautoupdatelibrary, not
 * served): only the storage flag that the login screen reads.
 */
package com.cretin.www.cretinautoupdatelibrary.utils;

public class CretinAutoUpdateUtils {
    /**
     * 2 when the updater still needs the storage permission for its download. This stand-in
     * downloads nothing, so it never does.
     */
    public static int isWRITEEXTERNAL = 0;
}
