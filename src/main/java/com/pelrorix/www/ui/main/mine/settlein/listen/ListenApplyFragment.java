/*
 * Shows the agreement gate for the listener application. Tapping the frame toggles isAgree, the
 * agreement link opens the listening agreement, and the enter button opens the real-name
 * authentication screen only when isAgree is true, then closes this fragment. All taps go through
 * one onClick, which first drops repeated fast taps via ClickThrottle.
 */
package com.pelrorix.www.ui.main.mine.settlein.listen;

import android.os.Bundle;
import android.view.View;

import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentListenapplyBinding;
import com.pelrorix.www.ui.agreement.ListeningAgreementFragment;
import com.pelrorix.www.ui.main.mine.authentication.AuthenticationListenFragment;
import com.pelrorix.www.util.ClickThrottle;

/**
 * 倾听师入驻：阅读并勾选倾听师入驻协议后进入申请的第一步（实名认证）
 */
public class ListenApplyFragment extends BaseViewBindingToolbarFragment<FragmentListenapplyBinding> implements View.OnClickListener {
    /**
     * Starts false, so the box appears unticked and the enter button is refused until the user
     * taps the frame.
     */
    private boolean isAgree;

    @Override
    protected void bindView() {
        mViewBind.flYx.setOnClickListener(this);
        mViewBind.tvUserAgreement.setOnClickListener(this);
        mViewBind.btGetinto.setOnClickListener(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initWhiteToolbar(mActivity, view);
        setToolbarTitle("倾听师入驻");
        setOnToolbarLeftItemClickListener(view1 -> closeFragment());
        // Called once during setup so that the two images match isAgree before any click happens.
        setSignStatus();
    }

    private void setSignStatus() {
        // The two images always show opposite visibility, so exactly one of the ticked or unticked
        // marks is visible.
        mViewBind.imAgree.setVisibility(isAgree ? View.VISIBLE : View.GONE);
        mViewBind.imDefault.setVisibility(isAgree ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        int id = v.getId();
        if (id == R.id.fl_yx) {
            // Each accepted tap flips the flag, then immediately redraws the mark so the view and
            // the flag stay in step.
            isAgree = !isAgree;
            setSignStatus();
        } else if (id == R.id.tv_user_agreement) {
            PuppetFragmentContainerActivity.start(mActivity, ListeningAgreementFragment.class.getName());
        } else if (id == R.id.bt_getinto) {
            // Without agreement the user gets a toast and stays on this page. No navigation
            // happens.
            if (!isAgree) {
                toast("请同意并勾选下方协议");
                return;
            }
            PuppetFragmentContainerActivity.start(mActivity, AuthenticationListenFragment.class.getName(), new Bundle());
            closeFragment();
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
