/*
 * Drives the Q&A tab screen: a collapsible header showing three recommended topics fetched from
 * the server, above a pager of three topic lists with hand-styled tab labels. bindView caches the
 * binding's views and wires clicks, initView builds the pager and the AppBar offset listener, and
 * onLazyInitView triggers the first header fetch. Pull-to-refresh, retry buttons and the
 * cancellation and logout events all lead back into getHomeRecommend, and a refresh also posts
 * DynamicRefreshEvent. A successful fetch writes three topic ids that the icon click handlers
 * read, and tab changes pair setCurrentItem with Select so that pager and labels stay in step.
 */
package com.pelrorix.www.ui.main.question;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.annotation.SingleClick;
import com.pelrorix.www.base.BaseFragmentPagerAdapter;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentQuestionBinding;
import com.pelrorix.www.event.LogOutEvent;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.library.dialog.ViolationDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.main.mine.cancellation.CancellationSucceededEvent;
import com.pelrorix.www.ui.main.mine.settlein.HolderSettleView;
import com.pelrorix.www.ui.main.question.conversation.ConversationFragment;
import com.pelrorix.www.ui.main.question.listtopic.ListFollowFragment;
import com.pelrorix.www.ui.main.question.listtopic.ListNewFragment;
import com.pelrorix.www.ui.main.question.listtopic.ListTopicFragment;
import com.pelrorix.www.ui.main.question.send.SendFragment;
import com.pelrorix.www.ui.main.question.send.SendQuestionsFragment;
import com.pelrorix.www.ui.main.question.send.SendSuccessEvent;
import com.pelrorix.www.ui.main.question.topicdetails.TopicDetailsFragment;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.NoScrollViewPager;
import com.pelrorix.www.widget.holderview.callback.OnRetryButtonClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问答页面
 */
public class QuestionFragment extends BaseViewBindingFragment<FragmentQuestionBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Parallel lists: the page at index i has title i, and i matches the tab index used by Select
     * and the click handlers.
     */
    private List<Fragment> fragments;
    private List<String> mTabTitles;
    private BaseFragmentPagerAdapter mPagerAdapter;

    private RelativeLayout rl_user;
    private RelativeLayout rl_conversation;
    private RelativeLayout rl_follow;

    private TextView tv_user;
    private TextView tv_conversation;
    private TextView tv_follow;

    private View view_user;
    private View view_conversation;
    private View view_follow;

    private ShapeableImageView im_icon1;
    private ShapeableImageView im_icon2;
    private ShapeableImageView im_icon3;

    private TextView tv_title1;
    private TextView tv_title2;
    private TextView tv_title3;
    private TextView tv_More;
    private LinearLayout ll_send;
    /**
     * Ids of the three header topics. They stay null until a fetch returns exactly three items,
     * and the icon clicks ignore taps while their id is null.
     */
    private Integer topicIdId1;
    private Integer topicIdId2;
    private Integer topicIdId3;

    private HolderSettleView holdView;
    private SwipeRefreshLayout mSRLayout;
    private NoScrollViewPager consutl_container;
    private AppBarLayout collapsingToolbarLayout;

    /**
     * Caches the binding's views into fields and makes this fragment the click listener for the
     * three tab rows, the three topic icons, the more link and the send button. The other methods
     * use these fields, so this must run before them.
     */
    @Override
    protected void bindView() {
        rl_user = mViewBind.rlUser;
        rl_user.setOnClickListener(this);
        rl_conversation = mViewBind.rlConversation;
        rl_conversation.setOnClickListener(this);
        rl_follow = mViewBind.rlFollow;
        rl_follow.setOnClickListener(this);

        tv_user = mViewBind.tvUser;
        tv_conversation = mViewBind.tvConversation;
        tv_follow = mViewBind.tvFollow;

        view_user = mViewBind.viewUser;
        view_conversation = mViewBind.viewConversation;
        view_follow = mViewBind.viewFollow;

        im_icon1 = mViewBind.imIcon1;
        im_icon1.setOnClickListener(this);
        im_icon2 = mViewBind.imIcon2;
        im_icon2.setOnClickListener(this);
        im_icon3 = mViewBind.imIcon3;
        im_icon3.setOnClickListener(this);

        tv_title1 = mViewBind.tvTitle1;
        tv_title2 = mViewBind.tvTitle2;
        tv_title3 = mViewBind.tvTitle3;
        holdView = mViewBind.holdView;
        mSRLayout = mViewBind.swipeRefreshLayout;
        tv_More = mViewBind.tvMore;
        tv_More.setOnClickListener(this);
        ll_send = mViewBind.llSend;
        ll_send.setOnClickListener(this);


        consutl_container = mViewBind.consutlContainer;
        collapsingToolbarLayout = mViewBind.appBarLayout;
    }

    public static QuestionFragment newInstance() {
        return new QuestionFragment();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Status bar with dark icons and the page background colour; the AppBar offset listener
        // re-applies this style whenever the header is collapsed or mid-way.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_F5F2FB)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public boolean isRegisterEventBus() {
        // Returns true; the @Subscribe handlers below depend on this fragment being registered
        // with EventBus.
        return true;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Initial fetch of the header topics; later fetches come from pull-to-refresh, retry
        // buttons and the account events.
        getHomeRecommend();
    }

    /**
     * Changes how the AppBar's first child scrolls, using the AppBarLayout flag bits. 5 is
     * SCROLL_FLAG_SCROLL (1) plus SCROLL_FLAG_ENTER_ALWAYS (4), so the header scrolls away and
     * comes back on any downward scroll. 1 alone brings it back only once the content is scrolled
     * to the top.
     */
    private void setAppBarScroll(boolean isDefault) {
        View childAt = collapsingToolbarLayout.getChildAt(0);//获得Toolbar
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) childAt.getLayoutParams();//返回布局参数
        if (isDefault) {//AppBar默认方式，跟随滑动
            layoutParams.setScrollFlags(5);
        } else {
            layoutParams.setScrollFlags(1);
        }

        // Reassigning the params requests a new layout with the changed flags.
        childAt.setLayoutParams(layoutParams);//设置布局参数
    }


    /**
     * 获取最热的三个
     */
    private void getHomeRecommend() {

        Map<String, Object> parem = new HashMap<>();
        // The login token from MMKV goes into the request map under Authorization; with no stored
        // token an empty string is sent.
        parem.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // No loading dialog is shown: the swipe spinner and holdView carry the loading and error
        // states, and every callback below clears the spinner first.
        HttpManager.getRequestNoDialog(
                parem, mActivity, "/anyong-user/topic/getHomeRecommendData", mActivity, null, new ResultCallbackNew<BaseListBean<HomeRecommentBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mSRLayout.setRefreshing(false);
                        holdView.showBadNet(R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载");
                        // Each network failure installs a retry listener that simply repeats this
                        // request.
                        holdView.setOnRetryButtonClickListener(new OnRetryButtonClickListener() {
                            @Override
                            public void onClick(View view) {
                                getHomeRecommend();
                            }
                        });
                    }

                    @Override
                    public void onResponseError(String result, int id) {
                        mSRLayout.setRefreshing(false);
                        // Same recovery path as onError; only the holdView state and message
                        // differ.
                        holdView.showError(R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载");
                        holdView.setOnRetryButtonClickListener(new OnRetryButtonClickListener() {
                            @Override
                            public void onClick(View view) {
                                getHomeRecommend();
                            }
                        });
                    }

                    @Override
                    public void onSucceed(BaseListBean<HomeRecommentBean> result, int id) {
                        mSRLayout.setRefreshing(false);
                        // A null or empty list shows the empty state. A non-empty list hides the
                        // placeholder even when the header is not filled.
                        if (!CollectionHelp.isNull(result.getData())) {
                            holdView.showSuccess();
                            // The header is filled only for exactly three items. With two items
                            // the success state shows, but the icons, titles and ids keep their
                            // previous values, which are null before any full load, so icon taps
                            // do nothing.
                            if (result.getData().size() == 3) {
                                // Item 0 uses the large icon loader; items 1 and 2 use the small
                                // one.
                                GlideImageLoader.loadQaBigIconImagea(result.getData().get(0).getTopicImg(), im_icon1);
                                tv_title1.setText(result.getData().get(0).getTitle());
                                topicIdId1 = result.getData().get(0).getId();
                                GlideImageLoader.loadQaSmallImagea(result.getData().get(1).getTopicImg(), im_icon2);
                                tv_title2.setText(result.getData().get(1).getTitle());
                                topicIdId2 = result.getData().get(1).getId();
                                GlideImageLoader.loadQaSmallImagea(result.getData().get(2).getTopicImg(), im_icon3);
                                tv_title3.setText(result.getData().get(2).getTitle());
                                topicIdId3 = result.getData().get(2).getId();
                            }
                        } else {
                            holdView.showEmpty(R.mipmap.illustration, "暂时还没有热门话题哦～");
                        }
                    }
                });
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Applies the shared swipe-refresh styling, then routes pulls to onRefresh.
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);

        /**
         * 监听 AppBarLayout 偏移量
         */
        collapsingToolbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the AppBar is fully expanded and grows negative as it
                // collapses, down to minus getTotalScrollRange. Pull-to-refresh is enabled only
                // when fully expanded, so a downward drag on a partly collapsed header expands it
                // instead of refreshing. The status bar is transparent only in that state. If the
                // scroll range is 0, the first branch matches before the offset-0 check and
                // refresh stays disabled.
                int total = Math.abs(verticalOffset);
                if (total == appBarLayout.getTotalScrollRange()) {
                    //折叠状态
                    ImmersionBar.with(mActivity).statusBarColor(R.color.color_F5F2FB)
                            .statusBarDarkFont(true).navigationBarColor(R.color.white).init();
                    mSRLayout.setEnabled(false);
                } else if (verticalOffset == 0) {
                    //展开状态
                    ImmersionBar.with(mActivity).statusBarColor(R.color.bg_transparent)
                            .statusBarDarkFont(true).navigationBarColor(R.color.white).init();
                    mSRLayout.setEnabled(true);
                } else {
                    //中间状态
                    ImmersionBar.with(mActivity).statusBarColor(R.color.color_F5F2FB)
                            .statusBarDarkFont(true).navigationBarColor(R.color.white).init();
                    mSRLayout.setEnabled(false);

                }
            }
        });

        // Titles and pages are added in pairs: index 0 is recommended, 1 is latest and 2 is
        // followed, matching Select's cases.
        fragments = new ArrayList<>();
        mTabTitles = new ArrayList<>();
        mTabTitles.add("推荐");
        fragments.add(ListTopicFragment.newInstance());
        mTabTitles.add("最新");
        fragments.add(ListNewFragment.newInstance());
        mTabTitles.add("关注");
        fragments.add(ListFollowFragment.newInstance());
        mPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, mTabTitles);

        consutl_container.setAdapter(mPagerAdapter);
        // A limit equal to the page count keeps all three list fragments attached, so switching
        // tabs does not destroy their views.
        consutl_container.setOffscreenPageLimit(fragments.size());

        // Select is not called here, so the tab labels start with whatever styling the layout
        // gives them.
        consutl_container.setCurrentItem(0);

        consutl_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                consutl_container.setCurrentItem(position);
                // Keeps the labels in step when the page changes, including changes started by
                // setCurrentItem in the click and event handlers; a position outside 0 to 2
                // matches no case.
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
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle reports as too fast for the same view id are dropped before any
        // branch runs.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_user:
                consutl_container.setCurrentItem(0);
                Select(0);
                break;
            case R.id.rl_conversation:
                consutl_container.setCurrentItem(1);
                Select(1);
                break;
            case R.id.rl_follow:
                // The followed tab needs a logged-in user. Otherwise the login dialog shows and
                // the pager stays where it was.
                if (LoginUserHelp.isLogin(mActivity)) {
                    consutl_container.setCurrentItem(2);
                    Select(2);
                } else {
                    LoginUserHelp.DialogLogin(mActivity);
                }
                break;
            case R.id.im_icon1:

                // Opening a header topic needs login first. The topic id goes to
                // TopicDetailsFragment under "data", with -1 under "potion".
                if (LoginUserHelp.isLogin(mActivity)) {
                    // 推荐话题尚未加载
                    if (topicIdId1 == null) {
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("data", topicIdId1);
                    bundle.putInt("potion", -1);
                    PuppetFragmentContainerActivity.start(mActivity, TopicDetailsFragment.class.getName(), bundle);
                } else {
                    LoginUserHelp.DialogLogin(mActivity);
                }

                break;
            case R.id.im_icon2:

                // Same flow for the second header topic.
                if (LoginUserHelp.isLogin(mActivity)) {
                    if (topicIdId2 == null) {
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("data", topicIdId2);
                    bundle.putInt("potion", -1);
                    PuppetFragmentContainerActivity.start(mActivity, TopicDetailsFragment.class.getName(), bundle);
                } else {
                    LoginUserHelp.DialogLogin(mActivity);
                }

                break;
            case R.id.im_icon3:
                // Same flow for the third header topic.
                if (LoginUserHelp.isLogin(mActivity)) {
                    if (topicIdId3 == null) {
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("data", topicIdId3);
                    bundle.putInt("potion", -1);
                    PuppetFragmentContainerActivity.start(mActivity, TopicDetailsFragment.class.getName(), bundle);
                } else {
                    LoginUserHelp.DialogLogin(mActivity);
                }

                break;

            case R.id.tv_More:

                // The more link opens ConversationFragment without a login check.
                PuppetFragmentContainerActivity.start(mActivity, ConversationFragment.class.getName());

                break;
            case R.id.ll_send:

                // Posting needs login; the choice between the two post types is made in the bottom
                // dialog.
                if (LoginUserHelp.isLogin(mActivity)) {
                    showSendDialog();
                } else {
                    LoginUserHelp.DialogLogin(mActivity);
                }

                break;
        }

    }

    /**
     * 切换Tab页面
     */
    private void Select(int Tab) {
        // Highlights tab Tab: its indicator is visible and its text is dark, bold and size 18 in
        // TypedValue.COMPLEX_UNIT_MM units. The other two get hidden indicators and light, normal
        // text at 16. Each case sets all three labels, so the result depends only on the argument
        // and not on the previous tab. Values other than 0 to 2 leave everything unchanged.
        switch (Tab) {
            case 0:
                view_user.setVisibility(View.VISIBLE);
                view_conversation.setVisibility(View.GONE);
                view_follow.setVisibility(View.GONE);
                tv_user.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_conversation.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_follow.setTextColor(mActivity.getColor(R.color.color_999999));

                tv_user.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_user.setTextSize(TypedValue.COMPLEX_UNIT_MM, 18f);
                tv_conversation.setTextSize(TypedValue.COMPLEX_UNIT_MM, 16f);
                tv_follow.setTextSize(TypedValue.COMPLEX_UNIT_MM, 16f);

                tv_conversation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_follow.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                view_user.setVisibility(View.GONE);
                view_conversation.setVisibility(View.VISIBLE);
                view_follow.setVisibility(View.GONE);
                tv_user.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_conversation.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_follow.setTextColor(mActivity.getColor(R.color.color_999999));

                tv_user.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_conversation.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_follow.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tv_user.setTextSize(TypedValue.COMPLEX_UNIT_MM, 16f);
                tv_conversation.setTextSize(TypedValue.COMPLEX_UNIT_MM, 18f);
                tv_follow.setTextSize(TypedValue.COMPLEX_UNIT_MM, 16f);
                break;
            case 2:
                view_user.setVisibility(View.GONE);
                view_conversation.setVisibility(View.GONE);
                view_follow.setVisibility(View.VISIBLE);
                tv_user.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_conversation.setTextColor(mActivity.getColor(R.color.color_999999));
                tv_follow.setTextColor(mActivity.getColor(R.color.color_333333));
                tv_user.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_conversation.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_follow.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tv_user.setTextSize(TypedValue.COMPLEX_UNIT_MM, 16f);
                tv_conversation.setTextSize(TypedValue.COMPLEX_UNIT_MM, 16f);
                tv_follow.setTextSize(TypedValue.COMPLEX_UNIT_MM, 18f);
                break;
            default:
                break;
        }
    }



    /**
     * 发送底部Dialog
     */
    private void showSendDialog() {
        // Bottom-anchored dialog spanning the full screen width, built from the send layout; the
        // views looked up below come from that layout.
        BaseAppCompatDialog.Builder help = new BaseAppCompatDialog.Builder(mActivity).setGravity(Gravity.BOTTOM)
                .setView(R.layout.send_conversation_dialog)//Dialog布局
                .setScreenWidthP(1.0f).build();
        AppCompatDialog dialog = help.getDialog();
        View imClose = help.findViewById(R.id.im_close);
        imClose.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((LinearLayout) help.findViewById(R.id.ll_dynamic)).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Each option dismisses the dialog before opening its page. Type 1 goes to
                // SendFragment here, and type 2 below goes to SendQuestionsFragment.
                dialog.dismiss();

                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                PuppetFragmentContainerActivity.start(mActivity, SendFragment.class.getName(), bundle);

            }
        });
        ((LinearLayout) help.findViewById(R.id.ll_problem)).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                PuppetFragmentContainerActivity.start(mActivity, SendQuestionsFragment.class.getName(), bundle);

            }
        });

        help.show();
    }

    @Override
    public void onRefresh() {
        // Sets the spinner itself because the account events also call onRefresh directly, not
        // only a pull; getHomeRecommend's callbacks clear it.
        mSRLayout.setRefreshing(true);
        getHomeRecommend();
        // Posted on the default EventBus with no payload, so any subscriber of DynamicRefreshEvent
        // also reacts to this refresh.
        EventBus.getDefault().post(new DynamicRefreshEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//ui线程
    public void onReceivedMsgEvent(SendSuccessEvent event) {
        // After a successful post, the pager jumps back to the recommended tab and the labels are
        // restyled to match.
        consutl_container.setCurrentItem(0);
        Select(0);
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }


    public void showViolation() {
        // Blocking notice with no close icon. It cannot be cancelled by back or an outside tap,
        // and its only button just dismisses it.
        ViolationDialog.Builder mCancelableDialog = new ViolationDialog.Builder(mActivity);
        mCancelableDialog.setTitle("禁止登录")
                .setContent("该账号存在违规行为，已被系统封禁3天，封禁解除后可继续使用。" + "\n" + "封禁时间：2022-10-10  12:00:00" + "\n" + "解封时间：2022-10-11  12:00:00")
                .goneIvClose()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton("退出", view -> mCancelableDialog.dismiss())
                .show();
    }



    /**
     * 账号注销成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(CancellationSucceededEvent response) {
        // After account cancellation, returning to tab 0 moves the user off the login-only
        // followed tab, and the header reloads as if pulled.
        consutl_container.setCurrentItem(0);
        Select(0);
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(LogOutEvent response) {
        // Logout takes the same path as cancellation.
        consutl_container.setCurrentItem(0);
        Select(0);
        onRefresh();
    }
}
