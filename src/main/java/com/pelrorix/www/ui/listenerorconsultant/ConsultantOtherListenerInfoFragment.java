/*
 * Shows another user's profile page: a collapsing header with avatar, name, status badges and
 * counters, four tab pages in a pager, and bottom buttons to message or follow that user.
 * initParams takes the user bean from the arguments, bindView caches the binding's views into
 * fields, and initView fills them from the bean and wires the listeners, so it depends on both
 * having run. The app bar's collapse offset is kept in potion and, with isAttention, decides which
 * follow icon is drawn. Follow changes go through addTopicConcern and update the screen only after
 * the server answers. Pull-to-refresh is allowed only while the header is fully expanded, and it
 * posts an EventMyHompageEvent after a short delay.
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
import com.pelrorix.www.base.BaseFragmentPagerAdapter;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.bean.BannerDataBean;
import com.pelrorix.www.bean.OtherUserInfoBean;
import com.pelrorix.www.databinding.FragmentXdBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.listenerorconsultant.dynamic.DynamicFragment;
import com.pelrorix.www.ui.listenerorconsultant.evaluate.EvaluateFragment;
import com.pelrorix.www.ui.listenerorconsultant.introduce.IntroduceOtherFragment;
import com.pelrorix.www.ui.listenerorconsultant.question.QuestionFragment;
import com.pelrorix.www.ui.main.home.ImageNetAdapter;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.LoginUserHelp;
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

/**
 * The fragment is its own click listener for the tab labels and buttons, and its own refresh
 * listener for the swipe layout.
 */
public class ConsultantOtherListenerInfoFragment extends BaseViewBindingToolbarFragment<FragmentXdBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Profile being shown, read from the "UserBean" argument. initView calls its getters with no
     * null check, so the fragment has to be created with that argument.
     */
    private OtherUserInfoBean userInfoBean;
    private Banner Banner;
    private NoScrollViewPager consutl_container;
    private TextView tv_introduce, tv_evaluate, tv_dynamic, tv_question;
    private TextView tv_ismarriage, tv_age, tv_addr, tv_user_type, tv_title, tv_zxcs, tv_hzsl, tv_fss, tv_hpl, tv_user_name;
    private ImageView im_sex, im_like, imUserIcon, im_back, im_zt;
    /**
     * Three login-status labels; initView shows at most one of them, chosen by getLoginStatus().
     */
    private TextView tv_line, lineun, oncall;
    private AppBarLayout collapsingToolbarLayout;
    private List<Fragment> fragments;
    private BaseFragmentPagerAdapter mPagerAdapter;
    private List<String> mTabTitles;
    /**
     * ll_buttom and ll_buttoms are both bound to the same llButtom view. One carries the message
     * click listener and the other is used to show or hide it, so hiding ll_buttoms also hides the
     * message button.
     */
    private LinearLayout ll_back, ll_like, ll_buttom,ll_buttoms;
    private RelativeLayout rl_cancellation;
    private CoordinatorLayout coordinator_Layout;
    private SwipeRefreshLayout mSRLayout;
    private Toolbar talbar;
    /**
     * Header collapse state set by the offset listener: 0 fully expanded, 1 partly collapsed, 2
     * fully collapsed. Only the difference between 0 and not 0 is read, to pick the unfollowed
     * icon for a transparent or a light toolbar.
     */
    private int potion = 0;
    /**
     * Value of the "potion" argument; it stays -1 when that entry or the whole arguments bundle is
     * missing.
     */
    private int potions = -1;
    /**
     * Whether the viewer follows this user. It is seeded from isConcern() in initView and flipped
     * after a successful request, and it decides both the follow icon and which request a tap on
     * ll_like sends.
     */
    private boolean isAttention;

    @Override
    protected void initParams() {
        // Without arguments both fields keep their defaults, null and -1.
        if (getArguments() != null) {
            userInfoBean = (OtherUserInfoBean) getArguments().getSerializable("UserBean");
            potions = getArguments().getInt("potion", -1);
        }
    }

    @Override
    protected void bindView() {
        // Each view field below is assigned once here and used by initView and the listeners. The
        // tab labels, back, follow and message views get this fragment as their click listener.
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
        consutl_container = mViewBind.consutlContainer;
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
        tv_user_type = mViewBind.tvUserType;
    }

    @Override
    public void initImmersionBar() {
        // Light status bar text with the page's navigation bar colour; initView applies a
        // transparent status bar colour on top of these settings.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    private void initBanner() {
        // Fills the banner with images from BannerDataBean.getTestDataImage(), ties it to the
        // activity's lifecycle and turns auto-looping off.
        Banner.setAdapter(new ImageNetAdapter(BannerDataBean.getTestDataImage()))
                .addBannerLifecycleObserver(mActivity)
                .setIndicator(new CircleIndicator(mActivity))
                .isAutoLoop(false)
                .setIndicator(new RectangleIndicator(mActivity));
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The page starts with a transparent status bar and light icons, which matches the
        // expanded header that the offset listener treats as state 0.
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        ImmersionBar.with(mActivity)
                .statusBarColor(R.color.bg_transparent)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
        consutl_container.isScroll(true);
        // Titles and pages are added in matching order, so indices 0 to 3 are introduction,
        // reviews, posts and Q&A. Select, onPageSelected and onClick all rely on that order. The
        // last three pages receive the user id as a string.
        fragments = new ArrayList<>();
        mTabTitles = new ArrayList<>();
        mTabTitles.add("介绍");
        fragments.add(IntroduceOtherFragment.newInstance(userInfoBean));
        mTabTitles.add("评价");
        fragments.add(EvaluateFragment.newInstance(userInfoBean.getUserId() + ""));
        mTabTitles.add("动态");
        fragments.add(DynamicFragment.newInstance(userInfoBean.getUserId() + ""));
        mTabTitles.add("问答");
        fragments.add(QuestionFragment.newInstance(userInfoBean.getUserId() + ""));
        mPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, mTabTitles);
        consutl_container.setAdapter(mPagerAdapter);
        // With four pages, a limit of fragments.size() keeps every page alive once it has been
        // created, so switching tabs does not recreate them.
        consutl_container.setOffscreenPageLimit(fragments.size());
        consutl_container.setCurrentItem(0);
        consutl_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                consutl_container.setCurrentItem(position);
                switch (position) {
                    case 0://介绍
                        Select(0);
                        break;
                    case 1://评价
                        Select(1);
                        break;
                    case 2://动态
                        Select(2);
                        break;
                    case 3://问答
                        Select(3);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        collapsingToolbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when expanded down to minus getTotalScrollRange()
                // when collapsed. With a range of 300, an offset of -300 takes this branch, 0
                // takes the next one and -120 takes the last. The collapsed test comes first, so a
                // header with a range of 0 always gets the collapsed style.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    ImmersionBar.with(mActivity)
                            .statusBarColor(R.color.color_F5F2FB)
                            .statusBarDarkFont(true)
                            .navigationBarColor(R.color.color_F5F2FB)
                            .init();
                    talbar.setBackgroundColor(getResources().getColor(R.color.color_F5F2FB));
                    potion = 2;
                    im_back.setImageResource(R.mipmap.black_back);
                    // Pull-to-refresh is switched back on only in the expanded branch, so dragging
                    // down cannot start a refresh while the header is scrolled.
                    mSRLayout.setEnabled(false);
                    // A followed user keeps the same icon in every state. Only the unfollowed icon
                    // changes to a dark variant when the toolbar turns light.
                    if (isAttention) {
                        im_like.setImageResource(R.mipmap.information_attention_press);
                    } else {
                        im_like.setImageResource(R.mipmap.information_attention_black);
                    }
                } else if (verticalOffset == 0) {
                    ImmersionBar.with(mActivity)
                            .statusBarColor(R.color.bg_transparent)
                            .statusBarDarkFont(false)
                            .navigationBarColor(R.color.color_F5F2FB)
                            .init();
                    talbar.setBackgroundColor(getResources().getColor(R.color.bg_transparent));
                    potion = 0;
                    im_back.setImageResource(R.mipmap.navigation_back_white);
                    mSRLayout.setEnabled(true);
                    if (isAttention) {
                        im_like.setImageResource(R.mipmap.information_attention_press);
                    } else {
                        im_like.setImageResource(R.mipmap.information_attention_default);
                    }
                } else {
                    ImmersionBar.with(mActivity)
                            .statusBarColor(R.color.color_F5F2FB)
                            .statusBarDarkFont(true)
                            .navigationBarColor(R.color.color_F5F2FB)
                            .init();
                    talbar.setBackgroundColor(getResources().getColor(R.color.color_F5F2FB));
                    potion = 1;
                    im_back.setImageResource(R.mipmap.black_back);
                    mSRLayout.setEnabled(false);
                    if (isAttention) {
                        im_like.setImageResource(R.mipmap.information_attention_press);
                    } else {
                        im_like.setImageResource(R.mipmap.information_attention_black);
                    }
                }
            }
        });
        // Shows the normal profile layout and hides rl_cancellation first; the checks below may
        // then hide parts of it again.
        rl_cancellation.setVisibility(View.GONE);
        coordinator_Layout.setVisibility(View.VISIBLE);
        ll_buttoms.setVisibility(View.VISIBLE);
        im_zt.setVisibility(View.VISIBLE);
        // Statuses 5 and 6 each show their own badge. Any other status hides the badge with
        // INVISIBLE, which keeps its space in the layout.
        if (userInfoBean.getUserStatus() == 5) {//禁用
            im_zt.setImageResource(R.mipmap.user_interdiction);
        } else if (userInfoBean.getUserStatus() == 6) {//拉黑
            im_zt.setImageResource(R.mipmap.user_blacklist);
        } else {
            im_zt.setVisibility(View.INVISIBLE);
        }
        // Only user types 2 and 3 set the counter label; other types keep the text from the
        // layout.
        if (userInfoBean.getUserType() == 2) {
            tv_user_type.setText("咨询次数");
        } else if (userInfoBean.getUserType() == 3) {
            tv_user_type.setText("倾听次数");
        }
        GlideImageLoader.loadMusicImage(userInfoBean.getHeadPortrait(), imUserIcon);
        tv_user_name.setText(userInfoBean.getNickname());
        // Sex values other than 0 and 1 leave the icon as the layout defines it.
        if (userInfoBean.getSex() == 0) {//女
            im_sex.setImageResource(R.mipmap.information_female);
        } else if (userInfoBean.getSex() == 1) {//男
            im_sex.setImageResource(R.mipmap.information_male);
        }
        // When the profile's id equals the stored "userid" (empty if none is stored), the message
        // bar and follow icon are hidden, so users cannot follow or message themselves.
        if (userInfoBean.getUserId().toString().equals(getMMKVHelper().getString("userid", ""))) {
            ll_buttoms.setVisibility(View.GONE);
            im_like.setVisibility(View.GONE);
        } else {
            im_like.setVisibility(View.VISIBLE);
            ll_buttoms.setVisibility(View.VISIBLE);
            // The page starts expanded, so the unfollowed icon used here is the default one rather
            // than the black one.
            if (userInfoBean.isConcern()) {
                isAttention = true;
            } else {
                isAttention = false;
            }
            if (userInfoBean.isConcern()) {
                im_like.setImageResource(R.mipmap.information_attention_press);
            } else {
                im_like.setImageResource(R.mipmap.information_attention_default);
            }
        }
        // Status 0 hides all three labels and statuses 1 to 3 each show exactly one. Any other
        // value leaves their visibility as it was.
        if (userInfoBean.getLoginStatus() == 0) {//离线
            tv_line.setVisibility(View.GONE);
            lineun.setVisibility(View.GONE);
            oncall.setVisibility(View.GONE);
        } else if (userInfoBean.getLoginStatus() == 1) {//在线
            tv_line.setVisibility(View.VISIBLE);
            lineun.setVisibility(View.GONE);
            oncall.setVisibility(View.GONE);
        } else if (userInfoBean.getLoginStatus() == 2) {
            tv_line.setVisibility(View.GONE);
            lineun.setVisibility(View.VISIBLE);
            oncall.setVisibility(View.GONE);
        } else if (userInfoBean.getLoginStatus() == 3) {
            tv_line.setVisibility(View.GONE);
            lineun.setVisibility(View.GONE);
            oncall.setVisibility(View.VISIBLE);
        }
        // Marital status 0 clears the text; values outside 0 to 3 leave the text from the layout.
        if (userInfoBean.getMaritalStatus() == 1) {
            tv_ismarriage.setText("单身");
        } else if (userInfoBean.getMaritalStatus() == 2) {
            tv_ismarriage.setText("未婚");
        } else if (userInfoBean.getMaritalStatus() == 3) {
            tv_ismarriage.setText("已婚");
        } else if (userInfoBean.getMaritalStatus() == 0) {
            tv_ismarriage.setText("");
        }
        tv_age.setText(TimeUtil.BirthdayToAge(userInfoBean.getBirthday()));
        // A null area leaves the label empty. Each "/" is shown as "·", so "A/B" becomes "A·B".
        if (userInfoBean.getArea() != null) {
            tv_addr.setText(userInfoBean.getArea().replace("/", "·"));
        }
        // Type 2 shows the profession skill as a title and type 3 hides the title; other types
        // keep its visibility from the layout.
        if (userInfoBean.getUserType() == 2) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(userInfoBean.getProfessionSkill());
        } else if (userInfoBean.getUserType() == 3) {
            tv_title.setVisibility(View.GONE);
        }

        // Counters go through NumberUtils.conversion with 1 as the second argument, and the + ""
        // turns the result into text. The positive rate is shown as given, with a percent sign
        // added.
        tv_zxcs.setText(NumberUtils.conversion(userInfoBean.getConsultationCount(), 1) + "");
        tv_hzsl.setText(NumberUtils.conversion(userInfoBean.getTotalPraisedCount(), 1) + "");
        tv_fss.setText(NumberUtils.conversion(userInfoBean.getFansCount(), 1) + "");
        tv_hpl.setText(userInfoBean.getPositiveRate() + "%");
        // Each tab label carries its count in brackets; if conversion returns 12 for the dynamic
        // count, the label reads "动态(12)".
        tv_dynamic.setText("动态(" + NumberUtils.conversion(userInfoBean.getDynamicCount(), 1) + ")");
        tv_evaluate.setText("评价(" + NumberUtils.conversion(userInfoBean.getAppraiseCount(), 1) + ")");
        tv_question.setText("问答(" + NumberUtils.conversion(userInfoBean.getDialogueCount(), 1) + ")");
    }

    /**
     * Toggles the follow state on the screen only, without calling the server. On unfollow it
     * shows a toast and picks the unfollowed icon from potion, the same way the offset listener
     * does.
     */
    private void onFollowTapped() {
        if (!isAttention) {
            im_like.setImageResource(R.mipmap.information_attention_press);
            isAttention = true;
        } else {
            toast("已取消关注");
            if (potion == 0) {
                im_like.setImageResource(R.mipmap.information_attention_default);
            } else {
                im_like.setImageResource(R.mipmap.information_attention_black);
            }
            isAttention = false;
        }
    }

    /**
     * Posts a follow request (type 1, addConcern) or an unfollow request (type 2, delConcern) for
     * this user. The stored "ApploginToken" (empty if missing) goes in the Authorization header
     * and the user's id goes in the body.
     */
    private void addTopicConcern(int type) {
        Map<String, Object> mapHead = new HashMap<>();
        mapHead.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userInfoBean.getUserId());
        String str = "";
        if (type == 1) {//关注用户
            str = "/anyong-user/concern/addConcern";
        } else if (type == 2) {
            str = "/anyong-user/concern/delConcern";
        }
        HttpManager.postRequestNoDialog(mapHead, mActivity, str, mActivity, map, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean bean, int id) {
                // The icon and isAttention change only here, on success, so a failed request
                // leaves the earlier follow state on screen. The unfollowed icon is chosen from
                // potion to match the current toolbar.
                if (type == 1) {//关注用户
                    im_like.setImageResource(R.mipmap.information_attention_press);
                    isAttention = true;
                } else if (type == 2) {
                    if (potion == 0) {
                        im_like.setImageResource(R.mipmap.information_attention_default);
                    } else {
                        im_like.setImageResource(R.mipmap.information_attention_black);
                    }
                    isAttention = false;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String o, int id) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // A tap is dropped whenever ClickThrottle.isFastClick reports true for this view's id.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back://返回
                closeFragment();
                break;
            case R.id.tv_introduce://介绍
                // If the page actually changes, onPageSelected calls Select again with the same
                // index; the explicit call also restyles the label when the tapped tab is already
                // the current page.
                consutl_container.setCurrentItem(0);
                Select(0);
                break;
            case R.id.tv_evaluate://评价
                consutl_container.setCurrentItem(1);
                Select(1);
                break;
            case R.id.tv_dynamic://动态
                consutl_container.setCurrentItem(2);
                Select(2);
                break;
            case R.id.tv_question://问答
                consutl_container.setCurrentItem(3);
                Select(3);
                break;
            case R.id.ll_buttom://私信
                // Opens a chat with this user, passing the id as a string, the nickname and the
                // avatar.
                LoginUserHelp.OtherChat(mActivity, userInfoBean.getUserId() + "", userInfoBean.getNickname(), userInfoBean.getHeadPortrait());
                break;
            case R.id.ll_like://关注
                // isAttention chooses the request: unfollow when the user is already followed,
                // follow otherwise.
                if (isAttention) {
                    addTopicConcern(2);
                } else {
                    addTopicConcern(1);
                }
                break;
        }
    }

    /**
     * Highlights tab i with the selected background and white text, and greys out the other three
     * labels; indices outside 0 to 3 change nothing.
     */
    private void Select(int i) {
        switch (i) {
            case 0:// 介绍
                tv_introduce.setBackgroundColor(mActivity.getResources().getColor(R.color.color_sure_bg));
                tv_introduce.setTextColor(mActivity.getColor(R.color.colorWhite));
                tv_evaluate.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_evaluate.setTextColor(mActivity.getColor(R.color.color_666666));
                tv_dynamic.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_dynamic.setTextColor(mActivity.getColor(R.color.color_666666));
                tv_question.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_question.setTextColor(mActivity.getColor(R.color.color_666666));
                break;
            case 1:// 评价
                tv_evaluate.setBackgroundColor(mActivity.getResources().getColor(R.color.color_sure_bg));
                tv_evaluate.setTextColor(mActivity.getColor(R.color.colorWhite));
                tv_introduce.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_introduce.setTextColor(mActivity.getColor(R.color.color_666666));
                tv_dynamic.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_dynamic.setTextColor(mActivity.getColor(R.color.color_666666));
                tv_question.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_question.setTextColor(mActivity.getColor(R.color.color_666666));
                break;
            case 2:// 动态
                tv_dynamic.setBackgroundColor(mActivity.getResources().getColor(R.color.color_sure_bg));
                tv_dynamic.setTextColor(mActivity.getColor(R.color.colorWhite));
                tv_evaluate.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_evaluate.setTextColor(mActivity.getColor(R.color.color_666666));
                tv_introduce.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_introduce.setTextColor(mActivity.getColor(R.color.color_666666));
                tv_question.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_question.setTextColor(mActivity.getColor(R.color.color_666666));
                break;
            case 3://问答
                tv_question.setBackgroundColor(mActivity.getResources().getColor(R.color.color_sure_bg));
                tv_question.setTextColor(mActivity.getColor(R.color.colorWhite));
                tv_evaluate.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_evaluate.setTextColor(mActivity.getColor(R.color.color_666666));
                tv_introduce.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_introduce.setTextColor(mActivity.getColor(R.color.color_666666));
                tv_dynamic.setBackgroundColor(mActivity.getResources().getColor(R.color.color_EEEEEE));
                tv_dynamic.setTextColor(mActivity.getColor(R.color.color_666666));
                break;
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Keeps the spinner on for 500 ms, then posts an EventMyHompageEvent to the default
        // EventBus and hides the spinner. The Handler uses the looper of the thread that calls
        // onRefresh.
        mSRLayout.setRefreshing(true);
        //刷新后停止刷新，延迟效果
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventMyHompageEvent());
                mSRLayout.setRefreshing(false);
            }
        }, 500);
    }
}
