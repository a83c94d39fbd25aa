// Stand-in for the product's QQ helper module (com.pelrorix.qqsdkhelper, not in the sources): the
// steps of a QQ sign-in (authorisation, then the user's profile).
package com.pelrorix.qqsdkhelper.interfaces;

import com.tencent.tauth.UiError;

import java.util.Map;

public interface OnQQLoginListener {
    void onLoginSuccess(Map<String, String> map);

    void onLoginCancel();

    void onLoginWarning(int code);

    void onLoginError(UiError uiError);

    void onAuthSuccess();

    void onAuthCancel();

    void onAuthWarning(int code);

    void onAuthError();

    /** The QQ app is not installed. */
    void onError(int code);
}
