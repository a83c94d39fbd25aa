/*
 * Binds a third-party login, identified by the uid and type passed in as arguments, to a phone
 * number verified by SMS code, and then signs the user in. Clicks go through onClick: the send
 * label posts sendSms and, on success, starts a 60 s TimeCount. The confirm button runs
 * checkLoginState and then ssValidatePhone, which posts bindAccount and branches on the returned
 * loginStatus. Depending on that status the user is logged in, sent on to SelectSexFragment, or
 * shown a ban dialog. Server code "1202" opens a prompt whose confirm button calls
 * confirmBindAccount. The nation code label text, the agreement flag and the shared countdown
 * field decide validation and how the form is reset.
 */
package com.pelrorix.www.ui.login.bindphone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.bean.LoginBean;
import com.pelrorix.www.databinding.FragmentBindphoneBinding;
import com.pelrorix.www.event.DialogLoginSuccessEvent;
import com.pelrorix.www.im.ImUtils;
import com.pelrorix.www.library.dialog.CommonDialog;
import com.pelrorix.www.library.dialog.ViolationDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.ui.agreement.PrivacyFragment;
import com.pelrorix.www.ui.agreement.UserAgreeMentFragment;
import com.pelrorix.www.ui.login.mproveinformation.SelectSexFragment;
import com.pelrorix.www.ui.login.selectaddr.SelectAddrFragment;
import com.pelrorix.www.ui.main.MainActivity;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.SoftKeyboardUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.roundcornerimageview;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定手机号
 */
public class BindPhoneFragment extends BaseViewBindingToolbarFragment<FragmentBindphoneBinding> implements View.OnClickListener {

    /**
     * Sent as "type" in both bind requests and forwarded as "Login_Type" to SelectSexFragment; it
     * stays 0 when the argument is absent.
     */
    private int type;                   //登录类型
    private String headPortrait;        //第三方用户头像
    private String nickName;            //第三方用户昵称
    /**
     * Sent as "uid" with both bind requests and forwarded as "Login_Uid" on the status 2 and 3
     * paths.
     */
    private String uid;                 //第三方唯一标识
    private int bindtype;              //绑定类型
    /**
     * After a status 1 login, 0 opens MainActivity and 1 posts DialogLoginSuccessEvent; any other
     * value skips both branches, so the fragment is not closed.
     */
    private int LoginType;             //登录类型（0：正常登录 1：dialog登录）
    private roundcornerimageview im_userIcon;
    private TextView tv_userNick, tv_send_yzm, tv_user_agreement, tv_privacy_policy, tv_selectaddr;
    private EditText ed_phone, ed_yzm;
    private FrameLayout fl_phone_del, fl_yx;
    private ImageView im_default, im_agree;
    private AppCompatButton bt_ok;
    /**
     * Stays null until an SMS send succeeds, so each reset path checks it for null before
     * cancelling.
     */
    private TimeCount time;
    private boolean isSelect = false;
    /**
     * Starts false and is flipped by the fl_yx click; checkLoginState sends nothing while it is
     * false.
     */
    private boolean isAppSelect = false;//是否勾选协议

    /**
     * Caches the bound views and registers this fragment as click listener on the clickable ones;
     * the avatar, nickname and the two agreement icons get no listener.
     */
    @Override
    protected void bindView() {
        im_userIcon = mViewBind.imUserIcon;
        tv_userNick = mViewBind.tvUserNick;

        tv_send_yzm = mViewBind.tvSendYzm;
        tv_send_yzm.setOnClickListener(this);
        ed_phone = mViewBind.edPhone;
        ed_phone.setOnClickListener(this);

        ed_yzm = mViewBind.edYzm;
        ed_yzm.setOnClickListener(this);
        tv_user_agreement = mViewBind.tvUserAgreement;
        tv_user_agreement.setOnClickListener(this);

        tv_privacy_policy = mViewBind.tvPrivacyPolicy;
        tv_privacy_policy.setOnClickListener(this);
        im_default = mViewBind.imDefault;
        im_agree = mViewBind.imAgree;
        tv_selectaddr = mViewBind.tvSelectaddr;
        tv_selectaddr.setOnClickListener(this);
        fl_phone_del = mViewBind.flPhoneDel;
        fl_phone_del.setOnClickListener(this);
        fl_yx = mViewBind.flYx;
        fl_yx.setOnClickListener(this);
        bt_ok = mViewBind.btOk;
        bt_ok.setOnClickListener(this);
    }

    /**
     * The keys read here must match what the caller puts in the Bundle. Without arguments the
     * string fields stay null and the int fields stay 0.
     */
    @Override
    protected void initParams() {
        if (getArguments() != null) {
            headPortrait = getArguments().getString("headPortrait", "");  //第三方头像
            nickName = getArguments().getString("nickname", "");    //第三方昵称
            uid = getArguments().getString("Login_Uid", "");            //第三方唯一标识
            type = getArguments().getInt("type", 0);                //登录类型
            bindtype = getArguments().getInt("Login_Bind_Type", 0);
            LoginType = getArguments().getInt("dialog_type", 0);
        }
    }

    /**
     * A dark status bar font is chosen because the toolbar is transparent; immersionBarEnabled
     * returns true so this setup is applied.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).transparentNavigationBar().init();
    }


    /**
     * The back arrow closes the fragment, and the avatar and nickname come from the third-party
     * values read in initParams.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        inittransparentToolbar(mActivity, view);
        setToolbarTitle("绑定手机号");
        setOnToolbarLeftItemClickListener(v -> closeFragment());

        GlideImageLoader.loadCircularImagea(headPortrait, im_userIcon);
        tv_userNick.setText(nickName);

        //输入手机号监听
        ed_phone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Shows the clear button only while the phone field holds text; the second test is
                // just the negation of the first.
                if (!StringHelper.isEmpty(s.toString())) {
                    fl_phone_del.setVisibility(View.VISIBLE);
                } else if (StringHelper.isEmpty(s.toString())) {
                    fl_phone_del.setVisibility(View.GONE);
                }
            }
        });

        // 手机号码长度限制
        ed_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // 验证码长度限制
        ed_yzm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});


    }

    //设置选中状态
    private void setSignStatus(boolean isSign) {
        // Exactly one of the two icons is visible, so the checkbox look always matches the flag
        // passed in.
        if (isSign) {
            im_default.setVisibility(View.GONE);
            im_agree.setVisibility(View.VISIBLE);
        } else {
            im_agree.setVisibility(View.GONE);
            im_default.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Throttling is keyed per view id, so a fast tap on one control does not block a different
     * control.
     */
    @Override
    public void onClick(View vs) {
        // 对View 进行防抖处理
        if (ClickThrottle.isFastClick(vs.getId())) {
            return;
        }
        switch (vs.getId()) {
            case R.id.tv_send_yzm: //发送短信
                if (StringHelper.isEmpty(ed_phone.getText().toString().trim())) {
                    toast("手机号码不能为空");
                    return;
                }
                // The 11-digit rule applies only while the label reads "+86". For example, with
                // "+86" a 10-digit number is rejected, while with "+1" the same number passes
                // because other codes only need a non-empty value.
                if (tv_selectaddr.getText().toString().trim().equals("+86")) {
                    if (ed_phone.getText().toString().trim().length() != 11) {
                        toast("请输入正确手机号");
                        return;
                    }
                }
                sendSms();
                break;
            case R.id.fl_phone_del:  //清空手机号
                ed_phone.setText("");
                break;
            case R.id.tv_selectaddr: //选择国家地址
                // Request code 1000 opens the country picker; its reply arrives in
                // onFragmentResult, which does not look at the request code.
                startForResult(SelectAddrFragment.newInstance(1), 1000);
                break;
            case R.id.bt_ok:
                checkLoginState();
                break;
            // Tapping the fields routes focus and the soft keyboard through SoftKeyboardUtils
            // instead of relying on the default focus behaviour.
            case R.id.ed_yzm:
                // 输入验证码映射焦点到文本输入框
                SoftKeyboardUtils.setEtGetFocus(mActivity, ed_yzm);
                break;
            case R.id.ed_phone:
                // 输入手机号映射焦点到文本输入框
                SoftKeyboardUtils.setEtGetFocus(mActivity, ed_phone);
                break;
            case R.id.tv_user_agreement:
                //用户协议
                PuppetFragmentContainerActivity.start(mActivity, UserAgreeMentFragment.class.getName());
                break;
            case R.id.tv_privacy_policy:
                // 隐私政策
                PuppetFragmentContainerActivity.start(mActivity, PrivacyFragment.class.getName());
                break;
            // Toggles the agreement flag and updates the icon in the same step so the two stay in
            // sync.
            case R.id.fl_yx:
                if (isAppSelect) {
                    isAppSelect = false;
                    setSignStatus(isAppSelect);
                } else {
                    isAppSelect = true;
                    setSignStatus(isAppSelect);
                }
                break;

        }
    }

    /**
     * Handles the country picker reply; the nation code chosen here is later sent as "nationCode"
     * in sendSms and both bind requests.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // A cancelled or failed pick leaves the current nation code and length limits untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        //返回国家码
        if (data != null) {
            // An absent or empty code keeps the previous label, so the current length limits stay
            // in force.
            String NationCode = data.getString("Login_NationCode", "");
            if (StringHelper.isEmpty(NationCode)) {
                return;
            } else {
                tv_selectaddr.setText(NationCode);
                // Length limits follow the code: "+86" gets 11 digits and a 6-character SMS code,
                // every other code gets 20 and 20, matching the looser check in onClick and
                // checkLoginState.
                if (tv_selectaddr.getText().toString().trim().equals("+86")) {
                    ed_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    ed_yzm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                } else {
                    ed_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    ed_yzm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                }
            }

        }
    }


    /**
     * 检测登录是否可用
     */
    private void checkLoginState() {
        // Checks run in a fixed order: agreement, non-empty phone, the "+86" length rule, then a
        // non-empty code. Only input that passes all four reaches ssValidatePhone.
        if (isAppSelect == false) {
            toast("请同意并勾选下方协议");
            return;
        }
        if (StringHelper.isEmpty(ed_phone.getText().toString().trim())) {
            toast("手机号码不能为空");
            return;
        }
        if (tv_selectaddr.getText().toString().trim().equals("+86")) {
            if (ed_phone.getText().toString().trim().length() != 11) {
                toast("请输入正确手机号");
                return;
            }
        }
        if (StringHelper.isEmpty(ed_yzm.getText().toString().trim())) {
            toast("验证码不能为空");
            return;
        }
        ssValidatePhone();
    }

    /**
     * Called from the "1202" prompt with the phone, nation code and SMS code read from the fields
     * when the button is tapped. It posts the same fields as ssValidatePhone but sends bindType as
     * the string "1" rather than an int.
     */
    private void confirmBindAccount(CommonDialog.Builder mAlertDialog, String phone, String zh, String ma) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("phone", phone);
        map.put("bindType", "1");
        map.put("nationCode", zh);
        map.put("code", ma);
        map.put("type", type);
        map.put("uid", uid);
        HttpManager.postRequest(null, mActivity, "/anyong-auth/confirmBindAccount", mActivity, map, "绑定中", new ResultCallbackNew<BaseBean<LoginBean>>() {

            @Override
            public void onSucceed(BaseBean<LoginBean> response, int pid) {
                // Only status 1 dismisses the prompt dialog passed in; statuses 5 and 6 show a ban
                // dialog while the prompt remains open.
                if (response.getData().getLoginStatus() == 1) {
                    {
                        //登录云信
                        ImUtils.getInstance().loginIM(mActivity, mActivity, response.getData().getUserInfo().getUserId(), response.getData().getYxToken());
                        // The login token, status, user id, IM token and user type are committed
                        // to MMKV before LoginUserHelp.saveUserInfo runs.
                        getMMKVHelper().commitString("ApploginToken", response.getData().getToken());
                        getMMKVHelper().commitInt("ApploginStatus", 1);
                        getMMKVHelper().commitString("userid", response.getData().getUserInfo().getUserId());
                        getMMKVHelper().commitString("yxtoken", response.getData().getYxToken());
                        getMMKVHelper().commitInt("usertype", response.getData().getUserInfo().getUserType());
                        //保存全局用户信息
                        LoginUserHelp.saveUserInfo(mActivity);
                        if (LoginType == 0) {
                            startActivity(new Intent(mActivity, MainActivity.class));
                            mAlertDialog.dismiss();
                            closeFragment();
                        } else if (LoginType == 1) {
                            EventBus.getDefault().post(new DialogLoginSuccessEvent());
                            mAlertDialog.dismiss();
                            closeFragment();
                        }
                    }

                } else if (response.getData().getLoginStatus() == 5) {//账号封禁
                    // Status 5 is a timed ban shown with its freeze start and end, and status 6 is
                    // the permanent ban dialog.
                    showInterdiction(response.getData().getUserInfo().getFreezeStart(), response.getData().getUserInfo().getFreezeEnd(), mActivity);
                } else if (response.getData().getLoginStatus() == 6) {//账号封禁
                    showViolation(mActivity);
                }

            }

            @Override
            public void onResponseError(String msg, int pid) {

            }

            @Override
            public void onError(Call call, Exception e, int pid) {
            }
        });

    }


    /**
     * 社交账号登录
     */
    private void ssValidatePhone() {
        // Reads the phone, nation code and SMS code from the fields at call time, so the values
        // sent are whatever checkLoginState just validated.
        Map<String, Object> map = new HashMap<String, Object>();
        //手机号
        map.put("phone", ed_phone.getText().toString().trim());
        //国家码
        map.put("nationCode", tv_selectaddr.getText().toString().trim());
        map.put("code", ed_yzm.getText().toString().trim());
        //绑定类型
        map.put("bindType", 1);
        map.put("type", type);
        map.put("uid", uid);
        HttpManager.postRequest(null, mActivity, "/anyong-auth/bindAccount", mActivity, map, "绑定中", new ResultCallbackNew<BaseBean<LoginBean>>() {

            @Override
            public void onSucceed(BaseBean<LoginBean> response, int pid) {
                // Status 1 means the third-party account is already bound: log in to IM, persist
                // the session, then leave by LoginType as in confirmBindAccount.
                if (response.getData().getLoginStatus() == 1) {
                    //登录成功，直接登录
                    toast("登录成功");
                    {
                        //登录云信
                        ImUtils.getInstance().loginIM(mActivity, mActivity, response.getData().getUserInfo().getUserId(), response.getData().getYxToken());
                        getMMKVHelper().commitString("ApploginToken", response.getData().getToken());
                        getMMKVHelper().commitInt("ApploginStatus", 1);
                        getMMKVHelper().commitString("userid", response.getData().getUserInfo().getUserId());
                        getMMKVHelper().commitString("yxtoken", response.getData().getYxToken());
                        getMMKVHelper().commitInt("usertype", response.getData().getUserInfo().getUserType());
                        //保存全局用户信息
                        LoginUserHelp.saveUserInfo(mActivity);
                        if (LoginType == 0) {
                            startActivity(new Intent(mActivity, MainActivity.class));
                            closeFragment();
                        } else if (LoginType == 1) {
                            EventBus.getDefault().post(new DialogLoginSuccessEvent());
                            closeFragment();
                        }

                        // Stops the countdown so its ticks do not keep changing the send label
                        // after the fragment has moved on.
                        if (time != null) {
                            time.cancel();
                        }
                    }

                } else if (response.getData().getLoginStatus() == 2) {
                    // Status 2 continues to SelectSexFragment using the phone and nation code
                    // typed here. This fragment is not closed, and a null userInfo only shows a
                    // toast.
                    if (response.getData().getUserInfo() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("Login_Type", type);
                        bundle.putString("Login_Phone", ed_phone.getText().toString().trim());
                        bundle.putString("Login_NationCode", tv_selectaddr.getText().toString().trim());
                        bundle.putString("Login_Uid", uid);
                        bundle.putInt("dialog_type", LoginType);
                        PuppetFragmentContainerActivity.start(mActivity, SelectSexFragment.class.getName(), bundle);
                        if (time != null) {
                            time.cancel();
                        }
                    } else {
                        toast("用户数据不能为空");
                    }
                } else if (response.getData().getLoginStatus() == 3) {
                    toast("绑定成功");
                    // Status 3 also leads to SelectSexFragment, but it takes the phone and nation
                    // code from the server's userInfo instead of the input fields.
                    if (response.getData().getUserInfo() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("Login_Type", type);
                        bundle.putString("Login_Phone", response.getData().getUserInfo().getPhone());
                        bundle.putString("Login_Uid", uid);
                        bundle.putString("Login_NationCode", response.getData().getUserInfo().getNationCode());
                        bundle.putInt("dialog_type", LoginType);
                        PuppetFragmentContainerActivity.start(mActivity, SelectSexFragment.class.getName(), bundle);
                        if (time != null) {
                            time.cancel();
                        }
                    } else {
                        toast("用户数据不能为空");
                    }
                } else if (response.getData().getLoginStatus() == 5) {//账号封禁
                    // getUserInfo is dereferenced directly here, unlike the status 2 and 3
                    // branches, which check it for null first.
                    showInterdiction(response.getData().getUserInfo().getFreezeStart(), response.getData().getUserInfo().getFreezeEnd(), mActivity);
                } else if (response.getData().getLoginStatus() == 6) {//违规封禁
                    showViolation(mActivity);
                }

            }

            @Override
            public void onResponseError(String msg, int pid) {
                // The server error text is matched as a code. "1202" means the number already has
                // an account, so the user is asked whether to bind to it; "1208" clears the form.
                // Any other message is ignored here.
                if (msg.equals("1202")) {
                    CommonDialog.Builder mAlertDialog = new CommonDialog.Builder(mActivity);
                    mAlertDialog.setTitle("小提示")
                            .setContent("该号码已有账号，是否绑定")
                            .goneIvClose()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setPositiveButton(getString(R.string.btn_sures), view -> confirmBindAccount(mAlertDialog, ed_phone.getText().toString().trim(), tv_selectaddr.getText().toString().trim(), ed_yzm.getText().toString().trim())).setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {
                        // Cancelling returns the form to its starting state. The countdown is
                        // cancelled before the label is restored, otherwise the next onTick would
                        // overwrite "获取验证码" and make the label unclickable again.
                        @Override
                        public void onClick(View v) {
                            mAlertDialog.dismiss();
                            ed_phone.setText("");
                            ed_yzm.setText("");
                            if (time != null) {
                                time.cancel();
                            }
                            tv_send_yzm.setText("获取验证码");
                            tv_send_yzm.setClickable(true);
                            tv_send_yzm.setTextColor(getResources().getColor(R.color.color_sure_bg));
                            SoftKeyboardUtils.setEtLostFocus(mActivity, ed_phone);
                            SoftKeyboardUtils.setEtLostFocus(mActivity, ed_yzm);
                        }
                    }).show();
                } else if (msg.equals("1208")) {

                    // Same reset as the cancel button and the ban dialogs, applied at once without
                    // asking.
                    ed_phone.setText("");
                    ed_yzm.setText("");
                    if (time != null) {
                        time.cancel();
                    }
                    tv_send_yzm.setText("获取验证码");
                    tv_send_yzm.setClickable(true);
                    tv_send_yzm.setTextColor(getResources().getColor(R.color.color_sure_bg));
                    SoftKeyboardUtils.setEtLostFocus(mActivity, ed_phone);
                    SoftKeyboardUtils.setEtLostFocus(mActivity, ed_yzm);
                }

            }

            @Override
            public void onError(Call call, Exception e, int pid) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * 发送短信验证码
     */
    private void sendSms() {
        // Posts the phone and current nation code with source 2; the countdown starts only from
        // onSucceed, so a failed send leaves the label clickable.
        Map<String, Object> map = new HashMap<String, Object>();
        //手机号
        map.put("phone", ed_phone.getText().toString().trim());
        map.put("nationCode", tv_selectaddr.getText().toString().trim());
        //来源
        map.put("source", 2);


        HttpManager.postRequest(null, mActivity, "/anyong-auth/sendSms", mActivity, map, "请求中", new ResultCallbackNew<BaseBean>() {

            @Override
            public void onSucceed(BaseBean response, int pid) {
                toast("验证码发送成功");
                // Counts down 60000 ms in 1000 ms ticks; the new timer is assigned to the field
                // that every reset path cancels.
                time = new TimeCount(60000, 1000);
                time.start();
            }

            @Override
            public void onResponseError(String msg, int pid) {

            }

            @Override
            public void onError(Call call, Exception e, int pid) {

            }
        });
    }


    /**
     * An inner class so its ticks can reach the fragment's send label and resources directly.
     */
    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Skips view updates once the host activity is finishing, since the timer can outlive
            // the screen.
            if (!mActivity.isFinishing()) {
                tv_send_yzm.setClickable(false);
                tv_send_yzm.setTextColor(getResources().getColor(R.color.color_999999));
                // Integer division drops the fraction, so 59999 ms remaining shows as "59s".
                tv_send_yzm.setText(millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the label becomes "重发验证码" and can be tapped again.
            if (!mActivity.isFinishing()) {
                tv_send_yzm.setTextColor(getResources().getColor(R.color.color_sure_bg));
                tv_send_yzm.setText("重发验证码");
                tv_send_yzm.setClickable(true);
            }

        }
    }


    @Override
    protected void initData() {
    }


    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Delivered on the main thread; it closes this fragment whenever a dialog-style login
     * succeeds, including the event this fragment posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(DialogLoginSuccessEvent event) {
        closeFragment();
    }

    /**
     * 永久封禁提示
     */
    public void showViolation(Context mContext) {
        // The dialog cannot be cancelled or closed from outside, so its only exit is the confirm
        // button, which also resets the form.
        ViolationDialog.Builder mAlertDialog = new ViolationDialog.Builder(mContext);
        mAlertDialog.setTitle("永久封禁")
                .setContent("该账号因违反了平台规定，已被系统永久封禁")
                .goneIvClose()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton("确定", view -> {
                    mAlertDialog.dismiss();
                    ed_phone.setText("");
                    ed_yzm.setText("");
                    if (time != null) {
                        time.cancel();
                    }
                    tv_send_yzm.setText("获取验证码");
                    tv_send_yzm.setClickable(true);
                    tv_send_yzm.setTextColor(getResources().getColor(R.color.color_sure_bg));
                    SoftKeyboardUtils.setEtLostFocus(mActivity, ed_phone);
                    SoftKeyboardUtils.setEtLostFocus(mActivity, ed_yzm);
                })
                .show();
    }

    /**
     * @param freezeStart 封禁时间
     * @param freezeEnd 解封时间
     */
    public void showInterdiction(String freezeStart, String freezeEnd, Context mContext) {
        // The freeze times are shown as given, each on its own line under the ban notice.
        String start = "封禁时间：" + freezeStart;
        String end = "解封时间：" + freezeEnd;
        ViolationDialog.Builder mAlertDialog = new ViolationDialog.Builder(mContext);
        mAlertDialog.setTitle("禁止登录")
                .setContent("该账号存在违规行为，已被系统封禁，封禁解除后可继续使用。\n" + start + "\n" + end)
                .goneIvClose()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton("确定", view -> {
                    mAlertDialog.dismiss();
                    ed_phone.setText("");
                    ed_yzm.setText("");
                    if (time != null) {
                        time.cancel();
                    }
                    tv_send_yzm.setText("获取验证码");
                    tv_send_yzm.setClickable(true);
                    tv_send_yzm.setTextColor(getResources().getColor(R.color.color_sure_bg));
                    SoftKeyboardUtils.setEtLostFocus(mActivity, ed_phone);
                    SoftKeyboardUtils.setEtLostFocus(mActivity, ed_yzm);
                })
                .show();
    }
}
