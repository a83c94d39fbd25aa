/*
 * Renders a user's profile screen from the user info held by the host activity. initView fills the
 * header (avatar, name, sex, status badge, online state, marital status, age, area and counters)
 * and builds a four-page ViewPager whose text labels act as tabs. Tabs and pages stay in step both
 * ways: a tab click moves the pager, and a swipe calls Select to recolor the labels. An
 * AppBarLayout offset listener switches the status bar, toolbar background, back icon and follow
 * icon between expanded, in-between and collapsed looks, and records the state in potion for the
 * follow handler. Pull-to-refresh posts an EventBus event after a delay, while a
 * UserInfoSucceededEvent triggers a request whose result refreshes the counters and tab labels; a
 * user status of 4 hides the profile and shows only the cancellation layout.
 */
package com.pelrorix.www.ui.listenerorconsultant;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseApplication;
import com.pelrorix.www.base.BaseFragmentPagerAdapter;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.bean.BannerDataBean;
import com.pelrorix.www.databinding.FragmentXdBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.ui.listenerorconsultant.dynamic.DynamicFragment;
import com.pelrorix.www.ui.listenerorconsultant.evaluate.EvaluateFragment;
import com.pelrorix.www.ui.listenerorconsultant.introduce.IntroduceFragment;
import com.pelrorix.www.ui.listenerorconsultant.question.QuestionFragment;
import com.pelrorix.www.ui.main.home.ImageNetAdapter;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoBean;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoSucceededEvent;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.NumberUtils;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.NoScrollViewPager;
import com.pelrorix.www.widget.TimeUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：我的和他人主页公用Fragment
 */
public class ConsultantMyOrListenerInfoFragment extends BaseViewBindingToolbarFragment<FragmentXdBinding>
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Pull-to-refresh wrapper; the offset listener enables it only while the app bar is fully
     * expanded, so a downward pull never competes with expanding or collapsing the header.
     */
    private SwipeRefreshLayout mSRLayout;

    private BaseFragmentPagerAdapter mPagerAdapter;
    /**
     * Pages in tab order 0 to 3; a page's index is the same number passed to setCurrentItem and
     * Select.
     */
    private List<Fragment> fragments;
    private List<String> mTabTitles;
    private LinearLayout ll_back, ll_like, ll_buttom, ll_buttoms;
    private ImageView im_like, im_back, imUserIcon, im_sex, im_zt;
    private TextView tv_introduce, tv_evaluate, tv_dynamic, tv_question, tv_user_name, tv_ismarriage, tv_zxcs,
            tv_age, tv_hzsl, tv_line, lineun, oncall,
            tv_fss, tv_hpl, tv_addr, tv_title;
    // ViewPaper控件
    private NoScrollViewPager consutl_container;
    private CoordinatorLayout coordinator_Layout;
    private RelativeLayout rl_cancellation;

    private AppBarLayout collapsingToolbarLayout;
    private Toolbar talbar;
    private Banner Banner;
    /**
     * Header state kept by the offset listener: 0 expanded, 1 in between, 2 collapsed. onFollowTapped
     * reads it to choose between the white-background and dark unfollowed icons.
     */
    private int potion = 0;

    /**
     * Caches the binding's views in fields and registers this fragment as click listener for the
     * four tabs, back, follow and the bottom bar; initView and every listener read these fields,
     * so this must have run first.
     */
    @Override
    protected void bindView() {
        mSRLayout = mViewBind.swipeRefreshLayout;
        tv_line = mViewBind.tvLine;
        lineun = mViewBind.lineun;
        oncall = mViewBind.oncall;
        tv_fss = mViewBind.tvFss;
        tv_hpl = mViewBind.tvHpl;
        tv_hzsl = mViewBind.tvHzsl;
        tv_zxcs = mViewBind.tvZxcs;
        tv_title = mViewBind.tvTitle;
        tv_addr = mViewBind.tvAddr;
        tv_ismarriage = mViewBind.tvIsmarriage;
        tv_age = mViewBind.tvAge;
        im_sex = mViewBind.imSex;
        tv_user_name = mViewBind.tvUserName;
        coordinator_Layout = mViewBind.coordinatorLayout;
        rl_cancellation = mViewBind.rlCancellation;
        // Bound to the same llButtom view as ll_buttom below, so a visibility change through
        // either field applies to the one clickable bar.
        ll_buttoms = mViewBind.llButtom;
        imUserIcon = mViewBind.imUserIcon;
        tv_introduce = mViewBind.tvIntroduce;
        tv_introduce.setOnClickListener(this);
        tv_evaluate = mViewBind.tvEvaluate;
        tv_evaluate.setOnClickListener(this);
        tv_dynamic = mViewBind.tvDynamic;
        tv_dynamic.setOnClickListener(this);
        tv_question = mViewBind.tvQuestion;
        tv_question.setOnClickListener(this);
        Banner = mViewBind.banner;
        //下部字段
        consutl_container = mViewBind.consutlContainer;
        //最外层
        collapsingToolbarLayout = mViewBind.appBarLayout;
        talbar = mViewBind.talbar;
        ll_back = mViewBind.llBack;
        ll_back.setOnClickListener(this);
        ll_like = mViewBind.llLike;
        ll_like.setOnClickListener(this);
        im_like = mViewBind.imLike;
        ll_buttom = mViewBind.llButtom;
        ll_buttom.setOnClickListener(this);
        im_back = mViewBind.imBack;
        im_zt = mViewBind.imZt;
    }

    @Override
    protected void initParams() {

    }

    /**
     * Default bar style for this fragment: light status-bar icons and a fixed navigation-bar
     * color; initView and the offset listener re-apply ImmersionBar whenever the header state
     * changes.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    /**
     * Fills the banner with BannerDataBean's test images, ties it to the activity lifecycle and
     * turns auto-loop off; the RectangleIndicator is the last indicator set.
     */
    private void initBanner() {

        Banner.setAdapter(new ImageNetAdapter(BannerDataBean.getTestDataImage()))
                .addBannerLifecycleObserver(mActivity)//添加生命周期观察者
                .setIndicator(new CircleIndicator(mActivity))
                .isAutoLoop(false)
                .setIndicator(new RectangleIndicator(mActivity));
    }

    /**
     * Builds the screen once from mActivity.getUserInfo(): pager, tabs and listeners first, then
     * either the full header or, for status 4, the cancellation layout. Header values are read
     * only here; onReceivedEvent later refreshes just the counters and tab labels.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ll_like.setVisibility(View.GONE);
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        //动态改变透明度
        ImmersionBar.with(mActivity)
                .statusBarColor(R.color.bg_transparent)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.color_F5F2FB)

                .init();
        consutl_container.isScroll(true);
        fragments = new ArrayList<>();
        //主页四个模块界面 及 标题
        mTabTitles = new ArrayList<>();
        //往碎片集合和标题集合中添加碎片和标题
        {
            mTabTitles.add("介绍");
            fragments.add(IntroduceFragment.newInstance());
            mTabTitles.add("评价");
            // The evaluation, dynamic and question pages get the shown user's id as a String. They
            // are built once here and are not rebuilt when the user info later changes.
            fragments.add(EvaluateFragment.newInstance(mActivity.getUserInfo().getUserId() + ""));
            mTabTitles.add("动态");
            fragments.add(DynamicFragment.newInstance(mActivity.getUserInfo().getUserId() + ""));
            mTabTitles.add("问答");
            fragments.add(QuestionFragment.newInstance(mActivity.getUserInfo().getUserId() + ""));
        }
        // The child fragment manager makes the four pages children of this fragment, so they
        // follow its lifecycle.
        mPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, mTabTitles);
        consutl_container.setAdapter(mPagerAdapter);
        //缓存全部页面
        consutl_container.setOffscreenPageLimit(fragments.size());
        consutl_container.setCurrentItem(0);
        //实现ViewPager的滑动监听事件
        consutl_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                consutl_container.setCurrentItem(position);
                // Maps positions 0 to 3 to the same Select index; any other position leaves the
                // tab colors as they are.
                switch (position) {
                    case 0:
                        Select(0);
                        break;
                    case 1:
                        Select(1);
                        break;
                    case 2:
                        Select(2);
                        break;
                    case 3:
                        Select(3);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Shows the three header states and sets potion to match; onFollowTapped reads potion to
        // choose the follow icon.
        collapsingToolbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when fully expanded to minus getTotalScrollRange()
                // when fully collapsed; with a range of 600, -600 takes this branch, 0 the
                // expanded one and -300 the middle one. Because this test comes first, a header
                // with a scroll range of 0 counts as collapsed at offset 0.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    //折叠状态
                    ImmersionBar.with(mActivity)
                            .statusBarColor(R.color.color_F5F2FB)
                            .statusBarDarkFont(true)
                            .navigationBarColor(R.color.color_F5F2FB)
                            .init();
                    talbar.setBackgroundColor(getResources().getColor(R.color.color_F5F2FB));
                    potion = 2;
                    im_back.setImageResource(R.mipmap.black_back);
                    // Refresh is switched off in the collapsed and in-between states alike; only
                    // the expanded branch turns it back on.
                    mSRLayout.setEnabled(false);
                    // A followed user always shows the pressed icon; an unfollowed one shows the
                    // black variant over the light toolbar background.
                    if (mActivity.getUserInfo().isConcern() == true) {
                        im_like.setImageResource(R.mipmap.information_attention_press);
                    } else {
                        im_like.setImageResource(R.mipmap.information_attention_black);
                    }
                }
                //展开状态
                else if (verticalOffset == 0) {
                    //动态改变透明度
                    ImmersionBar.with(mActivity)
                            .statusBarColor(R.color.bg_transparent)
                            .statusBarDarkFont(false)
                            .navigationBarColor(R.color.color_F5F2FB)
                            .init();
                    talbar.setBackgroundColor(getResources().getColor(R.color.bg_transparent));
                    potion = 0;
                    im_back.setImageResource(R.mipmap.navigation_back_white);
                    // This is the only place pull-to-refresh is re-enabled after scrolling.
                    mSRLayout.setEnabled(true);
                    if (mActivity.getUserInfo().isConcern() == true) {
                        im_like.setImageResource(R.mipmap.information_attention_press);
                    } else {
                        // Over the transparent expanded header the unfollowed icon uses the
                        // default variant instead of the black one, the same choice onFollowTapped
                        // makes when potion is 0.
                        im_like.setImageResource(R.mipmap.information_attention_default);
                    }
                } else {
                    //滑动中间状态
                    ImmersionBar.with(mActivity)
                            .statusBarColor(R.color.color_F5F2FB)
                            .statusBarDarkFont(true)
                            .navigationBarColor(R.color.color_F5F2FB)
                            .init();
                    talbar.setBackgroundColor(getResources().getColor(R.color.color_F5F2FB));
                    potion = 1;
                    im_back.setImageResource(R.mipmap.black_back);
                    mSRLayout.setEnabled(false);
                    if (mActivity.getUserInfo().isConcern() == true) {
                        im_like.setImageResource(R.mipmap.information_attention_press);
                    } else {
                        im_like.setImageResource(R.mipmap.information_attention_black);
                    }
                }
            }
        });
        // Every status except 4 shows the full profile; status 4 goes to the else branch, which
        // shows only the cancellation layout.
        if (mActivity.getUserInfo().getUserStatus() != 4) {
            rl_cancellation.setVisibility(View.GONE);
            coordinator_Layout.setVisibility(View.VISIBLE);
            ll_buttoms.setVisibility(View.VISIBLE);
            im_zt.setVisibility(View.VISIBLE);
            // Statuses 5 and 6 each get their own badge image; any other status leaves the badge
            // INVISIBLE, so it is not drawn but still takes its space in the layout, unlike GONE.
            if (mActivity.getUserInfo().getUserStatus() == 5) {
                im_zt.setImageResource(R.mipmap.user_interdiction);
            } else if (mActivity.getUserInfo().getUserStatus() == 6) {
                im_zt.setImageResource(R.mipmap.user_blacklist);
            } else {
                im_zt.setVisibility(View.INVISIBLE);
            }
            GlideImageLoader.loadMusicImage(mActivity.getUserInfo().getHeadPortrait(), imUserIcon);
            tv_user_name.setText(mActivity.getUserInfo().getNickname());
            // Any sex value other than 0 or 1 leaves im_sex with the image it already has.
            if (mActivity.getUserInfo().getSex() == 0) {//行性别 0 女 1 男
                im_sex.setImageResource(R.mipmap.information_female);
            } else if (mActivity.getUserInfo().getSex() == 1) {
                im_sex.setImageResource(R.mipmap.information_male);
            }

            // When the shown user's id matches the id stored under "userid", the profile is one's
            // own and the bottom bar is hidden. Otherwise the follow icon starts from isConcern
            // with the expanded-state variant, which matches potion's initial value of 0.
            if (mActivity.getUserInfo().getUserId().toString().equals(getMMKVHelper().getString("userid", ""))) {
                ll_buttoms.setVisibility(View.GONE);
            } else {
                ll_buttoms.setVisibility(View.VISIBLE);
                if (mActivity.getUserInfo().isConcern() == true) {
                    im_like.setImageResource(R.mipmap.information_attention_press);
                } else {
                    im_like.setImageResource(R.mipmap.information_attention_default);
                }
            }

            //在线状态 //登录状态 0 离线 1 在线 2 繁忙 3 勿扰
            if (mActivity.getUserInfo().getLoginStatus() == 0) {//离线
                // Statuses 1, 2 and 3 each show exactly one of tv_line, lineun and oncall; 0 hides
                // all three, and any other value leaves their visibility unchanged.
                tv_line.setVisibility(View.GONE);
                lineun.setVisibility(View.GONE);
                oncall.setVisibility(View.GONE);
            } else if (mActivity.getUserInfo().getLoginStatus() == 1) {
                tv_line.setVisibility(View.VISIBLE);
                lineun.setVisibility(View.GONE);
                oncall.setVisibility(View.GONE);
            } else if (mActivity.getUserInfo().getLoginStatus() == 2) {//繁忙
                tv_line.setVisibility(View.GONE);
                lineun.setVisibility(View.VISIBLE);
                oncall.setVisibility(View.GONE);
            } else if (mActivity.getUserInfo().getLoginStatus() == 3) {//勿扰
                tv_line.setVisibility(View.GONE);
                lineun.setVisibility(View.GONE);
                oncall.setVisibility(View.VISIBLE);
            }
            // Marital status 0 clears the text; a value outside 0 to 3 leaves the view's existing
            // text.
            if (mActivity.getUserInfo().getMaritalStatus() == 1) {
                tv_ismarriage.setText("单身");
            } else if (mActivity.getUserInfo().getMaritalStatus() == 2) {
                tv_ismarriage.setText("未婚");
            } else if (mActivity.getUserInfo().getMaritalStatus() == 3) {
                tv_ismarriage.setText("已婚");
            } else if (mActivity.getUserInfo().getMaritalStatus() == 0) {
                tv_ismarriage.setText("");
            }
            tv_age.setText(TimeUtil.BirthdayToAge(mActivity.getUserInfo().getBirthday()));
            // Area segments separated by "/" are joined with "·", so "A/B" displays as "A·B";
            // getArea() must be non-null, since replace is called on it directly.
            tv_addr.setText(mActivity.getUserInfo().getArea().replace("/", "·"));
            tv_title.setText(mActivity.getUserInfo().getProfessionSkill());
            // Each counter passes through NumberUtils.conversion with argument 1, and the ""
            // prefix turns the result into the String that setText receives.
            tv_zxcs.setText("" + NumberUtils.conversion(mActivity.getUserInfo().getConsultationCount(), 1));
            tv_hzsl.setText("" + NumberUtils.conversion(mActivity.getUserInfo().getPraisedCount(), 1));
            tv_fss.setText("" + NumberUtils.conversion(mActivity.getUserInfo().getFansCount(), 1));
            // The rate is shown with a percent sign appended, so a value of 98 displays as "98%".
            tv_hpl.setText(mActivity.getUserInfo().getPositiveRate() + "%");

            // Each tab label is its name followed by the converted count in parentheses;
            // onReceivedEvent rewrites these same three labels, while the introduce tab keeps its
            // layout text.
            tv_dynamic.setText("动态(" + NumberUtils.conversion(mActivity.getUserInfo().getDynamicCount(), 1) + ")");
            tv_evaluate.setText("评价(" + NumberUtils.conversion(mActivity.getUserInfo().getAppraiseCount(), 1) + ")");
            tv_question.setText("问答(" + NumberUtils.conversion(mActivity.getUserInfo().getDialogueCount(), 1) + ")");
        } else {
            //注销状态
            coordinator_Layout.setVisibility(View.GONE);
            // In this branch none of the header fields are filled, and the hidden coordinator
            // layout holds the header, tabs and pager.
            ll_buttoms.setVisibility(View.GONE);
            rl_cancellation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关注
     */
    private void onFollowTapped() {
        // The result depends on isConcern as it stands before the tap. When not following, it
        // shows the success toast and the pressed icon. When following, it shows the cancel toast
        // and the unfollowed icon: the default variant when potion is 0 (expanded) and the black
        // one for 1 or 2. isConcern itself is not written here.
        if (mActivity.getUserInfo().isConcern() == false) {
            toast("关注成功");
            im_like.setImageResource(R.mipmap.information_attention_press);
        } else {
            toast("已取消关注");
            if (potion == 0) {
                im_like.setImageResource(R.mipmap.information_attention_default);
            } else {
                im_like.setImageResource(R.mipmap.information_attention_black);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps on the same view id are dropped before the switch runs, which also
        // applies to tab switching.
        if (ClickThrottle.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.ll_back:
                closeFragment();
                break;
            // Tab clicks call Select directly as well as moving the pager, because setCurrentItem
            // on the page that is already current does not fire onPageSelected, and the highlight
            // would then not be re-applied.
            case R.id.tv_introduce:
                consutl_container.setCurrentItem(0);
                Select(0);
                break;
            case R.id.tv_evaluate:
                consutl_container.setCurrentItem(1);
                Select(1);
                break;
            case R.id.tv_dynamic:
                consutl_container.setCurrentItem(2);
                Select(2);
                break;
            case R.id.tv_question:
                consutl_container.setCurrentItem(3);
                Select(3);
                break;
            // The bottom bar only shows a toast here.
            case R.id.ll_buttom:
                toast("立即咨询");
                break;
            case R.id.ll_like:
                onFollowTapped();
                break;
            default:
                break;
        }
    }

    /**
     * 功能:控制点击背景色
     * 传入0选择的是第一个tv，以此类推
     */
    private void Select(int index) {
        // Exactly one tab gets color_sure_bg with white text, while the other three get
        // color_EEEEEE with color_666666; index 0 to 3 matches the pager position, and any other
        // index changes nothing.
        switch (index) {
            case 0:
                tv_introduce.setBackgroundColor(mActivity.getResources().getColor(R.color.color_sure_bg));
                tv_introduce.setTextColor(mActivity.getColor(R.color.colorWhite));
                tv_evaluate.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_evaluate.setTextColor(mActivity.getColor(R.color.color_666666));
                tv_dynamic.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_dynamic.setTextColor(mActivity.getColor(R.color.color_666666));
                tv_question.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_question.setTextColor(mActivity.getColor(R.color.color_666666));
                break;
            case 1:
                tv_evaluate.setBackgroundColor(mActivity.getResources().getColor(R.color.color_sure_bg));
                tv_evaluate.setTextColor(mActivity.getColor(R.color.colorWhite));
                tv_introduce.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_introduce.setTextColor(mActivity.getColor(R.color.color_666666));
                tv_dynamic.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_dynamic.setTextColor(mActivity.getColor(R.color.color_666666));
                tv_question.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_question.setTextColor(mActivity.getColor(R.color.color_666666));
                break;
            case 2:
                tv_dynamic.setBackgroundColor(mActivity.getResources().getColor(R.color.color_sure_bg));
                tv_dynamic.setTextColor(mActivity.getColor(R.color.colorWhite));
                tv_evaluate.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_evaluate.setTextColor(mActivity.getColor(R.color.color_666666));
                tv_introduce.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_introduce.setTextColor(mActivity.getColor(R.color.color_666666));
                tv_question.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_question.setTextColor(mActivity.getColor(R.color.color_666666));
                break;
            case 3:
                tv_question.setBackgroundColor(mActivity.getResources().getColor(R.color.color_sure_bg));
                tv_question.setTextColor(mActivity.getColor(R.color.colorWhite));
                tv_evaluate.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_evaluate.setTextColor(mActivity.getColor(R.color.color_666666));
                tv_introduce.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_introduce.setTextColor(mActivity.getColor(R.color.color_666666));
                tv_dynamic.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_dynamic.setTextColor(mActivity.getColor(R.color.color_666666));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The spinner shows at once, and a Handler created here on the UI thread waits 500 ms
        // before the runnable runs.
        mSRLayout.setRefreshing(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The event goes to the default EventBus and the spinner is hidden straight after,
                // whether or not any subscriber has finished reloading.
                EventBus.getDefault().post(new EventMyHompageEvent());
                mSRLayout.setRefreshing(false);
            }
        }, 500);
    }

    @Override
    public boolean isRegisterEventBus() {
        // Returns true, opting this fragment into the base fragment's EventBus registration;
        // onReceivedEvent receives events only while this fragment is registered.
        return true;
    }


    /**
     * Delivered on the main thread, it re-fetches user info without a loading dialog. The token
     * stored under "ApploginToken" goes in the Authorization header, and the id stored under
     * "userid" is the one the own-profile check above uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(UserInfoSucceededEvent event) {
        Map<String, Object> headers = new HashMap<String, Object>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-user/user/getUserInfo/" + mActivity.getMMKVHelper().getString("userid", ""), mActivity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
            @Override
            public void onSucceed(BaseBean<UserInfoBean> bean, int id) {
                // A response whose data is null changes nothing on screen.
                if (bean.getData() != null) {
                    UserInfoBean data = bean.getData();
                    // Stores the result application-wide, then refreshes only the counters and tab
                    // labels from mActivity.getUserInfo(); name, avatar, badges and online state
                    // are not redrawn here.
                    BaseApplication.getInstance().setmUserInfo(data);
                    tv_zxcs.setText("" + NumberUtils.conversion(mActivity.getUserInfo().getConsultationCount(), 1));
                    tv_hzsl.setText("" + NumberUtils.conversion(mActivity.getUserInfo().getPraisedCount(), 1));
                    tv_fss.setText("" + NumberUtils.conversion(mActivity.getUserInfo().getFansCount(), 1));
                    tv_hpl.setText(mActivity.getUserInfo().getPositiveRate() + "%");

                    tv_dynamic.setText("动态(" + NumberUtils.conversion(mActivity.getUserInfo().getDynamicCount(), 1) + ")");
                    tv_evaluate.setText("评价(" + NumberUtils.conversion(mActivity.getUserInfo().getAppraiseCount(), 1) + ")");
                    tv_question.setText("问答(" + NumberUtils.conversion(mActivity.getUserInfo().getDialogueCount(), 1) + ")");
                }
            }

            // Both failure callbacks are empty, so a failed request or an error response leaves
            // the screen as it was.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String response, int id) {
            }
        });
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returns true, enabling ImmersionBar handling for this fragment; initImmersionBar
        // supplies the default bar style that goes with it.
        return true;
    }
}
