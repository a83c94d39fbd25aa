/*
 * Collects a bank card number, account holder name and phone number to bind a withdrawal account,
 * and shows the user name and ID card strings passed in by newInstance as fixed labels. Three text
 * watchers each record in a flag whether their field has text, and switch the submit button
 * between its enabled and disabled look. isNest records that all three fields are filled. A submit
 * click calls check() only while isNest is true; check() POSTs the fields with the login token,
 * and on success it broadcasts BindingSucceededEvent and closes the fragment.
 */
package com.pelrorix.www.ui.main.mine.wallet.withdrawalaccount;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentBankcardwithdrawalBinding;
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

/**银行卡*/
public class BankCardWithdrawalFragment extends BaseViewBindingFragment<FragmentBankcardwithdrawalBinding> implements View.OnClickListener {

    /**
     * Each delete icon clears one input and is visible only while that input has text.
     */
    private ImageView im_idcarddel, im_Bankofdepositdel, im_userphonedel;
    /**
     * et_useralipay is the bank card number field here and is sent as "account";
     * et_userBankofdeposit holds the account holder name.
     */
    private EditText et_userBankofdeposit, et_userphone, et_useralipay;
    private AppCompatButton bt_submit;
    private TextView tv_userNick, tv_useridcard;
    private String username = "", usercard = "";
    /**
     * isbankcard, isdeposit and isPhone mirror whether the card, holder and phone fields are
     * non-empty. isNest becomes true only when a field gets text while the other two flags are
     * already set, and it is cleared as soon as any field empties. isNest gates submission.
     */
    private boolean isbankcard, isdeposit, isPhone, isNest;

    /**
     * Reads the keys written by newInstance. Bundle.getString with a default returns "" when a key
     * is absent, so the labels never receive null from a missing key.
     */
    @Override
    protected void initParams() {
        if (getArguments() != null) {
            username = getArguments().getString("user_name", "");
            usercard = getArguments().getString("user_card", "");
        }
    }

    /**
     * Caches the binding's views and routes their clicks to onClick. The edit texts also get click
     * listeners so that a tap can request focus and the keyboard.
     */
    @Override
    protected void bindView() {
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
        // The submit button is the bt_getinto view, which is why onClick matches R.id.bt_getinto
        // for submission.
        bt_submit = mViewBind.btGetinto;
        bt_submit.setOnClickListener(this);
        et_useralipay = mViewBind.etUseralipay;
        et_useralipay.setOnClickListener(this);
        tv_userNick = mViewBind.tvUserNick;
        tv_useridcard = mViewBind.tvUseridcard;
    }

    /**
     * Stores both strings under "user_name" and "user_card", which must stay in step with the keys
     * read in initParams.
     */
    public static BankCardWithdrawalFragment newInstance(String user_name, String user_card) {
        BankCardWithdrawalFragment fragmentBankCardWithdrawal = new BankCardWithdrawalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_name", user_name);
        bundle.putString("user_card", user_card);
        fragmentBankCardWithdrawal.setArguments(bundle);
        return fragmentBankCardWithdrawal;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tv_userNick.setText(username);
        tv_useridcard.setText(usercard);
        // Example: with the holder and phone already filled, typing one digit here sets isbankcard
        // and isNest and turns the button white-on-enabled. Deleting back to empty clears
        // isbankcard and isNest and dims the button.
        et_useralipay.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    isbankcard = true;
                    im_idcarddel.setVisibility(View.VISIBLE);
                    // The button lights up only when this field is the last of the three to be
                    // filled; the other two watchers make the same check for their own field.
                    if (isdeposit && isPhone) {
                        isNest = true;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    }
                } else if (StringHelper.isEmpty(s.toString())) {
                    isbankcard = false;
                    isNest = false;
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                    im_idcarddel.setVisibility(View.GONE);
                }

            }
        });
        // Same pattern for the account holder field, driving isdeposit.
        et_userBankofdeposit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    isdeposit = true;
                    im_Bankofdepositdel.setVisibility(View.VISIBLE);
                    if (isbankcard && isPhone) {
                        isNest = true;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    }
                } else if (StringHelper.isEmpty(s.toString())) {
                    isdeposit = false;
                    isNest = false;
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                    im_Bankofdepositdel.setVisibility(View.GONE);
                }
            }
        });
        // Same pattern for the phone field, driving isPhone.
        et_userphone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    im_userphonedel.setVisibility(View.VISIBLE);
                    isPhone = true;
                    if (isbankcard && isdeposit) {
                        isNest = true;
                        bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                        bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    }
                } else if (StringHelper.isEmpty(s.toString())) {
                    isNest = false;
                    isPhone = false;
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                    im_userphonedel.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Clicks on the same view id that come too quickly are dropped by ClickThrottle, which
        // also keeps a double tap on submit from sending two requests.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.im_idcarddel://删除  银行卡号

                // setText("") fires the field's watcher, which resets its flag and isNest, dims
                // the button and hides this icon.
                et_useralipay.setText("");
                break;
            case R.id.im_userphonedel://删除   手机号
                et_userphone.setText("");
                break;
            case R.id.im_Bankofdepositdel://删除  开户名
                et_userBankofdeposit.setText("");
                break;
            case R.id.bt_getinto://提交
                // Shows a "complete the information" toast instead of sending while any field is
                // empty.
                if (isNest) {
                    check();
                } else {
                    toast("请完善信息后提交");
                }
                break;
            case R.id.et_useralipay://银行卡号
                // A tap on a field hands it focus through SoftKeyboardUtils.
                SoftKeyboardUtils.setEtGetFocus(mActivity, et_useralipay);
                break;
            case R.id.et_userBankofdeposit://开户名
                SoftKeyboardUtils.setEtGetFocus(mActivity, et_userBankofdeposit);
                break;
            case R.id.et_userphone://手机号
                SoftKeyboardUtils.setEtGetFocus(mActivity, et_userphone);
                break;
        }
    }

    /**
     * 设置提现账户 (type:1-支付宝，2-银行卡)
     */
    private void check() {
        // The header map carries the stored login token from MMKV as Authorization, or "" if none
        // is stored.
        Map<String, Object> mps = new HashMap<>();
        mps.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> pathValue = new HashMap<>();
        // Values are trimmed, so input that is only spaces is sent as empty even though the
        // watcher counted it as filled.
        pathValue.put("account", et_useralipay.getText().toString().trim());
        pathValue.put("accountHolder", et_userBankofdeposit.getText().toString().trim());
        pathValue.put("phone", et_userphone.getText().toString().trim());
        // Type 2 marks a bank card account; the Alipay screen sends 1.
        pathValue.put("type", 2);
        HttpManager.postRequest(mps, mActivity, "/anyong-pay/wallet/setWithdrawalAccount", mActivity, pathValue, "绑定中", new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean response, int id) {
                // Subscribers to BindingSucceededEvent are notified before the toast, and then the
                // fragment closes itself.
                EventBus.getDefault().post(new BindingSucceededEvent());
                toast("绑定成功");
                closeFragment();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String msg, int id) {

            }
        });
    }


}
