/*
 * Shows a user's profile page: a collapsing header filled from the activity's user info, one pager
 * page of that user's posts, a follow or unfollow button, and pull-to-refresh. bindView stores the
 * binding's views in fields and sets click listeners, and initView then reads those fields to fill
 * the header and build the pager. A follow click sends an add or delete request, and a successful
 * result is stored in mConcern so the next click sends the opposite request. Pull-to-refresh only
 * posts a UserInfoRefreshEvent. When a UserInfoSucceededEvent arrives, the user info is fetched
 * again and the three counters are redrawn.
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
import com.pelrorix.www.base.BaseApplication;
import com.pelrorix.www.base.BaseFragmentPagerAdapter;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentPersonalhomepageBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.listenerorconsultant.dynamic.DynamicFragment;
import com.pelrorix.www.ui.listenerorconsultant.dynamic.UserInfoRefreshEvent;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoBean;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoSucceededEvent;
import com.pelrorix.www.ui.main.mine.settlein.HolderSettleView;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.NumberUtils;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile: 个人主页，复用组的动态
 */
public class PersonalMyHomepageFragment extends BaseViewBindingFragment<FragmentPersonalhomepageBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private Toolbar tb_lab;
    //头像
    private roundcornerimageview im_icon;
    //动态页面
    private NoScrollViewPager consutl_container;
    /**
     * Its scroll offset sets the status bar color, the toolbar background and whether
     * pull-to-refresh is allowed.
     */
    private AppBarLayout appBar;
    //返回
    private LinearLayout ll_bac, ll_back, ll_backs;
    /**
     * The background is transparent while the header is fully expanded and a solid color once the
     * header starts to collapse.
     */
    private Toolbar talbar;
    private ImageView im_back;
    /**
     * Enabled only while the app bar offset is exactly 0, as set by the offset listener in
     * initView.
     */
    private SwipeRefreshLayout mSRLayout;
    //昵称
    private TextView tv_user_name;
    //性别
    private ImageView im_sexs;
    //在线状态
    private TextView tv_zt;
    //个人概况（年龄 婚姻状况 文化程度）
    private TextView tv_user_homepage;
    //所在地址
    private TextView tv_addrs;
    //关注
    private TextView tv_gz;
    //粉丝
    private TextView tv_fs;
    //获赞
    private TextView tv_hz;
    //关注布局控件显示
    private LinearLayout ll_buttoms;
    //关注
    private TextView tv_gzs;
    private ImageView im_userIcon;
    //用户状态
    private ImageView im_zt;
    /**
     * Shown together with ll_buttoms for a normal account, and swapped for rl_cancellation when
     * the user status is 4.
     */
    private CoordinatorLayout coordinator_Layout;
    private RelativeLayout rl_cancellation;
    private HolderSettleView holdView;

    /**
     * Assigns every view field and click listener used later; initView and onClick read these
     * fields, so they must be set first.
     */
    @Override
    protected void bindView() {
        tb_lab = mViewBind.tbLab;
        im_icon = mViewBind.imIcon;
        consutl_container = mViewBind.consutlContainer;
        appBar = mViewBind.appBarLayout;
        ll_bac = mViewBind.llBac;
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
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initView(android.view.View view, Bundle savedInstanceState) {
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        // Starts with a transparent status bar, matching the expanded header state that the offset
        // listener sets at offset 0.
        ImmersionBar.with(mActivity).statusBarColor(R.color.bg_transparent).statusBarDarkFont(true).navigationBarColor(R.color.color_F5F2FB).init();
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when expanded and turns negative as the bar collapses. With a
                // scroll range of 300, an offset of -300 takes the first branch, -120 the last and
                // 0 the middle; only the middle one turns refresh back on.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    ImmersionBar.with(mActivity).statusBarColor(R.color.color_F5F2FB).statusBarDarkFont(true).navigationBarColor(R.color.color_F5F2FB).init();
                    talbar.setBackgroundColor(getResources().getColor(R.color.color_F5F2FB));
                    mSRLayout.setEnabled(false);
                } else if (verticalOffset == 0) {
                    ImmersionBar.with(mActivity).statusBarColor(R.color.bg_transparent).statusBarDarkFont(true).navigationBarColor(R.color.color_F5F2FB).init();
                    talbar.setBackgroundColor(getResources().getColor(R.color.bg_transparent));
                    mSRLayout.setEnabled(true);
                } else {
                    ImmersionBar.with(mActivity).statusBarColor(R.color.color_F5F2FB).statusBarDarkFont(true).navigationBarColor(R.color.color_F5F2FB).init();
                    talbar.setBackgroundColor(getResources().getColor(R.color.color_F5F2FB));
                    mSRLayout.setEnabled(false);
                }
            }
        });
        // With no user info the header is not filled, and no page is added to the pager further
        // down.
        if (mActivity.getUserInfo() != null) {
            // Status 4 hides the profile content and the follow bar and shows the cancellation
            // layout instead.
            if (mActivity.getUserInfo().getUserStatus() != 4) {
                rl_cancellation.setVisibility(View.GONE);
                coordinator_Layout.setVisibility(View.VISIBLE);
                ll_buttoms.setVisibility(View.VISIBLE);
                im_zt.setVisibility(View.VISIBLE);
                // The badge is made visible first, and only status 5 or 6 picks an image; any
                // other status makes it INVISIBLE, which keeps its space in the layout.
                if (mActivity.getUserInfo().getUserStatus() == 5) {
                    //账号被封禁
                    im_zt.setImageResource(R.mipmap.user_interdiction);
                } else if (mActivity.getUserInfo().getUserStatus() == 6) {
                    //拉黑
                    im_zt.setImageResource(R.mipmap.user_blacklist);
                } else {
                    //正常显示;
                    im_zt.setVisibility(View.INVISIBLE);
                }
                GlideImageLoader.loadCircularImagea(mActivity.getUserInfo().getHeadPortrait(), im_icon);
                tv_user_name.setText(mActivity.getUserInfo().getNickname());
                if (mActivity.getUserInfo().getSex() == 0) {
                    //女
                    im_sexs.setImageResource(R.mipmap.information_female);
                } else if (mActivity.getUserInfo().getSex() == 1) {
                    //男
                    im_sexs.setImageResource(R.mipmap.information_male);
                }
                // The displayed user's id, as a string, is compared with the id stored under
                // "userid"; a match means the profile is your own, so the follow bar is hidden.
                if (mActivity.getUserInfo().getUserId().toString().equals(getMMKVHelper().getString("userid", ""))) {
                    ll_buttoms.setVisibility(View.GONE);
                } else {
                    ll_buttoms.setVisibility(View.VISIBLE);
                    // This first state comes from the server's flag; after a successful follow
                    // request, the button is redrawn from the result instead.
                    if (mActivity.getUserInfo().isConcern()) {
                        tv_gzs.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_hsbg));
                        tv_gzs.setText("已关注");
                        tv_gzs.setTextColor(mActivity.getColor(R.color.color_333333));
                    } else {
                        tv_gzs.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_red));
                        tv_gzs.setText("关注");
                        tv_gzs.setTextColor(mActivity.getColor(R.color.white));
                    }
                }
                // Login status values other than 0, 1 and 3 match no branch and leave tv_zt as it
                // already is.
                if (mActivity.getUserInfo().getLoginStatus() == 0) {
                    //离线
                    tv_zt.setVisibility(View.GONE);
                } else if (mActivity.getUserInfo().getLoginStatus() == 1) {
                    //在线
                    tv_zt.setVisibility(View.VISIBLE);
                    tv_zt.setBackground(mActivity.getDrawable(R.drawable.bg_online_oval_dp2));
                    tv_zt.setText("在线");
                    tv_zt.setTextColor(mActivity.getColor(R.color.colorWhite));
                } else if (mActivity.getUserInfo().getLoginStatus() == 3) {
                    //通话中
                    tv_zt.setVisibility(View.VISIBLE);
                    tv_zt.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oncall_dp2));
                    tv_zt.setText("通话中");
                    tv_zt.setTextColor(mActivity.getColor(R.color.colorWhite));
                }
                // Marital and education codes outside the listed values match no branch and leave
                // the field with its previous value.
                if (mActivity.getUserInfo().getMaritalStatus() == 1) {
                    //单身
                    marriage = "单身";
                } else if (mActivity.getUserInfo().getMaritalStatus() == 2) {
                    //未婚
                    marriage = "未婚";
                } else if (mActivity.getUserInfo().getMaritalStatus() == 3) {
                    //已婚
                    marriage = "已婚";
                } else if (mActivity.getUserInfo().getMaritalStatus() == 0) {
                    //无
                    marriage = "";
                }
                if (mActivity.getUserInfo().getEducation() == 0) {
                    //无
                    education = "";
                } else if (mActivity.getUserInfo().getEducation() == 1) {
                    //高中及以下
                    education = "高中及以下";
                } else if (mActivity.getUserInfo().getEducation() == 2) {
                    //专科
                    education = "专科";
                } else if (mActivity.getUserInfo().getEducation() == 3) {
                    //本科
                    education = "本科";
                } else if (mActivity.getUserInfo().getEducation() == 4) {
                    //硕士研究生
                    education = "硕士研究生";
                } else if (mActivity.getUserInfo().getEducation() == 5) {
                    //博士研究生
                    education = "博士研究生";
                }
                // The age text, marital text and education text are joined with two spaces each,
                // for example "25  单身  本科"; an empty code still leaves its spaces in place.
                tv_user_homepage.setText(TimeUtil.BirthdayToAge(mActivity.getUserInfo().getBirthday()) + "  " + marriage + "  " + education);
                // The empty-string prefix turns the result of NumberUtils.conversion into text for
                // setText.
                tv_gz.setText("" + NumberUtils.conversion(mActivity.getUserInfo().getConcernCount(), 1));
                tv_hz.setText("" + NumberUtils.conversion(mActivity.getUserInfo().getPraisedCount(), 1));
                tv_fs.setText("" + NumberUtils.conversion(mActivity.getUserInfo().getFansCount(), 1));
                if (mActivity.getUserInfo().getArea() != null) {
                    // Each "/" in the area becomes "·", so "A/B" is shown as "A·B"; a null area
                    // leaves the layout's text.
                    tv_addrs.setText(mActivity.getUserInfo().getArea().replace("/", "·"));
                }
            } else {
                coordinator_Layout.setVisibility(View.GONE);
                ll_buttoms.setVisibility(View.GONE);
                rl_cancellation.setVisibility(View.VISIBLE);
            }
        }
        // The pager is built whatever the user status is: it always has one title, but it has a
        // page only when user info exists.
        fragments = new ArrayList<>();
        mTabTitles = new ArrayList<>();
        mTabTitles.add("动态");
        if (mActivity.getUserInfo() != null) {
            fragments.add(DynamicFragment.newInstance("" + mActivity.getUserInfo().getUserId()));
        }
        // The pages are attached through this fragment's child manager.
        mPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, mTabTitles);
        consutl_container.setAdapter(mPagerAdapter);
        // The limit equals the page count, 1 or 0, so every page stays alive offscreen.
        consutl_container.setOffscreenPageLimit(fragments.size());
        consutl_container.setCurrentItem(0);
        consutl_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This sets the pager to the page that was just selected, so it does not change
                // which page is shown.
                consutl_container.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public void onClick(android.view.View v) {
        // A fast repeat click on the same view id is dropped before any action runs.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
            case R.id.ll_backs:
            case R.id.ll_bac:
                closeFragment();
                break;
            case R.id.tv_gzs:
                //添加关注/取消关注
                if (mConcern != null ? mConcern : mActivity.getUserInfo().isConcern()) {
                    addTopicConcern(2);
                } else {
                    addTopicConcern(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * //添加关注/取消关注
     */
    private void addTopicConcern(int type) {
        Map<String, Object> headerMap = new HashMap<>();
        // The stored login token is sent as the Authorization header; a missing token sends an
        // empty value.
        headerMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> paramMap = new HashMap<>();
        // The target is the user shown on this page, not the logged-in user.
        paramMap.put("userId", mActivity.getUserInfo().getUserId());
        String Url = "";
        if (type == 2) {
            Url = "/anyong-user/concern/delConcern";
        } else if (type == 1) {
            Url = "/anyong-user/concern/addConcern";
        }
        HttpManager.postRequestNoDialog(headerMap, mActivity, Url, mActivity, paramMap, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean bean, int id) {
                // Only a true data flag changes mConcern and the button. A false result or either
                // error callback leaves both as they were, so the next click repeats the same
                // request.
                if (bean.isData()) {
                    mConcern = type == 1;
                    if (type == 1) {
                        tv_gzs.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_hsbg));
                        tv_gzs.setText("已关注");
                        tv_gzs.setTextColor(mActivity.getColor(R.color.color_333333));
                    } else if (type == 2) {
                        tv_gzs.setBackground(mActivity.getDrawable(R.drawable.bg_btn_oval_red));
                        tv_gzs.setText("关注");
                        tv_gzs.setTextColor(mActivity.getColor(R.color.white));
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String msg, int id) {

            }
        });
    }

    @Override
    public void onRefresh() {
        // No network call happens here; the spinner is shown for a fixed 500 ms and then stopped.
        mSRLayout.setRefreshing(true);
        //模拟刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSRLayout.setRefreshing(false);
                // Posting this event is all the refresh does; reloading is left to subscribers of
                // UserInfoRefreshEvent.
                EventBus.getDefault().post(new UserInfoRefreshEvent());
            }
        }, 500);

    }


    /**
     * Filled in initView from the numeric marital and education codes, and used only to build the
     * summary line.
     */
    private String education, marriage;
    //用户信息更新后，重新拉取并刷新计数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(UserInfoSucceededEvent event) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(paramsMap, mActivity, "/anyong-user/user/getUserInfo/" + mActivity.getMMKVHelper().getString("userid", ""), mActivity, null, new ResultCallbackNew<BaseBean<UserInfoBean>>() {
            @Override
            public void onSucceed(BaseBean<UserInfoBean> bean, int id) {
                // A response with null data leaves the stored user info and the counters
                // unchanged.
                if (bean.getData() != null) {
                    BaseApplication.getInstance().setmUserInfo(bean.getData());
                    //更新UI
                    tv_gz.setText("" + NumberUtils.conversion(mActivity.getUserInfo().getConcernCount(), 1));
                    tv_hz.setText("" + NumberUtils.conversion(mActivity.getUserInfo().getPraisedCount(), 1));
                    tv_fs.setText("" + NumberUtils.conversion(mActivity.getUserInfo().getFansCount(), 1));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String msg, int id) {

            }
        });
    }

    /**
     * Holds one DynamicFragment when user info exists, otherwise it is empty, paired by index with
     * mTabTitles.
     */
    private List<Fragment> fragments;
    private BaseFragmentPagerAdapter mPagerAdapter;
    private List<String> mTabTitles;
    /**
     * Has three states: null means no follow request has succeeded yet, true means followed, false
     * means unfollowed.
     */
    private Boolean mConcern;


    /**
     * Returning true signs the fragment up for EventBus, which onReceivedEvent needs in order to
     * receive UserInfoSucceededEvent.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

}
