package com.pelrorix.www.ui.main.mine.wallet.withdrawalaccount;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentBindsucceedbankcardwithdrawalBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.mine.wallet.BindingSucceededEvent;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.SoftKeyboardUtils;
import com.pelrorix.www.util.StringHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the withdrawal account from the arguments as read-only text, and lets the user swap in
 * editable fields and resubmit. A request is sent only while all three fields hold text.
 */
public class BindingSucceededBankCardWihtdrawalFragment extends BaseViewBindingToolbarFragment<FragmentBindsucceedbankcardwithdrawalBinding> implements View.OnClickListener {
    private TextView tv_userNick,tv_useridcard,tv_useralipay,tv_userBankofdeposit,tv_userphones;
    private TextView tv_show;
    private EditText et_useralipay,et_userBankofdeposit,et_userphone;
    private ImageView im_idcarddel,im_Bankofdepositdel,im_userphonedel;
    private AppCompatButton bt_submit;
    private String username = "";
    private String usercard = "";
    private String useraccountr = "";
    private String userholder = "";
    private String userphone = "";
    /**
     * Each flag is true while its field is non-empty. isNest becomes true only in the watcher
     * whose edit completes the set of three, and any field becoming empty resets it to false.
     */
    private boolean isbankcard;
    private boolean isdeposit;
    private boolean isPhone;
    private boolean isNest;//是否满足提现条件，都是true才行
    //绑定是-0  修改是-1
    private int type = 0;

    @Override
    protected void initParams() {
        // With no arguments, or a missing key, every value stays the empty string and the text
        // views show blank.
        if (getArguments()!=null){
            username = getArguments().getString("user_name","");
            usercard = getArguments().getString("user_card","");
            useraccountr = getArguments().getString("user_account","");
            userholder = getArguments().getString("user_holder","");
            userphone = getArguments().getString("user_phone","");

        }
    }

    @Override
    protected void bindView() {
        tv_userNick = mViewBind.tvUserNick;
        tv_useridcard = mViewBind.tvUseridcard;
        im_idcarddel = mViewBind.imIdcarddel;
        im_idcarddel.setOnClickListener(this);
        et_userBankofdeposit = mViewBind.etUserBankofdeposit;
        et_userBankofdeposit.setOnClickListener(this);
        im_Bankofdepositdel = mViewBind.imBankofdepositdel;
        im_Bankofdepositdel.setOnClickListener(this);
        et_userphone = mViewBind.etUserphone;
        et_userphone.setOnClickListener(this);
        im_userphonedel = mViewBind.imUserphonedel;
        im_userphonedel.setOnClickListener(this);
        bt_submit = mViewBind.btGetinto;
        bt_submit.setOnClickListener(this);
        et_useralipay = mViewBind.etUseralipay;
        et_useralipay.setOnClickListener(this);
        tv_useralipay = mViewBind.tvUseralipay;
        tv_userBankofdeposit = mViewBind.tvUserBankofdeposit;
        tv_userphones = mViewBind.tvUserphones;
        tv_show = mViewBind.tvShow;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity,view);
        setToolbarTitle("提现账户");
        setOnToolbarLeftItemClickListener(v -> {
            closeFragment();
        });
        tv_userNick.setText(username);
        tv_useridcard.setText(usercard);
        tv_useralipay.setText(useraccountr);
        tv_userBankofdeposit.setText(userholder);
        tv_userphones.setText(userphone);
        // The three watchers mirror each other. A non-empty field sets its own flag and shows its
        // clear icon, and the button turns active only if the other two flags are already true.
        // Emptying a field clears its flag and isNest, greys the button and hides the icon.
        et_useralipay.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())){
                    isbankcard = true;
                    im_idcarddel.setVisibility(View.VISIBLE);
                    im_idcarddel.setImageResource(R.mipmap.withdrawal_delete);
                    //判断是否都输入好了
                    if (isdeposit&&isPhone){
                        isNest = true;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    }
                }else {
                    if (StringHelper.isEmpty(s.toString())){
                        isbankcard = false;
                        isNest = false;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                        bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                        im_idcarddel.setVisibility(View.GONE);
                    }
                }
            }
        });
        et_userBankofdeposit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())){
                    isdeposit = true;
                    im_Bankofdepositdel.setVisibility(View.VISIBLE);
                    //判断是否都输入好了
                    if (isbankcard&&isPhone){
                        isNest = true;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    }
                }else {
                    if (StringHelper.isEmpty(s.toString())){
                        isdeposit = false;
                        isNest = false;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                        bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                        im_Bankofdepositdel.setVisibility(View.GONE);
                    }
                }
            }
        });
        et_userphone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())){
                    im_userphonedel.setVisibility(View.VISIBLE);
                    isPhone = true;
                    //判断是否都输入好了
                    if (isbankcard&&isdeposit){
                        isNest = true;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    }
                }else {
                    if (StringHelper.isEmpty(s.toString())){
                        isNest = false;
                        isPhone = false;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                        bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                        im_userphonedel.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle reports as too fast for the same view id are dropped before any
        // branch runs.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()){
            case R.id.im_idcarddel:
                // While type is 0 this icon is the way into edit mode: the text views holding the
                // stored values are hidden and replaced by empty input fields. Once type is 1, the
                // same icon only clears the account field.
                if (type == 0){
                    et_useralipay.setVisibility(View.VISIBLE);
                    // Setting empty text runs the watcher, so the flags and button fall back to
                    // the not-ready state.
                    et_useralipay.setText("");
                    et_userBankofdeposit.setVisibility(View.VISIBLE);
                    et_userBankofdeposit.setText("");
                    et_userphone.setVisibility(View.VISIBLE);
                    et_userphone.setText("");
                    tv_useralipay.setVisibility(View.GONE);
                    tv_userBankofdeposit.setVisibility(View.GONE);
                    tv_userphones.setVisibility(View.GONE);
                    type = 1;
                }else {
                    et_useralipay.setText("");
                }
                break;
            case R.id.im_Bankofdepositdel:
                et_userBankofdeposit.setText("");
                break;
            case R.id.im_userphonedel:
                et_userphone.setText("");
                break;
            case R.id.et_useralipay:
                SoftKeyboardUtils.setEtGetFocus(mActivity,et_useralipay);
                break;
            case R.id.et_userBankofdeposit:
                SoftKeyboardUtils.setEtGetFocus(mActivity,et_userBankofdeposit);
                break;
            case R.id.et_userphone:
                SoftKeyboardUtils.setEtGetFocus(mActivity,et_userphone);
                break;
            case R.id.bt_getinto:
                // isNest, not the button's colours, decides whether a request is sent.
                if (isNest){
                    check();
                }else {
                    toast("请完善信息后提交");
                }
                break;
            default:
                break;
        }
    }

    private void check(){
        Map<String, Object> header = new HashMap<>();
        // A missing stored token still sends the request, with an empty Authorization header.
        header.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("account", et_useralipay.getText().toString().trim());
        params.put("accountHolder", et_userBankofdeposit.getText().toString().trim());
        params.put("phone", et_userphone.getText().toString().trim());
        // Always the constant 2, independent of the fragment's own type field.
        params.put("type", 2);
        HttpManager.postRequest(header,mActivity, "/anyong-pay/wallet/setWithdrawalAccount", mActivity, params, "绑定中", new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean result, int statusCode) {
                EventBus.getDefault().post(new BindingSucceededEvent());
                toast("绑定成功");
                tv_useralipay.setVisibility(View.VISIBLE);
                // Each value is read from its input before that input is cleared. Swapping these
                // lines would put an empty string in the text view.
                tv_useralipay.setText(et_useralipay.getText().toString().trim());
                // Clearing the inputs runs their watchers, which reset the flags and isNest to
                // false.
                et_useralipay.setText("");
                et_useralipay.setVisibility(View.GONE);
                tv_userBankofdeposit.setVisibility(View.VISIBLE);
                tv_userBankofdeposit.setText(et_userBankofdeposit.getText().toString().trim());
                et_userBankofdeposit.setText("");
                et_userBankofdeposit.setVisibility(View.GONE);
                tv_userphones.setVisibility(View.VISIBLE);
                tv_userphones.setText(et_userphone.getText().toString().trim());
                et_userphone.setText("");
                et_userphone.setVisibility(View.GONE);
                // With the button hidden, no second submit can be started from this screen after a
                // successful bind.
                bt_submit.setVisibility(View.GONE);
                tv_show.setVisibility(View.GONE);
            }

            @Override
            public void onResponseError(String errorMessage, int statusCode) {

            }

            @Override
            public void onError(Call request, Exception e, int statusCode) {

            }
        });
    }
}
