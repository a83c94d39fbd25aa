/*
 * First registration step. The user taps a sex option, the choice is styled, and the server's
 * default avatar and nickname for that sex are fetched. On success, a Bundle with those defaults,
 * the sex and the login arguments read in initParams is handed to ImproveInformationFragment,
 * opened through PuppetFragmentContainerActivity. The bundle keys match the keys
 * ImproveInformationFragment reads, so both sides must change together. This fragment closes
 * itself when a DialogLoginSuccessEvent arrives, which the next step posts after registering with
 * dialog_type 1.
 */
package com.pelrorix.www.ui.login.mproveinformation;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.bean.DefaultInfoBean;
import com.pelrorix.www.databinding.FragmentSelectsexBinding;
import com.pelrorix.www.event.DialogLoginSuccessEvent;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectSexFragment extends BaseViewBindingToolbarFragment<FragmentSelectsexBinding> implements View.OnClickListener {
    private LinearLayout ll_male;
    private LinearLayout ll_female;
    private FrameLayout fl_male;
    private FrameLayout fl_female;
    private ImageView im_male;
    private ImageView im_female;
    private TextView tv_male;
    private TextView tv_female;

    /**
     * These are forwarded unchanged to the next step, with the same defaults it uses: Login_Type
     * 1, dialog_type 0 and empty strings.
     */
    private int Login_Type;
    private String Login_Phone;
    private String Login_NationCode;
    private int LoginType;
    private String uid;

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            Login_Type = getArguments().getInt("Login_Type", 1);
            Login_Phone = getArguments().getString("Login_Phone", "");
            Login_NationCode = getArguments().getString("Login_NationCode", "");
            uid = getArguments().getString("Login_Uid", "");
            LoginType = getArguments().getInt("dialog_type", 0);
        }
    }

    @Override
    protected void bindView() {
        ll_male = mViewBind.llMale;
        ll_male.setOnClickListener(this);
        ll_female = mViewBind.llFemale;
        ll_female.setOnClickListener(this);
        fl_male = mViewBind.flMale;
        fl_female = mViewBind.flFemale;
        im_male = mViewBind.imMale;
        im_female = mViewBind.imFemale;
        tv_male = mViewBind.tvMale;
        tv_female = mViewBind.tvFemale;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    /**
     * 选择男
     */
    private void SelectMail() {
        // Highlights the male option and resets the female option to its default look; only visual
        // state changes here, and the sex value is chosen in onClick.
        fl_male.setBackground(getResources().getDrawable(R.drawable.bg_oval_blue));
        fl_female.setBackground(getResources().getDrawable(R.drawable.bg_oval_white));
        im_male.setImageResource(R.mipmap.login_select_male_press);
        im_female.setImageResource(R.mipmap.login_select_female_default);
        tv_male.setTextColor(getResources().getColor(R.color.color_7BB4F8));
        tv_female.setTextColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * 选择女
     */
    private void SelectFemail() {
        // Mirror of SelectMail: highlights the female option in red and resets the male option to
        // its default look.
        fl_female.setBackground(getResources().getDrawable(R.drawable.bg_oval_red));
        fl_male.setBackground(getResources().getDrawable(R.drawable.bg_oval_white));
        im_male.setImageResource(R.mipmap.login_select_male_default);
        im_female.setImageResource(R.mipmap.login_select_female_press);
        tv_female.setTextColor(getResources().getColor(R.color.color_E86C64));
        tv_male.setTextColor(getResources().getColor(R.color.color_333333));
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }



    @Override
    public void onClick(View v) {
        // Female sends sex 0 and male sends 1. There is no click throttle here, so each tap issues
        // a new request.
        int id = v.getId();
        if (id == R.id.ll_female) {
            SelectFemail();
            getDefaultInfo(0);
        } else if (id == R.id.ll_male) {
            SelectMail();
            getDefaultInfo(1);
        }
    }

    private void getDefaultInfo(int sex) {
        String url = "/anyong-auth/getRegisterDefaultInfo";
        Map<String, Object> map = new HashMap<>();
        map.put("sex", sex);
        HttpManager.getRequest(null, mActivity, url, mActivity, map, "加载中", new ResultCallbackNew<BaseBean<DefaultInfoBean>>() {
            @Override
            public void onSucceed(BaseBean<DefaultInfoBean> defaultInfoBean, int id) {
                // The sex passed to getDefaultInfo is forwarded, so the next step registers with
                // the sex picked here instead of its default of 1.
                Bundle data = new Bundle();
                data.putString("headPortrait", defaultInfoBean.getData().getHeadPortrait());
                data.putString("nickname", defaultInfoBean.getData().getNickname());
                data.putInt("Login_Type", Login_Type);
                data.putString("Login_Phone", Login_Phone);
                data.putString("Login_NationCode", Login_NationCode);
                data.putInt("sex", sex);
                data.putString("Login_Uid", uid);
                data.putInt("dialog_type", LoginType);
                PuppetFragmentContainerActivity.start(mActivity, ImproveInformationFragment.class.getName(), data);
            }

            // On failure there is no navigation and the chosen styling stays; tapping again
            // retries the request.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String response, int id) {
            }
        });
    }

    /**
     * Event bus registration is what lets onReceivedEvent receive DialogLoginSuccessEvent.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread, so closeFragment runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(DialogLoginSuccessEvent dialogLoginSuccessEvent) {
        closeFragment();
    }
    /**
     * Returns true for every back press and does not call closeFragment itself.
     */
    @Override
    public boolean onBackPressedSupport() {
        return true;
    }
}
