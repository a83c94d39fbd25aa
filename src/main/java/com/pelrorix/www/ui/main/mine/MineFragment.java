/*
 * Drives the signed-in user's "mine" screen: a profile header, counters and menu rows whose layout
 * depends on stored login status and user type, plus taps that open secondary screens. getMineView
 * reads the stored login status: status 1 calls getUserInfos, and status 2 resets the screen to
 * the signed-out layout. getUserInfos loads the profile; user type 1 gets the member layout, and
 * any other type gets the service layout, a second wallet request and an online switch. The event
 * handlers refresh or clear the application-wide user info and then call getMineView again.
 * Toggling the switch posts the new order status and reverts the switch if the request fails.
 */
package com.pelrorix.www.ui.main.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseApplication;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentMineBinding;
import com.pelrorix.www.event.DialogLoginSuccessEvent;
import com.pelrorix.www.event.EarningsEvent;
import com.pelrorix.www.event.LogOutEvent;
import com.pelrorix.www.library.dialog.ViolationDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.mine.aboutus.AboutUsFragment;
import com.pelrorix.www.ui.main.mine.automaticreply.AutomaticreplyFragment;
import com.pelrorix.www.ui.main.mine.cancellation.CancellationSucceededEvent;
import com.pelrorix.www.ui.main.mine.myattention.MyAttentionFragment;
import com.pelrorix.www.ui.main.mine.myevaluate.MyEvaluateFragment;
import com.pelrorix.www.ui.main.mine.myfans.MyFansFragment;
import com.pelrorix.www.ui.main.mine.mynew.MyNewFragment;
import com.pelrorix.www.ui.main.mine.myqa.MyQaFragment;
import com.pelrorix.www.ui.main.mine.order.OrderHomeFragment;
import com.pelrorix.www.ui.main.mine.personaldata.PersonalDataFragment;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoBean;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoSucceededEvent;
import com.pelrorix.www.ui.main.mine.resttime.RestTimeFragment;
import com.pelrorix.www.ui.main.mine.setpricr.SetPriceFragment;
import com.pelrorix.www.ui.main.mine.setting.SettingFragment;
import com.pelrorix.www.ui.main.mine.settlein.SettleinFragment;
import com.pelrorix.www.ui.main.mine.userfeedback.UserFeedbackFragment;
import com.pelrorix.www.ui.main.mine.wallet.WalletBean;
import com.pelrorix.www.ui.main.mine.wallet.WalletFragment;
import com.pelrorix.www.ui.viewpicture.ViewPictureFragment;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.NumberUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.SwitchButton;
import com.pelrorix.www.widget.roundcornerimageview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseViewBindingToolbarFragment<FragmentMineBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private roundcornerimageview im_icon;//头像
    private ImageView im_edit;//编辑头像
    private ImageView im_setting;//设置
    private LinearLayout ll_myuserfollow;
    private LinearLayout ll_userfollow;
    private LinearLayout llmydynamic;
    private LinearLayout lldynamic;
    private LinearLayout llmyfans;
    private LinearLayout llfans;
    private LinearLayout llqa;
    private RelativeLayout rlcustomerservice;

    private LinearLayout llevaluata;
    private RelativeLayout rl_userfeedback;
    private NestedScrollView nest_view;
    private RelativeLayout rl_wallet;
    private RelativeLayout rl_order;
    private RelativeLayout rl_setprice;
    private RelativeLayout rl_Automaticreply;
    private RelativeLayout rl_resttime;
    private RelativeLayout rl_Platform;
    private RelativeLayout rl_Aboutus;
    private RelativeLayout rl_login;
    /**
     * Row holding the online switch; it is shown only for non-member accounts and never registered
     * with onClick.
     */
    private RelativeLayout rl_switch;
    private SwitchButton message_switch;
    private TextView tv_user_homepage;
    private TextView tv_user_name;
    private TextView tv_nologin;


    private TextView tv_userid;
    private TextView tv_login;
    private LinearLayout ll_personal;
    private LinearLayout ll_follow;
    private LinearLayout ll_fans;
    private LinearLayout ll_buttoms;

    private TextView tv_user_follow;
    private TextView tv_userdynamic;
    private TextView tv_user_liked;
    private TextView tv_user_fans;

    /**
     * Counters for the non-member layout; the tv_user_* fields above fill the member layout, and
     * each profile load writes only one of the two sets.
     */
    private TextView tv_nouserfollow;
    private TextView tv_nouserdynamic;
    private TextView tv_nouserliked;
    private TextView tv_nouserfans;

    private TextView tv_nouserqa;
    private TextView tv_nouserevaluate;

    /**
     * Today's order count and revenue, filled by the wallet request that only non-member accounts
     * trigger.
     */
    private TextView tv_Order_number;
    private TextView tv_income;

    private SwipeRefreshLayout mSRLayout;
    //切换在线状态
    private SwitchButtonView ivSwitchOn;

    /**
     * Holds at most the current avatar URL for the picture viewer; it is assigned only when a
     * loaded profile has a non-empty avatar and stays null before that.
     */
    private ArrayList<String> photolist;

    @Override
    public void initImmersionBar() {
        // Transparent status bar with dark icons and a white navigation bar; the scroll listener,
        // logout and cancellation handlers set the same bar colours again later.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.bg_transparent).navigationBarColor(R.color.white).init();

    }

    @Override
    protected void bindView() {

        // Copies views from the binding into fields and registers this fragment as the click
        // listener; views that get no listener here never reach onClick.
        im_icon = mViewBind.imIcon;
        im_icon.setOnClickListener(this);
        // The refresh listener for this layout is attached in initView, not here.
        mSRLayout = mViewBind.swipeRefreshLayout;

        im_edit = mViewBind.imEdit;
        im_edit.setOnClickListener(this);
        im_setting = mViewBind.imSetting;
        im_setting.setOnClickListener(this);

        rl_userfeedback = mViewBind.rlUserfeedback;
        rl_userfeedback.setOnClickListener(this);
        //我的关注
        ll_myuserfollow = mViewBind.llMyuserfollow;
        ll_myuserfollow.setOnClickListener(this);
        ll_userfollow = mViewBind.llUserfollow;
        ll_userfollow.setOnClickListener(this);
        //我的动态
        llmydynamic = mViewBind.llmydynamic;
        llmydynamic.setOnClickListener(this);
        lldynamic = mViewBind.lldynamic;
        lldynamic.setOnClickListener(this);
        //我的粉丝
        llmyfans = mViewBind.llmyfans;
        llmyfans.setOnClickListener(this);
        llfans = mViewBind.llfans;
        llfans.setOnClickListener(this);
        llqa = mViewBind.llqa;
        llqa.setOnClickListener(this);
        llevaluata = mViewBind.llevaluata;
        llevaluata.setOnClickListener(this);
        rl_wallet = mViewBind.rlWallet;
        rl_wallet.setOnClickListener(this);


        rl_order = mViewBind.rlOrder;
        rl_order.setOnClickListener(this);

        rl_setprice = mViewBind.rlSetprice;
        rl_setprice.setOnClickListener(this);

        rl_Automaticreply = mViewBind.rlAutomaticreply;
        rl_Automaticreply.setOnClickListener(this);

        // rl_switch and message_switch get no click listener; only their visibility is changed
        // later.
        rl_switch = mViewBind.rlSwitch;

        message_switch = mViewBind.messageSwitch;

        rl_resttime = mViewBind.rlResttime;
        rl_resttime.setOnClickListener(this);

        rl_Platform = mViewBind.rlPlatform;
        rl_Platform.setOnClickListener(this);

        rl_Aboutus = mViewBind.rlAboutus;
        rl_Aboutus.setOnClickListener(this);

        rlcustomerservice = mViewBind.rlcustomerservice;
        rlcustomerservice.setOnClickListener(this);


        nest_view = mViewBind.nestView;
        tv_user_homepage = mViewBind.tvUserHomepage;
        tv_user_homepage.setOnClickListener(this);
        tv_user_name = mViewBind.tvUserName;
        tv_nologin = mViewBind.tvNologin;
        tv_userid = mViewBind.tvUserid;
        tv_login = mViewBind.tvLogin;

        ll_personal = mViewBind.llPersonal;

        ll_follow = mViewBind.llFollow;
        ll_fans = mViewBind.llFans;
        ll_buttoms = mViewBind.llButtoms;


        tv_user_follow = mViewBind.tvUserFollow;
        tv_userdynamic = mViewBind.tvUserdynamic;

        tv_user_liked = mViewBind.tvUserLiked;
        tv_user_fans = mViewBind.tvUserFans;

        tv_nouserfollow = mViewBind.tvNouserfollow;
        tv_nouserdynamic = mViewBind.tvNouserdynamic;

        tv_nouserliked = mViewBind.tvNouserliked;
        tv_nouserfans = mViewBind.tvNouserfans;

        tv_nouserqa = mViewBind.tvNouserqa;
        tv_nouserevaluate = mViewBind.tvNouserevaluate;

        tv_Order_number = mViewBind.tvOrderNumber;
        tv_income = mViewBind.tvIncome;

        //切换在线
        ivSwitchOn = mViewBind.ivSwitchOn;


        rl_login = mViewBind.rlLogin;
        rl_login.setOnClickListener(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        //判断登录
        getMineView();
    }

    /**
     * Chooses the layout from the stored login status: 1 builds the signed-in screen from a
     * network request, and 2 builds the signed-out screen locally. Any other value, including the
     * default 0 when the key is absent, changes nothing.
     */
    private void getMineView() {
        // Debug log of the stored status, which is read again on the next line.
        LogUtilss.logi("wjkwjk", "当前账号" + getMMKVHelper().getInt("ApploginStatus", 0));
        //1 已登录，2 未登录
        if (getMMKVHelper().getInt("ApploginStatus", 0) == 1) {
            tv_user_name.setVisibility(View.VISIBLE);
            tv_nologin.setVisibility(View.GONE);
            tv_userid.setVisibility(View.VISIBLE);
            tv_user_homepage.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.GONE);

            getUserInfos();


        } else if (getMMKVHelper().getInt("ApploginStatus", 0) == 2) {
            // No request is made in this branch, so the spinner has to be stopped here, or a
            // pull-to-refresh would keep spinning.
            mSRLayout.setRefreshing(false);
            im_icon.setImageResource(R.mipmap.circular_seat);

            //textView的显示隐藏
            tv_user_name.setVisibility(View.GONE);
            tv_nologin.setVisibility(View.VISIBLE);
            tv_userid.setVisibility(View.GONE);
            tv_user_homepage.setVisibility(View.GONE);

            tv_login.setVisibility(View.VISIBLE);


            ll_personal.setVisibility(View.VISIBLE);
            ll_follow.setVisibility(View.GONE);
            ll_fans.setVisibility(View.GONE);
            rl_Platform.setVisibility(View.VISIBLE);
            ll_buttoms.setVisibility(View.GONE);
            rl_setprice.setVisibility(View.GONE);
            rl_Automaticreply.setVisibility(View.GONE);
            rl_switch.setVisibility(View.GONE);
            rl_resttime.setVisibility(View.GONE);


            // Counters are reset to "0" so values from a previous account do not stay on screen
            // after sign-out.
            tv_user_follow.setText("0");
            tv_userdynamic.setText("0");

            tv_user_liked.setText("0");
            tv_user_fans.setText("0");


        }
    }

    /**
     * Fetches the profile with a GET request that sends the stored token as the Authorization
     * header and the stored user id in the path; both fall back to "" when missing. onError and
     * onResponseError both restore a guest-like layout, and onSucceed lays out the screen by user
     * type.
     */
    private void getUserInfos() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));


        // Non-dialog request; all three callbacks below update views directly, so they assume the
        // fragment's views still exist when the response arrives.
        HttpManager.getRequestNoDialog(map, mActivity, "/anyong-user/user/getUserInfo/" + getMMKVHelper().getString("userid", ""), mActivity, null,
                new ResultCallbackNew<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mSRLayout.setRefreshing(false);
                        im_icon.setImageResource(R.mipmap.circular_seat);

                        //textView的显示隐藏
                        tv_user_name.setVisibility(View.GONE);
                        // INVISIBLE keeps the space of the "not logged in" and login texts but
                        // hides them, unlike the GONE/VISIBLE pair in getMineView. After a failed
                        // load the header shows neither a profile nor a login prompt.
                        tv_nologin.setVisibility(View.INVISIBLE);
                        tv_userid.setVisibility(View.GONE);
                        tv_user_homepage.setVisibility(View.GONE);

                        tv_login.setVisibility(View.INVISIBLE);
                        ll_personal.setVisibility(View.VISIBLE);
                        ll_follow.setVisibility(View.GONE);
                        ll_fans.setVisibility(View.GONE);
                        rl_Platform.setVisibility(View.VISIBLE);
                        ll_buttoms.setVisibility(View.GONE);
                        rl_setprice.setVisibility(View.GONE);
                        rl_Automaticreply.setVisibility(View.GONE);
                        rl_switch.setVisibility(View.GONE);
                        rl_resttime.setVisibility(View.GONE);


                        tv_user_follow.setText("0");
                        tv_userdynamic.setText("0");

                        tv_user_liked.setText("0");
                        tv_user_fans.setText("0");

                    }

                    @Override
                    public void onSucceed(BaseBean<UserInfoBean> beans, int id) {
                        // The spinner is stopped before the null check, so a response without data
                        // ends the refresh and leaves the previous content unchanged.
                        mSRLayout.setRefreshing(false);
                        if (beans.getData() != null) {
                            // Caches the profile application-wide; onClick's wallet and homepage
                            // cases read the user type and id through mActivity.getUserInfo().
                            BaseApplication.getInstance().setmUserInfo(beans.getData());
                            // The avatar is always passed to the loader, but photolist is only
                            // rebuilt when the URL is non-empty, so tapping the avatar opens the
                            // viewer only for a real image.
                            GlideImageLoader.loadUserIconImagea(beans.getData().getHeadPortrait(), im_icon);
                            if (!StringHelper.isEmpty(beans.getData().getHeadPortrait())) {
                                photolist = new ArrayList<>();
                                photolist.add(beans.getData().getHeadPortrait());
                            }
                            tv_nologin.setVisibility(View.GONE);
                            tv_login.setVisibility(View.GONE);
                            tv_user_homepage.setVisibility(View.VISIBLE);

                            tv_user_name.setVisibility(View.VISIBLE);
                            tv_user_name.setText(beans.getData().getNickname());
                            tv_userid.setVisibility(View.VISIBLE);
                            // The ID label uses a full-width colon before the numeric user id.
                            tv_userid.setText("ID：" + beans.getData().getUserId());

                            // Only user type 1 takes the member layout; every other value goes to
                            // the else branch, which shows the service rows, starts the wallet
                            // request and sets the online switch.
                            if (beans.getData().getUserType() == 1) {
                                //会员
                                ll_personal.setVisibility(View.VISIBLE);
                                ll_follow.setVisibility(View.GONE);
                                ll_fans.setVisibility(View.GONE);
                                rl_Platform.setVisibility(View.VISIBLE);


                                // Concatenating with "" turns the formatted count into a String.
                                // If conversion returned a number, setText would otherwise take it
                                // as a string resource id.
                                tv_user_follow.setText("" + NumberUtils.conversion(beans.getData().getTotalConcernCount(), 1));
                                tv_userdynamic.setText("" + NumberUtils.conversion(beans.getData().getDynamicCount(), 1));

                                tv_user_liked.setText("" + NumberUtils.conversion(beans.getData().getTotalPraisedCount(), 1));
                                tv_user_fans.setText("" + NumberUtils.conversion(beans.getData().getFansCount(), 1));

                                ll_buttoms.setVisibility(View.GONE);
                                rl_setprice.setVisibility(View.GONE);
                                rl_Automaticreply.setVisibility(View.GONE);
                                rl_switch.setVisibility(View.GONE);
                                rl_resttime.setVisibility(View.GONE);


                            } else {
                                //小二
                                rl_Platform.setVisibility(View.GONE);
                                ll_personal.setVisibility(View.GONE);
                                ll_follow.setVisibility(View.VISIBLE);
                                ll_fans.setVisibility(View.VISIBLE);
                                ll_buttoms.setVisibility(View.VISIBLE);

                                // Second request for the wallet's daily statistics. It is sent
                                // with the same stored token and runs while the rest of this
                                // branch goes on to update the layout without waiting.
                                Map<String, Object> maps = new HashMap<>();
                                maps.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

                                HttpManager.getRequestNoDialog(maps, mActivity, "/anyong-pay/wallet/getWallet", mActivity, null,
                                        new ResultCallbackNew<BaseBean<WalletBean>>() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                // Transport failure shows zeros instead of leaving
                                                // whatever was displayed before.
                                                tv_Order_number.setText("0");
                                                tv_income.setText("0");
                                            }

                                            @Override
                                            public void onSucceed(BaseBean<WalletBean> beans, int id) {
                                                if (beans.getData() != null) {
                                                    // The order count is shown as a plain number, and
                                                    // the revenue goes through
                                                    // StringHelper.FormatNumber; a response with null
                                                    // data leaves both texts as they were.
                                                    tv_Order_number.setText("" + beans.getData().getDayStatistics().getOrderCount());
                                                    tv_income.setText(StringHelper.FormatNumber(beans.getData().getDayStatistics().getRevenue()));
                                                }
                                            }

                                            @Override
                                            public void onResponseError(String response, int id) {
                                                // A server-side error also falls back to zeros, the
                                                // same as a transport failure.
                                                tv_Order_number.setText("0");
                                                tv_income.setText("0");
                                            }
                                        });


                                // Service-only rows become visible right away, before the wallet
                                // response arrives.
                                rl_setprice.setVisibility(View.VISIBLE);
                                rl_Automaticreply.setVisibility(View.VISIBLE);
                                rl_switch.setVisibility(View.VISIBLE);
                                rl_resttime.setVisibility(View.VISIBLE);


                                // Non-member counters go into the tv_nouser* views, including the
                                // Q&A and appraisal counts that the member layout does not show.
                                tv_nouserfollow.setText("" + NumberUtils.conversion(beans.getData().getTotalConcernCount(), 1));
                                tv_nouserdynamic.setText("" + NumberUtils.conversion(beans.getData().getDynamicCount(), 1));

                                tv_nouserliked.setText("" + NumberUtils.conversion(beans.getData().getTotalPraisedCount(), 1));
                                tv_nouserfans.setText("" + NumberUtils.conversion(beans.getData().getFansCount(), 1));

                                tv_nouserqa.setText("" + NumberUtils.conversion(beans.getData().getDialogueCount(), 1));
                                tv_nouserevaluate.setText("" + NumberUtils.conversion(beans.getData().getAppraiseCount(), 1));

                                // orderStatus 0 turns the switch off and 1 turns it on; any other
                                // value leaves the switch in its current state.
                                if (beans.getData().getOrderStatus() == 0) {
                                    //关闭
                                    ivSwitchOn.setSwitchStatus(false);
                                } else if (beans.getData().getOrderStatus() == 1) {
                                    //开启
                                    ivSwitchOn.setSwitchStatus(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onResponseError(String response, int id) {
                        mSRLayout.setRefreshing(false);
                        im_icon.setImageResource(R.mipmap.circular_seat);

                        //textView的显示隐藏
                        tv_user_name.setVisibility(View.GONE);
                        // Same reset as onError, including the INVISIBLE login texts, for a
                        // response that arrived but signalled an error.
                        tv_nologin.setVisibility(View.INVISIBLE);
                        tv_userid.setVisibility(View.GONE);
                        tv_user_homepage.setVisibility(View.GONE);

                        tv_login.setVisibility(View.INVISIBLE);
                        ll_personal.setVisibility(View.VISIBLE);
                        ll_follow.setVisibility(View.GONE);
                        ll_fans.setVisibility(View.GONE);
                        rl_Platform.setVisibility(View.VISIBLE);
                        ll_buttoms.setVisibility(View.GONE);
                        rl_setprice.setVisibility(View.GONE);
                        rl_Automaticreply.setVisibility(View.GONE);
                        rl_switch.setVisibility(View.GONE);
                        rl_resttime.setVisibility(View.GONE);


                        tv_user_follow.setText("0");
                        tv_userdynamic.setText("0");

                        tv_user_liked.setText("0");
                        tv_user_fans.setText("0");
                    }
                });
    }


    /**
     * Plain factory with no arguments; the fragment takes everything it needs from stored
     * preferences and events rather than from a Bundle.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // UIUtils styles the refresh layout, and this fragment handles the pull, so onRefresh
        // calls getMineView again.
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);

        // Recolours the status bar on scroll: transparent at the very top, colour F5F2FB
        // elsewhere. The checks run in order and a later match overrides an earlier one. For
        // example, scrolling from 40 to 0 first sets the colour (scrolling down) and then resets
        // it to transparent (top).
        nest_view.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //上滑
            if (scrollY > oldScrollY) {
                ImmersionBar.with(mActivity).statusBarDarkFont(true).statusBarColor(R.color.color_F5F2FB).init();

            }
            //下滑
            if (scrollY < oldScrollY) {
                ImmersionBar.with(mActivity).statusBarDarkFont(true).statusBarColor(R.color.color_F5F2FB).init();

            }
            //顶部
            if (scrollY == 0) {
                ImmersionBar.with(mActivity).statusBarDarkFont(true).statusBarColor(R.color.bg_transparent).init();

            }
            //底部
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                ImmersionBar.with(mActivity).statusBarDarkFont(true).statusBarColor(R.color.color_F5F2FB).init();

            }

        });


        // Maps the switch state to the server's order status: checked sends 1, unchecked sends 0.
        ivSwitchOn.setmOnCheckedChangeListener(new SwitchButtonView.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                if (isChecked) {
                    //true 开启
                    UpdateOrderStatus(1);
                } else {
                    //false 关闭
                    UpdateOrderStatus(0);
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // Shows the spinner explicitly; it is cleared either by the signed-out branch or by the
        // getUserInfos callbacks.
        mSRLayout.setRefreshing(true);
        getMineView();
    }

    @Override
    public void onClick(View v) {
        // ClickThrottle drops repeated taps on the same view id that come too fast, so a double
        // tap cannot open a screen twice.
        if (ClickThrottle.isFastClick(v.getId())) return;
        // Every case except rl_login opens its target only when LoginUserHelp.isLogin is true, and
        // otherwise shows the login dialog through login().
        switch (v.getId()) {
            case R.id.im_icon:
                if (LoginUserHelp.isLogin(mActivity)) {
                    // A signed-in user without an avatar URL gets no reaction here, because
                    // photolist was never filled.
                    if (!CollectionHelp.isNull(photolist)) {
                        Bundle bundle = new Bundle();
                        // The viewer receives type 0 and the single-URL list under the key "data".
                        bundle.putInt("type", 0);
                        bundle.putStringArrayList("data", photolist);
                        PuppetFragmentContainerActivity.start(mActivity, ViewPictureFragment.class.getName(), bundle);
                    }
                } else {
                    login();
                }
                break;
            case R.id.im_edit:
                //个人资料
                if (LoginUserHelp.isLogin(mActivity)) {
                    PuppetFragmentContainerActivity.start(mActivity, PersonalDataFragment.class.getName());
                } else {
                    login();
                }
                break;
            case R.id.rl_userfeedback:
                //反馈
                if (LoginUserHelp.isLogin(mActivity)) {
                    PuppetFragmentContainerActivity.start(mActivity, UserFeedbackFragment.class.getName());
                } else {
                    login();
                }
                break;
            case R.id.im_setting:
                //设置
                if (LoginUserHelp.isLogin(mActivity)) {
                    PuppetFragmentContainerActivity.start(mActivity, SettingFragment.class.getName());
                } else {
                    login();
                }

                break;
            case R.id.ll_myuserfollow:
            case R.id.ll_userfollow:
                //我的关注
                if (LoginUserHelp.isLogin(mActivity)) {
                    PuppetFragmentContainerActivity.start(mActivity, MyAttentionFragment.class.getName());
                } else {
                    login();
                }
                break;
            case R.id.llmydynamic:
            case R.id.lldynamic:
                //我的动态
                if (LoginUserHelp.isLogin(mActivity)) {
                    PuppetFragmentContainerActivity.start(mActivity, MyNewFragment.class.getName());
                } else {
                    login();
                }

                break;
            case R.id.llmyfans:
            case R.id.llfans:
                //我的粉丝
                if (LoginUserHelp.isLogin(mActivity)) {
                    PuppetFragmentContainerActivity.start(mActivity, MyFansFragment.class.getName());
                } else {
                    login();
                }

                break;
            case R.id.llqa:
                //问答记录
                if (LoginUserHelp.isLogin(mActivity)) {
                    PuppetFragmentContainerActivity.start(mActivity, MyQaFragment.class.getName());
                } else {
                    login();
                }
                break;
            case R.id.llevaluata:
                //评价记录
                if (LoginUserHelp.isLogin(mActivity)) {
                    PuppetFragmentContainerActivity.start(mActivity, MyEvaluateFragment.class.getName());
                } else {
                    login();
                }

                break;
            case R.id.rlcustomerservice:
                //联系客服
                if (LoginUserHelp.isLogin(mActivity)) {
                    // Customer service is opened by LoginUserHelp rather than through a fragment
                    // container.
                    LoginUserHelp.getCustomerService(mActivity);
                } else {
                    login();
                }
                break;
            case R.id.rl_wallet:
                //我的钱包
                if (LoginUserHelp.isLogin(mActivity)) {
                    Bundle bundle = new Bundle();
                    // The wallet screen gets the cached user type under the key "type", so it can
                    // tell members from other accounts.
                    bundle.putInt("type", mActivity.getUserInfo().getUserType());
                    PuppetFragmentContainerActivity.start(mActivity, WalletFragment.class.getName(), bundle);
                } else {
                    login();
                }

                break;
            case R.id.rl_order:
                //订单记录
                if (LoginUserHelp.isLogin(mActivity)) {
                    PuppetFragmentContainerActivity.start(mActivity, OrderHomeFragment.class.getName());

                } else {
                    login();
                }

                break;
            case R.id.rl_setprice:
                //设置定价
                if (LoginUserHelp.isLogin(mActivity)) {
                    PuppetFragmentContainerActivity.start(mActivity, SetPriceFragment.class.getName());
                } else {
                    login();
                }

                break;
            case R.id.rl_Automaticreply:
                //自动回复
                if (LoginUserHelp.isLogin(mActivity)) {
                    PuppetFragmentContainerActivity.start(mActivity, AutomaticreplyFragment.class.getName());
                } else {
                    login();
                }
                break;
            case R.id.rl_resttime:
                //休息时间
                if (LoginUserHelp.isLogin(mActivity)) {
                    PuppetFragmentContainerActivity.start(mActivity, RestTimeFragment.class.getName());
                } else {
                    login();
                }

                break;
            case R.id.rl_Platform:
                //Platform
                if (LoginUserHelp.isLogin(mActivity)) {
                    PuppetFragmentContainerActivity.start(mActivity, SettleinFragment.class.getName());
                } else {
                    login();
                }
                break;
            case R.id.rl_Aboutus:
                //关于我们
                if (LoginUserHelp.isLogin(mActivity)) {
                    PuppetFragmentContainerActivity.start(mActivity, AboutUsFragment.class.getName());
                } else {
                    login();
                }
                break;
            case R.id.tv_user_homepage:
                //个人主页
                if (LoginUserHelp.isLogin(mActivity)) {
                    // Opens the public homepage for the cached user id, which the last successful
                    // profile load stored.
                    LoginUserHelp.getOtherUserInfo(mActivity, mActivity.getUserInfo().getUserId());
                } else {
                    login();
                }
                break;
            case R.id.rl_login:
                // Only acts when signed out; for a signed-in user this row does nothing.
                if (!LoginUserHelp.isLogin(mActivity)) {
                    login();
                }
                break;
        }
    }


    private void login() {
        // Shows the login dialog; a successful login is picked up by
        // onReceivedEvent(DialogLoginSuccessEvent) whenever that event is posted.
        LoginUserHelp.DialogLogin(mActivity);
    }


    /**
     * type 1 开启，0 关闭
     */
    private void UpdateOrderStatus(int type) {
        // Posts the new order status (1 on, 0 off) in the path with the token header. On a
        // transport failure or a server error, the switch is set back to the opposite of what was
        // requested, matching the unchanged server state. For example, a failed type 0 sets it to
        // on. Success only shows a toast.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        HttpManager.postRequestNoDialog(map, mActivity, "/anyong-user/userWaiter/updateOrderStatus/" + type, mActivity, null,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (type == 0) {
                            ivSwitchOn.setSwitchStatus(true);
                        } else if (type == 1) {
                            ivSwitchOn.setSwitchStatus(false);
                        }
                    }

                    @Override
                    public void onSucceed(BaseBooleanBean beans, int id) {
                        if (type == 1) {
                            //true 开启
                            toast("成功开启，您将接到更多的新订单");
                        } else if (type == 0) {
                            //false 关闭
                            toast("成功关闭，您将处于休息中不会被推荐");
                        }
                    }

                    @Override
                    public void onResponseError(String response, int id) {
                        if (type == 0) {
                            ivSwitchOn.setSwitchStatus(true);
                        } else if (type == 1) {
                            ivSwitchOn.setSwitchStatus(false);
                        }
                    }
                });

    }


    @Override
    public boolean isRegisterEventBus() {
        // Returning true makes this fragment receive the @Subscribe handlers below, each delivered
        // on the main thread.
        return true;
    }

    //登录成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(DialogLoginSuccessEvent event) {
        // After a dialog login, the profile is fetched into the application cache before
        // getMineView runs. getMineView then requests it again through getUserInfos when the
        // status is 1. Both failure callbacks still redraw the screen, but a success without data
        // redraws nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(map, mActivity, "/anyong-user/user/getUserInfo/" + getMMKVHelper().getString("userid", ""), mActivity, null,
                new ResultCallbackNew<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        getMineView();
                    }

                    @Override
                    public void onSucceed(BaseBean<UserInfoBean> beans, int id) {
                        if (beans.getData() != null) {
                            BaseApplication.getInstance().setmUserInfo(beans.getData());
                            getMineView();
                        }
                    }

                    @Override
                    public void onResponseError(String response, int id) {
                        getMineView();
                    }
                });
    }

    //注销成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(CancellationSucceededEvent event) {
        // Account cancellation restores the top bar colours, clears the cached profile and redraws
        // the screen from whatever login status is stored.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.bg_transparent).navigationBarColor(R.color.white).init();
        BaseApplication.getInstance().setmUserInfo(null);
        getMineView();
    }

    //退出登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(LogOutEvent event) {
        // Logout is handled the same way as cancellation: reset the bars, drop the cached profile,
        // redraw from the stored status.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.bg_transparent).navigationBarColor(R.color.white).init();
        BaseApplication.getInstance().setmUserInfo(null);
        getMineView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(EarningsEvent event) {
        // Earnings changes simply re-run getMineView, which reloads the profile and, for
        // non-member accounts, the daily wallet statistics.
        getMineView();
    }

    //修改资料成功

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(UserInfoSucceededEvent event) {
        // After a profile edit, the same refresh runs as after login: cache the new data, then
        // redraw through getMineView.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(map, mActivity, "/anyong-user/user/getUserInfo/" + getMMKVHelper().getString("userid", ""), mActivity, null,
                new ResultCallbackNew<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        getMineView();
                    }

                    @Override
                    public void onSucceed(BaseBean<UserInfoBean> beans, int id) {
                        if (beans.getData() != null) {
                            BaseApplication.getInstance().setmUserInfo(beans.getData());
                            getMineView();

                        }
                    }

                    @Override
                    public void onResponseError(String response, int id) {
                        getMineView();
                    }
                });
    }

    public void showViolation() {
        // The dialog has no close icon and cannot be cancelled by back or by an outside touch, so
        // the positive button is the only way to dismiss it.
        ViolationDialog.Builder builder = new ViolationDialog.Builder(mActivity);
        builder.setTitle("永久封禁").setContent("该账号因违反了平台规定，已被系统永久封禁")
                .goneIvClose().setCancelable(false).setCanceledOnTouchOutside(false)
                .setPositiveButton("退出", view -> {
                    builder.dismiss();
                }).show();
    }

    @Override
    public void onSupportVisible() {
        // Only delegates to the base class; no refresh is triggered when the tab becomes visible
        // again.
        super.onSupportVisible();
    }

    /**
     * 开启沉浸式，关闭使用false
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
