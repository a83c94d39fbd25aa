// Stand-in for NetEase quick login (com.netease.nis.quicklogin, not served; carrier network + cloud):
// a plain carrier sign-in. The SIM's number is the setting "pelrorix.sim.phone" (system property);
// without it prefetch fails as on a phone without a SIM. Prefetch reports the number masked; onePass
// shows a login page (a dialog over the config's activity: logo, masked number, login button,
// agreement text, the app's custom views) and, on login with the agreement ticked, returns the token
// "qltoken:<phone>" from which the API replacement learns the number. Callbacks come on the main thread.
package com.netease.nis.quicklogin;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    private static final QuickLogin INSTANCE = new QuickLogin();

    private final Handler main = new Handler(Looper.getMainLooper());
    private UnifyUiConfig config;
    private boolean privacyState;
    private Dialog page;

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    private static String simPhone() {
        String phone = System.getProperty("pelrorix.sim.phone");
        return phone != null && phone.matches("\\d{5,15}") ? phone : null;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        String phone = simPhone();
        main.post(() -> {
            if (phone == null) {
                listener.onGetMobileNumberError("", "未检测到SIM卡或移动数据未开启");
            } else {
                listener.onGetMobileNumberSuccess("qltoken:" + phone,
                        phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
            }
        });
    }

    public void setUnifyUiConfig(UnifyUiConfig uiConfig) {
        config = uiConfig;
        privacyState = uiConfig.privacyState;
    }

    public void setPrivacyState(boolean checked) {
        privacyState = checked;
    }

    public void onePass(QuickLoginTokenListener listener) {
        String phone = simPhone();
        if (phone == null || config == null) {
            main.post(() -> listener.onGetTokenError("", phone == null ? "未检测到SIM卡" : "未设置授权页"));
            return;
        }
        main.post(() -> showPage(phone, listener));
    }

    private void showPage(String phone, QuickLoginTokenListener listener) {
        quitActivity();
        Context context = config.context;
        Dialog dialog = new Dialog(context, config.dialogMode
                ? android.R.style.Theme_Material_Light_Dialog_NoActionBar
                : android.R.style.Theme_Material_Light_NoActionBar);
        RelativeLayout root = new RelativeLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        if (config.logo != null) {
            ImageView logo = new ImageView(context);
            logo.setImageDrawable(config.logo);
            column.addView(logo, new LinearLayout.LayoutParams(dp(context, 84), dp(context, 84)));
        }
        TextView number = new TextView(context);
        number.setTextSize(28);
        number.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        column.addView(number);
        Button login = new Button(context);
        login.setText(config.loginBtnText);
        column.addView(login);
        TextView privacy = new TextView(context);
        privacy.setTextSize(10);
        privacy.setText(config.privacyText);
        column.addView(privacy);
        root.addView(column, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        for (View custom : config.customViews) {
            if (custom.getParent() != null) {
                ((ViewGroup) custom.getParent()).removeView(custom);
            }
            root.addView(custom);
        }
        login.setOnClickListener(v -> {
            // The page shows no check box, unlike the real login page, so the agreement counts as
            // ticked only through the config's privacyState or setPrivacyState; until then each
            // tap on login shows the toast or goes to onDisagreePrivacy, and no token is sent.
            if (!privacyState) {
                if (config.loginListener == null || !config.loginListener.onDisagreePrivacy(privacy, login)) {
                    Toast.makeText(context, "请先阅读并同意协议", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            listener.onGetTokenSuccess("qltoken:" + phone, "qlaccess:" + phone);
        });
        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> {
            page = null;
            listener.onCancelGetToken();
        });
        Window window = dialog.getWindow();
        if (config.dialogMode) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        page = dialog;
        dialog.show();
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Closes the login page, if one is open. */
    public void quitActivity() {
        if (page != null) {
            Dialog d = page;
            page = null;
            if (d.isShowing()) {
                d.dismiss();
            }
        }
    }
}
