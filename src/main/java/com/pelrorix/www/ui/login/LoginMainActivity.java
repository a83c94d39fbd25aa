/*
 * Runs the login screen, which offers carrier one-click login through QuickLogin, SMS-code login,
 * guest login and WeChat or QQ login, each posting to an /app-auth endpoint through HttpManager.
 * Every account-login handler branches on the response's loginStatus: status 1 logs into IM,
 * stores the session in MMKV and leaves the screen; statuses 2 and 3 open profile or bind-phone
 * screens; statuses 5 and 6 show ban dialogs. LoginType, read in initParams from the "dialog_type"
 * extra, must be set before iniData and the success handlers run. It decides whether the one-click
 * page opens on entry and whether success opens MainActivity or posts DialogLoginSuccessEvent.
 * Third-party accounts that still need a phone number pass through oneClickBindPhones, then
 * oneClickBindPhone, then confirmBindAccount.
 */
package com.pelrorix.www.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.example.wysdkhelp.interfaces.oneClickBindPhoneListener;
import com.example.wysdkhelp.interfaces.oneClickLoginListener;
import com.example.wysdkhelp.tools.UiConfigs;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.pelrorix.qqsdkhelper.interfaces.OnQQLoginListener;
import com.pelrorix.qqsdkhelper.util.QqLoginUtil;
import com.pelrorix.wechatsdkhelper.WeChatLoginUtil;
import com.pelrorix.wechatsdkhelper.interfaces.OnWXLoginListener;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingActivity;
import com.pelrorix.www.bean.LoginBean;
import com.pelrorix.www.databinding.ActivityLogincodeBinding;
import com.pelrorix.www.event.DialogLoginSuccessEvent;
import com.pelrorix.www.im.ImUtils;
import com.pelrorix.www.library.dialog.CommonDialog;
import com.pelrorix.www.library.dialog.ViolationDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.ui.agreement.PrivacyFragment;
import com.pelrorix.www.ui.agreement.UserAgreeMentFragment;
import com.pelrorix.www.ui.login.bindphone.BindPhoneFragment;
import com.pelrorix.www.ui.login.mproveinformation.SelectSexFragment;
import com.pelrorix.www.ui.login.selectaddr.SelectAddrEvent;
import com.pelrorix.www.ui.login.selectaddr.SelectAddrFragment;
import com.pelrorix.www.ui.main.MainActivity;
import com.pelrorix.www.util.AppManager;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.JsonUtil;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.SoftKeyboardUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so that bindView can register this activity on every clickable
 * view, and onClick can then dispatch on the view id.
 */
public class LoginMainActivity extends BaseViewBindingActivity<ActivityLogincodeBinding> implements View.OnClickListener {

    private EditText ed_phone;
    private EditText ed_yzm;
    private FrameLayout fl_tourist;
    private FrameLayout fl_phone_del;
    private TextView tv_send_yzm;
    private AppCompatButton bt_loginreg;
    private FrameLayout fl_yx;
    private TextView tv_user_agreement;
    private ImageView im_default;
    private ImageView im_agree;
    private TextView tv_privacy_policy;
    private ImageView im_wechat;
    private ImageView im_qq;
    //是否选中app的用户协议
    private boolean isAppSelect = false;
    /**
     * Countdown for the resend button. It stays null until the first successful sendSms, and each
     * later successful send replaces it with a new timer. Because of this, every reset path checks
     * it for null before cancelling.
     */
    private TimeCount time;
    private TextView tv_selectaddr;
    /**
     * Entry mode, read from the intent. With 0 the one-click page opens on entry and a successful
     * login opens MainActivity. With 1 (opened from a dialog) a successful login posts
     * DialogLoginSuccessEvent and only closes this screen. For any other value, neither success
     * branch runs.
     */
    private int LoginType = 0;

    @Override
    protected void initParams() {
        if (getIntent() != null) {
            // getIntExtra falls back to 0 when the extra is absent. startAct adds no extra, so a
            // launch through startAct behaves as LoginType 0.
            LoginType = getIntent().getIntExtra("dialog_type", 0);
            LogUtilss.logi("applog", "拿到数据:" + LoginType);
        }
    }

    @Override
    protected void bindView() {
        // Caches each view from the binding and registers this activity as its click listener.
        // im_default and im_agree get no listener, because the surrounding fl_yx frame handles the
        // agreement toggle.
        ed_phone = mViewBind.edPhone;
        ed_phone.setOnClickListener(this);
        ed_yzm = mViewBind.edYzm;
        ed_yzm.setOnClickListener(this);
        fl_tourist = mViewBind.flTourist;
        fl_tourist.setOnClickListener(this);
        tv_send_yzm = mViewBind.tvSendYzm;
        tv_send_yzm.setOnClickListener(this);
        bt_loginreg = mViewBind.btLoginreg;
        bt_loginreg.setOnClickListener(this);
        fl_yx = mViewBind.flYx;
        fl_yx.setOnClickListener(this);
        tv_user_agreement = mViewBind.tvUserAgreement;
        tv_user_agreement.setOnClickListener(this);
        tv_privacy_policy = mViewBind.tvPrivacyPolicy;
        tv_privacy_policy.setOnClickListener(this);
        im_default = mViewBind.imDefault;
        im_agree = mViewBind.imAgree;
        im_wechat = mViewBind.imWechat;
        im_wechat.setOnClickListener(this);
        im_qq = mViewBind.imQq;
        im_qq.setOnClickListener(this);
        tv_selectaddr = mViewBind.tvSelectaddr;
        tv_selectaddr.setOnClickListener(this);
        fl_phone_del = mViewBind.flPhoneDel;
        fl_phone_del.setOnClickListener(this);
    }

    /**
     * 启动当前Activity
     */
    public static void startAct(Context mContext) {
        //启动当前Activity
        Intent intent = new Intent(mContext, LoginMainActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a Context that
        // is not an Activity, so this flag lets callers pass any Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 设置一键登录UI
     *
     */
    private void startOneClickLogin() {
        // Closes any one-click page that is still open before a new number prefetch and UI setup
        // begin.
        QuickLogin.getInstance().quitActivity();
        // The UI config is set and the page opened only after the prefetch succeeds. If the
        // prefetch fails, the callback only logs and closes the page, which leaves this activity's
        // SMS form as the fallback.
        QuickLogin.getInstance().prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                // The page's alternative actions are handled as follows. "Other" runs a guest
                // login. "Phone" closes the page to expose the SMS form here. WeChat and QQ go
                // ahead only when the page's own agreement box is ticked (isSelect), which is
                // separate from this activity's isAppSelect.
                QuickLogin.getInstance().setUnifyUiConfig(UiConfigs.INSTANCE.getLoginconfig(LoginMainActivity.this, "https://www.company.example/agreement%20copy.html", "https://www.company.example/privacyPolicy%20copy.html", new oneClickLoginListener() {
                    @Override
                    public void onLoginOther() {
                        VisitorLogin(1);
                    }

                    @Override
                    public void onLoginPhone() {
                        QuickLogin.getInstance().quitActivity();
                    }

                    @Override
                    public void onLoginWechat(boolean isSelect) {
                        if (isSelect) {
                            oneClickLoginWeChat();
                        } else {
                            toast("请同意并勾选下方协议");
                        }
                    }

                    @Override
                    public void onLoginQQ(boolean isSelect) {
                        if (isSelect) {
                            oneClickLoginQQ();
                        } else {
                            toast("请同意并勾选下方协议");
                        }
                    }
                }));
                // Opens the one-click page 100 ms after setUnifyUiConfig has been called, by
                // posting onePass on a new Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        QuickLogin.getInstance().onePass(new QuickLoginTokenListener() {
                            @Override
                            public void onGetTokenSuccess(String YDToken, String accessCode) {
                                // The SDK's YDToken becomes the request's "token" and accessCode
                                // becomes its "accessToken" in oneClickLogin.
                                oneClickLogin(YDToken, accessCode);
                            }

                            @Override
                            public void onGetTokenError(String msg, String YDToken) {
                                // A token error or a user cancel closes the page and nothing else
                                // happens, so the user lands on the SMS form.
                                QuickLogin.getInstance().quitActivity();
                            }

                            @Override
                            public void onCancelGetToken() {
                                QuickLogin.getInstance().quitActivity();
                            }
                        });
                    }
                }, 100);
            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                LogUtilss.logi("applog", "预取号失败：" + YDToken + "**" + msg);
                QuickLogin.getInstance().quitActivity();
            }
        });

    }

    @Override
    protected void iniData() {
        // Only entry mode 0 opens the one-click page automatically. Entry from a dialog (1) shows
        // the SMS form directly.
        if (LoginType == 0) {
            startOneClickLogin();
        }
        // Shows the clear button only while the phone field holds text, and hides it again once
        // the field becomes empty, including when fl_phone_del itself clears it.
        ed_phone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    fl_phone_del.setVisibility(View.VISIBLE);
                } else if (StringHelper.isEmpty(s.toString())) {
                    fl_phone_del.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 微信第三方登录
     */
    private void LoginWeChat() {
        // Runs the WeChat login from the im_wechat button, which has already checked isAppSelect.
        // On success it calls thirdLogin with type 4, the openid, nickname and headimgurl values,
        // and loginMode 0, so a status-2 reply leads to the one-click bind flow.
        WeChatLoginUtil.doLogin(LoginMainActivity.this, new OnWXLoginListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                thirdLogin(4, map.get("openid").toString(),
                        map.get("nickname").toString(),
                        map.get("headimgurl").toString(), 0);
            }


            @Override
            public void onCancel() {
                toast("微信登录已取消");
            }

            @Override
            public void onError(int i) {
                // Shows a toast for each of the three codes listed. Any other code falls through
                // the switch and shows nothing.
                switch (i) {
                    case -8:
                        toast("微信登录无法获取用户信息");
                        break;
                    case -9999:
                        toast("请安装微信客户端后重试");
                        break;
                    case -7:
                        toast("微信登录错误");
                        break;
                }
            }

            @Override
            public boolean returnCode(String code) {
                // Returns false for every code it receives.
                return false;
            }
        });

    }
    /**
     * 一键登录接口
     */
    private void oneClickLogin(String token, String accessToken) {
        // Exchanges the one-click SDK's tokens for an app session. Every outcome that leaves this
        // flow either closes the one-click page or opens another screen.
        Map<String, Object> mapp = new HashMap<>();
        mapp.put("accessToken", accessToken);
        mapp.put("token", token);
        HttpManager.postRequest(null, LoginMainActivity.this, "/app-auth/oneClickLogin", this, mapp, "登录中", new ResultCallbackNew<BaseBean<LoginBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failures and server error responses both close the one-click page so
                // that it is not left open on top of the login screen.
                QuickLogin.getInstance().quitActivity();
            }

            @Override
            public void onSucceed(BaseBean<LoginBean> bean, int id) {
                // Status 1 is a completed login. The handler logs into IM with the user id and
                // yxToken, then writes the session token, ApploginStatus 1, userid, yxtoken and
                // usertype to MMKV, and then calls LoginUserHelp.saveUserInfo. The same block
                // appears in every account-login handler in this class.
                if (bean.getData().getLoginStatus() == 1) {
                    toast("登录成功");
                    ImUtils.getInstance().loginIM(LoginMainActivity.this, LoginMainActivity.this, bean.getData().getUserInfo().getUserId(), bean.getData().getYxToken());
                    getMMKVHelper().commitString("ApploginToken", bean.getData().getToken());
                    getMMKVHelper().commitInt("ApploginStatus", 1);
                    getMMKVHelper().commitString("userid", bean.getData().getUserInfo().getUserId());
                    getMMKVHelper().commitString("yxtoken", bean.getData().getYxToken());
                    getMMKVHelper().commitInt("usertype", bean.getData().getUserInfo().getUserType());
                    LoginUserHelp.saveUserInfo(LoginMainActivity.this);
                    // For LoginType 0 it opens MainActivity, then closes the one-click page and
                    // this screen. For LoginType 1 it posts the success event instead, and this
                    // activity's own subscriber to that event also calls finish.
                    if (LoginType == 0) {
                        startActivity(new Intent(LoginMainActivity.this, MainActivity.class));
                        QuickLogin.getInstance().quitActivity();
                        finish();
                    } else if (LoginType == 1) {
                        EventBus.getDefault().post(new DialogLoginSuccessEvent());
                        QuickLogin.getInstance().quitActivity();
                        finish();
                    }
                } else if (bean.getData().getLoginStatus() == 2) {
                    // Statuses 2 and 3 are handled the same way. Each opens SelectSexFragment with
                    // Login_Type 2 and the phone and nation code returned by the server. If user
                    // info is null, it only shows a toast and leaves the one-click page open.
                    if (bean.getData().getUserInfo() != null) {
                        Bundle pBundle = new Bundle();
                        pBundle.putInt("Login_Type", 2); //1 手机号登录   2 一键登录
                        pBundle.putString("Login_Phone", bean.getData().getUserInfo().getPhone());
                        pBundle.putString("Login_NationCode", bean.getData().getUserInfo().getNationCode());
                        pBundle.putInt("dialog_type", LoginType);
                        QuickLogin.getInstance().quitActivity();
                        PuppetFragmentContainerActivity.start(LoginMainActivity.this, SelectSexFragment.class.getName(), pBundle);
                    } else {
                        toast("用户数据不能为空");
                    }
                } else if (bean.getData().getLoginStatus() == 3) {
                    if (bean.getData().getUserInfo() != null) {
                        Bundle pBundle = new Bundle();
                        pBundle.putInt("Login_Type", 2); //1 手机号登录   2 一键登录
                        pBundle.putString("Login_Phone", bean.getData().getUserInfo().getPhone());
                        pBundle.putString("Login_NationCode", bean.getData().getUserInfo().getNationCode());
                        pBundle.putInt("dialog_type", LoginType);
                        QuickLogin.getInstance().quitActivity();
                        PuppetFragmentContainerActivity.start(LoginMainActivity.this, SelectSexFragment.class.getName(), pBundle);
                    } else {
                        toast("用户数据不能为空");
                    }
                }else if (bean.getData().getLoginStatus() == 5) {//封禁
                    // Ban dialogs in this flow use AppManager's current activity as their context
                    // instead of this activity. The one-click page is not closed here.
                    showInterdiction(bean.getData().getUserInfo().getFreezeStart(), bean.getData().getUserInfo().getFreezeEnd(), AppManager.getInstance().currentActivity());
                } else if (bean.getData().getLoginStatus() == 6) {
                    showViolation(AppManager.getInstance().currentActivity());
                }
            }

            @Override
            public void onResponseError(String error_response, int id) {
                QuickLogin.getInstance().quitActivity();
            }
        });

    }

    /**
     * 弹框提示用户违规永久封禁，清空输入并重置验证码按钮
     */
    public void showViolation(Context context) {
        // Shows a dialog that cannot be dismissed by the back key or an outside touch. Its only
        // button clears both inputs, stops any running countdown, restores the send-code button
        // and removes focus from both fields, which returns the form to its initial state.
        ViolationDialog.Builder builder = new ViolationDialog.Builder(context);
        builder.setTitle("永久封禁").setContent("该账号因违反了平台规定，已被系统永久封禁").goneIvClose()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton("确定", view -> {
                    builder.dismiss();
                    ed_phone.setText("");
                    ed_yzm.setText("");
                    if (time != null) {
                        time.cancel();
                    }
                    tv_send_yzm.setText("获取验证码");
                    tv_send_yzm.setClickable(true);
                    tv_send_yzm.setTextColor(getResources().getColor(R.color.color_sure_bg));
                    // Inside the lambda, this still refers to LoginMainActivity, because Java
                    // lambdas do not introduce their own this.
                    SoftKeyboardUtils.setEtLostFocus(this, ed_phone);
                    SoftKeyboardUtils.setEtLostFocus(this, ed_yzm);
                })
                .show();
    }

    /**
     * 弹框提示用户封禁时间，清空输入并重置验证码按钮
     */
    public void showInterdiction(String freezeStart, String freezeEnd, Context context) {
        // The server's freeze times are concatenated unchanged after their labels. A null value
        // would appear as the text "null" through string concatenation.
        String start = "封禁时间：" + freezeStart;
        String end = "解封时间：" + freezeEnd;
        ViolationDialog.Builder builder = new ViolationDialog.Builder(context);
        builder.setTitle("禁止登录").setContent("该账号存在违规行为，已被系统封禁，封禁解除后可继续使用。\n" + start + "\n" + end)
                .goneIvClose()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton("确定", view -> {
                    builder.dismiss();
                    ed_phone.setText("");
                    ed_yzm.setText("");
                    if (time != null) {
                        time.cancel();
                    }
                    tv_send_yzm.setText("获取验证码");
                    tv_send_yzm.setClickable(true);
                    tv_send_yzm.setTextColor(getResources().getColor(R.color.color_sure_bg));
                    SoftKeyboardUtils.setEtLostFocus(this, ed_phone);
                    SoftKeyboardUtils.setEtLostFocus(this, ed_yzm);
                })
                .show();
    }

    @Override
    protected void initImmersionBar() {
        // Sets dark status-bar text over a transparent navigation bar through ImmersionBar.
        ImmersionBar.with(LoginMainActivity.this)
                .statusBarDarkFont(true)
                .transparentNavigationBar()
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the length limits each time the screen resumes, because onReceivedEvent only
        // changes the area-code label. For "+86" the phone field is limited to 11 characters and
        // the code field to 6. Any other area code allows 20 characters in each. setFilters
        // replaces the previous filter array rather than adding to it.
        if (tv_selectaddr.getText().toString().trim().equals("+86")) {
            ed_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            ed_yzm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        } else {
            ed_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            ed_yzm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
    }

    /**
     * Shows exactly one of the two checkbox images: im_agree when isSign is true and im_default
     * otherwise.
     */
    private void setSignStatus(boolean isSign) {
        if (isSign) {
            im_default.setVisibility(View.GONE);
            im_agree.setVisibility(View.VISIBLE);
        } else {
            im_agree.setVisibility(View.GONE);
            im_default.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeat clicks are dropped per view id before the switch runs, so the throttle
        // applies to every view, including the two input fields.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_tourist://游客登录
                VisitorLogin(0);
                break;
            case R.id.tv_send_yzm://发送验证码
                // Sending a code requires a non-empty trimmed phone number. Only the +86 area code
                // also requires exactly 11 characters, so a 10-character entry under +86 shows a
                // toast, while the same entry under another area code is sent.
                if (StringHelper.isEmpty(ed_phone.getText().toString().trim())) {
                    toast("手机号码不能为空");
                } else {
                    if (tv_selectaddr.getText().toString().trim().equals("+86")) {
                        if (ed_phone.getText().toString().trim().length() != 11) {
                            toast("请输入正确手机号");
                        } else {
                            sendSms();
                        }
                    } else {
                        sendSms();
                    }
                }
                break;
            case R.id.bt_loginreg://登录/注册
                checkLoginState();
                break;
            case R.id.fl_yx://用户协议、隐私政策按钮
                // Flips the agreement flag and its image. Only the login button, WeChat and QQ
                // check this flag; guest login and sending a code do not.
                if (isAppSelect) {
                    isAppSelect = false;
                    setSignStatus(isAppSelect);
                } else {
                    isAppSelect = true;
                    setSignStatus(isAppSelect);
                }
                break;
            case R.id.tv_user_agreement://用户协议
                PuppetFragmentContainerActivity.start(this, UserAgreeMentFragment.class.getName());
                break;
            case R.id.tv_privacy_policy://隐私政策
                PuppetFragmentContainerActivity.start(this, PrivacyFragment.class.getName());
                break;
            case R.id.im_wechat://微信
                if (!isAppSelect) {
                    toast("请同意并勾选下方协议");
                    return;
                }
                LoginWeChat();
                break;
            case R.id.im_qq://qq
                if (!isAppSelect) {
                    toast("请同意并勾选下方协议");
                    return;
                }
                QQLogin();
                break;
            case R.id.tv_selectaddr://选择区号
                PuppetFragmentContainerActivity.start(this, SelectAddrFragment.class.getName());
                break;
            case R.id.fl_phone_del:
                // Clearing the text fires the watcher registered in iniData, which then hides this
                // clear button.
                ed_phone.setText("");
                break;
            case R.id.ed_phone:
                // Clicks on the input fields hand focus to SoftKeyboardUtils for that field.
                SoftKeyboardUtils.setEtGetFocus(LoginMainActivity.this, ed_phone);
                break;
            case R.id.ed_yzm:
                SoftKeyboardUtils.setEtGetFocus(LoginMainActivity.this, ed_yzm);
                break;
        }
    }

    /**
     * qq第三方登录
     */
    private void QQLogin() {
        // Runs the QQ login from the im_qq button, which has already checked isAppSelect. On
        // success it calls thirdLogin with type 3, the openid, nickname and figureurl_qq values,
        // and loginMode 0. The other callbacks only log, except onAuthCancel, which also shows a
        // toast.
        QqLoginUtil.doLogin(LoginMainActivity.this, LoginMainActivity.this, new OnQQLoginListener() {
            @Override
            public void onLoginSuccess(Map<String, String> map) {
                thirdLogin(3, map.get("openid").toString(),
                        map.get("nickname").toString(),
                        map.get("figureurl_qq").toString(), 0);
            }

            @Override
            public void onLoginCancel() {
                LogUtilss.logi("applog", "登录取消");
            }

            @Override
            public void onLoginWarning(int i) {
                LogUtilss.logi("applog", "登录警告：" + i);
            }

            @Override
            public void onLoginError(UiError uiError) {
                LogUtilss.logi("applog", "登录失败：" + uiError.errorMessage);
            }

            @Override
            public void onAuthSuccess() {
                LogUtilss.logi("applog", "授权成功");
            }

            @Override
            public void onAuthCancel() {
                LogUtilss.logi("applog", "授权取消");
                toast("QQ登录已取消");
            }

            @Override
            public void onAuthWarning(int i) {
                LogUtilss.logi("applog", "授权警告：" + i);
            }

            @Override
            public void onAuthError() {
                LogUtilss.logi("applog", "授权错误");
            }

            @Override
            public void onError(int i) {
                // Logs the same fixed message whatever code i carries.
                LogUtilss.logi("applog", "未安装qq客户端");
            }
        });
    }


    /**
     * 游客登录
     */
    private void VisitorLogin(int i) {
        // Guest login sends a GET request with no parameters. It stores only the returned token
        // and ApploginStatus 2, whereas the account logins store ApploginStatus 1. It neither logs
        // into IM nor writes a user id. With LoginType 1 it finishes without posting
        // DialogLoginSuccessEvent. Errors leave the screen as it is.
        HttpManager.getRequest(null, LoginMainActivity.this, "/app-auth/visitorLogin", LoginMainActivity.this, null, "登录中", new ResultCallbackNew<BaseBean<LoginBean>>() {
            @Override
            public void onSucceed(BaseBean<LoginBean> userInfoBean, int id) {
                getMMKVHelper().commitString("ApploginToken", userInfoBean.getData().getToken());
                getMMKVHelper().commitInt("ApploginStatus", 2);
                if (LoginType == 0) {
                    startActivity(new Intent(LoginMainActivity.this, MainActivity.class));
                    finish();
                    QuickLogin.getInstance().quitActivity();
                } else if (LoginType == 1) {
                    finish();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String error_response, int id) {

            }
        });
    }

    /**
     * Receives the area code chosen in SelectAddrFragment on the main thread. An empty code keeps
     * the previous label, so the label is never blank.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(SelectAddrEvent event) {
        LogUtilss.logi("applog", "获取到数据" + event.getCode());
        if (!StringHelper.isEmpty(event.getCode())) {
            tv_selectaddr.setText(event.getCode());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Tencent SDK with QqLoginUtil's listener, which is
        // how the QQ login callbacks above get triggered.
        Tencent.onActivityResultData(requestCode, resultCode, data, QqLoginUtil.mIUiListener);
        // handleResultData is called in addition only for request code 10100 combined with result
        // code 11101.
        if (requestCode == 10100) {
            // 11103 was already delivered above.
            if (resultCode == 11101) {
                Tencent.handleResultData(data, QqLoginUtil.mIUiListener);
            }
        }
    }

    /**
     * 发送验证码接口
     */
    private void sendSms() {
        // Sends the trimmed phone number and the area-code label text exactly as shown (for
        // example "+86") with source 1. A successful reply starts the resend countdown, and
        // failures are silent.
        Map<String, Object> mapp = new HashMap<>();
        mapp.put("phone", ed_phone.getText().toString().trim());
        mapp.put("nationCode", tv_selectaddr.getText().toString().trim());
        mapp.put("source", 1);
        HttpManager.postRequest(null, LoginMainActivity.this, "/app-auth/sendSms", this, mapp, "请求中", new ResultCallbackNew<BaseBean>() {
            @Override
            public void onSucceed(BaseBean userInfoBean, int id) {
                toast("验证码发送成功");
                // Counts down 60,000 ms with a tick every 1,000 ms. onTick divides by 1000 with
                // integer division, so 59,400 ms remaining is shown as "59s".
                time = new TimeCount(60000, 1000);
                time.start();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String error_response, int id) {

            }
        });
    }

    /**
     * 验证码登录验证
     */
    private void checkLoginState() {
        // Checks run in this order: agreement ticked, phone non-empty, then (for +86 only) exactly
        // 11 characters, then code non-empty. Any failure shows a toast and stops. The code's
        // length is never checked beyond being non-empty.
        if (!isAppSelect) {
            toast("请同意并勾选下方协议");
            return;
        }
        if (StringHelper.isEmpty(ed_phone.getText().toString().trim())) {
            toast("手机号码不能为空");
        } else {
            if (tv_selectaddr.getText().toString().trim().equals("+86")) {
                if (ed_phone.getText().toString().trim().length() != 11) {
                    toast("请输入正确手机号");
                    return;
                } else if (StringHelper.isEmpty(ed_yzm.getText().toString().trim())) {
                    toast("验证码不能为空");
                    return;
                }
                Login();
            } else {
                if (StringHelper.isEmpty(ed_yzm.getText().toString().trim())) {
                    toast("验证码不能为空");
                    return;
                } else {
                    Login();
                }
            }
        }
    }


    /**
     * 验证码登录
     */
    private void Login() {
        // Logs in with the phone number, SMS code and area code, using the same source value as
        // sendSms.
        Map<String, Object> mapp = new HashMap<>();
        mapp.put("phone", ed_phone.getText().toString().trim());
        mapp.put("code", ed_yzm.getText().toString().trim());
        mapp.put("nationCode", tv_selectaddr.getText().toString().trim());
        mapp.put("source", 1);
        HttpManager.postRequest(null, LoginMainActivity.this, "/app-auth/authCodeLogin", this, mapp, "登录中", new ResultCallbackNew<BaseBean<LoginBean>>() {
            @Override
            public void onSucceed(BaseBean<LoginBean> bean, int id) {
                // On success the countdown is stopped after navigation. On status 2 it opens
                // SelectSexFragment with Login_Type 1 and the phone number and area code typed
                // into this form, then closes this screen. Statuses other than 1, 2, 5 and 6
                // produce no visible change.
                if (bean.getData().getLoginStatus() == 1) {
                    toast("登录成功");
                    ImUtils.getInstance().loginIM(LoginMainActivity.this, LoginMainActivity.this, bean.getData().getUserInfo().getUserId(), bean.getData().getYxToken());
                    getMMKVHelper().commitString("ApploginToken", bean.getData().getToken());
                    getMMKVHelper().commitInt("ApploginStatus", 1);
                    getMMKVHelper().commitString("userid", bean.getData().getUserInfo().getUserId());
                    getMMKVHelper().commitString("yxtoken", bean.getData().getYxToken());
                    getMMKVHelper().commitInt("usertype", bean.getData().getUserInfo().getUserType());
                    LoginUserHelp.saveUserInfo(LoginMainActivity.this);
                    if (LoginType == 0) {
                        startActivity(new Intent(LoginMainActivity.this, MainActivity.class));
                        finish();
                    } else if (LoginType == 1) {
                        EventBus.getDefault().post(new DialogLoginSuccessEvent());
                        finish();
                    }
                    if (time != null) {
                        time.cancel();
                    }
                } else if (bean.getData().getLoginStatus() == 2) {
                    Bundle pBundle = new Bundle();
                    pBundle.putInt("Login_Type", 1); //1 手机号登录   2 一键登录
                    pBundle.putString("Login_Phone", ed_phone.getText().toString().trim());
                    pBundle.putString("Login_NationCode", tv_selectaddr.getText().toString().trim());
                    pBundle.putInt("dialog_type", LoginType);
                    PuppetFragmentContainerActivity.start(LoginMainActivity.this, SelectSexFragment.class.getName(), pBundle);
                    if (time != null) {
                        time.cancel();
                    }
                    finish();
                } else if (bean.getData().getLoginStatus() == 5) {//封禁
                    // This flow has no one-click page on top, so both ban dialogs use this
                    // activity as their context.
                    showInterdiction(bean.getData().getUserInfo().getFreezeStart(), bean.getData().getUserInfo().getFreezeEnd(), LoginMainActivity.this);
                } else if (bean.getData().getLoginStatus() == 6) {
                    showViolation(LoginMainActivity.this);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String error_response, int id) {

            }
        }, fl_tourist);
    }


    /**
     * 微信、QQ三方登录
     *
     * @param loginMode 0 正常登录 1 一键登录
     */
    private void thirdLogin(int type, String openid, String nickname, String headPic, int loginMode) {
        // Only the platform type (4 for the WeChat callers, 3 for the QQ callers) and the openid
        // as uid are sent to the server. The nickname and avatar are carried into the follow-up
        // screens' bundles. loginMode records which entry started the call: 0 for this screen's
        // buttons, 1 for the one-click page.
        Map<String, Object> mapp = new HashMap<>();
        mapp.put("type", type);
        mapp.put("uid", openid);
        HttpManager.postRequest(null, LoginMainActivity.this, "/app-auth/thirdLogin", this, mapp, "登录中", new ResultCallbackNew<BaseBean<LoginBean>>() {
            @Override
            public void onSucceed(BaseBean<LoginBean> bean, int id) {
                if (bean.getData().getLoginStatus() == 1) {
                    toast("登录成功");
                    ImUtils.getInstance().loginIM(LoginMainActivity.this, LoginMainActivity.this, bean.getData().getUserInfo().getUserId(), bean.getData().getYxToken());
                    getMMKVHelper().commitString("ApploginToken", bean.getData().getToken());
                    getMMKVHelper().commitInt("ApploginStatus", 1);
                    getMMKVHelper().commitString("userid", bean.getData().getUserInfo().getUserId());
                    getMMKVHelper().commitString("yxtoken", bean.getData().getYxToken());
                    getMMKVHelper().commitInt("usertype", bean.getData().getUserInfo().getUserType());
                    LoginUserHelp.saveUserInfo(LoginMainActivity.this);
                    if (LoginType == 0) {
                        startActivity(new Intent(LoginMainActivity.this, MainActivity.class));
                        finish();
                    } else if (LoginType == 1) {
                        EventBus.getDefault().post(new DialogLoginSuccessEvent());
                        finish();
                    }
                } else if (bean.getData().getLoginStatus() == 2) {
                    // Status 2 means the account still needs a phone number. From the one-click
                    // page (mode 1) it opens BindPhoneFragment directly. From this screen's
                    // buttons (mode 0) it first tries one-click binding through
                    // oneClickBindPhones.
                    if (loginMode == 1) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("nickname", nickname);
                        mBundle.putString("headPortrait", headPic);
                        mBundle.putString("Login_Uid", openid);
                        mBundle.putInt("type", type);
                        mBundle.putInt("dialog_type", LoginType);
                        PuppetFragmentContainerActivity.start(LoginMainActivity.this, BindPhoneFragment.class.getName(), mBundle);
                    } else if (loginMode == 0) {
                        oneClickBindPhones(headPic, nickname, type, openid);

                    }
                } else if (bean.getData().getLoginStatus() == 3) {
                    // Status 3 opens SelectSexFragment. Login_Type carries the platform type (3 or
                    // 4), and the phone number and nation code come from the server's user info.
                    if (bean.getData().getUserInfo() != null) {
                        Bundle pBundle = new Bundle();
                        pBundle.putInt("Login_Type", type);
                        pBundle.putString("Login_Phone", bean.getData().getUserInfo().getPhone());
                        pBundle.putString("Login_Uid", openid);
                        pBundle.putString("Login_NationCode", bean.getData().getUserInfo().getNationCode());
                        pBundle.putInt("dialog_type", LoginType);
                        PuppetFragmentContainerActivity.start(LoginMainActivity.this, SelectSexFragment.class.getName(), pBundle);
                    } else {
                        toast("用户数据不能为空");
                    }
                } else if (bean.getData().getLoginStatus() == 5) {
                    // Ban dialogs use this activity as their context for mode 0. For mode 1 they
                    // use AppManager's current activity.
                    if (loginMode == 0) {
                        showInterdiction(bean.getData().getUserInfo().getFreezeStart(), bean.getData().getUserInfo().getFreezeEnd(), LoginMainActivity.this);
                    } else if (loginMode == 1) {
                        showInterdiction(bean.getData().getUserInfo().getFreezeStart(), bean.getData().getUserInfo().getFreezeEnd(), AppManager.getInstance().currentActivity());
                    }
                } else if (bean.getData().getLoginStatus() == 6) {
                    if (loginMode == 0) {
                        showViolation(LoginMainActivity.this);
                    } else if (loginMode == 1) {
                        showViolation(AppManager.getInstance().currentActivity());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String error_response, int id) {

            }
        });
    }


    /**
     * 获取验证码倒计时
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (!isFinishing()) {
                tv_send_yzm.setTextColor(getResources().getColor(R.color.color_sure_bg));
                tv_send_yzm.setText("重发验证码");
                tv_send_yzm.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) { //计时过程显示
            if (!isFinishing()) {
                tv_send_yzm.setClickable(false);
                tv_send_yzm.setTextColor(getResources().getColor(R.color.color_999999));
                tv_send_yzm.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }

    /**
     * 当前页面需要显示的控价数据(绑定手机弹框)
     */
    private void oneClickBindPhones(String headPortrait, String nickName, int type, String uid) {
        // Binds a third-party account to the device's number through QuickLogin, showing the
        // account's avatar and nickname on the bind page. Every failure path (prefetch error,
        // token error, cancel) and the page's phone action open BindPhoneFragment with the same
        // five extras. Only the page's "other" action just closes it.
        QuickLogin.getInstance().quitActivity();
        QuickLogin.getInstance().prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                LogUtilss.logi("applog", "预取号成功" + YDToken + "**" + mobileNumber);
                QuickLogin.getInstance().setUnifyUiConfig(UiConfigs.INSTANCE.getBindconfig(LoginMainActivity.this, "https://www.company.example/agreement%20copy.html", "https://www.company.example/privacyPolicy%20copy.html", headPortrait, nickName, new oneClickBindPhoneListener() {
                    @Override
                    public void onView(ImageView view) {
                        GlideImageLoader.loadCircleCrop(headPortrait, view);
                    }

                    @Override
                    public void onBindOther() {
                        QuickLogin.getInstance().quitActivity();
                    }

                    @Override
                    public void onBindPhone() {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("nickname", nickName);
                        mBundle.putString("headPortrait", headPortrait);
                        mBundle.putString("Login_Uid", uid);
                        mBundle.putInt("type", type);
                        mBundle.putInt("dialog_type", LoginType);
                        PuppetFragmentContainerActivity.start(LoginMainActivity.this, BindPhoneFragment.class.getName(), mBundle);
                    }
                }));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        QuickLogin.getInstance().onePass(new QuickLoginTokenListener() {
                            @Override
                            public void onGetTokenSuccess(String YDToken, String accessCode) {
                                // Binding continues only when both tokens are non-empty. Otherwise
                                // nothing happens and the bind page stays open.
                                if (!StringHelper.isEmpty(YDToken) && !StringHelper.isEmpty(accessCode)) {
                                    oneClickBindPhone(YDToken, accessCode, type, uid);
                                }
                            }

                            @Override
                            public void onGetTokenError(String msg, String YDToken) {
                                Bundle mBundle = new Bundle();
                                mBundle.putString("nickname", nickName);
                                mBundle.putString("headPortrait", headPortrait);
                                mBundle.putString("Login_Uid", uid);
                                mBundle.putInt("type", type);
                                mBundle.putInt("dialog_type", LoginType);
                                PuppetFragmentContainerActivity.start(LoginMainActivity.this, BindPhoneFragment.class.getName(), mBundle);

                            }

                            @Override
                            public void onCancelGetToken() {
                                Bundle mBundle = new Bundle();
                                mBundle.putString("nickname", nickName);
                                mBundle.putString("headPortrait", headPortrait);
                                mBundle.putString("Login_Uid", uid);
                                mBundle.putInt("type", type);
                                mBundle.putInt("dialog_type", LoginType);
                                PuppetFragmentContainerActivity.start(LoginMainActivity.this, BindPhoneFragment.class.getName(), mBundle);
                            }
                        });
                    }
                }, 100);
            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                LogUtilss.logi("applog", "预取号失败：" + YDToken + "**" + msg);
                Bundle mBundle = new Bundle();
                mBundle.putString("nickname", nickName);
                mBundle.putString("headPortrait", headPortrait);
                mBundle.putString("Login_Uid", uid);
                mBundle.putInt("type", type);
                mBundle.putInt("dialog_type", LoginType);
                PuppetFragmentContainerActivity.start(LoginMainActivity.this, BindPhoneFragment.class.getName(), mBundle);
            }
        });

    }


    /**
     * 一键绑定手机号接口
     */
    private void oneClickBindPhone(String token, String accessToken, int type, String uid) {

        // Binds the third-party uid to the number identified by the one-click tokens, with
        // bindType 2. Statuses 2 and 3 both open SelectSexFragment with the server's phone number
        // and nation code; status 3 also shows a "bind succeeded" toast first.
        Map<String, Object> mapp = new HashMap<>();
        mapp.put("accessToken", accessToken);
        mapp.put("token", token);
        mapp.put("bindType", 2);
        mapp.put("type", type);
        mapp.put("uid", uid);
        HttpManager.postRequest(null, LoginMainActivity.this, "/app-auth/bindAccount", this, mapp, "绑定中", new ResultCallbackNew<BaseBean<LoginBean>>() {
            @Override
            public void onSucceed(BaseBean<LoginBean> bean, int id) {
                if (bean.getData().getLoginStatus() == 1) {
                    toast("登录成功");
                    ImUtils.getInstance().loginIM(LoginMainActivity.this, LoginMainActivity.this, bean.getData().getUserInfo().getUserId(), bean.getData().getYxToken());
                    getMMKVHelper().commitString("ApploginToken", bean.getData().getToken());
                    getMMKVHelper().commitInt("ApploginStatus", 1);
                    getMMKVHelper().commitString("userid", bean.getData().getUserInfo().getUserId());
                    getMMKVHelper().commitString("yxtoken", bean.getData().getYxToken());
                    getMMKVHelper().commitInt("usertype", bean.getData().getUserInfo().getUserType());
                    LoginUserHelp.saveUserInfo(LoginMainActivity.this);
                    if (LoginType == 0) {
                        startActivity(new Intent(LoginMainActivity.this, MainActivity.class));
                        QuickLogin.getInstance().quitActivity();
                        finish();
                    } else if (LoginType == 1) {
                        EventBus.getDefault().post(new DialogLoginSuccessEvent());
                        QuickLogin.getInstance().quitActivity();
                        finish();
                    }
                } else if (bean.getData().getLoginStatus() == 2) {
                    if (bean.getData().getUserInfo() != null) {
                        Bundle pBundle = new Bundle();
                        pBundle.putInt("Login_Type", type);
                        pBundle.putString("Login_Phone", bean.getData().getUserInfo().getPhone());
                        pBundle.putString("Login_Uid", uid);
                        pBundle.putString("Login_NationCode", bean.getData().getUserInfo().getNationCode());
                        pBundle.putInt("dialog_type", LoginType);
                        PuppetFragmentContainerActivity.start(LoginMainActivity.this, SelectSexFragment.class.getName(), pBundle);
                        QuickLogin.getInstance().quitActivity();
                    } else {
                        toast("用户数据不能为空");
                    }
                } else if (bean.getData().getLoginStatus() == 3) {
                    toast("绑定成功");
                    if (bean.getData().getUserInfo() != null) {
                        Bundle pBundle = new Bundle();
                        pBundle.putInt("Login_Type", type);
                        pBundle.putString("Login_Phone", bean.getData().getUserInfo().getPhone());
                        pBundle.putString("Login_Uid", uid);
                        pBundle.putString("Login_NationCode", bean.getData().getUserInfo().getNationCode());
                        pBundle.putInt("dialog_type", LoginType);
                        PuppetFragmentContainerActivity.start(LoginMainActivity.this, SelectSexFragment.class.getName(), pBundle);
                        QuickLogin.getInstance().quitActivity();
                    } else {
                        toast("用户数据不能为空");
                    }
                } else if (bean.getData().getLoginStatus() == 5) {//封禁
                    showInterdiction(bean.getData().getUserInfo().getFreezeStart(), bean.getData().getUserInfo().getFreezeEnd(), AppManager.getInstance().currentActivity());
                } else if (bean.getData().getLoginStatus() == 6) {
                    showViolation(AppManager.getInstance().currentActivity());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String error_response, int id) {
                // When the error string equals "1202", it asks in a dialog on AppManager's current
                // activity whether to bind to the existing account for that number. Confirming
                // calls confirmBindAccount with the same tokens; cancelling closes the dialog and
                // the one-click page. Any other error closes the page only.
                if (error_response.equals("1202")) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(AppManager.getInstance().currentActivity());
                    builder.setTitle("小提示")
                            .setContent("该号码已有账号，是否绑定")
                            .goneIvClose()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setPositiveButton(getString(R.string.btn_sures), view -> {
                                confirmBindAccount(builder, token, accessToken, type, uid);
                            })
                            .setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.dismiss();
                                    QuickLogin.getInstance().quitActivity();
                                }
                            }).show();
                } else {
                    QuickLogin.getInstance().quitActivity();
                }
            }
        });
    }

    /**
     * 绑定弹框点击确定按钮使用
     */
    private void confirmBindAccount(CommonDialog.Builder builder, String token, String accessToken, int type, String uid) {
        // Confirms binding to an existing account after the prompt in oneClickBindPhone. The
        // prompt is dismissed only on a status-1 success, after navigation. For statuses 5 and 6
        // the ban dialog appears while the prompt stays open, and errors leave the prompt open as
        // well.
        Map<String, Object> mapp = new HashMap<>();
        mapp.put("accessToken", accessToken);
        mapp.put("bindType", "2");
        mapp.put("token", token);
        mapp.put("type", type);
        mapp.put("uid", uid);
        HttpManager.postRequest(null, LoginMainActivity.this, "/app-auth/confirmBindAccount", this, mapp, "绑定中", new ResultCallbackNew<BaseBean<LoginBean>>() {
            @Override
            public void onSucceed(BaseBean<LoginBean> bean, int id) {
                if (bean.getData().getLoginStatus() == 1) {
                    ImUtils.getInstance().loginIM(LoginMainActivity.this, LoginMainActivity.this, bean.getData().getUserInfo().getUserId(), bean.getData().getYxToken());
                    getMMKVHelper().commitString("ApploginToken", bean.getData().getToken());
                    getMMKVHelper().commitInt("ApploginStatus", 1);
                    getMMKVHelper().commitString("userid", bean.getData().getUserInfo().getUserId());
                    getMMKVHelper().commitString("yxtoken", bean.getData().getYxToken());
                    getMMKVHelper().commitInt("usertype", bean.getData().getUserInfo().getUserType());
                    LoginUserHelp.saveUserInfo(LoginMainActivity.this);
                    if (LoginType == 0) {
                        startActivity(new Intent(LoginMainActivity.this, MainActivity.class));
                        QuickLogin.getInstance().quitActivity();
                        finish();
                        builder.dismiss();
                    } else if (LoginType == 1) {
                        EventBus.getDefault().post(new DialogLoginSuccessEvent());
                        QuickLogin.getInstance().quitActivity();
                        finish();
                        builder.dismiss();
                    }
                } else if (bean.getData().getLoginStatus() == 5) {//封禁
                    showInterdiction(bean.getData().getUserInfo().getFreezeStart(), bean.getData().getUserInfo().getFreezeEnd(), AppManager.getInstance().currentActivity());
                } else if (bean.getData().getLoginStatus() == 6) {
                    showViolation(AppManager.getInstance().currentActivity());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String error_response, int id) {

            }
        });
    }


    /**
     * 微信一键登录页面使用的微信第三方登录
     */
    private void oneClickLoginWeChat() {
        // Runs the WeChat login started from the one-click page's own button. It differs from
        // LoginWeChat only in that it logs the returned map and passes loginMode 1, so a status-2
        // reply opens BindPhoneFragment directly.
        WeChatLoginUtil.doLogin(LoginMainActivity.this, new OnWXLoginListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                LogUtilss.logi("applog", "微信登录成功返回:" + JsonUtil.toJsonString(map));
                thirdLogin(4, map.get("openid").toString(),
                        map.get("nickname").toString(),
                        map.get("headimgurl").toString(), 1);
            }


            @Override
            public void onCancel() {
                toast("微信登录已取消");
            }

            @Override
            public void onError(int i) {
                switch (i) {
                    case -8:
                        toast("微信登录无法获取用户信息");
                        break;
                    case -9999:
                        toast("请安装微信客户端后重试");
                        break;
                    case -7:
                        toast("微信登录错误");
                        break;
                }
            }

            @Override
            public boolean returnCode(String code) {
                return false;
            }
        });

    }


    /**
     * 在当前页面获取同意按钮状态，使用QQ第三方授权登录
     */
    public void oneClickLoginQQ() {
        // Runs the QQ login started from the one-click page. AppManager's current activity is the
        // first argument and this activity the second. The success path passes loginMode 1 to
        // thirdLogin.
        QqLoginUtil.doLogin(AppManager.getInstance().currentActivity(), LoginMainActivity.this, new OnQQLoginListener() {
            @Override
            public void onLoginSuccess(Map<String, String> map) {
                LogUtilss.logi("applog", "登录成功：" + JsonUtil.toJsonString(map));
                thirdLogin(3, map.get("openid").toString(),
                        map.get("nickname").toString(),
                        map.get("figureurl_qq").toString(), 1);
            }

            @Override
            public void onLoginCancel() {
                LogUtilss.logi("applog", "登录取消");
            }

            @Override
            public void onLoginWarning(int i) {
                LogUtilss.logi("applog", "登录警告：" + i);
            }

            @Override
            public void onLoginError(UiError uiError) {
                LogUtilss.logi("applog", "登录失败：" + uiError.errorMessage);
            }

            @Override
            public void onAuthSuccess() {
                LogUtilss.logi("applog", "授权成功");
            }

            @Override
            public void onAuthCancel() {
                LogUtilss.logi("applog", "授权取消");
                toast("QQ登录已取消");
            }

            @Override
            public void onAuthWarning(int i) {
                LogUtilss.logi("applog", "授权警告：" + i);
            }

            @Override
            public void onAuthError() {
                LogUtilss.logi("applog", "授权错误");
            }

            @Override
            public void onError(int i) {
                LogUtilss.logi("applog", "未安装qq客户端");
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so that the default back handling never runs. Entry from a dialog
        // only closes this screen, while any other entry mode exits the whole app through
        // AppManager.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (LoginType == 1) {//弹框进来
                finish();
            } else {
                AppManager.getInstance().exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown so that no further ticks are scheduled after the activity is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Closes this screen whenever DialogLoginSuccessEvent is posted on the default bus, whether
     * this activity posted it after its own login or another poster did.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(DialogLoginSuccessEvent event) {
        finish();
    }

}
