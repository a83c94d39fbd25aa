/*
 * Shows a paged, pull-to-refresh list of consultants from the search endpoint, narrowed by three
 * drop-down popups: consulting direction on the left, a province/city/district wheel picker in the
 * center, and a screen filter read from a bundled JSON asset on the right. Each popup's confirm
 * button writes its choice into shared query fields (searchTypeList, area, userDirection, userSex,
 * userType) and calls onRefresh. onRefresh resets the paging cursor and bumps a generation counter
 * before loadData sends the request, and callbacks from an older generation are ignored. The first
 * page replaces the list and later pages are appended. The region wheels share the select indices
 * and the current province, city and district beans held in parseHelper, so initProvince, initCity
 * and initArea depend on running in that order.
 */
package com.pelrorix.www.ui.main.mutualaid;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityParseHelper;
import com.lljjcoder.style.citypickerview.widget.wheel.OnWheelChangedListener;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheel1Adapter;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheel2Adapter;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.bean.SelectAddrBean;
import com.pelrorix.www.databinding.FragmentMutualaidBinding;
import com.pelrorix.www.event.LogOutEvent;
import com.pelrorix.www.library.dialog.ViolationDialog;
import com.pelrorix.www.library.popup.EasyPopup;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.consultant.CaseAdapter;
import com.pelrorix.www.ui.consultant.CaseBean;
import com.pelrorix.www.ui.consultant.ConsultDirectionBean;
import com.pelrorix.www.ui.consultant.ConsultantAdapter;
import com.pelrorix.www.ui.consultant.ConsultingAdapter;
import com.pelrorix.www.ui.main.home.HomeUserWaiterBean;
import com.pelrorix.www.ui.main.mine.cancellation.CancellationSucceededEvent;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.JsonUtil;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.RecyclerViewLinearDividerNew;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.widget.MaxHeightRecyclerView;
import com.pelrorix.www.widget.datawheelview.WheelView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 互助
 */
public class MutualaidFragment extends BaseViewBindingFragment<FragmentMutualaidBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, WheelView.OnItemSelectedListener {


    /**
     * Level lists for the mWv wheels. onItemSelected rebuilds SecondList and ThirdList from the
     * amap.json asset, filtering by the entry selected one level up.
     */
    private List<SelectAddrBean> FirstList;
    private List<SelectAddrBean> SecondList;
    private List<SelectAddrBean> ThirdList;
    /**
     * Adapter for the consultant result list; its load-more module pages through loadData, and its
     * current data decides whether a failed request only marks load-more failed or replaces the
     * list with an empty view.
     */
    private ConsultantAdapter ConsultantAdapter;
    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;


    /**
     * 核心参数开始
     */
    private String area = "";
    /**
     * Tab containers for the direction, region and screen filters; bindView registers this
     * fragment as their click listener and onClick picks the popup by view id.
     */
    private LinearLayout ll_left;
    private LinearLayout ll_center;
    private LinearLayout ll_right;
    private TextView tv_addrs;
    private ImageView im_center;
    /**
     * Region popup, rebuilt on every showAddr call and anchored below view like the other two
     * popups.
     */
    private EasyPopup addrmPopup;
    /**
     * Created lazily by initParseHelper on the first setDefaultSelect; besides the region data it
     * holds the current province, city and district beans that the wheel callbacks, the confirm
     * button and the getters read.
     */
    protected CityParseHelper parseHelper;


    /**
     * Wheel positions that persist across openings of the region popup; initProvince, initCity and
     * initArea fall back to 0 when a kept index is past the end of the new list.
     */
    protected int selectProvinceIndex = 0;
    protected int selectCityIndex = 0;
    protected int selectAreaIndex = 0;
    /**
     * Cached by initProvince so initCity can turn the province wheel's current position back into
     * a bean.
     */
    private List<ProvinceBean> provinceList;
    //省
    private com.lljjcoder.style.citypickerview.widget.wheel.WheelView idProvince;
    //市
    private com.lljjcoder.style.citypickerview.widget.wheel.WheelView idCity;
    //区
    private com.lljjcoder.style.citypickerview.widget.wheel.WheelView idDistrict;

    //默认地址
    private String province = "广东省";
    /**
     * Last confirmed region, used to preselect the wheels each time the popup opens; the reset
     * button restores these default names.
     */
    private String city = "深圳市";
    private String district = "南山区";

    /**
     * Anchor view; all three popups drop down from it at offset 0, 0.
     */
    private View view;
    private TextView tv_left;
    private ImageView im_left;
    private EasyPopup mPopup;
    private CaseAdapter mAdapter;
    /**
     * Factory with no arguments, so initParams finds no bundle and every filter starts empty.
     */
    public static MutualaidFragment newInstance() {
        return new MutualaidFragment();
    }
    /**
     * CaseList holds the flattened direction rows built by initConsultingdirection; CaseLists is
     * the list handed to consultingAdapter and is refilled from CaseList each time the popup
     * opens; mSelectList keeps the rows chosen at the last confirmation. The three lists hold the
     * same bean objects, so select flags set on one show in the others.
     */
    private List<CaseBean> CaseList = new ArrayList<>();
    private List<CaseBean> CaseLists = new ArrayList<>();
    private List<CaseBean> mSelectList = new ArrayList<>();
    /**
     * Comma-joined configids of the chosen direction rows, sent as searchTypeList; its first value
     * comes from the "id" argument.
     */
    private String searchTypeList = "";
    private int type;
    private String contont = "";
    private String data_name = "";
    /**
     * mCurPage counts successful responses since the last reset, so 1 marks the first page.
     * mLoadGeneration goes up on each reset, which lets a callback tell that a newer request
     * replaced its own.
     */
    private int mCurPage = 0;
    private int mLoadGeneration = 0;
    /**
     * Comma-joined configids from the screen popup; only used to derive the userDirection, userSex
     * and userType codes.
     */
    private String rightId = "";
    /**
     * Codes sent to the search endpoint; an empty string leaves that filter out. The screen
     * popup's confirm button sets them, and userType may first come from the "usertype" argument.
     */
    private String userType = "";
    private String userSex = "";
    private String userDirection = "";
    /**
     * Wheels read by onItemSelected for the three-level address cascade.
     */
    private WheelView mWvThird;
    private WheelView mWvSecond;
    private WheelView mWvFirst;


    /**
     * Runs on the fragment's first lazy show: it fetches the direction rows and starts the first
     * list load in parallel, since onRefresh does not wait for the directions.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initConsultingdirection();
        onRefresh();
    }

    /*
    /咨询方向
     */
    private void initConsultingdirection() {
        // Only a header map is built here, carrying the stored login token as Authorization; the
        // request itself passes null for query parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString( "ApploginToken", ""));
        HttpManager.getRequestNoDialog(map, mActivity, "/anyong-user/home/getConsultDirection", mActivity, null, new ResultCallbackNew<BaseListBean<ConsultDirectionBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucceed(BaseListBean<ConsultDirectionBean> bean, int id) {
                // Flattens directions into one list: a header row (type 1, configid = direction
                // type) followed by its children (type 2, fconfigid = that same type). The "select
                // all" grouping depends on this pairing. CaseList is cleared first, so a repeated
                // request does not duplicate rows.
                CaseList.clear();
                if (!CollectionHelp.isNull(bean.getData())) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        CaseBean bean1 = new CaseBean();
                        bean1.setType(1);
                        bean1.setTypeName(bean.getData().get(i).getName());
                        bean1.setConfigid(bean.getData().get(i).getType() + "");
                        CaseList.add(bean1);
                        for (int j = 0; j < bean.getData().get(i).getList().size(); j++) {
                            CaseBean bean2 = new CaseBean();
                            bean2.setType(2);
                            bean2.setValue(bean.getData().get(i).getList().get(j).getName());
                            bean2.setConfigid(bean.getData().get(i).getList().get(j).getId() + "");
                            bean2.setFconfigid(bean.getData().get(i).getType() + "");
                            CaseList.add(bean2);
                        }

                    }

                }


            }

            // Both failure callbacks are empty, so a failed fetch leaves CaseList as it was;
            // show() fetches again when it finds CaseList empty.
            @Override
            public void onResponseError(String msg, int id) {

            }
        });
    }

    @Override
    protected void initParams() {
        // Arguments seed the search text, the initial direction filter, the left tab label and the
        // user type; missing keys fall back to empty strings or 0.
        if (getArguments() != null) {
            contont = getArguments().getString("data", "");
            type = getArguments().getInt("type", 0);
            searchTypeList = getArguments().getString("id", "");
            data_name = getArguments().getString("data_name", "");
            userType = getArguments().getString("usertype", "");


        }
    }

    @Override
    protected void bindView() {
        // Caches the binding's views in fields for the popups, the list code and the tab styling,
        // and makes this fragment the click handler for the three tabs.
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView = mViewBind.recyclerView;
        view = mViewBind.view;
        ll_left = mViewBind.llLeft;
        ll_left.setOnClickListener(this);
        ll_center = mViewBind.llCenter;
        ll_center.setOnClickListener(this);
        ll_right = mViewBind.llRight;
        ll_right.setOnClickListener(this);
        tv_addrs = mViewBind.tvAddrs;
        im_center = mViewBind.imCenter;
        tv_left = mViewBind.tvLeft;
        im_left = mViewBind.imLeft;
        tv_screen = mViewBind.tvScreen;
        im_screen = mViewBind.imScreen;
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons with a light navigation bar color.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        // When a direction name arrived in the arguments, the left tab shows it in the active
        // dark, bold style instead of its default label.
        if (!StringHelper.isEmpty(data_name)) {
            tv_left.setText(data_name);
            tv_left.setTextColor(getResources().getColor(R.color.color_333333));
            tv_left.setTypeface(Typeface.DEFAULT_BOLD);
        }
        ConsultantAdapter = new ConsultantAdapter(mActivity);
        recyclerView.addItemDecoration(new RecyclerViewLinearDividerNew(mActivity, RecyclerView.VERTICAL, 1,
                R.color.color_login_view, 18, 18));
        // Row tap opens the consultant's profile for a logged-in user and the login dialog
        // otherwise.
        ConsultantAdapter.setOnItemClickListener((adapter, view1, position) -> {
            HomeUserWaiterBean.ResultBean consultant = ((HomeUserWaiterBean.ResultBean) adapter.getData().get(position));
            if (consultant != null) {
                if (LoginUserHelp.isLogin(mActivity)) {
                    LoginUserHelp.getOtherUserInfo(mActivity,consultant.getUserId());
                } else {
                    LoginUserHelp.DialogLogin(mActivity);
                }
            }
        });
        ConsultantAdapter.addChildClickViewIds(R.id.im_home_consult);
        // Tapping the consult icon starts a chat with that consultant, except when the
        // consultant's id equals the stored "userid", in which case the user's own profile opens
        // rather than a chat with oneself.
        ConsultantAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            HomeUserWaiterBean.ResultBean consultant = ((HomeUserWaiterBean.ResultBean) adapter.getData().get(position));
            if (consultant != null && view1.getId() == R.id.im_home_consult) {
                if (LoginUserHelp.isLogin(mActivity)) {
                    if(!mActivity.getMMKVHelper().getString("userid","").equals(consultant.getUserId().toString())){
                        LoginUserHelp.OtherChat(mActivity,consultant.getUserId()+"",consultant.getNickname(),consultant.getHeadPortrait());
                    }else {
                        LoginUserHelp.getOtherUserInfo(mActivity,consultant.getUserId());
                    }
                } else {
                    LoginUserHelp.DialogLogin(mActivity);
                }

            }

        });

        // Load-more calls loadData without a reset, so it continues from the cursor values the
        // last response stored.
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), ConsultantAdapter);
        ConsultantAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());

    }

    /**
     * Single entry point for reloading: swipe, every popup button, the retry buttons in the empty
     * views and the two account events all end here.
     */
    @Override
    public void onRefresh() {
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    /**
     * Re-enables load-more, which resetLoadData turned off, and runs before any result is applied
     * so the load-more state set afterwards is not overwritten.
     */
    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }

        ConsultantAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * 重载数据
     */
    private void resetLoadData() {
        // Load-more stays off while the first page is in flight, so a scroll cannot start a second
        // request with the old cursor.
        ConsultantAdapter.getLoadMoreModule().setEnableLoadMore(false);

        // "0" is the start-of-results value for every cursor field; onSucceed writes "0" back
        // whenever the server leaves a field empty.
        nextId = "0";
        nextStartId = "0";
        nextAlgorithmType = "0";
        nextAreaType = "0";
        mCurPage = 0;
        // A new generation makes callbacks of requests still in flight return early. For example,
        // two quick refreshes capture generations 1 and 2; if the first response arrives late it
        // sees 1 != 2 and is dropped.
        mLoadGeneration++;
        loadData();
    }

    /**
     * Cursor returned by each response and sent back with the next request; nextId also goes to
     * setLoadMoreStatues to set the load-more state.
     */
    private String nextId;
    private String nextStartId;
    private String nextAlgorithmType;
    private String nextAreaType;

    /**
     * 获取列表数据
     */

    private void loadData() {

        // Captured once per request so its three callbacks can compare against the counter at the
        // moment they run.
        final int generation = mLoadGeneration;
        HashMap<String, Object> map = new HashMap<>(4);
        // Query parameters are the popup filters, the search text and the four cursor values; the
        // token goes separately in the header map.
        map.put("isHome", false);
        map.put("area", area);
        map.put("consultDirection", userDirection);
        map.put("content", contont);
        map.put("id", nextId);
        map.put("searchAlgorithmType", nextAlgorithmType);
        map.put("searchAreaType", nextAreaType);
        map.put("searchTypeList", searchTypeList);
        map.put("sex", userSex);
        map.put("startId", nextStartId);
        map.put("userType", userType);

        Map<String, Object> map1 = new HashMap<>();
        map1.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(map1, mActivity, "/anyong-user/home/getSearch", mActivity, map, new ResultCallbackNew<BaseBean<HomeUserWaiterBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Stale response from before a reset: it must not touch the adapter or the
                // spinner.
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();

                // A failure with rows shown only marks load-more failed. Otherwise the list is
                // cleared and the retry empty view shown.
                if (!CollectionHelp.isNullOrEmpty(ConsultantAdapter.getData())) {
                    ConsultantAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                ConsultantAdapter.setList(null);
                // The retry button calls onRefresh, which starts a new generation and disables
                // load-more again.
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, ConsultantAdapter,
                        R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
            }

            @Override
            public void onResponseError(String msg, int id) {
                // Mirrors onError with a different message: rows already shown stay and only
                // load-more is marked failed.
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                if (!CollectionHelp.isNullOrEmpty(ConsultantAdapter.getData())) {
                    ConsultantAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                ConsultantAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, ConsultantAdapter,
                        R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
            }

            @Override
            public void onSucceed(BaseBean<HomeUserWaiterBean> bean, int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                // Stops the spinner and re-enables load-more before the page is applied.
                stopRefresh();
                HomeUserWaiterBean data = bean.getData();
                List<HomeUserWaiterBean.ResultBean> list = data.getList();
                // nextId is stored as returned, while the three other cursor fields are replaced
                // by "0" when empty.
                nextId = data.getNextId();
                if (!StringHelper.isEmpty(data.getNextStartId())) {
                    nextStartId = data.getNextStartId();
                } else {
                    nextStartId = "0";
                }
                if (!StringHelper.isEmpty(data.getNextAlgorithmType())) {
                    nextAlgorithmType = data.getNextAlgorithmType();
                } else {
                    nextAlgorithmType = "0";
                }
                if (!StringHelper.isEmpty(data.getNextAreaType())) {
                    nextAreaType = data.getNextAreaType();
                } else {
                    nextAreaType = "0";
                }


                // After a reset mCurPage goes 0 → 1, so the first page replaces the list or shows
                // the no-records view; load-more responses make it 2, 3 and so on and only append
                // non-empty lists.
                mCurPage++;

                if (mCurPage == 1) {
                    if (CollectionHelp.isNullOrEmpty(list)) {
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, ConsultantAdapter,
                                R.mipmap.illustration, "暂无相应记录");
                        ConsultantAdapter.setList(null);
                    } else {
                        ConsultantAdapter.setList(list);
                    }

                } else {
                    if (!CollectionHelp.isNullOrEmpty(list)) {
                        ConsultantAdapter.addData(list);
                    }
                }
                // 加载更多状态设置
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, ConsultantAdapter, nextId);
            }
        });


    }


    @Override
    public void onClick(View vs) {
        // Repeated taps on the same tab within the throttle window are ignored, so a popup is not
        // built twice.
        if (ClickThrottle.isFastClick(vs.getId())) {
            return;
        }
        // The left tab opens the direction popup, the center tab the region picker, the right tab
        // the screen filter.
        switch (vs.getId()) {
            case R.id.ll_left:
                show();
                break;
            case R.id.ll_center:
                showAddr();
                break;
            case R.id.ll_right:
                screenPopup();
                break;
        }

    }

    /**
     * State of the screen popup: CaseRightList is parsed from screen.json on each opening,
     * CaseRightLists is the list given to mAdapter, and mRightSelectList keeps the rows chosen at
     * the last confirmation.
     */
    private EasyPopup screenPopup;
    private List<CaseBean> CaseRightList = new ArrayList<>();
    private List<CaseBean> CaseRightLists = new ArrayList<>();
    private List<CaseBean> mRightSelectList = new ArrayList<>();
    private ImageView im_screen;
    private TextView tv_screen;
    /**
     * Shared by all three popups: set false when any popup opens and true by its reset button, so
     * a confirm after a reset only dismisses and refreshes.
     */
    private boolean is_Reset;

    /*
    /筛选
     */
    private void screenPopup() {
        is_Reset = false;
        // The open-state icon and dark, bold label show the tab as active while the popup is up;
        // onDismiss switches the icon back.
        im_screen.setImageResource(R.mipmap.list_complete);
        tv_screen.setTextColor(getResources().getColor(R.color.color_333333));
        tv_screen.setTypeface(Typeface.DEFAULT_BOLD);
        // A new popup and adapter are built on every opening; only the select lists and filter
        // strings carry state between openings.
        screenPopup = EasyPopup.create()
                //加载布局
                .setContentView(mActivity, R.layout.dialog_viewconsultingdirection)
                //设置宽高
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setAnchorView(view)
                .setOnViewListener((view1, popup1) -> {
                })
                .apply();
        screenPopup.showAsDropDown(view, 0, 0);
        // Reset clears the three screen codes and the saved selection, then refreshes with the
        // filters removed.
        AppCompatButton btnReset = screenPopup.findViewById(R.id.btn_reset);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_Reset = true;
                tv_screen.setTextColor(getResources().getColor(R.color.color_333333));
                tv_screen.setTypeface(Typeface.DEFAULT_BOLD);
                tv_screen.setText("筛选");
                userType = "";
                userSex = "";
                userDirection = "";
                mRightSelectList.clear();
                notifDataScreenChanged();
                mAdapter.notifyDataSetChanged();
                screenPopup.dismiss();
                onRefresh();

            }
        });

        // Confirm after reset in the same opening skips the derivation, since reset already
        // cleared the codes.
        AppCompatButton btnSure = screenPopup.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!is_Reset) {
                    // This styling uses the selection saved before this confirmation; the dismiss
                    // further down triggers onDismiss, which restyles from the new selection.
                    im_screen.setImageResource(R.mipmap.list_combo);
                    if (!CollectionHelp.isNull(mRightSelectList)) {
                        tv_screen.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_screen.setTypeface(Typeface.DEFAULT_BOLD);

                    } else {
                        tv_screen.setTextColor(getResources().getColor(R.color.color_666666));
                        tv_screen.setTypeface(Typeface.DEFAULT);
                    }
                    // The new selection is every row in the popup adapter whose select flag is
                    // set.
                    mRightSelectList = mAdapter.getData().stream().filter(bean -> bean.isSelect()).collect(Collectors.toList());
                    LogUtilss.logi("logtag", "获取到数据:" + JsonUtil.toJsonString(mRightSelectList));
                    if (!CollectionHelp.isNull(mRightSelectList)) {


                        // The joined string is rebuilt on each pass, so after the loop it holds
                        // all configids, e.g. rows "C" and "D" give "C,D".
                        List<String> list = new ArrayList();
                        for (int i = 0; i < mRightSelectList.size(); i++) {
                            list.add(mRightSelectList.get(i).getConfigid());


                            rightId = list.stream().collect(Collectors.joining(","));

                        }
                        LogUtilss.logi("logtag", "字符串:" + rightId);

                        if (!StringHelper.isEmpty(rightId)) {
                            // userDirection is derived by substring tests on the joined string, so
                            // a letter found anywhere in any selected configid counts. Order
                            // matters: "B", or all of C, D and E, gives "7"; two of them give "5",
                            // "6" or "3"; one alone gives "4", "1" or "2". For example "C,D" hits
                            // the second test and gives "5".
                            if (rightId.contains("B") || (rightId.contains("C") && rightId.contains("D") && rightId.contains("E"))) {
                                LogUtilss.logi("logtag", "userDirection");
                                userDirection = "7";
                            } else if (rightId.contains("C") && rightId.contains("D")) {
                                userDirection = "5";
                            } else if (rightId.contains("C") && rightId.contains("E")) {
                                userDirection = "6";
                            } else if (rightId.contains("E") && rightId.contains("D")) {
                                userDirection = "3";
                            } else if (rightId.contains("C")) {
                                userDirection = "4";
                            } else if (rightId.contains("D")) {
                                userDirection = "1";
                            } else if (rightId.contains("E")) {
                                userDirection = "2";
                            } else {
                                userDirection = "";
                            }

                            // "H", or both "I" and "G", sends no sex filter; "I" alone gives "1"
                            // and "G" alone gives "0".
                            if (rightId.contains("H") || (rightId.contains("I") && rightId.contains("G"))) {
                                userSex = "";
                            } else if (rightId.contains("I")) {
                                userSex = "1";
                            } else if (rightId.contains("G")) {
                                userSex = "0";
                            } else {
                                userSex = "";
                            }
                            // "L", or both "M" and "N", sends no user type; "M" alone gives "2"
                            // and "N" alone gives "3". This replaces any userType taken from the
                            // arguments.
                            if (rightId.contains("L") || (rightId.contains("M") && rightId.contains("N"))) {
                                userType = "";
                                LogUtilss.logi("logtag", "usertype");
                            } else if (rightId.contains("M")) {
                                userType = "2";
                            } else if (rightId.contains("N")) {
                                userType = "3";
                            } else {
                                userType = "";
                            }

                        } else {
                            // An empty joined string clears all three codes.
                            userDirection = "";
                            userType = "";
                            userSex = "";
                        }


                    } else {
                        // No selected rows also clears all three codes before the refresh.
                        userDirection = "";
                        userType = "";
                        userSex = "";


                    }
                    onRefresh();
                    screenPopup.dismiss();

                } else {
                    onRefresh();
                    screenPopup.dismiss();

                }
            }
        });
        // Tapping the area with id view only dismisses; the filters stay as they were.
        screenPopup.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenPopup.dismiss();
            }
        });
        // Runs on every dismissal: confirm, reset, outside touch or the view area. It restores the
        // closed icon and styles the label by whether mRightSelectList holds a selection.
        screenPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                im_screen.setImageResource(R.mipmap.list_combo);
                if (!CollectionHelp.isNull(mRightSelectList)) {
                    tv_screen.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_screen.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tv_screen.setTextColor(getResources().getColor(R.color.color_666666));
                    tv_screen.setTypeface(Typeface.DEFAULT);
                }

            }
        });

        // Local list view inside the popup; it shadows the fragment's result list field.
        MaxHeightRecyclerView recyclerView = screenPopup.findViewById(R.id.recyclerview);
        mAdapter = new CaseAdapter();
        mAdapter.addChildClickViewIds(R.id.tvRecyclerItemCaseFilterLabelContent);
        // A selected chip is simply deselected. An unselected chip goes through
        // notifyDataSetChangeds, which also clears the "unlimited" option or the other chips of
        // its group.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CaseBean item = mAdapter.getItem(position);
                if (item != null && view.getId() == R.id.tvRecyclerItemCaseFilterLabelContent) {
                    if (item.isSelect()) {
                        if (mActivity.getString(R.string.txt_unlimited).equals(item.getValue())) {
                            item.setSelect(false);
                            //根据位置更新适配器数据并执行 notifyItemChanged 方法
                            mAdapter.setData(position, item);
                        } else {
                            item.setSelect(false);
                            //根据位置更新适配器数据并执行 notifyItemChanged 方法
                            mAdapter.setData(position, item);
                        }
                    } else {
                        notifyDataSetChangeds(position, item);

                    }
                }
            }
        });

        // Chips wrap in rows from the start edge, so labels of different widths fill each line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mActivity);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(mAdapter);
        //去掉局部刷新时的默认动画
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // screen.json is parsed again on each opening so select flags start fresh; CaseRightLists
        // is cleared first so notifDataScreenChanged does not append to last time's rows.
        Gson gson = new Gson();
        Type typeToken = new TypeToken<List<CaseBean>>() {
        }.getType();
        CaseRightList = gson.fromJson(JsonUtil.getJson("screen.json", mActivity), typeToken);
        CaseRightLists.clear();
        notifDataScreenChanged();
        mAdapter.setList(CaseRightLists);

    }

    /**
     * 设置默认选中的地址
     */
    public void setDefaultSelect(String province, String city, String district) {
        // Looks up the given names in the parse helper's data and stores the matching indices in
        // the select fields; a name that is not found leaves its select index unchanged. Then the
        // three wheels are rebuilt.
        int provinceIndex = 0;
        int cityIndex = 0;
        int disIndex = 0;

        //初始化解析类
        initParseHelper();

        //省
        List<ProvinceBean> provinceBeenArray = parseHelper.getProvinceBeenArray();
        // The province list may be null, in which case no index changes and the wheels are built
        // from the kept indices.
        if (provinceBeenArray != null) {
            for (ProvinceBean bean : provinceBeenArray) {
                if (TextUtils.equals(bean.getName(), province)) {
                    // The index comes from indexOf on the same list, not from a loop counter.
                    provinceIndex = provinceBeenArray.indexOf(bean);
                    selectProvinceIndex = provinceIndex;

                    //市
                    List<CityBean> cityBeanList = parseHelper.getPro_CityMap().get(bean.getName());
                    // Cities are keyed by province name, and districts by province name plus city
                    // name with no separator, e.g. "广东省深圳市".
                    for (CityBean bean1 : cityBeanList) {
                        if (TextUtils.equals(bean1.getName(), city)) {
                            cityIndex = cityBeanList.indexOf(bean1);
                            selectCityIndex = cityIndex;
                            //区
                            List<DistrictBean> disBeanList = parseHelper.getCity_DisMap().get(bean.getName() + bean1.getName());
                            for (DistrictBean bean2 : disBeanList) {
                                if (TextUtils.equals(bean2.getName(), district)) {
                                    disIndex = disBeanList.indexOf(bean2);
                                    selectAreaIndex = disIndex;

                                }
                            }
                        }
                    }
                }
            }
        }

        // initProvince already calls initCity and initArea; the extra calls build the city and
        // district adapters again from the same state.
        initProvince();
        initCity();
        initArea();
    }


    /**
     * Builds the region popup with three linked wheels. The confirm button turns the chosen beans
     * into the area filter; reset restores the default names and clears the filter.
     */
    public void showAddr() {
        is_Reset = false;
        tv_addrs.setTextColor(getResources().getColor(R.color.color_333333));
        im_center.setImageResource(R.mipmap.list_complete);
        tv_addrs.setTypeface(Typeface.DEFAULT_BOLD);
        addrmPopup = EasyPopup.create()
                //加载布局
                .setContentView(mActivity, R.layout.dialog_viewaddr)
                //设置宽高
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setAnchorView(view)
                .setOnViewListener((view, popup1) -> {
                })
                .apply();
        addrmPopup.showAsDropDown(view, 0, 0);
        // Each wheel shows seven rows.
        idProvince = addrmPopup.findViewById(R.id.id_province);
        idProvince.setVisibleItems(7);
        idCity = addrmPopup.findViewById(R.id.id_city);
        idCity.setVisibleItems(7);
        idDistrict = addrmPopup.findViewById(R.id.id_district);
        idDistrict.setVisibleItems(7);

        // Preselects the last confirmed region, or the defaults, before the change listeners are
        // attached.
        setDefaultSelect(province, city, district);
        // A province change keeps the city and district indices; initCity and initArea clamp them
        // to 0 when the new lists are shorter. For example city index 5 in a province with 3
        // cities becomes 0.
        idProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(com.lljjcoder.style.citypickerview.widget.wheel.WheelView wheel, int oldValue, int newValue) {
                selectProvinceIndex = newValue;
                initProvince();
                initCity();
                initArea();
            }
        });

        // A city change keeps the district index, and initArea clamps it in the same way.
        idCity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(com.lljjcoder.style.citypickerview.widget.wheel.WheelView wheel, int oldValue, int newValue) {
                selectCityIndex = newValue;
                initCity();
                initArea();
            }
        });

        // The district bean is taken from the district map keyed by the current province and city
        // names, so it matches the wheel even before initArea runs.
        idDistrict.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(com.lljjcoder.style.citypickerview.widget.wheel.WheelView wheel, int oldValue, int newValue) {
                selectAreaIndex = newValue;
                ProvinceBean provinceBean = parseHelper.getProvinceBean();
                CityBean cityBean = parseHelper.getCityBean();
                DistrictBean bean = parseHelper.getCity_DisMap().get(provinceBean.getName() + cityBean.getName()).get(newValue);
                parseHelper.setDistrictBean(bean);
                initArea();
            }
        });
        // Reset clears the area filter and restores the default names, so the next opening
        // preselects the defaults again.
        AppCompatButton btnReset = addrmPopup.findViewById(R.id.btn_reset);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_Reset = true;
                tv_addrs.setTextColor(getResources().getColor(R.color.color_333333));
                tv_addrs.setText("地区");
                tv_addrs.setTypeface(Typeface.DEFAULT_BOLD);
                area = "";
                province = "广东省";
                city = "深圳市";
                district = "南山区";
                setDefaultSelect(province, city, district);
                addrmPopup.dismiss();
                onRefresh();

            }
        });

        // Confirm reads the beans the wheels last stored in parseHelper and builds area as
        // province/city/district, e.g. "广东省/深圳市/南山区"; the names are kept for preselection next
        // time.
        AppCompatButton btnSure = addrmPopup.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!is_Reset) {
                    String provinceName = parseHelper.getProvinceBean().getName();
                    String cityName = parseHelper.getCityBean().getName();
                    String districtName = parseHelper.getDistrictBean().getName();

                    area = provinceName + "/" + cityName + "/" + districtName;
                    province = provinceName;
                    city = cityName;
                    district = districtName;
                    tv_addrs.setText(districtName);
                    tv_addrs.setTypeface(Typeface.DEFAULT_BOLD);
                    im_center.setImageResource(R.mipmap.list_combo);
                    addrmPopup.dismiss();
                    onRefresh();
                } else {
                    addrmPopup.dismiss();
                    onRefresh();

                }
            }
        });

        // Tapping the area with id view closes the picker without changing area.
        addrmPopup.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addrmPopup.dismiss();
            }
        });
        // The label is grayed only while it still reads the default "地区", i.e. no region is in
        // force; a confirmed district keeps its bold style.
        addrmPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                im_center.setImageResource(R.mipmap.list_combo);
                if ("地区".equals(tv_addrs.getText().toString().trim())) {
                    tv_addrs.setTextColor(getResources().getColor(R.color.color_666666));
                    tv_addrs.setTypeface(Typeface.DEFAULT);
                }

            }
        });

    }

    /**
     * The helper is built only once; initData runs only when the new helper has no province data
     * yet.
     */
    private void initParseHelper() {
        if (parseHelper == null) {
            parseHelper = new CityParseHelper();
            if (parseHelper.getProvinceBeanArrayList().isEmpty()) {
                parseHelper.initData(mActivity);
            }
        }
    }

    /**
     * Builds the province adapter, moves the wheel to the stored index (0 if out of range), then
     * cascades to initCity.
     */
    private void initProvince() {

        // Refreshed from the helper so initCity turns wheel positions into beans from the same
        // list the adapter shows.
        provinceList = parseHelper.getProvinceBeenArray();

        ArrayWheelAdapter adap = new ArrayWheelAdapter(mActivity, provinceList);
        adap.setItemResource(R.layout.default_item_city);
        adap.setItemTextResource(R.id.default_item_city_name_tv);
        adap.setPotsion1(selectProvinceIndex);
        idProvince.setViewAdapter(adap);
        idProvince.setCurrentItem(selectProvinceIndex < provinceList.size() ? selectProvinceIndex : 0);

        initCity();
    }

    private void initCity() {
        // The province comes from the wheel's current item rather than the select index, and is
        // stored in parseHelper for initArea and the confirm button.
        ProvinceBean provinceBean = provinceList.get(idProvince.getCurrentItem());
        parseHelper.setProvinceBean(provinceBean);
        List<CityBean> cityList = parseHelper.getPro_CityMap().get(provinceBean.getName());
        // With no city list the city and district wheels keep their previous adapters.
        if (cityList == null) {
            return;
        }
        ArrayWheel1Adapter cityAdapter = new ArrayWheel1Adapter(mActivity, cityList);
        cityAdapter.setItemResource(R.layout.default_item_city);
        cityAdapter.setItemTextResource(R.id.default_item_city_name_tv);
        cityAdapter.setPotsion2(selectCityIndex);
        idCity.setViewAdapter(cityAdapter);
        idCity.setCurrentItem(selectCityIndex < cityList.size() ? selectCityIndex : 0);

        initArea();
    }


    private void initArea() {
        // Depends on initCity having stored the province bean, since the city list is looked up
        // through that bean's name.
        CityBean cityBean = parseHelper.getPro_CityMap().get(parseHelper.getProvinceBean().getName()).get(idCity.getCurrentItem());
        parseHelper.setCityBean(cityBean);
        List<DistrictBean> areaList = parseHelper.getCity_DisMap().get(parseHelper.getProvinceBean().getName() + cityBean.getName());

        if (areaList == null) {
            return;
        }

        ArrayWheel2Adapter areaAdapter = new ArrayWheel2Adapter<>(mActivity, areaList);
        areaAdapter.setItemResource(R.layout.default_item_city);
        areaAdapter.setItemTextResource(R.id.default_item_city_name_tv);
        areaAdapter.setPotsion3(selectAreaIndex);
        idDistrict.setViewAdapter(areaAdapter);
        idDistrict.setCurrentItem(selectAreaIndex < areaList.size() ? selectAreaIndex : 0);
        // The district bean is null when the city has no districts, using the same clamped index
        // as the wheel.
        DistrictBean bean;
        if (areaList.size() > 0) {
            bean = areaList.get(selectAreaIndex < areaList.size() ? selectAreaIndex : 0);
        } else {
            bean = null;
        }
        parseHelper.setDistrictBean(bean);

    }


    /**
     * These getters return names from the beans in parseHelper, so they have values only after the
     * region picker has built its wheels.
     */
    public String getProvince() {
        return parseHelper.getProvinceBean().getName();
    }

    public String getCity() {
        return parseHelper.getCityBean().getName();

    }

    public String getDistrict() {
        return parseHelper.getDistrictBean().getName();

    }

    /**
     * Replaced on every call to show(); the reset and confirm handlers use the adapter of the
     * popup that is open.
     */
    private ConsultingAdapter consultingAdapter;

    /*
    /咨询方向的popup
     */
    public void show() {
        // Fetches the directions again when the first fetch gave nothing; the request is
        // asynchronous, so this popup may still open with an empty list.
        if (CaseList.isEmpty()) {
            initConsultingdirection();
        }
        is_Reset = false;
        im_left.setImageResource(R.mipmap.list_complete);
        tv_left.setTextColor(getResources().getColor(R.color.color_333333));
        tv_left.setTypeface(Typeface.DEFAULT_BOLD);
        mPopup = EasyPopup.create()
                //加载布局
                .setContentView(mActivity, R.layout.dialog_viewconsultingdirection)
                //设置宽高
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setAnchorView(view)
                .setOnViewListener((view, popup1) -> {
                })
                .apply();
        mPopup.showAsDropDown(view, 0, 0);
        AppCompatButton btnReset = mPopup.findViewById(R.id.btn_reset);
        // Reset clears the direction filter and the saved selection, puts back the default label,
        // and refreshes.
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_Reset = true;
                tv_left.setTextColor(getResources().getColor(R.color.color_333333));
                tv_left.setText("咨询方向");
                tv_left.setTypeface(Typeface.DEFAULT_BOLD);
                searchTypeList = "";
                mSelectList.clear();
                notifDataChanged();
                consultingAdapter.notifyDataSetChanged();
                mPopup.dismiss();
                onRefresh();

            }
        });
        // Without a reset, confirm rebuilds searchTypeList from the selected rows and refreshes;
        // with a reset it only dismisses and refreshes.
        AppCompatButton btnSure = mPopup.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!is_Reset) {
                    tv_left.setText("咨询方向");
                    im_left.setImageResource(R.mipmap.list_combo);
                    if (!CollectionHelp.isNull(mRightSelectList)) {
                        tv_screen.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_screen.setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        tv_screen.setTextColor(getResources().getColor(R.color.color_666666));
                        tv_screen.setTypeface(Typeface.DEFAULT);
                    }
                    // Every row in the popup adapter whose select flag is set counts as selected.
                    mSelectList = consultingAdapter.getData().stream().filter(bean -> {
                        return bean.isSelect();
                    }).collect(Collectors.toList());
                    LogUtilss.logi("logtag", "获取到数据:" + JsonUtil.toJsonString(mSelectList));
                    if (!CollectionHelp.isNull(mSelectList)) {

                        // Configids are joined with commas, e.g. chips with ids 12 and 15 give
                        // "12,15"; no selection gives an empty filter.
                        List<String> list = new ArrayList();
                        for (int i = 0; i < mSelectList.size(); i++) {
                            list.add(mSelectList.get(i).getConfigid());
                            searchTypeList = list.stream().collect(Collectors.joining(","));
                        }

                    } else {
                        searchTypeList = "";
                    }
                    mPopup.dismiss();
                    onRefresh();
                } else {
                    mPopup.dismiss();
                    onRefresh();

                }
            }
        });
        mPopup.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
            }
        });
        // Restores the closed icon and styles the label from mSelectList, whichever way the popup
        // closed.
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                im_left.setImageResource(R.mipmap.list_combo);
                if (!CollectionHelp.isNull(mSelectList)) {
                    tv_left.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_left.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tv_left.setTextColor(getResources().getColor(R.color.color_666666));
                    tv_left.setTypeface(Typeface.DEFAULT);
                }
            }
        });

        MaxHeightRecyclerView recyclerView = mPopup.findViewById(R.id.recyclerview);
        consultingAdapter = new ConsultingAdapter();
        consultingAdapter.addChildClickViewIds(R.id.tvRecyclerItemCaseFilterLabelContent);
        // A selected chip is deselected. An unselected chip goes through notifyDataSetChanged,
        // which keeps "select all" and the individual chips of one group from being selected
        // together.
        consultingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CaseBean item = consultingAdapter.getItem(position);
                if (item != null && view.getId() == R.id.tvRecyclerItemCaseFilterLabelContent) {
                    if (item.isSelect()) {
                        if (mActivity.getString(R.string.select_all).equals(item.getValue())) {
                            item.setSelect(false);
                            //根据位置更新适配器数据并执行 notifyItemChanged 方法
                            consultingAdapter.setData(position, item);
                        } else {
                            item.setSelect(false);
                            //根据位置更新适配器数据并执行 notifyItemChanged 方法
                            consultingAdapter.setData(position, item);
                        }
                    } else {
                        notifyDataSetChanged(position, item);

                    }
                }
            }
        });

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mActivity);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(consultingAdapter);
        //去掉局部刷新时的默认动画
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // CaseLists is cleared before notifDataChanged appends, so rows are not duplicated between
        // openings.
        CaseLists.clear();
        notifDataChanged();
        consultingAdapter.setList(CaseLists);
    }

    /**
     * Copies every CaseList row into CaseLists and sets the flag on rows whose configid is in
     * mSelectList. Only the empty-selection branch clears flags, so while a selection exists, a
     * row not in it keeps whatever flag its shared bean already has.
     */
    private void notifDataChanged() {

        for (CaseBean caseBean : CaseList) {
            if (!CollectionHelp.isNull(mSelectList)) {
                for (CaseBean selectBean : mSelectList) {

                    if (selectBean.getConfigid().equals(caseBean.getConfigid())) {
                        caseBean.setSelect(true);
                    }

                }
            } else {
                caseBean.setSelect(false);

            }

            CaseLists.add(caseBean);
        }

    }

    /**
     * 右侧滚动筛选刷新数据
     */
    private void notifDataScreenChanged() {

        // Same merge for the screen filter: copies CaseRightList into CaseRightLists and flags
        // rows whose configid matches one in mRightSelectList.
        for (CaseBean caseBean : CaseRightList) {
            if (!CollectionHelp.isNull(mRightSelectList)) {
                for (CaseBean selectBean : mRightSelectList) {

                    if (selectBean.getConfigid().equals(caseBean.getConfigid())) {
                        caseBean.setSelect(true);
                    }

                }
            } else {
                caseBean.setSelect(false);

            }

            CaseRightLists.add(caseBean);
        }

    }

    /**
     * 通知数据更新
     */
    private void notifyDataSetChanged(int posstiotn, CaseBean bean) {

        //如果选中的是"全部"，同级其它选中状态去除
        if (mActivity.getString(R.string.select_all).equals(bean.getValue())) {
            // When the tapped chip is "select all", the walk starts at its position and skips
            // headers (item type 1). The chip itself is selected, and later chips with the same
            // fconfigid are deselected.
            List<CaseBean> data = consultingAdapter.getData();
            for (int i = posstiotn; i < data.size(); i++) {
                CaseBean subBean = data.get(i);
                if (subBean.getItemType() == 1) {
                    continue;
                }
                //自己选中
                if (posstiotn == i) {
                    setItemSelect(posstiotn, subBean);
                } else {
                    //同一父级下的其它标签取消选中
                    if (bean.getFconfigid().equals(subBean.getFconfigid())) {
                        subBean.setSelect(false);
                        consultingAdapter.setData(i, subBean);
                    }
                }
            }
        } else {
            // For any other chip, every row is checked: a "select all" chip in the same group is
            // deselected, and the tapped chip is selected when a row's configid equals its
            // fconfigid. That row is the group's header, because initConsultingdirection gives the
            // header and its children the same value.
            List<CaseBean> data = consultingAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                CaseBean subBean = data.get(i);
                //取消同一父级下"全部"的选中
                if (mActivity.getString(R.string.select_all).equals(subBean.getValue())
                        && bean.getFconfigid().equals(subBean.getFconfigid())) {
                    if (subBean.isSelect()) {
                        subBean.setSelect(false);
                        consultingAdapter.setData(i, subBean);
                    }
                } else {
                    if (bean.getFconfigid().equals(subBean.getConfigid())) {
                        setItemSelect(posstiotn, bean);
                    }
                }
            }
        }
    }

    private void notifyDataSetChangeds(int posstiotn, CaseBean bean) {

        //如果选中的是"无限制"，同级其它选中状态去除
        if (mActivity.getString(R.string.txt_unlimited).equals(bean.getValue())) {
            // Same rule for the screen popup, with the "unlimited" label as the exclusive choice
            // inside a group.
            List<CaseBean> data = mAdapter.getData();
            for (int i = posstiotn; i < data.size(); i++) {
                CaseBean subBean = data.get(i);
                if (subBean.getItemType() == 1) {
                    continue;
                }
                //自己选中
                if (posstiotn == i) {
                    setItemSelects(posstiotn, subBean);
                } else {
                    //同一父级下的其它标签取消选中
                    if (bean.getFconfigid().equals(subBean.getFconfigid())) {
                        subBean.setSelect(false);
                        mAdapter.setData(i, subBean);
                    }
                }
            }
        } else {
            // A specific screen chip clears the "unlimited" chip of its group, and is itself
            // selected when some row's configid equals its fconfigid.
            List<CaseBean> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                CaseBean subBean = data.get(i);
                //取消同一父级下"无限制"的选中
                if (mActivity.getString(R.string.txt_unlimited).equals(subBean.getValue())
                        && bean.getFconfigid().equals(subBean.getFconfigid())) {
                    if (subBean.isSelect()) {
                        subBean.setSelect(false);
                        mAdapter.setData(i, subBean);
                    }
                } else {
                    if (bean.getFconfigid().equals(subBean.getConfigid())) {
                        setItemSelects(posstiotn, bean);
                    }
                }
            }
        }
    }

    /**
     * 设置 2级标签
     */
    private void setItemSelect(int position, CaseBean bean) {
        // Sets the flag and writes the bean back at its position so only that chip redraws.
        bean.setSelect(true);
        //根据位置更新适配器数据并执行 notifyItemChanged 方法
        consultingAdapter.setData(position, bean);
    }

    /**
     * Counterpart of setItemSelect for the screen popup's adapter.
     */
    private void setItemSelects(int position, CaseBean bean) {
        bean.setSelect(true);
        mAdapter.setData(position, bean);

    }

    /**
     * @param index 下标从0开始
     * @param item  对应下标item
     */
    @Override
    public void onItemSelected(int index, String item) {
        // 三个滚轮都需要添加监听事件
        // 模拟地址三级联动
        int index1 = mWvFirst.getSelectedPosition();
        // Which wheel moved is inferred by comparing the callback index with each wheel's selected
        // position; when several wheels share that position, the first wheel wins.
        int index2 = mWvSecond.getSelectedPosition();
        int index3 = mWvThird.getSelectedPosition();
        if (index == index1) {
            // 第一级滚轮发生滚动，刷新第二三级滚轮
            Gson gson = new Gson();
            Type typeToken = new TypeToken<List<SelectAddrBean>>() {
            }.getType();
            // amap.json is parsed again and filtered to level-2 entries in the selected province;
            // the third wheel is then filled with level-3 entries of the first city, and both
            // wheels reset to position 0.
            SecondList = gson.fromJson(JsonUtil.getJson("amap.json", mActivity), typeToken);
            SecondList = SecondList
                    .stream()
                    .filter(bean -> (bean.getLevel()==2 && bean.getProvince().equals(FirstList.get(index).getProvince())))
                    .collect(Collectors.toList());
            mWvSecond.setItems(SecondList,0);

            ThirdList = gson.fromJson(JsonUtil.getJson("amap.json", mActivity), typeToken);
            ThirdList = ThirdList
                    .stream()
                    .filter(bean -> (bean.getLevel()==3 && bean.getCity().equals(SecondList.get(0).getCity())))
                    .collect(Collectors.toList());

            mWvThird.setItems(ThirdList,0);

        } else if (index == index2) {

            // 第二级滚轮发生滚动，刷新第三级滚轮
            Gson gson = new Gson();
            Type typeToken = new TypeToken<List<SelectAddrBean>>() {
            }.getType();
            // A move on the second wheel refills only the third wheel, with level-3 entries of the
            // selected city.
            ThirdList = gson.fromJson(JsonUtil.getJson("amap.json", mActivity), typeToken);
            ThirdList = ThirdList
                    .stream()
                    .filter(bean -> (bean.getLevel()==3  && bean.getCity().equals(SecondList.get(index).getCity())))
                    .collect(Collectors.toList());
            mWvThird.setItems(ThirdList,0);}

    }

    @Override
    public void onSupportVisible() {
        // Adds nothing to the base class's visibility handling.
        super.onSupportVisible();
    }


    /**
     * 封禁弹窗
     */
    public void showViolation() {
        // Builds a blocking dialog: no close icon, back and outside touches do not cancel it, and
        // its single button only dismisses it.
        ViolationDialog.Builder builder = new ViolationDialog.Builder(mActivity);
        String msg = "该账号存在违规行为，已被系统封禁1天，封禁解除后可继续使用。" + "\n" +
                "封禁时间：2022-10-10  12:00:00" + "\n" + "解封时间：2022-10-11  12:00:00";
        builder.setTitle("禁止登录")
                .setContent(msg)
                .goneIvClose()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton("退出", view -> {
                    builder.dismiss();

                }).show();
    }

    /**
     * 注销成功事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(CancellationSucceededEvent event) {
        // Delivered on the main thread; the list reloads because login state changes what the rows
        // show.
        onRefresh();
    }

    /**
     * 登出成功事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(LogOutEvent event) {
        // A logout also reloads the list on the main thread.
        onRefresh();
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returns false so the base class is told this fragment does not manage its own immersion
        // bar.
        return false;
    }


}
