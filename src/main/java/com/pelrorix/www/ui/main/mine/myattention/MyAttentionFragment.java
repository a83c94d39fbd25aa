/*
 * Shows the user's follows on two pages, followed users at index 0 and followed topics at index 1,
 * inside a NoScrollViewPager with two tab frames above it. The pages and adapter are created in
 * onLazyInitView, not in initView, so the pager has no adapter until the first lazy init. A tab
 * click and a page selection both end in SelectPotion. SelectPotion bolds the chosen title and
 * shows only that tab's underline view. The order pages are added in initModule must match the
 * case values in SelectPotion and onClick.
 */
package com.pelrorix.www.ui.main.mine.myattention;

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
import com.pelrorix.www.databinding.FragmentMyattentionBinding;
import com.pelrorix.www.ui.main.mine.myattention.conversation.FollowConversationFragment;
import com.pelrorix.www.ui.main.mine.myattention.user.FollowUserFragment;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

//我的关注页面
public class MyAttentionFragment extends BaseViewBindingToolbarFragment<FragmentMyattentionBinding> implements View.OnClickListener, ViewPager.OnPageChangeListener {


    private FrameLayout fl_user, fl_conversation;
    private TextView tv_user, tv_conversation;
    private View view_user, view_conversation;
    private NoScrollViewPager msg_container;
    //Tab切换数据
    private List<Fragment> mFragments;
    /**
     * Kept in step with mFragments by index. Each title is added just before its fragment, so both
     * lists have the same length.
     */
    private List<String> mTabTitles;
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
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("我的关注");
        //左图标点击
        setOnToolbarLeftItemClickListener(view1 -> closeFragment());
        msg_container.isScroll(true);//可以滑动

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        initModule();
    }

    private void initModule() {

        //初始化FragmentList
        mFragments = new ArrayList<>();
        mTabTitles = new ArrayList<>();
        mTabTitles.add("用户");
        mFragments.add(FollowUserFragment.newInstance());
        mTabTitles.add("话题");
        mFragments.add(FollowConversationFragment.newInstance());
        // The child fragment manager makes the two pages belong to this fragment rather than to
        // the hosting activity.
        mPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTabTitles);
        msg_container.setAdapter(mPagerAdapter);
        // Registering this listener lets a swipe between pages update the tab styling through
        // onPageSelected, just as a tab click does.
        msg_container.addOnPageChangeListener(this);
        msg_container.setCurrentItem(0);//设置初始显示的页面
        // The limit equals the page count (2), which is more than the one other page, so both
        // pages stay loaded while the user switches between them.
        msg_container.setOffscreenPageLimit(mTabTitles.size()); //预加载
    }


    /**
     * 切换模块时修改字体样式
     */
    private void SelectPotion(int position) {
        // Only positions 0 and 1 are handled. Any other value leaves the tab styles as they were.
        switch (position) {
            case 0:
                view_user.setVisibility(View.VISIBLE);
                view_conversation.setVisibility(View.GONE);
                tv_user.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_conversation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                view_user.setVisibility(View.GONE);
                view_conversation.setVisibility(View.VISIBLE);
                tv_user.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_conversation.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }


    @Override
    public void onClick(View view) {
        // Throttling per view id drops rapid repeat taps on the same tab frame.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_user:
                // The page is changed before styling. onPageSelected may also run for this change
                // and apply the same styling a second time.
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
     * 是否使用沉浸状态栏
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Scroll progress and scroll state are not used. Only page selection drives the tab styling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        msg_container.setCurrentItem(position);
        // Keeps the bold title and the visible underline on the page that was just selected,
        // whether it was reached by swiping or by clicking.
        SelectPotion(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
