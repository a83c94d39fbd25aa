/*
 * Shows an already bound Alipay withdrawal account, with the name, ID card and account passed in
 * as arguments, and lets the user replace it with a new one. The change icon hides the account
 * label and reveals an empty input. A watcher on that input keeps isNest and the submit button's
 * look in step with whether it has text. Submitting sends only the new account with type 1. On
 * success it broadcasts BindingSucceededEvent and switches the screen back to label mode showing
 * the new account.
 */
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
import com.pelrorix.www.databinding.FragmentBindsucceedalipaywithdrawalBinding;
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

public class BindingSucceededAlipayWihtdrawalFragment extends BaseViewBindingToolbarFragment<FragmentBindsucceedalipaywithdrawalBinding> implements View.OnClickListener {
    private ImageView im_idcarddel;
    private EditText et_useralipay;
    private AppCompatButton bt_submit;
    private TextView tv_userNick, tv_useridcard, tv_useralipay, tv_show;
    /**
     * useaccountr holds the currently bound account, which is shown in tv_useralipay until the
     * user starts a change.
     */
    private String username = "", usercard = "", useaccountr = "";
    /**
     * isNest is true while the account input has text and gates submission.
     */
    private boolean isNest, isMs, isPhoto;

    /**
     * Callers must put "user_name", "user_card" and "user_account" in the arguments; any key that
     * is missing falls back to "".
     */
    @Override
    protected void initParams() {
        if (getArguments() != null) {
            username = getArguments().getString("user_name", "");
            usercard = getArguments().getString("user_card", "");
            useaccountr = getArguments().getString("user_account", "");
        }
    }


    @Override
    protected void bindView() {
        tv_userNick = mViewBind.tvUserNick;
        tv_useridcard = mViewBind.tvUseridcard;
        im_idcarddel = mViewBind.imIdcarddel;
        im_idcarddel.setOnClickListener(this);
        bt_submit = mViewBind.btGetinto;
        bt_submit.setOnClickListener(this);
        et_useralipay = mViewBind.etUseralipay;
        et_useralipay.setOnClickListener(this);
        tv_useralipay = mViewBind.tvUseralipay;
        tv_show = mViewBind.tvShow;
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
        // Sets up a transparent toolbar whose left item closes the fragment.
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("提现账户");
        setOnToolbarLeftItemClickListener(view1 -> closeFragment());
        tv_userNick.setText(username);
        tv_useridcard.setText(usercard);
        tv_useralipay.setText(useaccountr);
        et_useralipay.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                    bt_submit.setTextColor(mActivity.getColor(R.color.white));
                    isNest = true;
                    // Sets the delete image whenever text appears, so the icon then acts as a
                    // clear button on the input.
                    im_idcarddel.setImageResource(R.mipmap.withdrawal_delete);
                    im_idcarddel.setVisibility(View.VISIBLE);
                } else if (StringHelper.isEmpty(s.toString())) {
                    isNest = false;
                    bt_submit.setBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                    bt_submit.setTextColor(mActivity.getColor(R.color.color_FFEAE5F6));
                    im_idcarddel.setVisibility(View.GONE);
                }

            }
        });


    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {

            // Swaps the label for the input. The setText("") call fires the watcher, which sets
            // isNest to false, dims the button and hides this icon until the user types.
            case R.id.im_idcarddel://更换 支付宝账号
                tv_useralipay.setVisibility(View.GONE);
                et_useralipay.setVisibility(View.VISIBLE);
                et_useralipay.setText("");
                break;
            case R.id.bt_getinto://提交
                // Does nothing but toast while the input is empty.
                if (isNest) {
                    check();
                } else {
                    toast("请完善信息后提交");
                }
                break;
            case R.id.et_useralipay://支付宝号
                SoftKeyboardUtils.setEtGetFocus(mActivity, et_useralipay);
                break;
        }

    }

    /**
     * 设置提现账户 (type:1-支付宝，2-银行卡)
     */
    private void check() {
        Map<String, Object> mps = new HashMap<>();
        // The Authorization header comes from the stored login token, or "" if none is stored.
        mps.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> pathValue = new HashMap<>();
        // Only the trimmed account and type 1 (Alipay) are sent, with no holder or phone.
        pathValue.put("account", et_useralipay.getText().toString().trim());
        pathValue.put("type", 1);
        HttpManager.postRequest(mps, mActivity, "/anyong-pay/wallet/setWithdrawalAccount", mActivity, pathValue, "绑定中", new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean response, int id) {
                // Notifies subscribers and then restores label mode in place instead of closing
                // the fragment.
                EventBus.getDefault().post(new BindingSucceededEvent());
                toast("绑定成功");
                tv_useralipay.setVisibility(View.VISIBLE);
                // The text must be read before the next line clears it. That clearing also fires
                // the watcher, which sets isNest to false and hides the icon.
                tv_useralipay.setText(et_useralipay.getText().toString().trim());
                et_useralipay.setText("");
                et_useralipay.setVisibility(View.GONE);
                // Hiding the button and tv_show leaves only the labels visible after a successful
                // change.
                bt_submit.setVisibility(View.GONE);
                tv_show.setVisibility(View.GONE);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String msg, int id) {

            }
        });
    }


    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
