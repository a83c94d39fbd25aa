/*
 * Hosts the order screen: five order-list pages in a NoScrollViewPager, each with a clickable
 * header made of a FrameLayout, a TextView label and an underline View. The pages and their
 * adapter are created in onLazyInitView, not in initView. A header tap and a swipe both end in
 * SelectPotion, which shows one underline and bolds and darkens one label while resetting the
 * other four. The page index is the shared key: initModule, onClick and SelectPotion use the same
 * 0 to 4 order, so they must be changed together.
 */
package com.pelrorix.www.ui.main.mine.order;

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
import com.pelrorix.www.databinding.FragmentOrderhomeBinding;
import com.pelrorix.www.ui.main.mine.order.all.AllFragment;
import com.pelrorix.www.ui.main.mine.order.close.CloseFragment;
import com.pelrorix.www.ui.main.mine.order.completed.CompletedFragment;
import com.pelrorix.www.ui.main.mine.order.finish.FinishFragment;
import com.pelrorix.www.ui.main.mine.order.paid.PaidFragment;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class OrderHomeFragment extends BaseViewBindingToolbarFragment<FragmentOrderhomeBinding> implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Header tap targets; onClick matches their ids, so each needs the click listener set in
     * bindView.
     */
    private FrameLayout fl_all;
    private FrameLayout fl_paid;
    private FrameLayout fl_completed;
    private FrameLayout fl_finish;
    private FrameLayout fl_close;
    /**
     * Header labels that SelectPotion recolours and switches between bold and normal style.
     */
    private TextView tv_all;
    private TextView tv_paid;
    private TextView tv_completed;
    private TextView tv_finish;
    private TextView tv_close;
    /**
     * Underline views; after SelectPotion runs with an index from 0 to 4, exactly one of them is
     * visible.
     */
    private View view_all;
    private View view_paid;
    private View view_completed;
    private View view_finish;
    private View view_close;
    /**
     * Pager holding the five pages. It only gets an adapter in initModule, so any call that needs
     * pages must come after onLazyInitView.
     */
    private NoScrollViewPager msg_container;
    private BaseFragmentPagerAdapter mPagerAdapter;
    /**
     * Titles and pages are kept in parallel lists, and the adapter pairs them by index.
     */
    private List<String> mTabTitles;
    private List<Fragment> mFragments;

    @Override
    protected void bindView() {
        fl_all = mViewBind.flAll;
        fl_all.setOnClickListener(this);
        fl_paid = mViewBind.flPaid;
        fl_paid.setOnClickListener(this);
        fl_completed = mViewBind.flCompleted;
        fl_completed.setOnClickListener(this);
        fl_finish = mViewBind.flFinish;
        fl_finish.setOnClickListener(this);
        fl_close = mViewBind.flClose;
        fl_close.setOnClickListener(this);
        tv_all = mViewBind.tvAll;
        tv_paid = mViewBind.tvPaid;
        tv_completed = mViewBind.tvCompleted;
        tv_finish = mViewBind.tvFinish;
        tv_close = mViewBind.tvClose;
        view_all = mViewBind.viewAll;
        view_paid = mViewBind.viewPaid;
        view_completed = mViewBind.viewCompleted;
        view_finish = mViewBind.viewFinish;
        view_close = mViewBind.viewClose;
        msg_container = mViewBind.msgContainer;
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
    protected void initView(View contentView, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, contentView);
        setToolbarTitle("订单");
        setOnToolbarLeftItemClickListener(view -> closeFragment());
        // Passes true to the NoScrollViewPager's isScroll switch so pages can also be swiped; a
        // swipe reaches SelectPotion through onPageSelected.
        msg_container.isScroll(true);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // initModule needs msg_container from bindView, and it runs here rather than in initView,
        // so the pages are created on the base class's lazy-init path.
        super.onLazyInitView(savedInstanceState);
        initModule();
    }

    private void initModule() {
        mFragments = new ArrayList<>();
        mTabTitles = new ArrayList<>();
        // Insertion order fixes the page index: AllFragment 0, PaidFragment 1, CompletedFragment
        // 2, FinishFragment 3, CloseFragment 4. These match the header cases in onClick and
        // SelectPotion.
        mTabTitles.add("全部");
        mFragments.add(AllFragment.newInstance());
        mTabTitles.add("待付款");
        mFragments.add(PaidFragment.newInstance());
        mTabTitles.add("待完成");
        mFragments.add(CompletedFragment.newInstance());
        mTabTitles.add("交易完成");
        mFragments.add(FinishFragment.newInstance());
        mTabTitles.add("交易关闭");
        mFragments.add(CloseFragment.newInstance());

        // Using the child fragment manager makes the pages children of this fragment, so their
        // lifecycle follows this fragment rather than the activity.
        mPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTabTitles);
        msg_container.setAdapter(mPagerAdapter);

        // The listener is attached before setCurrentItem so that any selection callback from the
        // pager already reaches onPageSelected.
        msg_container.addOnPageChangeListener(this);
        msg_container.setCurrentItem(0);

        // A limit equal to the page count (5) keeps every page alive, so no list page is destroyed
        // and rebuilt when the user moves between tabs.
        msg_container.setOffscreenPageLimit(mTabTitles.size());
    }

    @Override
    public void onClick(View v) {
        // Repeated taps that ClickThrottle flags for the same header id are dropped.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_all:
                // Each case sets the page and then styles the header directly. When the page
                // changes, onPageSelected styles it too, and the direct call also covers a tap on
                // the header that is already current.
                msg_container.setCurrentItem(0);
                SelectPotion(0);
                break;
            case R.id.fl_paid:
                msg_container.setCurrentItem(1);
                SelectPotion(1);
                break;
            case R.id.fl_completed:
                msg_container.setCurrentItem(2);
                SelectPotion(2);
                break;
            case R.id.fl_finish:
                msg_container.setCurrentItem(3);
                SelectPotion(3);
                break;
            case R.id.fl_close:
                msg_container.setCurrentItem(4);
                SelectPotion(4);
                break;
            default:
                break;

        }
    }

    /**
     * Restyles the header for one page index. The chosen underline becomes visible and its label
     * uses color_333333 in bold, while the other four underlines are hidden and their labels use
     * color_999999 in normal style. An index outside 0 to 4 falls to default and changes nothing.
     * Each case sets all five views, so the result does not depend on the previous selection.
     */
    private void SelectPotion(int position) {
        switch (position) {
            case 0:
                view_all.setVisibility(View.VISIBLE);
                view_paid.setVisibility(View.GONE);
                view_completed.setVisibility(View.GONE);
                view_finish.setVisibility(View.GONE);
                view_close.setVisibility(View.GONE);
                tv_all.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_paid.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_completed.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_finish.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_close.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_paid.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_completed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_finish.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_close.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                view_paid.setVisibility(View.VISIBLE);
                view_all.setVisibility(View.GONE);
                view_completed.setVisibility(View.GONE);
                view_finish.setVisibility(View.GONE);
                view_close.setVisibility(View.GONE);
                tv_paid.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_all.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_completed.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_finish.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_close.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_paid.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_completed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_finish.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_close.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:
                view_completed.setVisibility(View.VISIBLE);
                view_all.setVisibility(View.GONE);
                view_paid.setVisibility(View.GONE);
                view_finish.setVisibility(View.GONE);
                view_close.setVisibility(View.GONE);
                tv_completed.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_all.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_paid.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_finish.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_close.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_completed.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_paid.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_finish.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_close.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 3:
                view_finish.setVisibility(View.VISIBLE);
                view_all.setVisibility(View.GONE);
                view_paid.setVisibility(View.GONE);
                view_completed.setVisibility(View.GONE);
                view_close.setVisibility(View.GONE);
                tv_finish.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_all.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_paid.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_completed.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_close.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_finish.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_paid.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_completed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_close.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 4:
                view_close.setVisibility(View.VISIBLE);
                view_all.setVisibility(View.GONE);
                view_paid.setVisibility(View.GONE);
                view_finish.setVisibility(View.GONE);
                view_completed.setVisibility(View.GONE);
                tv_close.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_all.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_paid.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_finish.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_completed.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_close.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_paid.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_finish.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_completed.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Called by the pager after a swipe, or after a setCurrentItem that changes the page; it keeps
     * the header styling in step with the visible page.
     */
    @Override
    public void onPageSelected(int position) {
        msg_container.setCurrentItem(position);
        SelectPotion(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
