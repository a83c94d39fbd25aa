package com.pelrorix.www.ui.main.mine.wallet.withdrawalaccount;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentNoalipaywithdrawalBinding;

/**
 * Read-only view of the name, card and account from the arguments. It sends no request and sets no
 * click listener besides the toolbar back item.
 */
public class NoAlipayWihtdrawalFragment extends BaseViewBindingToolbarFragment<FragmentNoalipaywithdrawalBinding>{
    private TextView tv_userNick,tv_useridcard,et_useralipay;
    private ImageView im_idcarddel;
    private AppCompatButton bt_submit;
    private boolean isPhoto;
    private boolean isMs;

    private String username = "";
    private String usercard = "";
    private boolean isNest;
    private String useaccountr = "";

    @Override
    protected void initParams() {
        // Missing arguments or keys leave the values as empty strings, shown as blank text.
        if (getArguments()!=null){
            username = getArguments().getString("user_name","");
            usercard = getArguments().getString("user_card","");
            useaccountr = getArguments().getString("user_account","");
        }
    }

    @Override
    protected void bindView() {
        et_useralipay = mViewBind.etUseralipay;
        tv_userNick = mViewBind.tvUserNick;
        tv_useridcard = mViewBind.tvUseridcard;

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
        // et_useralipay is a TextView here, so the account is only displayed.
        et_useralipay.setText(useaccountr);
        tv_userNick.setText(username);
        tv_useridcard.setText(usercard);
    }
}
