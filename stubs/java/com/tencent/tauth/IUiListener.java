/*
 * Stand-in for Tencent's QQ open SDK (com.tencent.tauth, not served): the result callback of a
 * QQ login, share or user-info call.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
