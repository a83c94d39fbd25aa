package com.pelrorix.www.ui.main.mine.wallet.withdrawalaccount;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentNobankcardwithdrawalBinding;

/**
 * Shows the five values from the arguments. No listener is registered besides the toolbar back
 * item, so nothing here can change them or send a request.
 */
public class NoBankCardWihtdrawalFragment extends BaseViewBindingToolbarFragment<FragmentNobankcardwithdrawalBinding> {
    /**
     * The et_ fields are declared as TextView, so this class only sets and shows their text.
     */
    private TextView tv_userNick, tv_useridcard, et_useralipay, et_userBankofdeposit, et_userphone;
    private ImageView im_idcarddel, im_Bankofdepositdel, im_userphonedel;
    private AppCompatButton bt_submit;

    private String username = "";
    private String usercard = "";
    private String useraccountr = "";
    private String userholder = "";
    private String userphone = "";

    @Override
    protected void initParams() {
        // Absent arguments or keys leave every value as the empty string, displayed as blank.
        if (getArguments() != null) {
            username = getArguments().getString("user_name", "");
            usercard = getArguments().getString("user_card", "");
            useraccountr = getArguments().getString("user_account", "");
            userholder = getArguments().getString("user_holder", "");
            userphone = getArguments().getString("user_phone", "");

        }
    }

    @Override
    protected void bindView() {
        tv_userNick = mViewBind.tvUserNick;
        tv_useridcard = mViewBind.tvUseridcard;
        et_userBankofdeposit = mViewBind.etUserBankofdeposit;
        im_Bankofdepositdel = mViewBind.imBankofdepositdel;
        et_userphone = mViewBind.etUserphone;
        im_userphonedel = mViewBind.imUserphonedel;
        bt_submit = mViewBind.btGetinto;
        et_useralipay = mViewBind.etUseralipay;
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
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("提现账户");
        setOnToolbarLeftItemClickListener(v -> {
            closeFragment();
        });
        tv_userNick.setText(username);
        tv_useridcard.setText(usercard);
        et_useralipay.setText(useraccountr);
        et_userBankofdeposit.setText(userholder);
        et_userphone.setText(userphone);

    }

}
