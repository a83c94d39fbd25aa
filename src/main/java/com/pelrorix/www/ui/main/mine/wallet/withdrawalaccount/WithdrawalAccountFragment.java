/*
 * Shows the withdrawal account screen as two swipeable pages, Alipay withdrawal and bank card
 * withdrawal, with a tab header for each. initParams reads the user name and card from the
 * arguments, and bindView caches the views. Once lazy init runs, initModule passes that name and
 * card to both child pages. Tab taps and page swipes both go through SelectPotion, which restyles
 * the headers so they match the visible page.
 */
package com.pelrorix.www.ui.main.mine.wallet.withdrawalaccount;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseFragmentPagerAdapter;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentWithdrawalaccountBinding;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现账户
 */
public class WithdrawalAccountFragment extends BaseViewBindingToolbarFragment<FragmentWithdrawalaccountBinding> implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private BaseFragmentPagerAdapter mPagerAdapter;
    private int type=0;
    private String username="";
    private String usercard="";

    @Override
    protected void initParams() {
        // With no arguments the fields keep their defaults (type 0, empty name and card), and
        // those empty strings are still passed to both child pages.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
            username = getArguments().getString("user_name", "");
            usercard = getArguments().getString("user_card", "");
        }
    }

    @Override
    protected void bindView() {
        // Caches the binding's views into fields; initView and initModule both use msg_container,
        // so this must run before them.
        fl_user=mViewBind.flUser;
        fl_user.setOnClickListener(this);
        fl_conversation=mViewBind.flConversation;
        fl_conversation.setOnClickListener(this);
        tv_user=mViewBind.tvUser;
        tv_conversation=mViewBind.tvConversation;
        view_user=mViewBind.viewUser;
        view_conversation=mViewBind.viewConversation;
        msg_container=mViewBind.msgContainer;
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("提现账户");
        setOnToolbarLeftItemClickListener(v->{
            closeFragment();
        });

        msg_container.isScroll(true);
    }

    private TextView tv_user;
    private TextView tv_conversation;
    private View view_user;
    private View view_conversation;
    private FrameLayout fl_user;
    private FrameLayout fl_conversation;
    private NoScrollViewPager msg_container;
    private List<Fragment> mFragments;
    private List<String> mTabTitles;
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initModule();
    }

    /**
     * Adds titles and pages in matching order, so index 0 is Alipay and index 1 is bank card;
     * onClick and SelectPotion rely on these indices.
     */
    private void initModule() {
        mFragments=new ArrayList<>();
        mTabTitles=new ArrayList<>();
        mTabTitles.add("支付宝提现");
        mFragments.add(AlipayWithdrawalFragment.newInstance(username,usercard));
        mTabTitles.add("银行卡提现");
        mFragments.add(BankCardWithdrawalFragment.newInstance(username,usercard));
        mPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), mFragments,mTabTitles);
        msg_container.setAdapter(mPagerAdapter);
        msg_container.addOnPageChangeListener(this);
        msg_container.setCurrentItem(0);
        // The limit equals the page count (2), so both child pages stay alive while the user
        // switches between them.
        msg_container.setOffscreenPageLimit(mTabTitles.size());
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle reports as too fast for this view id are ignored.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {

            case R.id.fl_user:
                // When this changes the page, the pager also calls onPageSelected, so SelectPotion
                // can run twice; it only sets styles, so repeating it is harmless.
                msg_container.setCurrentItem(0);
                SelectPotion(0);
                break;

            case R.id.fl_conversation:
                msg_container.setCurrentItem(1);
                SelectPotion(1);
                break;
        }
    }
    /**
     * 选择显示
     */
    private void SelectPotion(int position) {
        switch (position) {
            case 0:
                view_user.setVisibility(View.VISIBLE);
                view_conversation.setVisibility(View.GONE);
                tv_user.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_conversation.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_user.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_conversation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                view_user.setVisibility(View.GONE);
                view_conversation.setVisibility(View.VISIBLE);
                tv_user.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_conversation.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_user.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_conversation.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        msg_container.setCurrentItem(position);
        SelectPotion(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

}
