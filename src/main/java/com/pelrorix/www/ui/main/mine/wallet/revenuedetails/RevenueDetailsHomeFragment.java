/*
 * Hosts a two-page bill screen under a transparent toolbar: an income-detail list and a
 * withdrawal-record list inside a NoScrollViewPager, each with a tappable header. The pages are
 * created only in onLazyInitView, so initView just sets up the toolbar. A header tap and a page
 * change both end in SelectPotion, which marks the active header and greys out the other.
 */
package com.pelrorix.www.ui.main.mine.wallet.revenuedetails;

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
import com.pelrorix.www.databinding.FragmentHomerevenuedetailsBinding;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class RevenueDetailsHomeFragment extends BaseViewBindingToolbarFragment<FragmentHomerevenuedetailsBinding> implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private FrameLayout fl_user, fl_conversation;
    private TextView tv_user, tv_conversation;
    private View view_user, view_conversation;
    private NoScrollViewPager msg_container;
    private List<String> mTabTitles;
    private List<Fragment> mFragments;
    private BaseFragmentPagerAdapter mPagerAdapter;

    @Override
    protected void bindView() {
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
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB).init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //返回 主界面
        inittransparentToolbar(mActivity,view);
        setToolbarTitle("账单");
        setOnToolbarLeftItemClickListener(view1 -> closeFragment());
        msg_container.isScroll(true);
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Building the pager here rather than in initView defers both child fragments until this
        // page is first lazily shown.
        initModule();
    }

    /**
     * 初始化模块
     */
    private void initModule() {
        mFragments = new ArrayList<>();
        mTabTitles = new ArrayList<>();
        // Titles and fragments are added in pairs, so index 0 is income detail and index 1 is
        // withdrawal records; onClick and SelectPotion rely on these positions.
        mTabTitles.add("收入明细");
        mFragments.add(RevenueDetailsFragment.newInstance());
        mTabTitles.add("提现记录");
        mFragments.add(WithdrawalRecordFragment.newInstance());

        mPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTabTitles);
        msg_container.setAdapter(mPagerAdapter);
        msg_container.addOnPageChangeListener(this);
        msg_container.setCurrentItem(0);
        // A limit equal to the page count keeps both pages' views alive, so switching tabs does
        // not destroy a list and its loaded rows.
        msg_container.setOffscreenPageLimit(mTabTitles.size());
    }


    @Override
    public void onClick(View view) {
        // Taps that ClickThrottle reports as too fast for this view id are ignored.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        int id = view.getId();
        if (id == R.id.fl_user) {
            msg_container.setCurrentItem(0);
            // Restyling directly covers a tap on the page already shown, where ViewPager fires no
            // onPageSelected.
            SelectPotion(0);

        } else if (id == R.id.fl_conversation) {
            msg_container.setCurrentItem(1);
            SelectPotion(1);

        }
    }


    /**
     * Only positions 0 and 1 are handled; any other value leaves both headers unchanged. The
     * selected header gets a visible indicator view, color_333333 text and bold type, and the
     * other gets a hidden indicator, color_999999 text and normal type.
     */
    private void SelectPotion(int potion) {
        switch (potion) {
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
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Fires for swipes and for setCurrentItem calls alike, so the headers follow the page
        // however it was changed.
        msg_container.setCurrentItem(position);
        SelectPotion(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
