package com.example.wysdkhelp.interfaces;

/**
 * Buttons of the custom view on the full-screen one-click login page (UiConfigs.getLoginconfig).
 */
public interface oneClickLoginListener {
    /** The back arrow. */
    void onLoginOther();

    /** Log in with the phone number and an SMS code instead. */
    void onLoginPhone();

    /** isSelect: the agreement is ticked. */
    void onLoginWechat(boolean isSelect);

    void onLoginQQ(boolean isSelect);
}
