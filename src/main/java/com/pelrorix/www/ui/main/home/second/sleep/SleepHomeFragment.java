/*
 * Hosts the three sleep pages, SleepFragment, SleepAidFragment and NaturalSoundFragment, in a
 * pager with three text tabs above it. Tab clicks, throttled per view id, and page swipes both go
 * through SelectPotion, which highlights the chosen tab, greys the other two and moves the pager
 * to that page. The fragment list and the title list share indices 0 to 2, matching the tab
 * indices used in SelectPotion. The toolbar is transparent, and its left item closes this
 * fragment.
 */
package com.pelrorix.www.ui.main.home.second.sleep;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseFragmentPagerAdapter;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentSleephomeBinding;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 安心睡眠
 */

public class SleepHomeFragment extends BaseViewBindingToolbarFragment<FragmentSleephomeBinding> implements View.OnClickListener {
    private TextView tv_sleep;
    private TextView tv_sleepaid;
    private TextView tv_naturalsound;
    private NoScrollViewPager main_container;
    private BaseFragmentPagerAdapter mPagerAdapter;
    /**
     * Pages and titles are added in pairs, so index i of each list refers to the same tab.
     */
    private List<Fragment> fragments;
    private List<String> mTabTitles;

    @Override
    protected void bindView() {
        tv_sleep=mViewBind.tvSleep;
        tv_sleep.setOnClickListener(this);
        tv_sleepaid=mViewBind.tvSleepaid;
        tv_sleepaid.setOnClickListener(this);
        tv_naturalsound=mViewBind.tvNaturalsound;
        tv_naturalsound.setOnClickListener(this);
        main_container=mViewBind.mainContainer;
    }

    @Override
    protected void initData() {
        main_container.isScroll(true);
        fragments = new ArrayList<>();
        mTabTitles = new ArrayList<>();
        //1
        mTabTitles.add("冥想");
        fragments.add(SleepFragment.newInstance());
        //2
        mTabTitles.add("助眠");
        fragments.add(SleepAidFragment.newInstance());
        //3
        mTabTitles.add("自然音");
        fragments.add(NaturalSoundFragment.newInstance());
        // The child fragment manager is used because the pages are nested inside this fragment.
        mPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, mTabTitles);
        main_container.setAdapter(mPagerAdapter);
        //解决ViewPager页面销毁重建的问题
        //解决出现的问题 当ViewPager中包含Fragment或者View时，切换屏幕方向或者在Activity不死掉的情况下，对View进行重新布局时,不同程度的出现重影，遮挡等界面显示异常
        main_container.setOffscreenPageLimit(fragments.size());
        // The page listener is added after this call, so SelectPotion does not run here; the first
        // tab's initial look comes from the layout.
        main_container.setCurrentItem(0);
        main_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int index) {
                // Keeps tab styling in step when the user swipes; an index outside 0 to 2 changes
                // no tab.
                main_container.setCurrentItem(index);
                switch (index) {
                    case 0:
                        SelectPotion(0);
                        break;
                    case 1:
                        SelectPotion(1);
                        break;
                    case 2:
                        SelectPotion(2);
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Each case restyles all three tabs, so the result never depends on which tab was selected
     * before; any other index does nothing.
     */
    private void SelectPotion(int index){
        switch (index){
            case 0://睡眠
                tv_sleep.setBackground(getResources().getDrawable(R.drawable.bg_btn_oval_red));
                tv_sleep.setTextColor(getResources().getColor(R.color.white));
                tv_sleepaid.setBackground(null);
                tv_sleepaid.setTextColor(getResources().getColor(R.color.color_666666));
                tv_naturalsound.setBackground(null);
                tv_naturalsound.setTextColor(getResources().getColor(R.color.color_666666));
                main_container.setCurrentItem(0);
                break;
            case 1://助眠
                tv_sleepaid.setBackground(getResources().getDrawable(R.drawable.bg_btn_oval_red));
                tv_sleepaid.setTextColor(getResources().getColor(R.color.white));
                tv_sleep.setBackground(null);
                tv_sleep.setTextColor(getResources().getColor(R.color.color_666666));
                tv_naturalsound.setBackground(null);
                tv_naturalsound.setTextColor(getResources().getColor(R.color.color_666666));
                main_container.setCurrentItem(1);
                break;
            case 2://自然音
                tv_naturalsound.setBackground(getResources().getDrawable(R.drawable.bg_btn_oval_red));
                tv_naturalsound.setTextColor(getResources().getColor(R.color.white));
                tv_sleepaid.setBackground(null);
                tv_sleepaid.setTextColor(getResources().getColor(R.color.color_666666));
                tv_sleep.setBackground(null);
                tv_sleep.setTextColor(getResources().getColor(R.color.color_666666));
                main_container.setCurrentItem(2);
                break;
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons and a fixed navigation-bar colour for this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    @Override
    protected void initView(View rootView, @Nullable  Bundle savedInstanceState) {
        // The left toolbar item closes this fragment.
        inittransparentToolbar(mActivity,rootView);
        setToolbarTitle("安心睡眠");
        setOnToolbarLeftItemClickListener(v -> closeFragment());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // A repeated fast click on the same view id is ignored before any tab is switched.
        if (ClickThrottle.isFastClick(view.getId())) { return;}
        switch (view.getId()) {
            case R.id.tv_sleep:
                SelectPotion(0);
                break;
            case R.id.tv_sleepaid:
                SelectPotion(1);
                break;
            case R.id.tv_naturalsound:
                SelectPotion(2);
                break;
        }
    }
}
