/*
 * Shows one topic's detail page: a collapsible header with the topic image, title and counts, two
 * tabbed child lists in a pager, and a follow button. initParams reads the topic id and the
 * caller's list position from the arguments, and initView builds the header scroll handling and
 * the pager. onLazyInitView then runs onRefresh, which loads the details and posts
 * TopicRefreshEvent. The fields isConcern, focusNumber and appBarState are shared by the scroll
 * listener, the detail load and the follow request, so each can repaint whichever follow button is
 * on screen. A successful follow or unfollow is posted on EventBus when a caller position was
 * passed.
 */
package com.pelrorix.www.ui.main.question.topicdetails;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseFragmentPagerAdapter;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentTopicdetailsBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.question.conversation.ListNewDetailFragment;
import com.pelrorix.www.ui.main.question.conversation.ListTopicDetailFragment;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.NumberUtils;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener and refresh listener, so the five clickable views and the swipe
 * layout all route into onClick and onRefresh below.
 */
public class TopicDetailsFragment extends BaseViewBindingToolbarFragment<FragmentTopicdetailsBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds the binding's AppBarLayout. Its vertical offset drives the status bar, toolbar colour,
     * back icon, follow buttons and appBarState.
     */
    private AppBarLayout collapsingToolbarLayout;
    /**
     * Pager holding the two list pages, page 0 and page 1, whose order matches the indices used by
     * Select and onClick.
     */
    private NoScrollViewPager consutl_container;

    private LinearLayout ll_back,ll_tab;
    private ShapeableImageView im_icon;
    private ImageView im_back,im_imbg;
    private RelativeLayout rl_user,rl_conversation;
    /**
     * tv_del is the follow button in the expanded header. tv_dels is the copy that is visible only
     * while the header is fully collapsed.
     */
    private TextView tv_user,tv_titles,tv_conversation,tv_gz,tv_dt,tv_del,tv_dels;
    private View view_conversation,view_user;

    /**
     * viewpage 的tab 标题
     */
    private List<String> mTabTitles;
    /**
     * viewpage 的资源
     */
    private List<Fragment> fragments;
    /**
     * viewpage adapter
     */
    private BaseFragmentPagerAdapter mPagerAdapter;
    /**
     * 刷新控件
     */
    private SwipeRefreshLayout mSRLayout;
    /**
     * 话题ID
     */
    private Integer topicId;
    /**
     * 标签详情TABLAR 控件
     */
    private Toolbar talbar;
    /**
     * 是否关注
     */
    private boolean isConcern;
    /**
     * 0 完全展开 1 滑动中 2 完全折叠
     */
    private int appBarState =0;
    /**
     * 调用方列表中的位置，-1 表示无需通知
     */
    private Integer potions = -1;
    /**
     * 关注数量
     */
    private Integer focusNumber=0;



    @Override
    protected void initParams() {
        if (getArguments() != null) {
            // A missing "data" key yields 0. If there are no arguments at all, topicId stays null
            // and potions stays -1.
            topicId = getArguments().getInt("data", 0);
            // A missing "potion" key yields -1, so no follow event is posted for this screen.
            potions = getArguments().getInt("potion", -1);
        }
    }

    @Override
    protected void bindView() {
        collapsingToolbarLayout  = mViewBind.appBarLayout;
        mSRLayout = mViewBind.swipeRefreshLayout;
        talbar = mViewBind.talbar;

        ll_back=mViewBind.llBack;
        // Only ll_back, rl_user, rl_conversation, tv_dels and tv_del get this listener, and these
        // are exactly the ids handled in onClick.
        ll_back.setOnClickListener(this);
        im_back=mViewBind.imBack;

        consutl_container = mViewBind.consutlContainer;
        rl_user = mViewBind.rlUser;
        rl_user.setOnClickListener(this);
        rl_conversation = mViewBind.rlConversation;
        rl_conversation.setOnClickListener(this);
        tv_user = mViewBind.tvUser;
        tv_conversation = mViewBind.tvConversation;
        view_user = mViewBind.viewUser;
        view_conversation = mViewBind.viewConversation;
        im_imbg = mViewBind.imImbg;
        im_icon=mViewBind.imIcon;
        tv_dels=mViewBind.tvDels;
        tv_dels.setOnClickListener(this);
        ll_tab =mViewBind.llTab;

        tv_titles=mViewBind.tvTitles;
        tv_gz=mViewBind.tvGz;
        tv_dt=mViewBind.tvDt;
        tv_del=mViewBind.tvDel;
        tv_del.setOnClickListener(this);


    }

    /**
     * 修改沉浸式状态栏
     */
    @Override
    public void initImmersionBar() {
        // Starting bar style uses light status bar icons over the header image. The scroll
        // listener switches between this style and a dark-icon style.
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.color_F5F2FB).init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);

        // verticalOffset is 0 when expanded and grows negative while collapsing. With a scroll
        // range of 300, an offset of -300 gives state 2, 0 gives state 0, and -120 gives state 1.
        // A range of 0 with an offset of 0 matches the first branch, so it is treated as
        // collapsed.
        collapsingToolbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if(Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()){
                    ImmersionBar.with(mActivity).statusBarColor(R.color.color_F5F2FB).statusBarDarkFont(true).navigationBarColor(R.color.color_F5F2FB) .init();


                    // Swipe refresh is enabled only at offset 0, so the pull gesture is available
                    // only while the header is fully expanded.
                    mSRLayout.setEnabled(false);

                    talbar.setBackgroundColor(getResources().getColor(R.color.color_F5F2FB));
                    // appBarState records which follow button is visible. addTopicConcern reads it to
                    // decide which button to repaint.
                    appBarState =2;
                    im_back.setImageResource(R.mipmap.black_back);
                    // tv_dels is repainted from isConcern each time the header fully collapses.
                    // This is needed because a follow made while expanded only repaints tv_del.
                    tv_dels.setVisibility(View.VISIBLE);
                    if (isConcern) {
                        tv_dels.setTextColor(mActivity.getColor(R.color.color_B7B7B8));
                        tv_dels.setBackground(mActivity.getDrawable(R.drawable.bg_hse_48dp));
                        tv_dels.setText("已关注");
                    } else {
                        tv_dels.setTextColor(mActivity.getColor(R.color.white));
                        tv_dels.setBackground(mActivity.getDrawable(R.drawable.bg_blue_48dp));
                        tv_dels.setText("关注");
                    }
                }else if(verticalOffset == 0){
                    // Turning refresh back on here is the only place it is re-enabled after the
                    // other two branches disable it.
                    mSRLayout.setEnabled(true);

                    ImmersionBar.with(mActivity).statusBarColor(R.color.bg_transparent).statusBarDarkFont(false).navigationBarColor(R.color.color_F5F2FB) .init();

                    talbar.setBackgroundColor(getResources().getColor(R.color.bg_transparent));
                    appBarState = 0;
                    im_back.setImageResource(R.mipmap.navigation_back_white);
                    tv_dels.setVisibility(View.GONE);
                    // tv_del is repainted on expansion so it reflects a follow toggled on tv_dels
                    // while collapsed.
                    if (isConcern) {
                        tv_del.setTextColor(mActivity.getColor(R.color.color_B7B7B8));
                        tv_del.setBackground(mActivity.getDrawable(R.drawable.bg_hse_48dp));
                        tv_del.setText("已关注");
                    } else {
                        tv_del.setTextColor(mActivity.getColor(R.color.white));
                        tv_del.setBackground(mActivity.getDrawable(R.drawable.bg_blue_48dp));
                        tv_del.setText("关注");
                    }

                }else{
                    // Partial scroll uses the collapsed styling, but tv_dels stays hidden and
                    // tv_del remains the active button, matching appBarState 1.
                    ImmersionBar.with(mActivity).statusBarColor(R.color.color_F5F2FB).statusBarDarkFont(true).navigationBarColor(R.color.color_F5F2FB).init();

                    talbar.setBackgroundColor(getResources().getColor(R.color.color_F5F2FB));
                    appBarState=1;
                    im_back.setImageResource(R.mipmap.black_back);
                    mSRLayout.setEnabled(false);
                    tv_dels.setVisibility(View.GONE);

                    if (isConcern) {
                        tv_del.setTextColor(mActivity.getColor(R.color.color_B7B7B8));
                        tv_del.setBackground(mActivity.getDrawable(R.drawable.bg_hse_48dp));
                        tv_del.setText("已关注");
                    } else {
                        tv_del.setTextColor(mActivity.getColor(R.color.white));
                        tv_del.setBackground(mActivity.getDrawable(R.drawable.bg_blue_48dp));
                        tv_del.setText("关注");
                    }
                }
            }
        });

        // The titles and fragments lists are built in parallel, so index 0 pairs "推荐" with the
        // topic list and index 1 pairs "最新" with the newest list. Both lists receive the same
        // topicId.
        fragments = new ArrayList<>();
        mTabTitles = new ArrayList<>();
        mTabTitles.add("推荐");
        fragments.add(ListTopicDetailFragment.newInstance(topicId));
        mTabTitles.add("最新");
        fragments.add(ListNewDetailFragment.newInstance(topicId));

        /**
         * viewpage adapter 初始化
         */
        mPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, mTabTitles);
        consutl_container.setAdapter(mPagerAdapter);
        // The limit equals the page count (2), so neither list page is destroyed when the other is
        // shown.
        consutl_container.setOffscreenPageLimit(fragments.size());
        consutl_container.setCurrentItem(0);

        consutl_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                consutl_container.setCurrentItem(position);
                // Keeps the tab styling in step with swipes. Only positions 0 and 1 exist, so no
                // other case is needed.
                switch (position) {
                    case 0:
                        Select(0);
                        break;
                    case 1:
                        Select(1);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load reuses the refresh path, so it also shows the spinner and posts
        // TopicRefreshEvent.
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        /**
         * 防重复点击
         */
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_user:
                // Tab taps set the page directly and restyle immediately instead of waiting for
                // onPageSelected.
                consutl_container.setCurrentItem(0);
                Select(0);
                break;
            case R.id.rl_conversation:
                consutl_container.setCurrentItem(1);
                Select(1);
                break;
            case R.id.ll_back:
                closeFragment();
                break;
            case R.id.tv_dels:
                // Both follow buttons derive the request from the cached isConcern: 2 unfollows
                // when already followed, and 1 follows otherwise.
                if (isConcern) {
                    addTopicConcern(2);
                } else {
                    addTopicConcern(1);
                }

                break;
            case R.id.tv_del:
                if (isConcern) {
                    addTopicConcern(2);
                } else {
                    addTopicConcern(1);
                }

                break;
        }
    }

    /**
     * 关注 / 取消关注（type 1 关注，2 取消关注）
     */
    private void addTopicConcern(int type) {
        Map<String, Object> headers = new HashMap<>();
        // The stored login token goes into the Authorization header. An empty string is sent when
        // no token is stored.
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("id", topicId);
        params.put("type", type);
        // All UI changes happen only in onSucceed. Both error callbacks are empty, so a failed
        // request leaves isConcern, the count and the buttons unchanged.
        HttpManager.postRequestNoDialog(headers, mActivity, "/anyong-user/topic/addTopicConcern", mActivity, params, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean bean, int s) {
                if (type == 1) {
                    isConcern = true;
                    // The text is built from focusNumber+1 before the field is updated, so the
                    // label and the field agree. For example, 10 displays conversion(11,1) and
                    // then stores 11.
                    tv_gz.setText("关注 "+ NumberUtils.conversion(focusNumber+1,1));
                    focusNumber =focusNumber+1;
                    // Only the button visible in the current appBarState is repainted. States 0
                    // and 1 use tv_del and state 2 uses tv_dels, and the other button catches up
                    // when the scroll listener next changes state.
                    if (appBarState==0){
                        tv_del.setTextColor(mActivity.getColor(R.color.color_B7B7B8));
                        tv_del.setBackground(mActivity.getDrawable(R.drawable.bg_hse_48dp));
                        tv_del.setText("已关注");
                    }else if (appBarState==1){
                        tv_del.setTextColor(mActivity.getColor(R.color.color_B7B7B8));
                        tv_del.setBackground(mActivity.getDrawable(R.drawable.bg_hse_48dp));
                        tv_del.setText("已关注");
                    }else if (appBarState ==2){
                        tv_dels.setTextColor(mActivity.getColor(R.color.color_B7B7B8));
                        tv_dels.setBackground(mActivity.getDrawable(R.drawable.bg_hse_48dp));
                        tv_dels.setText("已关注");
                    }

                } else if (type == 2) {
                    // This mirrors the follow case with a decrement. For example, 11 displays
                    // conversion(10,1) and then stores 10.
                    tv_gz.setText("关注 "+NumberUtils.conversion(focusNumber-1,1));
                    focusNumber =focusNumber-1;
                    isConcern = false;
                    if (appBarState==0){
                        tv_del.setTextColor(mActivity.getColor(R.color.white));
                        tv_del.setBackground(mActivity.getDrawable(R.drawable.bg_blue_48dp));
                        tv_del.setText("关注");
                    }else if (appBarState==1){
                        tv_del.setTextColor(mActivity.getColor(R.color.white));
                        tv_del.setBackground(mActivity.getDrawable(R.drawable.bg_blue_48dp));
                        tv_del.setText("关注");
                    }else if (appBarState ==2){
                        tv_dels.setTextColor(mActivity.getColor(R.color.white));
                        tv_dels.setBackground(mActivity.getDrawable(R.drawable.bg_blue_48dp));
                        tv_dels.setText("关注");
                    }
                }
                // 通知调用方列表更新关注状态
                if (potions != -1) {
                    EventTopicSuccess success = new EventTopicSuccess();
                    success.setPotion(potions);
                    if (type == 1) {
                        success.setType(1);
                    } else if (type == 2) {
                        success.setType(2);
                    }
                    EventBus.getDefault().post(success);
                }

            }

            @Override
            public void onResponseError(String error, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * TAB 样式修改
     *
     * @param i 0 推荐，1 最新
     */
    private void Select(int i) {
        // Styles the active tab as bold, colour 333333 at 18 mm text size with its indicator
        // visible, and the other tab as normal, 999999 at 16 mm with its indicator hidden. Values
        // other than 0 or 1 change nothing.
        switch (i) {
            case 0:
                view_user.setVisibility(View.VISIBLE);
                view_conversation.setVisibility(View.GONE);
                tv_user.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_conversation.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_user.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_conversation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_user.setTextSize(TypedValue.COMPLEX_UNIT_MM, 18);
                tv_conversation.setTextSize(TypedValue.COMPLEX_UNIT_MM, 16);
                break;
            case 1:
                view_user.setVisibility(View.GONE);
                view_conversation.setVisibility(View.VISIBLE);
                tv_user.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_conversation.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_user.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_conversation.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_user.setTextSize(TypedValue.COMPLEX_UNIT_MM, 16);
                tv_conversation.setTextSize(TypedValue.COMPLEX_UNIT_MM, 18);
                break;
        }
    }


    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The spinner is set explicitly because onLazyInitView calls this method directly, without
        // any swipe gesture.
        mSRLayout.setRefreshing(true);
        resetLoadData();
        // Posted as soon as the detail request is started, so it does not wait for the detail
        // response.
        EventBus.getDefault().post(new TopicRefreshEvent());
    }

    /**
     * 数据初始化
     */

    private void resetLoadData() {

        // No query parameters are sent. The topic id is appended to the path, so a null topicId
        // becomes the text "null" in the URL.
        Map<String, Object> params = new HashMap<String, Object>(4);
        Map<String, Object> headers = new HashMap<String, Object>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        HttpManager.getRequestNoDialog(headers,mActivity, "/anyong-user/topic/getDetail/" + topicId, mActivity, params, new ResultCallbackNew<BaseBean<TopicDetailsBean>>() {
            @Override
            public void onResponseError(String error, int id) {
                // Every callback path clears the spinner, including both failure callbacks.
                mSRLayout.setRefreshing(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mSRLayout.setRefreshing(false);
            }
            @Override
            public void onSucceed(BaseBean<TopicDetailsBean> bean,int ids) {
                mSRLayout.setRefreshing(false);
                // When data is null, the previous header content and the cached isConcern and
                // focusNumber are kept.
                if (bean.getData() != null) {
                    // The follow state and count are cached here for later use by the scroll
                    // listener and the follow request.
                    isConcern=bean.getData().isConcern();
                    focusNumber =bean.getData().getFocusNumber();
                    // The same topic image is loaded twice, once blurred into the header
                    // background and once into the round icon.
                    GlideImageLoader.loadGaussian_blur(bean.getData().getTopicImg(),im_imbg);
                    GlideImageLoader.loadQaSmallImagea(bean.getData().getTopicImg(),im_icon);
                    tv_titles.setText(bean.getData().getTitle());
                    tv_gz.setText("关注 "+NumberUtils.conversion(bean.getData().getFocusNumber(),1));
                    tv_dt.setText("动态 "+NumberUtils.conversion(bean.getData().getDynamicNumber(),1));

                    // Only tv_del is repainted here. tv_dels picks up the new isConcern the next
                    // time the header fully collapses.
                    if (bean.getData().isConcern()) {
                        tv_del.setTextColor(mActivity.getColor(R.color.color_B7B7B8));
                        tv_del.setBackground(mActivity.getDrawable(R.drawable.bg_hse_48dp));
                        tv_del.setText("已关注");
                    } else {
                        tv_del.setTextColor(mActivity.getColor(R.color.white));
                        tv_del.setBackground(mActivity.getDrawable(R.drawable.bg_blue_48dp));
                        tv_del.setText("关注");
                    }

                }


            }


        });
    }
}
