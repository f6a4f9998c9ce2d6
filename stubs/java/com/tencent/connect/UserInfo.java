/*
 * Stand-in for Tencent's QQ open SDK (com.tencent.connect, not served): the QQ profile request.
 * Without QQ's servers it ends at once with onCancel.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
