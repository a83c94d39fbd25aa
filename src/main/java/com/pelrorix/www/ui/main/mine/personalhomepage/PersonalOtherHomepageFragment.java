/*
 * Shows another user's profile page from a user bean passed in the fragment arguments, and lets
 * the viewer follow or unfollow that user or open a chat with them. initParams reads the arguments
 * first, bindView then caches the views and attaches click listeners, and initView fills the
 * header and sets up a one-tab pager. A follow request updates the button and the isConcern flag
 * only after the server succeeds, and it can post a FollowUserEvent back to the list that opened
 * this page. Pull-to-refresh does not reload anything here; it only broadcasts a
 * UserInfoRefreshEvent after a short delay.
 */
package com.pelrorix.www.ui.main.mine.personalhomepage;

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
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.bean.OtherUserInfoBean;
import com.pelrorix.www.databinding.FragmentPersonalhomepageBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.listenerorconsultant.dynamic.DynamicFragment;
import com.pelrorix.www.ui.listenerorconsultant.dynamic.UserInfoRefreshEvent;
import com.pelrorix.www.ui.main.mine.myattention.user.FollowUserEvent;
import com.pelrorix.www.ui.main.mine.settlein.HolderSettleView;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.NumberUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.NoScrollViewPager;
import com.pelrorix.www.widget.TimeUtil;
import com.pelrorix.www.widget.roundcornerimageview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PersonalOtherHomepageFragment extends BaseViewBindingFragment<FragmentPersonalhomepageBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private CoordinatorLayout coordinator_Layout;
    private NoScrollViewPager consutl_container;
    private LinearLayout ll_bac;
    private Toolbar tb_lab;
    private roundcornerimageview im_icon;
    /**
     * Profile data from the "UserBean" argument; stays null when no arguments are given, and then
     * every header and tab step in initView is skipped.
     */
    private OtherUserInfoBean userInfoBean;
    private ImageView im_back;
    private Toolbar talbar;
    private LinearLayout ll_buttoms, ll_back, ll_backs;
    private TextView tv_send_msg, tv_gzs, tv_user_homepage, tv_addrs, tv_gz, tv_fs, tv_hz, tv_user_name, tv_zt;
    private String marriage, education;
    private ImageView im_userIcon, im_sexs, im_zt;
    private AppBarLayout appBar;
    private SwipeRefreshLayout mSRLayout;
    private List<Fragment> fragments;
    private List<String> mTabTitles;
    private BaseFragmentPagerAdapter mPagerAdapter;

    private RelativeLayout rl_cancellation;
    private HolderSettleView holdView;

    /**
     * Mirrors the follow state shown on tv_gzs; onClick uses it to choose between the add and
     * delete requests.
     */
    private boolean isConcern;
    /**
     * Row position passed in by the opener; -1 means none was given, and then no FollowUserEvent
     * is posted.
     */
    private Integer potion = -1;
    /**
     * Read from the "type" argument; only the value 1 lets a follow change post a FollowUserEvent.
     */
    private int types = 0;

    @Override
    protected void initParams() {
        // Missing keys fall back to the defaults given here, so potion stays -1 and types stays 0.
        if (getArguments() != null) {
            userInfoBean = (OtherUserInfoBean) getArguments().getSerializable("UserBean");
            potion = getArguments().getInt("potion", -1);
            types = getArguments().getInt("type", 0);
        }
    }

    @Override
    protected void bindView() {
        tb_lab = mViewBind.tbLab;
        im_icon = mViewBind.imIcon;
        consutl_container = mViewBind.consutlContainer;
        appBar = mViewBind.appBarLayout;
        ll_bac = mViewBind.llBac;
        // The three back containers share this listener, and onClick closes the fragment for any
        // of them.
        ll_bac.setOnClickListener(this);
        talbar = mViewBind.talbar;
        ll_back = mViewBind.llBack;
        ll_back.setOnClickListener(this);
        ll_backs = mViewBind.llBacks;
        ll_backs.setOnClickListener(this);
        im_back = mViewBind.imBack;
        mSRLayout = mViewBind.swipeRefreshLayout;
        tv_user_name = mViewBind.tvUserName;
        im_sexs = mViewBind.imSexs;
        tv_zt = mViewBind.tvZt;
        tv_user_homepage = mViewBind.tvUserHomepage;
        tv_addrs = mViewBind.tvAddrs;
        tv_gz = mViewBind.tvGz;
        tv_fs = mViewBind.tvFs;
        tv_hz = mViewBind.tvHz;
        ll_buttoms = mViewBind.llButtoms;
        im_userIcon = mViewBind.imUserIcon;
        im_zt = mViewBind.imZt;
        coordinator_Layout = mViewBind.coordinatorLayout;
        rl_cancellation = mViewBind.rlCancellation;
        holdView = mViewBind.holdView;
        tv_gzs = mViewBind.tvGzs;
        tv_gzs.setOnClickListener(this);
        tv_send_msg = mViewBind.tvSendMsg;
        tv_send_msg.setOnClickListener(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //初始化下拉刷新
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);

        ImmersionBar.with(mActivity).statusBarColor(R.color.bg_transparent).statusBarDarkFont(true).navigationBarColor(R.color.color_F5F2FB).init();

        // Changes the status bar and toolbar colour and enables refresh according to how far the
        // app bar has collapsed; verticalOffset is zero or negative.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                int Offset = Math.abs(verticalOffset);
                // For example, with a total scroll range of 300, an offset of -300 counts as
                // collapsed, -120 as in between, and 0 as expanded.
                if (Offset == appBarLayout.getTotalScrollRange()) {
                    //折叠状态
                    ImmersionBar.with(mActivity).statusBarColor(R.color.color_F5F2FB).statusBarDarkFont(true).navigationBarColor(R.color.color_F5F2FB).init();
                    talbar.setBackgroundColor(getResources().getColor(R.color.color_F5F2FB));
                    // Refresh is enabled only in the fully expanded state, so a downward drag
                    // while the header is partly collapsed scrolls the app bar and does not start
                    // a refresh.
                    mSRLayout.setEnabled(false);
                } else if (verticalOffset == 0) {
                    //展开
                    ImmersionBar.with(mActivity).statusBarColor(R.color.bg_transparent).statusBarDarkFont(true).navigationBarColor(R.color.color_F5F2FB).init();
                    talbar.setBackgroundColor(getResources().getColor(R.color.bg_transparent));
                    mSRLayout.setEnabled(true);
                } else {
                    //中间
                    ImmersionBar.with(mActivity).statusBarColor(R.color.color_F5F2FB).statusBarDarkFont(true).navigationBarColor(R.color.color_F5F2FB).init();
                    talbar.setBackgroundColor(getResources().getColor(R.color.color_F5F2FB));
                    mSRLayout.setEnabled(false);
                }
            }
        });

        if (userInfoBean != null) {
            rl_cancellation.setVisibility(View.GONE);
            coordinator_Layout.setVisibility(View.VISIBLE);
            ll_buttoms.setVisibility(View.VISIBLE);
            im_zt.setVisibility(View.VISIBLE);
            // Status 5 shows the interdiction image and 6 the blacklist image; any other status
            // makes the icon INVISIBLE, so it still takes up its space in the layout.
            if (userInfoBean.getUserStatus().intValue() == 5) {
                im_zt.setImageResource(R.mipmap.user_interdiction);
            } else if (userInfoBean.getUserStatus().intValue() == 6) {
                im_zt.setImageResource(R.mipmap.user_blacklist);
            } else {
                im_zt.setVisibility(View.INVISIBLE);
            }
            GlideImageLoader.loadCircularImagea(userInfoBean.getHeadPortrait(), im_icon);
            tv_user_name.setText(userInfoBean.getNickname());
            // Sex values other than 0 and 1 leave the icon with whatever image the layout gave it.
            if (userInfoBean.getSex().intValue() == 0) {
                im_sexs.setImageResource(R.mipmap.information_female);
            } else if (userInfoBean.getSex().intValue() == 1) {
                im_sexs.setImageResource(R.mipmap.information_male);
            }

            // When the shown user id equals the stored "userid", the viewer is looking at their
            // own page, so the follow and message bar is hidden.
            if (userInfoBean.getUserId().toString().equals(getMMKVHelper().getString("userid", ""))) {
                ll_buttoms.setVisibility(View.GONE);
            } else {
                tv_zt.setVisibility(View.VISIBLE);
                ll_buttoms.setVisibility(View.VISIBLE);
                // isConcern is set only for other users; on the viewer's own page it keeps its
                // default of false, which does not matter because the button bar is hidden.
                isConcern = userInfoBean.isConcern();
                if (userInfoBean.isConcern()) {
                    tv_gzs.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_hsbg));
                    tv_gzs.setText("已关注");
                    tv_gzs.setTextColor(mActivity.getColor(R.color.color_333333));
                } else {
                    tv_gzs.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_red));
                    tv_gzs.setText("关注");
                    tv_gzs.setTextColor(mActivity.getColor(R.color.white));
                }
            }
            // This overrides the visibility set above: 0 hides the status label, 1 and 3 show it
            // with their own background and text, and any other value leaves it as it was.
            if (userInfoBean.getLoginStatus().intValue() == 0) {
                tv_zt.setVisibility(View.GONE);
            } else if (userInfoBean.getLoginStatus().intValue() == 1) {
                tv_zt.setVisibility(View.VISIBLE);
                tv_zt.setBackground(mActivity.getDrawable(R.drawable.bg_online_oval_dp2));
                tv_zt.setText("在线");
                tv_zt.setTextColor(mActivity.getColor(R.color.colorWhite));
            } else if (userInfoBean.getLoginStatus().intValue() == 3) {
                tv_zt.setVisibility(View.VISIBLE);
                tv_zt.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oncall_dp2));
                tv_zt.setText("通话中");
                tv_zt.setTextColor(mActivity.getColor(R.color.colorWhite));
            }
            // Codes outside the mapped ranges leave marriage or education unchanged from their
            // earlier value.
            if (userInfoBean.getMaritalStatus().intValue() == 1) {
                marriage = "单身";
            } else if (userInfoBean.getMaritalStatus().intValue() == 2) {
                marriage = "未婚";
            } else if (userInfoBean.getMaritalStatus().intValue() == 3) {
                marriage = "已婚";
            } else if (userInfoBean.getMaritalStatus().intValue() == 0) {
                marriage = "";
            }

            if (userInfoBean.getEducation().intValue() == 0) {
                education = "";
            } else if (userInfoBean.getEducation().intValue() == 1) {
                education = "高中及以下";
            } else if (userInfoBean.getEducation().intValue() == 2) {
                education = "专科";
            } else if (userInfoBean.getEducation().intValue() == 3) {
                education = "本科";
            } else if (userInfoBean.getEducation().intValue() == 4) {
                education = "硕士研究生";
            } else if (userInfoBean.getEducation().intValue() == 5) {
                education = "博士研究生";
            }

            // The age always comes first and each non-empty label is added after two spaces. For
            // example, marital status 3 with education 0 gives the age followed by the married
            // label only.
            if (!StringHelper.isEmpty(marriage) && !StringHelper.isEmpty(education)) {
                tv_user_homepage.setText(TimeUtil.BirthdayToAge(userInfoBean.getBirthday()) + "  " + marriage + "  " + education);
            } else if (!StringHelper.isEmpty(marriage) && StringHelper.isEmpty(education)) {
                tv_user_homepage.setText(TimeUtil.BirthdayToAge(userInfoBean.getBirthday()) + "  " + marriage);
            } else if (StringHelper.isEmpty(marriage) && !StringHelper.isEmpty(education)) {
                tv_user_homepage.setText(TimeUtil.BirthdayToAge(userInfoBean.getBirthday()) + "  " + education);
            } else {
                tv_user_homepage.setText(TimeUtil.BirthdayToAge(userInfoBean.getBirthday()));
            }
            // The counts are formatted with NumberUtils.conversion using argument 1, then
            // concatenated with "" to turn the result into a String for setText.
            tv_gz.setText(NumberUtils.conversion(userInfoBean.getTotalConcernCount(), 1) + "");
            tv_hz.setText(NumberUtils.conversion(userInfoBean.getTotalPraisedCount(), 1) + "");
            tv_fs.setText(NumberUtils.conversion(userInfoBean.getFansCount(), 1) + "");
            if (userInfoBean.getArea() != null) {
                // Slashes in the area become middle dots, so "A/B" is shown as "A·B"; a null area
                // leaves the text view unchanged.
                String area = userInfoBean.getArea().replace("/", "·");
                tv_addrs.setText(area);
            }
        }
        fragments = new ArrayList<>();
        mTabTitles = new ArrayList<>();
        // The tab title is added even when no bean was given, while the fragment below is added
        // only when a bean exists.
        mTabTitles.add("动态");

        if (userInfoBean != null) {
            fragments.add(DynamicFragment.newInstance(userInfoBean.getUserId() + ""));
        }
        // With a null bean the adapter gets one title and an empty fragment list.
        mPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, mTabTitles);
        consutl_container.setAdapter(mPagerAdapter);
        // The offscreen limit equals the number of pages, so every page stays loaded.
        consutl_container.setOffscreenPageLimit(fragments.size());
        consutl_container.setCurrentItem(0);
        consutl_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Selecting a page sets the same page again as the current item.
                consutl_container.setCurrentItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Repeated taps on the same view id within the throttle window are ignored, which prevents
        // duplicate follow requests or chat screens.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
            case R.id.ll_bac:
            case R.id.ll_backs:
                closeFragment();
                break;
            case R.id.tv_send_msg:
                // Opens a chat using the shown user's id, nickname and avatar.
                LoginUserHelp.OtherChat(mActivity, userInfoBean.getUserId() + "", userInfoBean.getNickname(), userInfoBean.getHeadPortrait());
                break;
            case R.id.tv_gzs:
                // The request is chosen from the current state: 2 removes an existing follow and 1
                // adds a new one.
                if (isConcern) {
                    addTopicConcern(2);
                } else {
                    addTopicConcern(1);
                }
                break;
        }
    }

    /**
     * 1.关注 2.取消关注
     */
    private void addTopicConcern(int type) {
        // The stored login token is sent as the Authorization header, and the user id from the
        // bean is the only body parameter.
        Map<String, Object> headers = new HashMap<String, Object>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userInfoBean.getUserId());
        String path = "";
        // Any type other than 1 or 2 leaves the path empty.
        if (type == 2) {
            path = "/demo-user/concern/delConcern";
        } else if (type == 1) {
            path = "/demo-user/concern/addConcern";
        }
        // The request is posted without a progress dialog. Both error callbacks are empty, so on
        // failure the button and isConcern keep their old state.
        HttpManager.postRequestNoDialog(headers, mActivity, path, mActivity, params, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean result, int id) {
                // The UI and isConcern are updated only after the server confirms, so a failed
                // request cannot leave the button out of step with the server.
                if (type == 1) {
                    tv_gzs.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_hsbg));
                    tv_gzs.setText("已关注");
                    tv_gzs.setTextColor(mActivity.getColor(R.color.color_333333));
                    isConcern = true;
                    // The event is posted only when the page was opened with type 1 and a real
                    // position, so the opening list can update the row at potion to followed.
                    if (types == 1) {
                        if (potion != -1) {
                            FollowUserEvent followUserEvent = new FollowUserEvent();
                            followUserEvent.setPotion(potion);
                            followUserEvent.setFollow(true);
                            EventBus.getDefault().post(followUserEvent);
                        }
                    }
                } else if (type == 2) {
                    // Same as the follow branch: the button goes back to the unfollowed look, and
                    // the list is told to mark the row at potion as unfollowed.
                    tv_gzs.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_red));
                    tv_gzs.setText("关注");
                    tv_gzs.setTextColor(mActivity.getColor(R.color.white));
                    isConcern = false;
                    if (types == 1) {
                        if (potion != -1) {
                            FollowUserEvent followUserEvent = new FollowUserEvent();
                            followUserEvent.setPotion(potion);
                            followUserEvent.setFollow(false);
                            EventBus.getDefault().post(followUserEvent);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String errorMsg, int id) {
            }
        });
    }


    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        // The spinner is shown right away and hidden after 500 ms.
        mSRLayout.setRefreshing(true);

        // A Handler created with no arguments is bound to the looper of the thread that creates
        // it, which is the UI thread for this callback, so run() can touch the views directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSRLayout.setRefreshing(false);
                // Posting UserInfoRefreshEvent is the only refresh work done here; the header
                // fields on this page are not reloaded.
                EventBus.getDefault().post(new UserInfoRefreshEvent());
            }
        }, 500);
    }

    @Override
    protected void initData() {
        // Only delegates to the base class; data comes from the arguments, not from a request.
        super.initData();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Only delegates to the base class; nothing extra is loaded lazily.
        super.onLazyInitView(savedInstanceState);
    }
}
