// Stand-in for UnionPay's payment SDK (com.unionpay, not served): there is no UnionPay client to
// hand the order to, so startPay answers that the payment plugin is missing and nothing is paid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {

    /** What startPay answers when the UnionPay payment plugin is not installed. */
    public static final int PLUGIN_NOT_FOUND = -1;

    /** Starts no payment: the order stays unpaid. */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
