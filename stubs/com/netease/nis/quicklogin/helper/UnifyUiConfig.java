// Stand-in for NetEase quick login's page configuration (com.netease.nis.quicklogin, not served).
// The stand-in's login page uses the texts, logo, privacy state, custom views, dialog mode and login
// listener; the pixel offsets, sizes, colours and named images are accepted and not applied.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks;
import com.netease.nis.quicklogin.listener.ActivityResultCallbacks;
import com.netease.nis.quicklogin.listener.LoginListener;

import java.util.ArrayList;
import java.util.List;

public class UnifyUiConfig {
    public final Context context;
    public final String loginBtnText;
    public final Drawable logo;
    public final boolean privacyState;
    public final String privacyText;
    public final List<View> customViews;
    public final boolean dialogMode;
    public final LoginListener loginListener;

    private UnifyUiConfig(Builder b, Context context) {
        this.context = context;
        loginBtnText = b.loginBtnText;
        logo = b.hideLogo ? null : b.logo;
        privacyState = b.privacyState;
        // The four parts are joined as plain text and the two protocol links are dropped, so
        // nothing in it opens an agreement, unlike the real page; a part never set adds nothing.
        privacyText = b.privacyTextStart + b.protocolText + b.protocol2Text + b.privacyTextEnd;
        customViews = b.customViews;
        dialogMode = b.dialogMode;
        loginListener = b.loginListener;
    }

    public static class Builder {
        private String loginBtnText = "本机号码一键登录";
        private Drawable logo;
        private boolean hideLogo;
        private boolean privacyState;
        private String privacyTextStart = "";
        private String protocolText = "";
        private String protocol2Text = "";
        private String privacyTextEnd = "";
        private final List<View> customViews = new ArrayList<>();
        private boolean dialogMode;
        private LoginListener loginListener;

        public Builder setHideNavigation(boolean hide) { return this; }
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setStatusBarDarkColor(boolean dark) { return this; }
        public Builder setBackgroundImage(String name) { return this; }
        public Builder setMaskNumberTopYOffset(int dp) { return this; }
        public Builder setMaskNumberDpSize(int dp) { return this; }
        public Builder setMaskNumberSize(int sp) { return this; }
        public Builder setMaskNumberColor(int color) { return this; }
        public Builder setSloganSize(int sp) { return this; }
        public Builder setSloganColor(int color) { return this; }
        public Builder setLoginBtnText(String text) { loginBtnText = text; return this; }
        public Builder setLoginBtnTextDpSize(int dp) { return this; }
        public Builder setLoginBtnWidth(int dp) { return this; }
        public Builder setLoginBtnHeight(int dp) { return this; }
        public Builder setLoginBtnBackgroundRes(String name) { return this; }
        public Builder setLogoIconDrawable(Drawable drawable) { logo = drawable; return this; }
        public Builder setLogoWidth(int dp) { return this; }
        public Builder setLogoHeight(int dp) { return this; }
        public Builder setLogoTopYOffset(int dp) { return this; }
        public Builder setHideLogo(boolean hide) { hideLogo = hide; return this; }
        public Builder setPrivacyCheckBoxWidth(int dp) { return this; }
        public Builder setPrivacyCheckBoxHeight(int dp) { return this; }
        public Builder setPrivacyState(boolean checked) { privacyState = checked; return this; }
        public Builder setHidePrivacyCheckBox(boolean hide) { return this; }
        public Builder setPrivacyTopYOffset(int dp) { return this; }
        public Builder setPrivacyDpSize(int dp) { return this; }
        public Builder setPrivacyMarginLeft(int dp) { return this; }
        public Builder setPrivacyMarginRight(int dp) { return this; }
        public Builder setPrivacyTextStart(String text) { privacyTextStart = text; return this; }
        public Builder setProtocolText(String text) { protocolText = text; return this; }
        public Builder setProtocolLink(String url) { return this; }
        public Builder setProtocol2Text(String text) { protocol2Text = text; return this; }
        public Builder setProtocol2Link(String url) { return this; }
        public Builder setPrivacyTextEnd(String text) { privacyTextEnd = text; return this; }
        public Builder setPrivacyProtocolColor(int color) { return this; }
        public Builder setHidePrivacySmh(boolean hide) { return this; }
        public Builder setLoadingVisible(boolean visible) { return this; }
        /**
         * These callbacks are dropped and never called in this stub, unlike the real SDK, which
         * reports its login activity's lifecycle to them; the stub's page is a dialog.
         */
        public Builder setActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) { return this; }
        public Builder setActivityResultCallbacks(ActivityResultCallbacks callbacks) { return this; }
        public Builder setProtocolPageNavTitleDpSize(int dp) { return this; }
        public Builder setProtocolPageNavBackIcon(String name) { return this; }
        public Builder setNavigationHeight(int dp) { return this; }
        public Builder setNavigationIcon(String name) { return this; }
        public Builder setNavigationIconGravity(int gravity) { return this; }
        public Builder setNavigationTitleColor(int color) { return this; }
        public Builder setNavigationIconMargin(int px) { return this; }
        public Builder setProtocolDialogMode(boolean dialog) { return this; }
        public Builder setPrivacyDialogAuto(boolean auto) { return this; }
        public Builder setActivityTranslateAnimation(String enter, String exit) { return this; }

        /**
         * viewId and positionType are ignored: each custom view goes into the page's root layout
         * with its own layout params, while the real SDK places it by position type.
         */
        public Builder addCustomView(View view, String viewId, int positionType, LoginUiHelper.CustomViewListener listener) {
            if (listener != null) {
                view.setOnClickListener(v -> listener.onClick(v.getContext(), v));
            }
            customViews.add(view);
            return this;
        }

        /**
         * Only the flag is kept: width, height, x, y and bottom are ignored, and QuickLogin always
         * lays a dialog page full width at the bottom of the screen.
         */
        public Builder setDialogMode(boolean dialog, int width, int height, int x, int y, boolean bottom) {
            dialogMode = dialog;
            return this;
        }

        public Builder setLoginListener(LoginListener listener) {
            loginListener = listener;
            return this;
        }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig(this, context);
        }
    }
}
