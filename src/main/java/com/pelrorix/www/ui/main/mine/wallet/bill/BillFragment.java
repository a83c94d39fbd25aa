/*
 * Hosts a two-page bill screen: the income list is page 0 and the expenditure list is page 1, each
 * a child fragment inside a pager, with two clickable headers above it. bindView caches the views
 * and wires the header clicks, and initView sets up the toolbar. The pager adapter, the pages and
 * the page listener are only created later, in onLazyInitView. Header taps and page swipes both
 * end in SelectPotion, which restyles the headers to match the current page.
 */
package com.pelrorix.www.ui.main.mine.wallet.bill;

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
import com.pelrorix.www.databinding.FragmentBillBinding;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class BillFragment extends BaseViewBindingToolbarFragment<FragmentBillBinding> implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private BaseFragmentPagerAdapter mPagerAdapter;
    /**
     * Parallel lists: the fragment and the title at the same index form one page, and onClick and
     * SelectPotion use that same index.
     */
    private List<Fragment> mFragments;
    private List<String> mTabTitles;
    private TextView tv_user;
    private TextView tv_conversation;
    private FrameLayout fl_user;
    private FrameLayout fl_conversation;
    private View view_user;
    private View view_conversation;
    private NoScrollViewPager msg_container;

    @Override
    protected void bindView() {
        // fl_user with tv_user and view_user belong to page 0, and the fl_conversation set belongs
        // to page 1; this fragment handles both clicks.
        fl_user = mViewBind.flUser;
        fl_user.setOnClickListener(this);
        fl_conversation = mViewBind.flConversation;
        fl_conversation.setOnClickListener(this);
        tv_user = mViewBind.tvUser;
        tv_conversation = mViewBind.tvConversation;
        view_user = mViewBind.viewUser;
        view_conversation = mViewBind.viewConversation;
        msg_container = mViewBind.msgContainer;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, root);
        setToolbarTitle("账单");
        setOnToolbarLeftItemClickListener(view -> closeFragment());
        msg_container.isScroll(true);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The pages are built here and not in initView, so msg_container has no adapter until the
        // lazy init runs.
        initModule();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    private void initModule() {
        mFragments = new ArrayList<>();
        mTabTitles = new ArrayList<>();
        mTabTitles.add("收入");
        mFragments.add(IncomeFragment.newInstance());
        mTabTitles.add("支出");
        mFragments.add(ExpenditureFragment.newInstance());
        // Using the child fragment manager ties both pages' lifecycles to this fragment.
        mPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTabTitles);
        msg_container.setAdapter(mPagerAdapter);
        msg_container.addOnPageChangeListener(this);
        msg_container.setCurrentItem(0);
        // With two pages the limit is 2, so the hidden page stays alive and keeps its loaded rows
        // when the user switches back.
        msg_container.setOffscreenPageLimit(mTabTitles.size());
    }

    @Override
    public void onClick(View view) {
        // Repeated taps on the same header within the throttle window are dropped.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        int id = view.getId();
        if (id == R.id.fl_user) {
            // When this changes the page, onPageSelected also runs and calls SelectPotion with the
            // same index, which only reapplies the same styling.
            msg_container.setCurrentItem(0);
            SelectPotion(0);
        } else if (id == R.id.fl_conversation) {
            msg_container.setCurrentItem(1);
            SelectPotion(1);
        }
    }

    /**
     * Positions 0 and 1 each show one underline, make that header's text dark and bold, and grey
     * and unbold the other header; any other position changes nothing.
     */
    private void SelectPotion(int potion) {
        switch (potion) {
            case 0 -> {

                view_user.setVisibility(View.VISIBLE);
                view_conversation.setVisibility(View.GONE);

                tv_user.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_conversation.setTextColor(mActivity.getColor(R.color.color_999999));

                tv_user.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_conversation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            case 1 -> {

                view_user.setVisibility(View.GONE);
                view_conversation.setVisibility(View.VISIBLE);

                tv_user.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_conversation.setTextColor(mActivity.getColor(R.color.color_333333));

                tv_user.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_conversation.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This runs for swipes as well as header taps; the page is already current, so
        // setCurrentItem changes nothing, and SelectPotion keeps the headers in step after a
        // swipe.
        msg_container.setCurrentItem(position);
        SelectPotion(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
