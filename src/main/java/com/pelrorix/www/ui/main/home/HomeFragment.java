/*
 * Builds the app's home screen: a banner carousel, a fixed grid of topic icons, a three-page sleep
 * pager, and five server-fed sections (consultants, listeners, psychological tests, hypnotic audio
 * and mind radio), each hidden when its request fails or returns nothing. bindView caches the
 * views, initView wires the adapters and click routing, and initData sends the first round of
 * requests. Pull-to-refresh, CancellationSucceededEvent and LogOutEvent send that round again.
 * onLazyInitView reports device info and checks for an app update; the update dialog can download
 * the package and hand it to the system installer. A Handler loop swaps the search hint every five
 * seconds until onDestroy clears it.
 */
package com.pelrorix.www.ui.main.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.huawei.hms.aaid.HmsInstanceId;
import com.lzf.easyfloat.EasyFloat;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseFragmentPagerAdapter;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentHomeBinding;
import com.pelrorix.www.event.LogOutEvent;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.library.dialog.ViolationDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallback;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.agreement.WebFragment;
import com.pelrorix.www.ui.consultant.ConsultantFragment;
import com.pelrorix.www.ui.consultant.ConsultantHomeAdapter;
import com.pelrorix.www.ui.main.BackTopEvent;
import com.pelrorix.www.ui.main.ConsultantHomePageEvent;
import com.pelrorix.www.ui.main.QaHomePageEvent;
import com.pelrorix.www.ui.main.home.second.hypnoticaudio.HypnoticAudioFragment;
import com.pelrorix.www.ui.main.home.second.psychicradio.PsychicRadioFragment;
import com.pelrorix.www.ui.main.home.second.psychologicaltest.PsychologicalTestFragment;
import com.pelrorix.www.ui.main.home.second.sleep.SleepHomeFragment;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.ui.main.mine.aboutus.NumberProgressBar;
import com.pelrorix.www.ui.main.mine.aboutus.UpdateApkBean;
import com.pelrorix.www.ui.main.mine.cancellation.CancellationSucceededEvent;
import com.pelrorix.www.ui.main.playmusic.PlayMusicCxDgFragment;
import com.pelrorix.www.ui.main.playmusic.PlayMusicXlDgFragment;
import com.pelrorix.www.ui.main.question.dynamicdetails.DynamicDetailsFragment;
import com.pelrorix.www.ui.main.question.topicdetails.TopicDetailsFragment;
import com.pelrorix.www.ui.search.SearchFragment;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.APPUtils;
import com.pelrorix.www.util.AppManager;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.FileUtils;
import com.pelrorix.www.util.JsonUtil;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.MusicUtil;
import com.pelrorix.www.util.NumberUtils;
import com.pelrorix.www.util.RecyclerViewLinearDividerNew;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.SystemUtil;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.NoScrollViewPager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseViewBindingFragment<FragmentHomeBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * View references cached by bindView. The request callbacks and click handlers below write to
     * these fields directly, so bindView has to have run before any callback fires or a handler is
     * invoked.
     */
    private Banner banner;
    private SwipeRefreshLayout mSRLayout;
    /**
     * Adapter for the static icon grid. initIconData fills it from a hard-coded list, not from the
     * network.
     */
    private HomeIconAdapter mAdapter;//图标数据
    private RecyclerView rv_icon;
    private NestedScrollView nest_view;
    private LinearLayout ll_sleep;
    /**
     * Pager whose swipe is turned off in initSleepData through isScroll(false). Pages change only
     * through the three label clicks, a refresh, or the logout and cancellation handlers, which
     * reset it to page 0.
     */
    private NoScrollViewPager sleep_container;
    private BaseFragmentPagerAdapter mPagerAdapter;
    /**
     * Built in the same order in initSleepData, so index 0, 1 and 2 of both lists describe the
     * same pager page. These match the indices SelectPotion highlights.
     */
    private List<Fragment> fragments;
    private List<String> mTabTitles;
    private TextView tv_SleeppeacefullyMore;
    private ImageView im_sleeppeacefully_bg;
    private TextView tv_sleep;
    private TextView tv_sleepaid;
    private TextView tv_naturalsound;
    private LinearLayout ll_recommend;//咨询解惑推荐专属
    private RecyclerView rv_recommend;
    /**
     * Holds userType 2 results from getHomeUserWaiterList. The click handlers for these rows are
     * set in initView.
     */
    private ConsultantHomeAdapter ConsultantAdapter;
    private RecyclerView rv_Listener;

    /**
     * A second instance of the same adapter class, holding the userType 3 results from
     * getHomeUserListenList. It has its own copy of the same click handlers.
     */
    private ConsultantHomeAdapter LiAdapter;
    private LinearLayout ll_Listener;
    private RelativeLayout rl_search;
    private TextView tv_ListenerMore;
    private TextView tv_PsychologicalMore;
    private TextView tv_hypnosisMore;
    private RecyclerView rv_PsychologicalTest;
    private HomePsychologicalTestAdapter psychologicalTestAdapter;
    private ImageView im_Psychologicaltest_bg;
    private LinearLayout ll_Psychological;
    private LinearLayout ll_hypnosis;
    private HomeHypnoticAudioAdapter hypnoticAudioAdapter;
    private RecyclerView rv_hypnosis;
    private LinearLayout ll_radiostation;//心理电台
    private ShapeableImageView im_bg;
    private TextView tv_radiostation_title;
    private RecyclerView rv_radiostation;
    /**
     * Search-box hint display. mHandler feeds it one entry of items every five seconds, and
     * initSearch must set its factory before the first setText.
     */
    private TextSwitcher txtSwitcher;
    private TextView tv_radiostation_number;
    private TextView tv_radiostationMore;
    /**
     * Titles and play counts for the first three homeRecommendList entries of the radio section.
     * getHomePsychicRadio writes them only when that list has at least three entries.
     */
    private TextView tvtitle1;
    private TextView tvtitle2;
    private TextView tvtitle3;
    private TextView tv_number1;
    private TextView tv_number2;
    private TextView tv_number3;
    /**
     * Clickable radio rows. onClick maps rlm1, rlm2 and rlm3 to homeRecommendList indices 0, 1 and
     * 2.
     */
    private RelativeLayout rlm1;
    private RelativeLayout rlm2;
    private RelativeLayout rlm3;

    @Override
    protected void bindView() {
        // Most views come from the generated binding. Every view that receives this fragment as
        // its click listener is dispatched through the id switch in onClick, so each such id needs
        // a matching case there.
        txtSwitcher = mViewBind.tvRs;

        mSRLayout = mViewBind.swipeRefreshLayout;
        banner = mViewBind.banner;
        rv_icon = mViewBind.rvIcon;
        nest_view = mViewBind.nestView;
        rl_search = mViewBind.rlSearch;
        // onClick drops a click when ClickThrottle reports a fast repeat for the same view id, so
        // every listener set here shares that throttling.
        rl_search.setOnClickListener(this);
        sleep_container = mViewBind.sleepContainer;
        ll_sleep = mViewBind.llSleep;
        tv_SleeppeacefullyMore = mViewBind.tvSleeppeacefullyMore;
        tv_SleeppeacefullyMore.setOnClickListener(this);
        im_sleeppeacefully_bg = mViewBind.imSleeppeacefullyBg;
        tv_sleep = mViewBind.tvSleep;
        tv_sleep.setOnClickListener(this);
        tv_sleepaid = mViewBind.tvSleepaid;
        tv_sleepaid.setOnClickListener(this);
        tv_naturalsound = mViewBind.tvNaturalsound;
        tv_naturalsound.setOnClickListener(this);
        // These three views are looked up with findViewById on mView rather than through the
        // binding. A missing id yields null, and the setOnClickListener call on the next line
        // would then throw.
        tv_consultationMore = mView.findViewById(R.id.tv_consultationMore);
        tv_consultationMore.setOnClickListener(this);
        ll_recommend = mView.findViewById(R.id.ll_recommend);
        rv_recommend = mView.findViewById(R.id.rv_recommend);
        ll_Listener = mViewBind.llListener;
        tv_ListenerMore = mViewBind.tvListenerMore;
        tv_ListenerMore.setOnClickListener(this);
        rv_Listener = mViewBind.rvListener;
        tv_PsychologicalMore = mViewBind.tvPsychologicalMore;
        tv_PsychologicalMore.setOnClickListener(this);
        im_Psychologicaltest_bg = mViewBind.imPsychologicaltestBg;
        rv_PsychologicalTest = mViewBind.rvPsychologicalTest;
        ll_Psychological = mViewBind.llPsychological;
        ll_hypnosis = mViewBind.llHypnosis;
        tv_hypnosisMore = mViewBind.tvHypnosisMore;
        tv_hypnosisMore.setOnClickListener(this);
        rv_hypnosis = mViewBind.rvHypnosis;
        ll_radiostation = mViewBind.llRadiostation;
        tv_radiostationMore = mViewBind.tvRadiostationMore;
        tv_radiostationMore.setOnClickListener(this);
        rv_radiostation = mViewBind.rvRadiostation;
        im_bg = mViewBind.imBg;
        im_bg.setOnClickListener(this);
        tv_radiostation_title = mViewBind.tvRadiostationTitle;
        tv_radiostation_number = mViewBind.tvRadiostationNumber;

        // The radio row views are found by id on the binding root. rlm1 to rlm3 are given this
        // fragment as their listener, which onClick handles by index.
        tvtitle1 = mViewBind.getRoot().findViewById(R.id.tvtitle1);
        tvtitle2 = mViewBind.getRoot().findViewById(R.id.tvtitle2);
        tvtitle3 = mViewBind.getRoot().findViewById(R.id.tvtitle3);
        tv_number1 = mViewBind.getRoot().findViewById(R.id.tv_number1);
        tv_number2 = mViewBind.getRoot().findViewById(R.id.tv_number2);
        tv_number3 = mViewBind.getRoot().findViewById(R.id.tv_number3);

        rlm1 = mViewBind.getRoot().findViewById(R.id.rlm1);
        rlm1.setOnClickListener(this);
        rlm2 = mViewBind.getRoot().findViewById(R.id.rlm2);
        rlm2.setOnClickListener(this);
        rlm3 = mViewBind.getRoot().findViewById(R.id.rlm3);
        rlm3.setOnClickListener(this);
    }

    /**
     * Declared after bindView but assigned inside it like the other views; Java field order has no
     * effect on that.
     */
    private TextView tv_consultationMore;

    /**
     * Counter for the hint rotation. Each handler message shows items[i % items.length] and then
     * increments i. For example, after 13 messages i is 13, so the next hint shown is items[3].
     */
    private int i = 0;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Posts the channel name, the brand and model joined by a slash, systemType 1 and the version
     * name prefixed with V (2.3.1 becomes V2.3.1). Only onLazyInitView calls it, and only when
     * ApploginStatus is 1. All three callbacks are empty, so success and failure alike leave the
     * screen unchanged.
     */
    private void UpdateUserSystemInfo() {
        Map<String, Object> param = new HashMap<>();
        // Every request in this fragment builds its Authorization header the same way, from the
        // stored ApploginToken, falling back to an empty string when none is stored.
        param.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> json = new HashMap<>();
        json.put("channel", APPUtils.getChannelName(mActivity));
        json.put("systemModel", SystemUtil.getDeviceBrand() + "/" + SystemUtil.getSystemModel());
        json.put("systemType", 1);
        json.put("version", "V" + APPUtils.getVersionName(mActivity));
        // This is the NoDialog variant of the POST helper, unlike Udateapk and initBanner, which
        // pass a loading text to the plain helpers.
        HttpManager.postRequestNoDialog(param, mActivity, "/anyong-user/user/updateUserSystemInfo", mActivity, json, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean defaultInfoBean, int id) {

            }

            @Override
            public void onError(Call call, Exception
                    e, int id) {

            }

            @Override
            public void onResponseError(String string, int id) {


            }
        });
    }

    /**
     * 咨询解惑
     */

    private void getHomeUserWaiterList() {
        // Requests the consultation section from getSearch with isHome true and userType 2.
        // getHomeUserListenList calls the same endpoint with userType 3. ll_recommend is shown
        // only when the list has at least one entry; an empty or null list, a network error or a
        // response error all hide it.
        Map<String, Object> param = new HashMap<>();
        param.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("isHome", true);
        params.put("userType", 2);

        HttpManager.getRequestNoDialog(param, mActivity, "/anyong-user/home/getSearch", mActivity, params, new ResultCallbackNew<BaseBean<HomeUserWaiterBean>>() {
            @Override
            public void onSucceed(BaseBean<HomeUserWaiterBean> defaultInfoBean, int id) {
                // setList replaces the adapter's whole list, so a refresh shows only the newest
                // results instead of appending them. ConsultantAdapter is created in initView,
                // which must have run before this callback.
                List<HomeUserWaiterBean.ResultBean> listbean = defaultInfoBean.getData().getList();
                if (CollectionHelp.isNullOrEmpty(listbean)) {
                    ll_recommend.setVisibility(View.GONE);
                } else {
                    ll_recommend.setVisibility(View.VISIBLE);
                    ConsultantAdapter.setList(listbean);
                }
            }

            @Override
            public void onError(Call call, Exception
                    e, int id) {
                ll_recommend.setVisibility(View.GONE);

            }

            @Override
            public void onResponseError(String string, int id) {
                ll_recommend.setVisibility(View.GONE);

            }
        });
    }

    /**
     * 催眠音频
     */

    private void getHomeHypnoticaudio() {
        // Loads the hypnotic-audio recommendations with no query parameters. When
        // CollectionHelp.isNull reports data, the section is shown and its list is replaced.
        Map<String, Object> param = new HashMap<>();
        param.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(param, mActivity, "/anyong-user/hypnoticAudio/getHomeRecommendData", mActivity, null, new ResultCallbackNew<BaseListBean<HypnoticaudioBean>>() {
            @Override
            public void onSucceed(BaseListBean<HypnoticaudioBean> defaultInfoBean, int id) {
                if (!CollectionHelp.isNull(defaultInfoBean.getData())) {
                    ll_hypnosis.setVisibility(View.VISIBLE);
                    hypnoticAudioAdapter.setList(defaultInfoBean.getData());

                } else {
                    // On an empty result the adapter is cleared with null before the section is
                    // hidden, so entries from an earlier load do not linger. The two error paths
                    // below only hide the section and leave the old items in the adapter.
                    hypnoticAudioAdapter.setList(null);
                    ll_hypnosis.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Exception
                    e, int id) {
                ll_hypnosis.setVisibility(View.GONE);


            }

            @Override
            public void onResponseError(String string, int id) {
                ll_hypnosis.setVisibility(View.GONE);

            }
        });
    }

    /**
     * 心理测试
     */
    private void getHomeRecommendData() {
        // Loads the psychological-test recommendations with the same show-or-clear pattern as
        // getHomeHypnoticaudio. Clicks on these items go through the handler set in initView,
        // which needs login and calls AddHistory.
        Map<String, Object> param = new HashMap<>();
        param.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(param, mActivity, "/anyong-user/psychometricTest/getHomeRecommendData", mActivity, null, new ResultCallbackNew<BaseListBean<HomePsychologicalBean>>() {
            @Override
            public void onSucceed(BaseListBean<HomePsychologicalBean> defaultInfoBean, int id) {


                if (!CollectionHelp.isNull(defaultInfoBean.getData())) {
                    ll_Psychological.setVisibility(View.VISIBLE);
                    // The background image is set again on every successful load, so it is in
                    // place each time the section becomes visible.
                    im_Psychologicaltest_bg.setImageResource(R.mipmap.home_test_bag);
                    psychologicalTestAdapter.setList(defaultInfoBean.getData());
                } else {
                    psychologicalTestAdapter.setList(null);
                    ll_Psychological.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Exception
                    e, int id) {
                ll_Psychological.setVisibility(View.GONE);


            }

            @Override
            public void onResponseError(String string, int id) {
                ll_Psychological.setVisibility(View.GONE);


            }
        });
    }

    /**
     * 倾诉排解
     */
    private void getHomeUserListenList() {
        // Same request shape as getHomeUserWaiterList but with userType 3; the results fill
        // LiAdapter and toggle ll_Listener. An empty list or either error hides the section.
        Map<String, Object> param = new HashMap<>();
        param.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("isHome", true);
        params.put("userType", 3);

        HttpManager.getRequestNoDialog(param, mActivity, "/anyong-user/home/getSearch", mActivity, params, new ResultCallbackNew<BaseBean<HomeUserWaiterBean>>() {
            @Override
            public void onSucceed(BaseBean<HomeUserWaiterBean> defaultInfoBean, int id) {
                List<HomeUserWaiterBean.ResultBean> listbean = defaultInfoBean.getData().getList();
                if (CollectionHelp.isNullOrEmpty(listbean)) {
                    ll_Listener.setVisibility(View.GONE);
                } else {
                    ll_Listener.setVisibility(View.VISIBLE);
                    LiAdapter.setList(listbean);
                }
            }

            @Override
            public void onError(Call call, Exception
                    e, int id) {
                ll_Listener.setVisibility(View.GONE);

            }

            @Override
            public void onResponseError(String string, int id) {
                ll_Listener.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The device report runs only when ApploginStatus is 1. Any other value, including the
        // default 0 when nothing is stored, skips it. The version check below runs whatever the
        // login status.
        if (getMMKVHelper().getInt("ApploginStatus", 0) == 1) {
            UpdateUserSystemInfo();

        }
        //获取版本号
        Udateapk(APPUtils.getChannelName(mActivity), "V" + APPUtils.getVersionName(mActivity));
    }

    /**
     * 获取版本信息
     */
    private void Udateapk(String type, String version) {
        // Puts both the channel name and the version into the URL path, so channel xx with version
        // V1.0 ends the path in /xx/V1.0. It uses getRequest with the loading text 请求中 rather than
        // a NoDialog helper. Network and response errors do nothing, so no update prompt appears.
        Map<String, Object> param = new HashMap<>();
        param.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequest(param, mActivity, "/anyong-user/channelPack/getLatestVersion/" + type + "/" + version, mActivity, null, "请求中", new ResultCallbackNew<BaseBean<UpdateApkBean>>() {
            @Override
            public void onSucceed(BaseBean<UpdateApkBean> defaultInfoBean, int id) {
                if (defaultInfoBean.getData() != null) {//数据不为空
                    // updateMode 0 opens the optional dialog and 1 opens the forced one. Any other
                    // mode, like a null data object, shows nothing.
                    if (defaultInfoBean.getData().getUpdateMode() == 0) {
                        //0  普通更新
                        ShowDialog(false, defaultInfoBean.getData().getPath());
                    } else if (defaultInfoBean.getData().getUpdateMode() == 1) {
                        //1  强制更新
                        ShowDialog(true, defaultInfoBean.getData().getPath());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });


    }

    /**
     * URL of the package currently being downloaded, set by whichever start button was pressed.
     * The error callbacks rebuild the file name from it, so it must keep the same value from the
     * start of a download until that download's callback runs.
     */
    private String ApkPaht = "";

    /**
     * Builds the update dialog from update_apk, 359dp tall and centred. isforce picks one of two
     * button sets. Both start buttons run the same download and differ only in which of the two
     * layouts they restore when the download fails. path may be empty, in which case a fixed URL
     * is used.
     */
    public void ShowDialog(boolean isforce, final String path) {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity).setHeightdp(359).setGravity(Gravity.CENTER).setView(R.layout.update_apk).build();
        AppCompatDialog dialog = builder.getDialog();
        AppCompatButton bt_cancel = (AppCompatButton) builder.findViewById(R.id.bt_cancel);//取消
        AppCompatButton bt_ok = (AppCompatButton) builder.findViewById(R.id.bt_ok);
        AppCompatButton bt_qzok = (AppCompatButton) builder.findViewById(R.id.bt_qzok);//立即更新
        ImageView im_close = (ImageView) builder.findViewById(R.id.im_close);//关闭
        TextView tv_buttom = (TextView) builder.findViewById(R.id.tv_buttom);
        TextView tv_contont = (TextView) builder.findViewById(R.id.tv_contont);//内容
        TextView tv_title = (TextView) builder.findViewById(R.id.tv_title);
        // Download progress bar, found by id ab. Both layouts start with it hidden, and a start
        // button reveals it once a download begins.
        NumberProgressBar numberpar = (NumberProgressBar) builder.findViewById(R.id.ab);
        //0  普通更新
        //1  强制更新
        if (isforce) {
            // The forced layout cannot be cancelled and offers only the close icon and bt_qzok.
            // The user can therefore start the download or leave the app, but cannot dismiss the
            // dialog and carry on.
            builder.setCancelable(false);
            bt_cancel.setVisibility(View.GONE);
            bt_ok.setVisibility(View.GONE);
            im_close.setVisibility(View.VISIBLE);
            bt_qzok.setVisibility(View.VISIBLE);
            tv_contont.setVisibility(View.VISIBLE);
            numberpar.setVisibility(View.GONE);
            tv_buttom.setVisibility(View.GONE);


        } else {
            builder.setCancelable(true);
            bt_cancel.setVisibility(View.VISIBLE);
            bt_ok.setVisibility(View.VISIBLE);
            tv_contont.setVisibility(View.VISIBLE);
            im_close.setVisibility(View.GONE);
            bt_qzok.setVisibility(View.GONE);
            numberpar.setVisibility(View.GONE);
            tv_buttom.setVisibility(View.GONE);


        }
        // The close icon is visible only in the forced layout. Besides dismissing the dialog, it
        // calls AppManager to exit the app.
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AppManager.getInstance().exitApp();
            }
        });
        // Cancel appears only in the optional layout. It dismisses the dialog and the app carries
        // on with the current version.
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt_qzok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When StringHelper.isEmpty reports the server path as empty, the fixed package
                // URL in the else branch is used instead.
                if (!StringHelper.isEmpty(path)) {
                    ApkPaht = path;
                } else {
                    ApkPaht = "http://downloads.example/update/latest.apk";
                }

                // The file name is the text after the last slash of the URL, so .../pkg/app_2.apk
                // gives app_2.apk. A URL with no slash gives the whole string, because lastIndexOf
                // returns -1 and -1 + 1 is 0. The directory is FileUtils.createDownLoadFile turned
                // into a String by concatenating an empty string.
                HttpManager.downloadFile(mActivity, ApkPaht, mActivity, FileUtils.createDownLoadFile(mActivity) + "", ApkPaht.substring(ApkPaht.lastIndexOf("/") + 1), new ResultCallback() {
                    @Override
                    public void onSucceed(File response, int id) {
                        // The bar is pinned at 100 whatever the last inProgress value was. The
                        // dismissal and the install happen in the Runnable posted 100 ms later.
                        numberpar.setProgress(100);
                        //0.1秒后Dialog消失
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                builder.dismiss();
                                LogUtilss.logi("HomeFragment", "下载完成");
                                installApk(response.getAbsoluteFile());
                            }

                        }, 100);


                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //文件删除
                        FileUtils.deleteFile2(new File(FileUtils.createDownLoadFile(mActivity) + "", ApkPaht.substring(ApkPaht.lastIndexOf("/") + 1)));
                        // The partially downloaded file is deleted using the same directory and
                        // name as the download. The dialog then goes back to the forced layout:
                        // not cancelable, with only the close icon and bt_qzok, so the user can
                        // retry or exit.
                        builder.setCancelable(false);
                        bt_cancel.setVisibility(View.GONE);
                        bt_ok.setVisibility(View.GONE);
                        im_close.setVisibility(View.VISIBLE);
                        bt_qzok.setVisibility(View.VISIBLE);
                        numberpar.setVisibility(View.GONE);
                        tv_title.setText("版本更新");
                        tv_contont.setVisibility(View.VISIBLE);
                        tv_buttom.setVisibility(View.GONE);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // progress is treated as a fraction and scaled to a whole percentage. For
                        // example, 0.427 becomes 42.7, and the int cast truncates it to 42.
                        numberpar.setProgress((int) (progress * 100));

                    }

                    // Only the File overload does any work for a download; this String overload is
                    // empty.
                    @Override
                    public void onSucceed(String response, int id) {

                    }
                });

                // Switches the dialog into its downloading state: the bar and bottom text are
                // shown, and the content and every button, including close, are hidden. Nothing in
                // the dialog can start a second download while this one is running.
                numberpar.setVisibility(View.VISIBLE);
                tv_title.setText("新版本下载中！");

                tv_buttom.setVisibility(View.VISIBLE);
                tv_contont.setVisibility(View.GONE);
                bt_ok.setVisibility(View.GONE);
                bt_cancel.setVisibility(View.GONE);
                bt_qzok.setVisibility(View.GONE);
                im_close.setVisibility(View.GONE);

            }
        });

        // Starts the same download as bt_qzok. This button exists only in the optional layout, and
        // its failure path restores the optional layout.
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringHelper.isEmpty(path)) {
                    ApkPaht = path;
                } else {
                    ApkPaht = "http://downloads.example/update/latest.apk";
                }

                HttpManager.downloadFile(mActivity, ApkPaht, mActivity, FileUtils.createDownLoadFile(mActivity) + "", ApkPaht.substring(ApkPaht.lastIndexOf("/") + 1), new ResultCallback() {
                    @Override
                    public void onSucceed(File response, int id) {
                        numberpar.setProgress(100);
                        //0.1秒后Dialog消失
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                builder.dismiss();
                                LogUtilss.logi("HomeFragment", "下载完成");
                                installApk(response.getAbsoluteFile());
                            }

                        }, 100);


                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //文件删除
                        FileUtils.deleteFile2(new File(FileUtils.createDownLoadFile(mActivity) + "", ApkPaht.substring(ApkPaht.lastIndexOf("/") + 1)));
                        // A failed optional download makes the dialog cancelable again and shows
                        // cancel and OK. It returns to the optional layout, not the forced one.
                        builder.setCancelable(true);
                        bt_cancel.setVisibility(View.VISIBLE);
                        bt_ok.setVisibility(View.VISIBLE);
                        im_close.setVisibility(View.GONE);
                        bt_qzok.setVisibility(View.GONE);
                        numberpar.setVisibility(View.GONE);
                        tv_title.setText("版本更新");
                        tv_contont.setVisibility(View.VISIBLE);
                        tv_buttom.setVisibility(View.GONE);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        numberpar.setProgress((int) (progress * 100));

                    }

                    @Override
                    public void onSucceed(String response, int id) {

                    }
                });
                numberpar.setVisibility(View.VISIBLE);
                tv_title.setText("新版本下载中！");
                tv_buttom.setVisibility(View.VISIBLE);
                tv_contont.setVisibility(View.GONE);
                bt_ok.setVisibility(View.GONE);
                bt_cancel.setVisibility(View.GONE);
                bt_qzok.setVisibility(View.GONE);
                im_close.setVisibility(View.GONE);


            }
        });
        // All listeners are attached before show, so no button is live without a handler.
        builder.show();

    }

    /**
     * 安装应用
     *
     * @param file
     */
    private void installApk(File file) {
        // Opens the package with ACTION_VIEW and the Android package-archive MIME type. From N
        // onward, the file is exposed through FileProvider with the app's package name as the
        // authority, and the intent grants read access to that content Uri. A provider with
        // exactly that authority must be declared, or getUriForFile throws
        // IllegalArgumentException. Below N, both remaining branches pass a plain file Uri.
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName(), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        mActivity.startActivity(intent);
    }
    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // Creates every adapter that the request callbacks later fill with setList, so this must
        // finish before those callbacks run. initSearch also starts the hint loop from here.
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        // Refreshes the stored user info through LoginUserHelp, but only when a user is logged in.
        if (LoginUserHelp.isLogin(mActivity)) {
            LoginUserHelp.saveUserInfo(mActivity);
        }
        initSearch();
        ConsultantAdapter = new ConsultantHomeAdapter(mActivity);
        rv_recommend.addItemDecoration(new RecyclerViewLinearDividerNew(mActivity
                , LinearLayoutManager.VERTICAL, 1
                , R.color.color_login_view, 18, 18));
        // Tapping a row opens that user's profile through getOtherUserInfo when logged in.
        // Otherwise it shows the login dialog. LiAdapter repeats this handler.
        ConsultantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeUserWaiterBean.ResultBean bean = (HomeUserWaiterBean.ResultBean) adapter.getData().get(position);
                if (bean != null) {
                    if (LoginUserHelp.isLogin(mActivity)) {
                        LoginUserHelp.getOtherUserInfo(mActivity, bean.getUserId());
                    } else {
                        LoginUserHelp.DialogLogin(mActivity);
                    }

                }
            }
        });

        // im_home_consult is the only registered child click id, so no other child view reaches
        // this handler. When a logged-in user taps it on their own entry (the stored userid equals
        // the entry's user id as text), the profile opens. Any other entry opens a chat with that
        // user's id, nickname and avatar.
        ConsultantAdapter.addChildClickViewIds(R.id.im_home_consult);
        ConsultantAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeUserWaiterBean.ResultBean bean = (HomeUserWaiterBean.ResultBean) adapter.getData().get(position);

                if (bean != null) {
                    int id = view.getId();
                    if (id == R.id.im_home_consult) {
                        if (LoginUserHelp.isLogin(mActivity)) {
                            if (mActivity.getMMKVHelper().getString("userid", "").equals(bean.getUserId().toString())) {
                                LoginUserHelp.getOtherUserInfo(mActivity, bean.getUserId());
                            } else {
                                LoginUserHelp.OtherChat(mActivity, bean.getUserId() + "", bean.getNickname(), bean.getHeadPortrait());
                            }

                        } else {
                            LoginUserHelp.DialogLogin(mActivity);
                        }
                    }
                }
            }
        });
        RecyclerViewUtils.initRecycler(rv_recommend, new LinearLayoutManager(mActivity), ConsultantAdapter);

        // Mirrors the ConsultantAdapter setup with the same divider, profile and chat handlers for
        // the userType 3 list. A change to one should be made to both.
        LiAdapter = new ConsultantHomeAdapter(mActivity);
        rv_Listener.addItemDecoration(new RecyclerViewLinearDividerNew(mActivity
                , LinearLayoutManager.VERTICAL, 1
                , R.color.color_login_view, 18, 18));
        LiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeUserWaiterBean.ResultBean bean = (HomeUserWaiterBean.ResultBean) adapter.getData().get(position);
                if (bean != null) {
                    if (LoginUserHelp.isLogin(mActivity)) {
                        LoginUserHelp.getOtherUserInfo(mActivity, bean.getUserId());
                    } else {
                        LoginUserHelp.DialogLogin(mActivity);
                    }

                }
            }
        });
        LiAdapter.addChildClickViewIds(R.id.im_home_consult);
        LiAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeUserWaiterBean.ResultBean bean = (HomeUserWaiterBean.ResultBean) adapter.getData().get(position);

                if (bean != null) {
                    int id = view.getId();
                    if (id == R.id.im_home_consult) {
                        if (LoginUserHelp.isLogin(mActivity)) {
                            if (mActivity.getMMKVHelper().getString("userid", "").equals(bean.getUserId().toString())) {
                                LoginUserHelp.getOtherUserInfo(mActivity, bean.getUserId());
                            } else {
                                LoginUserHelp.OtherChat(mActivity, bean.getUserId() + "", bean.getNickname(), bean.getHeadPortrait());
                            }
                        } else {
                            LoginUserHelp.DialogLogin(mActivity);

                        }
                    }
                }
            }
        });
        RecyclerViewUtils.initRecycler(rv_Listener, new LinearLayoutManager(mActivity), LiAdapter);

        // An icon with a non-empty id opens ConsultantFragment with that id and name. The last
        // icon, 全部, has an empty id and opens it with no bundle.
        mAdapter = new HomeIconAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeIconBean bean = (HomeIconBean) adapter.getData().get(position);
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    if (!StringHelper.isEmpty(bean.getId())) {
                        bundle.putString("id", bean.getId());
                        bundle.putString("data_name", bean.getName());
                        PuppetFragmentContainerActivity.start(mActivity, ConsultantFragment.class.getName(), bundle);
                    } else {
                        PuppetFragmentContainerActivity.start(mActivity, ConsultantFragment.class.getName());
                    }


                }
            }
        });
        // Change animations are switched off only when the grid has an item animator. The cast
        // expects a SimpleItemAnimator, which RecyclerView's default DefaultItemAnimator is.
        if (rv_icon.getItemAnimator() != null) {
            ((SimpleItemAnimator) rv_icon.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Five columns, so the ten icons from initIconData fill exactly two rows.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 5);
        rv_icon.setLayoutManager(manager);
        rv_icon.setAdapter(mAdapter);


        //心理测试
        psychologicalTestAdapter = new HomePsychologicalTestAdapter();
        // Requires login. AddHistory records the test before anything opens, and WebFragment opens
        // only when the test has a path. A test without a path is recorded but shows nothing.
        psychologicalTestAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomePsychologicalBean bean = (HomePsychologicalBean) adapter.getData().get(position);
                if (bean != null) {
                    if (LoginUserHelp.isLogin(mActivity)) {
                        AddHistory(bean.getId());//添加历史
                        if (!StringHelper.isEmpty(bean.getPsychometricTestPath())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", bean.getPsychometricTestPath());
                            bundle.putString("title", bean.getTitle());
                            PuppetFragmentContainerActivity.start(mActivity, WebFragment.class.getName(), bundle);
                        }


                    } else {
                        LoginUserHelp.DialogLogin(mActivity);
                    }
                }
            }
        });
        // 10dp converted to pixels is used both for the item spacing and as the grid's left
        // padding. The grid has three columns.
        int spaceInPx = SizeUtil.dp2px(mActivity, 10);
        rv_PsychologicalTest.addItemDecoration(new SpacesItemDecoration(spaceInPx,mActivity));
        rv_PsychologicalTest.setPadding(spaceInPx, 0, 0, 0);
        GridLayoutManager manager2 = new GridLayoutManager(mActivity, 3);
        rv_PsychologicalTest.setLayoutManager(manager2);
        rv_PsychologicalTest.setAdapter(psychologicalTestAdapter);

        //催眠音频
        hypnoticAudioAdapter = new HomeHypnoticAudioAdapter();
        // Before the player opens, any floating window tagged window_music_tag is closed and
        // MusicUtil is released, so earlier playback stops first. onClick sends the same five
        // bundle keys for radio items, to PlayMusicXlDgFragment instead.
        hypnoticAudioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HypnoticaudioBean bean = (HypnoticaudioBean) adapter.getData().get(position);
                if (bean != null) {
                    if (EasyFloat.isShow("window_music_tag")) {
                        EasyFloat.dismiss("window_music_tag");
                    }
                    MusicUtil.release();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.getId());
                    bundle.putString("title", bean.getTitle());
                    bundle.putString("Picture_background", bean.getBackgroundPicture());//背景图
                    bundle.putString("audio_path", bean.getAudioPath());//音频地址
                    bundle.putString("musicIcon", bean.getListPicture());//圆形图
                    PuppetFragmentContainerActivity.start(mActivity, PlayMusicCxDgFragment.class.getName(), bundle);


                }
            }
        });
        RecyclerViewUtils.initRecycler(rv_hypnosis, new LinearLayoutManager(mActivity), hypnoticAudioAdapter);

    }

    /**
     * 增加历史测试历史
     *
     * @param id
     */
    private void AddHistory(Integer id) {
        // Sends a PUT with the test id in the path and no body, ignoring the outcome. String
        // concatenation turns a null id into the text null in the path.
        Map<String, Object> param = new HashMap<>();
        param.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.putRequestNoDialog(param, mActivity, "/anyong-user/psychometricTest/addPsychometricTest/" + id, mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean defaultInfoBean, int id) {

            }

            @Override
            public void onError(Call call, Exception
                    e, int id) {


            }

            @Override
            public void onResponseError(String string, int id) {


            }
        });

    }

    private String[] items;

    /**
     * setFactory is what lets TextSwitcher create its two TextView children, so it must run before
     * any setText in the hint loop. The slide animations move the old hint out at the top and
     * bring the new one in from the bottom.
     */
    private void initSearch() {
        txtSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView t = new TextView(mActivity);
                t.setTextColor(getResources().getColor(R.color.color_FFCCCCCC));
                return t;
            }
        });

        txtSwitcher.setInAnimation(mActivity, R.anim.slide_in_bottom);
        txtSwitcher.setOutAnimation(mActivity, R.anim.slide_out_top);

        // Ten hints, in a different order from the icon grid. Whichever one is on screen is kept
        // in contont and passed to the search page.
        items = new String[]{"睡眠障碍", "亲子教育", "情绪压力", "恋爱情感", "婚姻家庭", "个人成长", "人际关系", "职业发展", "心理健康", "两性心理"};
        textTask();
    }

    private String contont = "";

    /**
     * Sends the first message at once, which shows a hint and queues every later one. Calling this
     * again while the loop runs would add a second chain of messages, each advancing i, so the
     * hint would change twice as often.
     */
    public void textTask() {
        Message msg = mHandler.obtainMessage(1);
        msg.what = i;
        mHandler.sendMessage(msg);
    }

    // 每5秒轮换一次搜索框提示词
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message shows the hint at i modulo the array length, stores it in contont for
            // the search click, advances i and queues the next message 5000 ms later. The loop
            // therefore keeps itself going. The message's what value is never read; the field i
            // alone picks the hint. For example, with i at 23, items[3] is shown and i becomes 24.
            txtSwitcher.setText(items[i % items.length]);
            contont = "";
            contont = items[i % items.length];
            i++;
            Message msg1 = mHandler.obtainMessage(1);
            msg1.what = i;
            mHandler.sendMessageDelayed(msg1, 5000);
        }
    };

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message, which stops the
        // self-rescheduling hint loop. Without this, the Handler would keep posting and updating
        // txtSwitcher after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    protected void initData() {
        // The banner, icons and sleep pager are set up first, followed by the five section
        // requests. Each section shows or hides itself from its own callback, so one failing
        // request does not affect the others.
        super.initData();
        initBanner();
        initIconData();
        initSleepData();
        getHomeUserWaiterList();
        getHomeUserListenList();
        getHomeRecommendData();
        getHomeHypnoticaudio();
        getHomePsychicRadio();

    }


    /**
     * The last successful radio response. onClick reads it for im_bg and rlm1 to rlm3. It is null
     * until the first success, and the error paths leave it unchanged.
     */
    private HomePsychicRadioBean xldtBean;//心理电台的集合

    /**
     * 初始化首页心理电台数据
     */
    private void getHomePsychicRadio() {
        Map<String, Object> param = new HashMap<>();
        param.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(param, mActivity, "/anyong-user/mindRadio/getHomeRecommendData", mActivity, null, new ResultCallbackNew<BaseBean<HomePsychicRadioBean>>() {
            @Override
            public void onSucceed(BaseBean<HomePsychicRadioBean> defaultInfoBean, int id) {
                // The section is hidden first and shown again only if one of the two lists has
                // data. When both are empty, it stays hidden.
                xldtBean = defaultInfoBean.getData();
                ll_radiostation.setVisibility(View.GONE);
                if (!CollectionHelp.isNull(defaultInfoBean.getData().getLargePictureRecommendList())) {
                    ll_radiostation.setVisibility(View.VISIBLE);
                    // Only the first large-picture entry is shown. Its play count is formatted by
                    // NumberUtils.conversion with 1 as the second argument and followed by 次收听.
                    GlideImageLoader.loadHomePsychicRadioImage(defaultInfoBean.getData().getLargePictureRecommendList().get(0).getLargePicture(), im_bg);
                    tv_radiostation_title.setText(defaultInfoBean.getData().getLargePictureRecommendList().get(0).getTitle());//标题
                    tv_radiostation_number.setText(NumberUtils.conversion(defaultInfoBean.getData().getLargePictureRecommendList().get(0).getPlayCount(), 1) + "次收听");//收听次数，转化
                }

                if (!CollectionHelp.isNull(defaultInfoBean.getData().getHomeRecommendList())) {
                    ll_radiostation.setVisibility(View.VISIBLE);
                    // The three rows are filled only when there are at least three entries. With
                    // one or two entries, the section is shown but the rows keep whatever text
                    // they had before. Even so, rlm1 still plays entry 0, and rlm2 plays entry 1
                    // when it exists.
                    if (defaultInfoBean.getData().getHomeRecommendList().size() >= 3) {
                        tvtitle1.setText(defaultInfoBean.getData().getHomeRecommendList().get(0).getTitle());
                        tvtitle2.setText(defaultInfoBean.getData().getHomeRecommendList().get(1).getTitle());
                        tvtitle3.setText(defaultInfoBean.getData().getHomeRecommendList().get(2).getTitle());
                        tv_number1.setText("" + NumberUtils.conversion(defaultInfoBean.getData().getHomeRecommendList().get(0).getPlayCount(), 1));
                        tv_number2.setText("" + NumberUtils.conversion(defaultInfoBean.getData().getHomeRecommendList().get(1).getPlayCount(), 1));
                        tv_number3.setText("" + NumberUtils.conversion(defaultInfoBean.getData().getHomeRecommendList().get(2).getPlayCount(), 1));
                    }
                }
            }

            @Override
            public void onError(Call call, Exception
                    e, int id) {
                ll_radiostation.setVisibility(View.GONE);


            }

            @Override
            public void onResponseError(String string, int id) {
                ll_radiostation.setVisibility(View.GONE);


            }
        });
    }

    /**
     * 初始化睡眠
     */
    private void initSleepData() {
        // Swiping is switched off, so pages change only through the label clicks. Three fixed
        // image fragments are placed behind the labels 首页, 互助 and 问答.
        im_sleeppeacefully_bg.setImageResource(R.mipmap.home_sleep_bag);
        sleep_container.isScroll(false);
        //数据

        fragments = new ArrayList<>();
        mTabTitles = new ArrayList<>();
        mTabTitles.add("首页");
        fragments.add(Banner1ImageFragment.newInstance());
        mTabTitles.add("互助");
        fragments.add(Banner2ImageFragment.newInstance());
        mTabTitles.add("问答");
        fragments.add(Banner3ImageFragment.newInstance());
        mPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, mTabTitles);
        sleep_container.setAdapter(mPagerAdapter);
        // The limit equals the page count of 3, so every page stays attached whichever page is
        // current.
        sleep_container.setOffscreenPageLimit(fragments.size());
        sleep_container.setCurrentItem(0);
        sleep_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // setCurrentItem is called again with the position already selected before
            // SelectPotion highlights the matching label. Only positions 0 to 2 exist, and each
            // has a case.
            @Override
            public void onPageSelected(int position) {
                sleep_container.setCurrentItem(position);
                switch (position) {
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
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化icon
     */
    private void initIconData() {
        // The ids are the strings 1 to 9, in a different order from the labels. The last entry's
        // empty id is what sends it to the unfiltered branch of the icon click handler.
        List<HomeIconBean> beans = new ArrayList<>();
        beans.add(new HomeIconBean("睡眠障碍", R.mipmap.home_icon_sleep, "1"));
        beans.add(new HomeIconBean("心理健康", R.mipmap.home_icon_health, "9"));
        beans.add(new HomeIconBean("婚姻家庭", R.mipmap.home_icon_marriage, "5"));
        beans.add(new HomeIconBean("亲子教育", R.mipmap.home_icon_education, "2"));
        beans.add(new HomeIconBean("情绪压力", R.mipmap.home_icon_mood, "3"));
        beans.add(new HomeIconBean("人际关系", R.mipmap.home_icon_relationship, "7"));
        beans.add(new HomeIconBean("职业发展", R.mipmap.home_icon_profession, "8"));
        beans.add(new HomeIconBean("个人成长", R.mipmap.home_icon_growth, "6"));
        beans.add(new HomeIconBean("恋爱情感", R.mipmap.home_icon_emotiomn, "4"));
        beans.add(new HomeIconBean("全部", R.mipmap.home_icon_all, ""));
        mAdapter.setList(beans);
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        //获取网络
        Map<String, Object> param = new HashMap<>();
        param.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // Uses getRequest with the loading text 加载中. When data arrives, the carousel gets its
        // adapter, an activity lifecycle observer, indicators and auto-looping every 3000 ms. No
        // data, or either error, hides the carousel.
        HttpManager.getRequest(param, mActivity, "/anyong-user/banner/getBannerData", mActivity, null, "加载中", new ResultCallbackNew<BaseListBean<HomeBannerBean>>() {
            @Override
            public void onSucceed(BaseListBean<HomeBannerBean> defaultInfoBean, int id) {
                if (!CollectionHelp.isNull(defaultInfoBean.getData())) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setAdapter(new HomeImageAdapter(defaultInfoBean.getData()))
                            .addBannerLifecycleObserver(mActivity).setIndicator(new CircleIndicator(mActivity)).isAutoLoop(true).setIndicator(new RectangleIndicator(mActivity)).setLoopTime(3000).setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(Object data, int position) {
                                    // The carousel hands click data over as an Object. It is
                                    // written out with JsonUtil and read back with Gson as a
                                    // HomeBannerBean to get at its fields. The click is then
                                    // counted through BannerOnclike before any routing.
                                    HomeBannerBean bean = new Gson().fromJson(JsonUtil.toJsonString(data), HomeBannerBean.class);
                                    if (bean != null) {
                                        // 计数+1
                                        BannerOnclike(bean.getId());
                                        // Type 1 routes inside the app by innerType, and type 2
                                        // opens bean.getUrl() in WebFragment. Any other type, or
                                        // type 1 with a null innerType, only counts the click.
                                        if (bean.getType() == 1) {
                                            //跳转页面
                                            if (bean.getInnerType() != null) {
                                                // Values 1 and 8 post events instead of opening a
                                                // page. Values 2, 9 and 10 require login, and 5
                                                // needs a non-empty innerValue. Value 9 sends
                                                // innerId as an int and 10 sends it as a long, both
                                                // with potion -1. Values outside 1 to 10 open
                                                // nothing.
                                                if (bean.getInnerType() == 1) {
                                                    //跳转到咨询首页
                                                    EventBus.getDefault().post(new ConsultantHomePageEvent());
                                                } else if (bean.getInnerType() == 2) {
                                                    //用户主页
                                                    if (LoginUserHelp.isLogin(mActivity)) {
                                                        LoginUserHelp.getOtherUserInfo(mActivity, bean.getInnerId());
                                                    } else {
                                                        LoginUserHelp.DialogLogin(mActivity);
                                                    }
                                                } else if (bean.getInnerType() == 3) {
                                                    //跳转到【睡眠】
                                                    PuppetFragmentContainerActivity.start(mActivity, SleepHomeFragment.class.getName());

                                                } else if (bean.getInnerType() == 4) {
                                                    //跳转到【心理测试】
                                                    PuppetFragmentContainerActivity.start(mActivity, PsychologicalTestFragment.class.getName());

                                                } else if (bean.getInnerType() == 5) {
                                                    //跳转到【心理测试】单独活动详情  这里的路径单独传过来的心理测试地址
                                                    if (!StringHelper.isEmpty(bean.getInnerValue())) {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("url", bean.getInnerValue());
                                                        bundle.putString("title", "心理测试");
                                                        PuppetFragmentContainerActivity.start(mActivity, WebFragment.class.getName(), bundle);
                                                    }
                                                } else if (bean.getInnerType() == 6) {
                                                    //跳转到【催眠音频】
                                                    PuppetFragmentContainerActivity.start(mActivity, HypnoticAudioFragment.class.getName());

                                                } else if (bean.getInnerType() == 7) {
                                                    //跳转到【心理电台】
                                                    PuppetFragmentContainerActivity.start(mActivity, PsychicRadioFragment.class.getName());
                                                } else if (bean.getInnerType() == 8) {
                                                    //跳转到【问答】
                                                    EventBus.getDefault().post(new QaHomePageEvent());
                                                } else if (bean.getInnerType() == 9) {
                                                    //跳转到【话题详情】
                                                    if (LoginUserHelp.isLogin(mActivity)) {
                                                        Bundle pamr = new Bundle();
                                                        pamr.putInt("data", bean.getInnerId());
                                                        pamr.putInt("potion", -1);
                                                        PuppetFragmentContainerActivity.start(mActivity, TopicDetailsFragment.class.getName(), pamr);
                                                    } else {
                                                        LoginUserHelp.DialogLogin(mActivity);
                                                    }
                                                } else if (bean.getInnerType() == 10) {
                                                    //跳转到【动态详情】
                                                    if (LoginUserHelp.isLogin(mActivity)) {
                                                        Bundle param = new Bundle();
                                                        param.putLong("data", bean.getInnerId());
                                                        param.putInt("potion", -1);
                                                        PuppetFragmentContainerActivity.start(mActivity, DynamicDetailsFragment.class.getName(), param);
                                                    } else {
                                                        LoginUserHelp.DialogLogin(mActivity);
                                                    }
                                                }

                                            }
                                        } else if (bean.getType() == 2) {
                                            //打开链接
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", bean.getUrl());
                                            PuppetFragmentContainerActivity.start(mActivity, WebFragment.class.getName(), bundle);

                                        }
                                    }

                                }
                            });
                } else {
                    // An empty banner list hides the whole carousel instead of showing it without
                    // slides.
                    banner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                banner.setVisibility(View.GONE);
            }

            @Override
            public void onResponseError(String response, int id) {
                banner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 用户点击轮播图计数+1
     *
     * @param id
     */
    private void BannerOnclike(Integer id) {
        Map<String, Object> param = new HashMap<>();
        param.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // Sends a POST with the banner id in the path and no body, ignoring the outcome. The
        // routing in the click handler does not wait for it.
        HttpManager.postRequestNoDialog(param, mActivity, "/anyong-user/banner/clickBanner/" + id, mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean defaultInfoBean, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });

    }

    @Override
    public void onRefresh() {
        // The spinner is held for 500 ms before the reload starts, and it is switched off as the
        // requests go out rather than when they finish. The reload posts HomeRefreshEvent, resets
        // the sleep pager to page 0, and repeats the banner request and the five section requests.
        // The icons, the update check and the device report are not part of it.
        mSRLayout.setRefreshing(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSRLayout.setRefreshing(false);
                EventBus.getDefault().post(new HomeRefreshEvent());
                SelectPotion(0);
                sleep_container.setCurrentItem(0);
                initBanner();
                getHomeUserWaiterList();
                getHomeUserListenList();
                getHomeRecommendData();
                getHomeHypnoticaudio();
                getHomePsychicRadio();

            }
        }, 500);

    }

    @Override
    public void onClick(View vs) {
        // The throttle is keyed by view id, so a quick repeat on one view is dropped while a tap
        // on another view still goes through.
        if (ClickThrottle.isFastClick(vs.getId())) {
            return;
        }

        switch (vs.getId()) {
            case R.id.rl_search://跳转至搜索
                Bundle pamr = new Bundle();
                // Passes the hint currently in contont, which is empty until the first hint
                // message runs.
                pamr.putString("data", contont);
                PuppetFragmentContainerActivity.start(mActivity, SearchFragment.class.getName(), pamr);
                break;
            case R.id.tv_SleeppeacefullyMore:
                //首页的睡眠，更多
                PuppetFragmentContainerActivity.start(mActivity, SleepHomeFragment.class.getName());
                break;
            // Each label highlights itself and then moves the pager. onPageSelected then calls
            // SelectPotion again with the same index.
            case R.id.tv_sleep://睡眠
                SelectPotion(0);
                sleep_container.setCurrentItem(0);
                break;
            case R.id.tv_sleepaid:
                SelectPotion(1);
                sleep_container.setCurrentItem(1);
                break;
            case R.id.tv_naturalsound:
                SelectPotion(2);
                sleep_container.setCurrentItem(2);
                break;

            case R.id.tv_consultationMore:
                Bundle pamr2 = new Bundle();
                // The user type is passed as the strings 2 and 3, matching the numeric userType
                // values the two section requests send.
                pamr2.putString("usertype", "2");
                pamr2.putString("data_right_name", "咨询解惑");
                PuppetFragmentContainerActivity.start(mActivity, ConsultantFragment.class.getName(), pamr2);
                break;
            case R.id.tv_ListenerMore:
                Bundle pamr3 = new Bundle();
                pamr3.putString("usertype", "3");
                pamr3.putString("data_right_name", "倾诉排解");
                PuppetFragmentContainerActivity.start(mActivity, ConsultantFragment.class.getName(), pamr3);
                break;
            case R.id.tv_PsychologicalMore:
                //心理测试
                PuppetFragmentContainerActivity.start(mActivity, PsychologicalTestFragment.class.getName());
                break;
            case R.id.tv_hypnosisMore:
                //首页催眠音频更多
                PuppetFragmentContainerActivity.start(mActivity, HypnoticAudioFragment.class.getName());
                break;
            case R.id.tv_radiostationMore://首页的电台，更多
                PuppetFragmentContainerActivity.start(mActivity, PsychicRadioFragment.class.getName());
                break;
            // Does nothing until a radio response with a large-picture entry has been stored in
            // xldtBean. Before opening PlayMusicXlDgFragment, it uses the same close-and-release
            // steps as the hypnotic-audio click.
            case R.id.im_bg:
                //心理电台，跳转到播放页面
                if (xldtBean != null && !CollectionHelp.isNull(xldtBean.getLargePictureRecommendList())) {
                    if (EasyFloat.isShow("window_music_tag")) {
                        EasyFloat.dismiss("window_music_tag");
                    }
                    MusicUtil.release();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", xldtBean.getLargePictureRecommendList().get(0).getId());
                    bundle.putString("title", xldtBean.getLargePictureRecommendList().get(0).getTitle());
                    bundle.putString("Picture_background", xldtBean.getLargePictureRecommendList().get(0).getBackgroundPicture());//背景图
                    bundle.putString("audio_path", xldtBean.getLargePictureRecommendList().get(0).getAudioPath());//音频地址
                    bundle.putString("musicIcon", xldtBean.getLargePictureRecommendList().get(0).getListPicture());//圆形图
                    PuppetFragmentContainerActivity.start(mActivity, PlayMusicXlDgFragment.class.getName(), bundle);
                }

                break;
            // Each row checks that its index exists before opening it: rlm1 needs a non-empty
            // list, rlm2 more than one entry, and rlm3 more than two.
            case R.id.rlm1:
                //第1个音频
                if (xldtBean != null && !CollectionHelp.isNull(xldtBean.getHomeRecommendList())) {
                    if (EasyFloat.isShow("window_music_tag")) {
                        EasyFloat.dismiss("window_music_tag");
                    }
                    MusicUtil.release();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", xldtBean.getHomeRecommendList().get(0).getId());
                    bundle.putString("title", xldtBean.getHomeRecommendList().get(0).getTitle());
                    bundle.putString("Picture_background", xldtBean.getHomeRecommendList().get(0).getBackgroundPicture());//背景图
                    bundle.putString("audio_path", xldtBean.getHomeRecommendList().get(0).getAudioPath());//音频地址
                    bundle.putString("musicIcon", xldtBean.getHomeRecommendList().get(0).getListPicture());//圆形图
                    PuppetFragmentContainerActivity.start(mActivity, PlayMusicXlDgFragment.class.getName(), bundle);
                }

                break;
            case R.id.rlm2:
                //第2个音频
                if (xldtBean != null && !CollectionHelp.isNull(xldtBean.getHomeRecommendList()) && xldtBean.getHomeRecommendList().size() > 1) {
                    if (EasyFloat.isShow("window_music_tag")) {
                        EasyFloat.dismiss("window_music_tag");
                    }
                    MusicUtil.release();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", xldtBean.getHomeRecommendList().get(1).getId());
                    bundle.putString("title", xldtBean.getHomeRecommendList().get(1).getTitle());
                    bundle.putString("Picture_background", xldtBean.getHomeRecommendList().get(1).getBackgroundPicture());//背景图
                    bundle.putString("audio_path", xldtBean.getHomeRecommendList().get(1).getAudioPath());//音频地址
                    bundle.putString("musicIcon", xldtBean.getHomeRecommendList().get(1).getListPicture());//圆形图
                    PuppetFragmentContainerActivity.start(mActivity, PlayMusicXlDgFragment.class.getName(), bundle);
                }
                break;
            case R.id.rlm3:
                //第3个音频
                if (xldtBean != null && !CollectionHelp.isNull(xldtBean.getHomeRecommendList()) && xldtBean.getHomeRecommendList().size() > 2) {
                    if (EasyFloat.isShow("window_music_tag")) {
                        EasyFloat.dismiss("window_music_tag");
                    }
                    MusicUtil.release();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", xldtBean.getHomeRecommendList().get(2).getId());
                    bundle.putString("title", xldtBean.getHomeRecommendList().get(2).getTitle());
                    bundle.putString("Picture_background", xldtBean.getHomeRecommendList().get(2).getBackgroundPicture());//背景图
                    bundle.putString("audio_path", xldtBean.getHomeRecommendList().get(2).getAudioPath());//音频地址
                    bundle.putString("musicIcon", xldtBean.getHomeRecommendList().get(2).getListPicture());//圆形图
                    PuppetFragmentContainerActivity.start(mActivity, PlayMusicXlDgFragment.class.getName(), bundle);
                }

                break;
        }


    }

    @Override
    public void initImmersionBar() {
    }

    private void SelectPotion(int potion) {
        // Gives the chosen label the bg_btn_oval_red background and clears the other two. A value
        // outside 0 to 2 changes nothing.
        switch (potion) {
            case 0:
                tv_sleep.setBackground(getResources().getDrawable(R.drawable.bg_btn_oval_red));
                tv_sleepaid.setBackground(null);
                tv_naturalsound.setBackground(null);

                break;
            case 1:
                tv_sleepaid.setBackground(getResources().getDrawable(R.drawable.bg_btn_oval_red));
                tv_sleep.setBackground(null);
                tv_naturalsound.setBackground(null);

                break;
            case 2:
                tv_naturalsound.setBackground(getResources().getDrawable(R.drawable.bg_btn_oval_red));
                tv_sleepaid.setBackground(null);
                tv_sleep.setBackground(null);
                break;
        }


    }

    /**
     * 返回顶部
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(BackTopEvent event) {
        // Scrolls the nested scroll view back to its top-left origin.
        nest_view.scrollTo(0, 0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(Banner1Event event) {
        // The three banner events are only logged with their type.
        LogUtilss.logi("HomeFragment", "接收到消息1" + event.getType());
        event.getType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(Banner2Event event) {
        LogUtilss.logi("HomeFragment", "接收到消息2" + event.getType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(Banner3Event event) {
        LogUtilss.logi("HomeFragment", "接收到消息3" + event.getType());
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }


    /**
     * 获取Hms Token
     */
    private void getToken() {
        // create a thread.
        new Thread() {
            @Override
            public void run() {
                // Runs on its own thread. The token is requested with the appId string and the HCM
                // scope, success is logged without the token value, and any exception is caught
                // and logged, so the thread ends quietly.
                try {
                    String appId = "YOUR_HMS_APP_ID";
                    String token = HmsInstanceId.getInstance(mActivity).getToken(appId, "HCM");
                    Log.i("HomeFragment", "get token success");

                    if (!TextUtils.isEmpty(token)) {

                    }
                } catch (Exception e) {
                    Log.e("HomeFragment", "get token failed, " + e);
                }
            }
        }.start();
    }

    public void showViolation() {
        // The warning cannot be closed by the back key, an outside touch or a close icon; only the
        // confirm button dismisses it.
        ViolationDialog.Builder builder1 = new ViolationDialog.Builder(mActivity);
        builder1.setTitle("违规警告")
                .setContent("该账号违反了平台规定，限收到此通知后规范自己的行为，否则将对该账号进行封禁处理").goneIvClose()
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .setPositiveButton("确定", view -> {
                    builder1.dismiss();
                })
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(CancellationSucceededEvent event) {
        // Runs the same reload as onRefresh, but immediately, without the spinner or the 500 ms
        // delay.
        EventBus.getDefault().post(new HomeRefreshEvent());
        SelectPotion(0);
        sleep_container.setCurrentItem(0);
        initBanner();
        getHomeUserWaiterList();
        getHomeUserListenList();
        getHomeRecommendData();
        getHomeHypnoticaudio();
        getHomePsychicRadio();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(LogOutEvent event) {
        // Runs the same immediate reload as the cancellation handler, so the sections are reloaded
        // after a logout.
        EventBus.getDefault().post(new HomeRefreshEvent());
        SelectPotion(0);
        sleep_container.setCurrentItem(0);
        initBanner();
        getHomeUserWaiterList();
        getHomeUserListenList();
        getHomeRecommendData();
        getHomeHypnoticaudio();
        getHomePsychicRadio();
    }


}
