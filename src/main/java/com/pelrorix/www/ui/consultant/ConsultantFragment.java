/*
 * Shows a paged list of users fetched from "/anyong-user/home/getSearch". Three filter popups open
 * below the bar view: consult direction, region and a screen sheet. Each popup's confirm or reset
 * writes request fields (searchTypeList, area, userDirection, userSex, userType) and calls
 * onRefresh. onRefresh sets the paging cursors back to "0", bumps the load generation and asks for
 * the first page again. Load-more then asks for later pages with the cursors from the last reply.
 * Popup selection state is kept on shared CaseBean objects and on the mSelectList and
 * mRightSelectList snapshots, and is rebuilt into a fresh adapter each time a popup opens.
 */
package com.pelrorix.www.ui.consultant;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.bean.SelectAddrBean;
import com.pelrorix.www.databinding.FragmentConsultantBinding;
import com.pelrorix.www.library.popup.EasyPopup;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.main.home.HomeUserWaiterBean;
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

/**
 * Acts as its own refresh, click and wheel listener. The fields below hold the list adapter, the
 * current filter values sent with every request, and the cursors the server returns between pages.
 */
public class ConsultantFragment extends BaseViewBindingToolbarFragment<FragmentConsultantBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, WheelView.OnItemSelectedListener {
    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    private View view;
    private LinearLayout ll_left, ll_center, ll_right;
    //地址
    private String area = "";
    private TextView tv_addrs;
    private EasyPopup addrmPopup;
    /**
     * Created lazily by initParseHelper the first time setDefaultSelect runs. initCity and
     * initArea store the province, city and district beans currently shown on the wheels here.
     */
    protected CityParseHelper parseHelper;
    /**
     * Wheel positions for province, city and district. Each init method clamps an out-of-range
     * index to 0 before applying it.
     */
    protected int selectProvinceIndex = 0;
    protected int selectCityIndex = 0;
    protected int selectAreaIndex = 0;
    private com.lljjcoder.style.citypickerview.widget.wheel.WheelView idProvince;
    private com.lljjcoder.style.citypickerview.widget.wheel.WheelView idCity;
    private com.lljjcoder.style.citypickerview.widget.wheel.WheelView idDistrict;
    private List<ProvinceBean> provinceList;
    /**
     * Last confirmed region names, used to preselect the wheels each time the region popup opens.
     * The region reset puts these defaults back.
     */
    private String province = "广东省";
    private String city = "深圳市";
    private String district = "南山区";
    //列表
    private ConsultantAdapter ConsultantAdapter;
    private EasyPopup mPopup;
    private EasyPopup screenPopup;
    private WheelView mWvFirst;
    private WheelView mWvSecond;
    private WheelView mWvThird;
    private List<SelectAddrBean> FirstList;
    private List<SelectAddrBean> SecondList;
    private List<SelectAddrBean> ThirdList;
    private ConsultingAdapter consultingAdapter;
    private CaseAdapter mAdapter;
    /**
     * Flat list of group-title and label entries built once from the consult-direction response.
     * The direction popup shows these same objects, so their select flags persist between
     * openings.
     */
    private List<CaseBean> CaseList = new ArrayList<>();
    /**
     * Per-opening list handed to the direction popup's adapter. It is cleared and refilled from
     * CaseList each time the popup opens.
     */
    private List<CaseBean> CaseLists = new ArrayList<>();
    /**
     * Snapshot of the direction labels that were selected at the last confirm. notifDataChanged
     * uses it to restore flags.
     */
    private List<CaseBean> mSelectList = new ArrayList<>();
    /**
     * Replaced with a fresh parse of screen.json each time the screen popup opens, so selection
     * there is restored only through mRightSelectList.
     */
    private List<CaseBean> CaseRightList = new ArrayList<>();
    private List<CaseBean> CaseRightLists = new ArrayList<>();
    /**
     * Screen-sheet entries selected at the last confirm. It is emptied by the screen reset.
     */
    private List<CaseBean> mRightSelectList = new ArrayList<>();
    /**
     * Comma-joined configids of the confirmed direction labels, for example "10,11". Its first
     * value comes from the "id" argument.
     */
    private String searchTypeList = "";//搜索咨询标识
    /**
     * Search text taken from the "data" argument and sent as "content".
     */
    private String contont = "";
    private String data_name = "", data_right_name = "";
    private boolean is_Ok = true;
    private int type;
    /**
     * Number of successful pages in the current generation. It is 0 until the first page arrives,
     * which is how the error handlers tell a failed first page from a failed later page.
     */
    private int mCurPage = 0;
    /**
     * Incremented by each reset. A success reply tagged with an older value is dropped, so a slow
     * reply from before a filter change cannot overwrite the new list.
     */
    private int mLoadGeneration = 0;
    private ImageView im_center, im_left, im_screen;
    private TextView tv_left, tv_screen;
    /**
     * Set to false when any popup opens and to true by that popup's reset button. The confirm
     * buttons then skip rebuilding the filter values.
     */
    private boolean is_Reset; //是否点击重置了
    /**
     * Screen-sheet filter values sent as "userType", "sex" and "consultDirection". An empty string
     * means no filter on that field. userType can first come from the "usertype" argument.
     */
    private String userType = "";
    private String userSex = "";
    private String userDirection = "";
    /**
     * Comma-joined configids of the confirmed screen-sheet entries, which the confirm handler
     * scans for letters.
     */
    private String rightId = "";

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initConsultingdirection();
        onRefresh();
    }

    /**
     * Paging cursors echoed back to the server. resetLoadData sets all four to "0", and each
     * successful reply replaces them.
     */
    private String nextId;
    private String nextStartId;
    private String nextAlgorithmType;
    private String nextAreaType;

    /**
     * 获取全部咨询项目
     */
    private void initConsultingdirection() {
        // The stored login token under "ApploginToken" is sent as the Authorization header. An
        // empty string is sent when it is absent.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(map, mActivity, "/anyong-user/home/getConsultDirection", mActivity, null, new ResultCallbackNew<BaseListBean<ConsultDirectionBean>>() {
            @Override
            public void onSucceed(BaseListBean<ConsultDirectionBean> bean, int ids) {
                // Flattens groups into CaseList. Each group adds a title entry whose configid is
                // the group type, followed by one label entry per item, with configid set to the
                // item id and fconfigid set to the group type. Example: group type 2 with items 10
                // and 11 gives title("2"), label("10", f "2"), label("11", f "2"). Entries are
                // appended, so a second call would add duplicates.
                if (!CollectionHelp.isNull(bean.getData())) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        CaseBean caseBean = new CaseBean();
                        caseBean.setType(ConsultingAdapter.TYPE_NAME);
                        caseBean.setTypeName(bean.getData().get(i).getName());
                        caseBean.setConfigid(bean.getData().get(i).getType() + "");
                        CaseList.add(caseBean);
                        for (int j = 0; j < bean.getData().get(i).getList().size(); j++) {
                            CaseBean caseBeans = new CaseBean();
                            caseBeans.setType(ConsultingAdapter.LABEL);
                            caseBeans.setValue(bean.getData().get(i).getList().get(j).getName());
                            caseBeans.setConfigid(bean.getData().get(i).getList().get(j).getId() + "");
                            caseBeans.setFconfigid(bean.getData().get(i).getType() + "");
                            CaseList.add(caseBeans);
                        }
                    }
                }

            }

            // Failures are ignored here. CaseList then stays empty and the direction popup opens
            // with no options.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {
            }
        });
    }

    //获取数据
    @Override
    protected void initParams() {
        // Missing arguments leave the defaults: empty strings and type 0.
        if (getArguments() != null) {
            contont = getArguments().getString("data", "");
            type = getArguments().getInt("type", 0);
            searchTypeList = getArguments().getString("id", "");
            data_name = getArguments().getString("data_name", "");
            data_right_name = getArguments().getString("data_right_name", "");
            userType = getArguments().getString("usertype", "");
        }
    }

    //ID
    @Override
    protected void bindView() {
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


    /**
     * 设置透明系统状态
     */
    @Override
    public void initImmersionBar() {
        // Dark status-bar icons and a fixed navigation-bar colour for this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    //初始化
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        setOnToolbarLeftItemClickListener(viewToolbar -> closeFragment());

        // Non-empty names passed in the arguments make the matching filter tab start out showing
        // that name in bold dark text.
        if (!StringHelper.isEmpty(data_name)) {
            tv_left.setText(data_name);
            tv_left.setTextColor(getResources().getColor(R.color.color_333333));
            tv_left.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (!StringHelper.isEmpty(data_right_name)) {
            tv_screen.setText(data_right_name);
            tv_screen.setTextColor(getResources().getColor(R.color.color_333333));
            tv_screen.setTypeface(Typeface.DEFAULT_BOLD);
        }
        ConsultantAdapter = new ConsultantAdapter(mActivity);
        // Draws a divider with inset margins between rows.
        recyclerView.addItemDecoration(new RecyclerViewLinearDividerNew(mActivity, 1, 1, R.color.color_login_view, 18, 18));
        ConsultantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a row opens that user's profile when logged in. Otherwise it shows the
                // login dialog.
                HomeUserWaiterBean.ResultBean item = (HomeUserWaiterBean.ResultBean) adapter.getData().get(position);
                if (item != null) {
                    if (LoginUserHelp.isLogin(mActivity)) {
                        LoginUserHelp.getOtherUserInfo(mActivity, item.getUserId());
                    } else {
                        LoginUserHelp.DialogLogin(mActivity);
                    }
                }
            }
        });
        ConsultantAdapter.addChildClickViewIds(R.id.im_home_consult);
        ConsultantAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                HomeUserWaiterBean.ResultBean item = (HomeUserWaiterBean.ResultBean) adapter.getData().get(position);
                if (item != null && view.getId() == R.id.im_home_consult) {
                    if (LoginUserHelp.isLogin(mActivity)) {
                        // Compares the stored "userid" with the row's user id. Tapping the consult
                        // icon on your own entry opens your profile instead of starting a chat
                        // with yourself.
                        if (mActivity.getMMKVHelper().getString("userid", "").equals(item.getUserId().toString())) {
                            LoginUserHelp.getOtherUserInfo(mActivity, item.getUserId());
                        } else {
                            LoginUserHelp.OtherChat(mActivity, item.getUserId() + "", item.getNickname(), item.getHeadPortrait());
                        }

                    } else {
                        LoginUserHelp.DialogLogin(mActivity);
                    }
                }
            }
        });
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), ConsultantAdapter);
        // Load-more calls loadData directly, so it keeps the current cursors and generation and
        // asks for the next page.
        ConsultantAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
    }

    //刷新
    @Override
    public void onRefresh() {
        // Shows the spinner before resetting, and stopRefresh hides it again once a reply arrives.
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    //停止刷新
    private void stopRefresh() {
        if (null != mSRLayout && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        // Turns load-more back on after resetLoadData turned it off for the first-page request.
        ConsultantAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * 重置数据与请求
     */
    private void resetLoadData() {
        // Load-more is disabled so that a next-page request cannot run with the old cursors while
        // the first page is loading.
        ConsultantAdapter.getLoadMoreModule().setEnableLoadMore(false);
        nextId = "0";
        nextStartId = "0";
        nextAlgorithmType = "0";
        nextAreaType = "0";
        mCurPage = 0;
        // The new generation makes success replies from earlier requests stale. Those replies are
        // then ignored in onSucceed.
        mLoadGeneration++;
        loadData();
    }

    /**
     * 列表请求
     */
    private void loadData() {
        // Sends all current filter fields on every page. The four cursor fields are "0" for the
        // first page and the server's last values afterwards.
        Map<String, Object> params = new HashMap<>(4);
        params.put("isHome", false);
        params.put("area", area);
        params.put("consultDirection", userDirection);//咨询方向
        params.put("content", contont);
        params.put("id", nextId);
        params.put("searchAlgorithmType", nextAlgorithmType);
        params.put("searchAreaType", nextAreaType);
        params.put("searchTypeList", searchTypeList);//咨询方向区分
        params.put("sex", userSex);//性别
        params.put("startId", nextStartId);
        params.put("userType", userType);//身份
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // Captures the generation at send time, so onSucceed can compare it with the current
        // value.
        final int generation = mLoadGeneration;
        HttpManager.getRequestNoDialog(map, mActivity, "/anyong-user/home/getSearch", mActivity, params, new ResultCallbackNew<BaseBean<HomeUserWaiterBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopRefresh();
                // A failed next page keeps the rows and only signals loadMoreFail. A failed first
                // page clears the whole list and shows the retry view. The retry button starts
                // again from the first page.
                if (!CollectionHelp.isNullOrEmpty(ConsultantAdapter.getData())) {
                    ConsultantAdapter.getLoadMoreModule().loadMoreFail();
                    if (mCurPage > 0) {
                        return;
                    }
                }
                ConsultantAdapter.setList(null);
                // Replaces the list with an empty view whose retry button runs onRefresh, which
                // starts again from page one.
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, ConsultantAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }

            @Override
            public void onResponseError(String response, int id) {
                stopRefresh();
                if (!CollectionHelp.isNullOrEmpty(ConsultantAdapter.getData())) {
                    ConsultantAdapter.getLoadMoreModule().loadMoreFail();
                    if (mCurPage > 0) {
                        return;
                    }
                }
                ConsultantAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, ConsultantAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }

            @Override
            public void onSucceed(BaseBean<HomeUserWaiterBean> mHomeUserWaiterBean, int id) {
                // A reply for an older generation is discarded before it touches the spinner,
                // cursors or list.
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                HomeUserWaiterBean homeUserWaiterBean = mHomeUserWaiterBean.getData();
                List<HomeUserWaiterBean.ResultBean> data = homeUserWaiterBean.getList();
                // nextId is taken as returned, even when empty. The other three cursors fall back
                // to "0" when the reply leaves them empty.
                nextId = homeUserWaiterBean.getNextId();
                if (!StringHelper.isEmpty(homeUserWaiterBean.getNextStartId())) {
                    nextStartId = homeUserWaiterBean.getNextStartId();
                } else {
                    nextStartId = "0";
                }
                if (!StringHelper.isEmpty(homeUserWaiterBean.getNextAlgorithmType())) {
                    nextAlgorithmType = homeUserWaiterBean.getNextAlgorithmType();
                } else {
                    nextAlgorithmType = "0";
                }
                if (!StringHelper.isEmpty(homeUserWaiterBean.getNextAreaType())) {
                    nextAreaType = homeUserWaiterBean.getNextAreaType();
                } else {
                    nextAreaType = "0";
                }
                // The first page of a generation replaces the list, or shows the "no records"
                // empty view when it has no rows. Later pages append, and an empty later page adds
                // nothing. Example: after a reset, reply one sets mCurPage to 1 and calls setList,
                // and reply two sets it to 2 and calls addData.
                mCurPage++;
                if (mCurPage == 1) {
                    if (CollectionHelp.isNullOrEmpty(data)) {
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, ConsultantAdapter, R.mipmap.illustration, "暂无相应记录");
                        ConsultantAdapter.setList(null);
                    } else {
                        ConsultantAdapter.setList(data);
                    }
                } else {
                    if (!CollectionHelp.isNullOrEmpty(data)) {
                        ConsultantAdapter.addData(data);
                    }
                }
                // nextId is passed to the helper, which sets the load-more state for this page.
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, ConsultantAdapter, nextId);
            }
        });
    }

    //按钮点击事件
    @Override
    public void onClick(View vs) {
        // Repeated fast taps on the same view id are dropped before any popup is built.
        if (ClickThrottle.isFastClick(vs.getId())) {
            return;
        }
        switch (vs.getId()) {
            case R.id.ll_center:
                showAddr();
                break;
            case R.id.ll_left:
                show();
                break;
            case R.id.ll_right:
                screenPopup();
                break;
        }
    }

    //筛选弹框
    private void screenPopup() {
        // Each opening builds a new popup, a new CaseAdapter and a fresh parse of screen.json.
        // What was selected before comes back only through mRightSelectList.
        is_Reset = false;
        tv_screen.setTextColor(getResources().getColor(R.color.color_333333));
        im_screen.setImageResource(R.mipmap.list_complete);
        tv_screen.setTypeface(Typeface.DEFAULT_BOLD);
        screenPopup = EasyPopup.create().setContentView(mActivity, R.layout.dialog_viewconsultingdirection).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setFocusAndOutsideEnable(true).setAnchorView(view).setOnViewListener((view, popup) -> {
        }).apply();
        screenPopup.showAsDropDown(view, 0, 0);
        final AppCompatButton btn_reset = (AppCompatButton) screenPopup.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all three screen filters and the saved selection, resets the tab text,
                // and reloads from page one.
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
        final AppCompatButton btn_sure = (AppCompatButton) screenPopup.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a reset, confirm only reloads. Otherwise it reads the tapped flags from
                // the adapter and turns them into userDirection, userSex and userType.
                if (!is_Reset) {
                    im_screen.setImageResource(R.mipmap.list_combo);
                    // This styling uses the selection from before this confirm. The dismiss
                    // listener styles the tab again once mRightSelectList has been replaced.
                    if (!CollectionHelp.isNull(mRightSelectList)) {
                        tv_screen.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_screen.setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        tv_screen.setTextColor(getResources().getColor(R.color.color_666666));
                        tv_screen.setTypeface(Typeface.DEFAULT);
                    }
                    // Every entry whose select flag is set in the adapter data, regardless of
                    // group.
                    mRightSelectList = mAdapter.getData().stream().filter(bean -> bean.isSelect()).collect(Collectors.toList());
                    LogUtilss.logi("devlog", "获取到数据:" + JsonUtil.toJsonString(mRightSelectList));
                    if (!CollectionHelp.isNull(mRightSelectList)) {
                        List<String> sb = new ArrayList<>();
                        // rightId is rebuilt on every pass, so after the loop it holds all
                        // selected configids. Example: "C" and "E" give "C,E".
                        for (int i = 0; i < mRightSelectList.size(); i++) {
                            sb.add(mRightSelectList.get(i).getConfigid());
                            rightId = sb.stream().collect(Collectors.joining(","));
                        }
                        LogUtilss.logi("devlog", "字符串:" + rightId);
                        if (!StringHelper.isEmpty(rightId)) {
                            // Maps the letters in rightId to a direction code, checked in order:
                            // "B", or "C", "D" and "E" together, gives "7". Then "C"+"D" gives
                            // "5", "C"+"E" gives "6", "D"+"E" gives "3", and "C", "D" or "E" alone
                            // give "4", "1" or "2". Example: "C,E" gives "6". Matching is by
                            // substring over the joined string, not by exact id.
                            if (rightId.contains("B") || (rightId.contains("C") && rightId.contains("D") && rightId.contains("E"))) {
                                LogUtilss.logi("devlog", "userDirection");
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
                            // "H", or both "I" and "G", means no sex filter. "I" alone gives "1",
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
                            // "L", or both "M" and "N", means no type filter. "M" alone gives "2",
                            // and "N" alone gives "3".
                            if (rightId.contains("L") || (rightId.contains("M") && rightId.contains("N"))) {
                                userType = "";
                                LogUtilss.logi("devlog", "usertype");
                            } else if (rightId.contains("M")) {
                                userType = "2";
                            } else if (rightId.contains("N")) {
                                userType = "3";
                            } else {
                                userType = "";
                            }
                        } else {
                            userDirection = "";
                            userType = "";
                            userSex = "";
                        }
                    } else {
                        // Nothing selected clears all three screen filters.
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
        // Tapping the popup's own "view" area dismisses it without applying anything.
        final View view = screenPopup.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenPopup.dismiss();
            }
        });
        // Runs after every dismissal, whether from confirm, reset or an outside tap. The tab stays
        // bold only while a confirmed selection exists.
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
        MaxHeightRecyclerView recyclerview = (MaxHeightRecyclerView) screenPopup.findViewById(R.id.recyclerview);
        mAdapter = new CaseAdapter();
        mAdapter.addChildClickViewIds(R.id.tvRecyclerItemCaseFilterLabelContent);
        // Tapping a selected label only clears its flag; both branches do this. Tapping an
        // unselected label goes through notifyDataSetChangeds, which handles the "unlimited" entry
        // of its group.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CaseBean item = mAdapter.getItem(position);
                if (item != null && view.getId() == R.id.tvRecyclerItemCaseFilterLabelContent) {
                    if (item.isSelect()) {

                        if (mActivity.getString(R.string.txt_unlimited).equals(item.getValue())) {
                            item.setSelect(false);
                            mAdapter.setData(position, item);
                        } else {
                            item.setSelect(false);
                            mAdapter.setData(position, item);
                        }
                    } else {
                        notifyDataSetChangeds(position, item);
                    }
                }
            }
        });
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mActivity);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.FLEX_START);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(mAdapter);
        // With change animations off, the setData refreshes on each tap do not play a cross-fade.
        RecyclerView.ItemAnimator animator = recyclerview.getItemAnimator();
        if (animator != null) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // The sheet's entries come from the JSON text JsonUtil.getJson returns for "screen.json".
        // Their flags are then restored from mRightSelectList.
        Type jsonType = new TypeToken<List<CaseBean>>() {
        }.getType();
        CaseRightList = new Gson().fromJson(JsonUtil.getJson("screen.json",
                mActivity), jsonType);
        // notifDataScreenChanged appends, so the list is emptied first.
        CaseRightLists.clear();
        notifDataScreenChanged();
        mAdapter.setList(CaseRightLists);
    }

    /**
     * Set default selected province, city and district.
     *
     * @param province Province name.
     * @param city     City name.
     * @param district District name.
     */
    public void setDefaultSelect(String province, String city, String district) {
        // Looks up the wheel indices by name. A province, city or district not found leaves the
        // index from before unchanged.
        initParseHelper();
        List<ProvinceBean> provinceList = parseHelper.getProvinceBeenArray();
        if (provinceList != null) {
            for (ProvinceBean pInfo : provinceList) {
                if (TextUtils.equals(pInfo.getName(), province)) {
                    selectProvinceIndex = provinceList.indexOf(pInfo);
                    // Cities are keyed by province name. Districts are keyed by province name and
                    // city name joined with nothing between them, so province "A" and city "B"
                    // give the key "AB".
                    List<CityBean> cityList = parseHelper.getPro_CityMap().get(pInfo.getName());
                    for (CityBean cInfo : cityList) {
                        if (TextUtils.equals(cInfo.getName(), city)) {
                            selectCityIndex = cityList.indexOf(cInfo);
                            List<DistrictBean> disList = parseHelper.getCity_DisMap().get(pInfo.getName() + cInfo.getName());
                            for (DistrictBean dInfo : disList) {
                                if (TextUtils.equals(dInfo.getName(), district)) {
                                    selectAreaIndex = disList.indexOf(dInfo);
                                }
                            }
                        }
                    }
                }
            }
        }
        // initProvince already runs initCity and initArea in turn. The two calls after it build
        // the city and district adapters again from the same state.
        initProvince();
        initCity();
        initArea();
    }

    /**
     * 地址选择器
     */
    public void showAddr() {
        // The region popup is rebuilt on each opening, and the wheels start at the last confirmed
        // names.
        is_Reset = false;
        tv_addrs.setTextColor(getResources().getColor(R.color.color_333333));
        im_center.setImageResource(R.mipmap.list_complete);
        tv_addrs.setTypeface(Typeface.DEFAULT_BOLD);
        addrmPopup = EasyPopup.create().setContentView(mActivity, R.layout.dialog_viewaddr).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setFocusAndOutsideEnable(true).setAnchorView(view).setOnViewListener((view, popup) -> {
        }).apply();
        addrmPopup.showAsDropDown(view, 0, 0);
        idProvince = (com.lljjcoder.style.citypickerview.widget.wheel.WheelView) addrmPopup.findViewById(R.id.id_province);
        idProvince.setVisibleItems(7);
        idCity = (com.lljjcoder.style.citypickerview.widget.wheel.WheelView) addrmPopup.findViewById(R.id.id_city);
        idCity.setVisibleItems(7);
        idDistrict = (com.lljjcoder.style.citypickerview.widget.wheel.WheelView) addrmPopup.findViewById(R.id.id_district);
        idDistrict.setVisibleItems(7);
        // The wheel listeners are added after this call, so the initial positioning does not reach
        // them.
        setDefaultSelect(province, city, district);
        // 添加change事件
        idProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(com.lljjcoder.style.citypickerview.widget.wheel.WheelView wheel, int oldValue, int newValue) {
                // The city and district indices are kept. initCity and initArea clamp them to 0
                // when the new province has fewer entries. Example: city index 5 on a province
                // with 3 cities puts the city wheel at 0.
                selectProvinceIndex = newValue;
                initProvince();
                initCity();
                initArea();
            }
        });
        // 添加change事件
        idCity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(com.lljjcoder.style.citypickerview.widget.wheel.WheelView wheel, int oldValue, int newValue) {
                selectCityIndex = newValue;
                initCity();
                initArea();
            }
        });
        // 添加change事件
        idDistrict.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(com.lljjcoder.style.citypickerview.widget.wheel.WheelView wheel, int oldValue, int newValue) {
                selectAreaIndex = newValue;
                // Stores the chosen district bean directly. initArea then reapplies the same index
                // and sets the bean again.
                DistrictBean district = parseHelper.getCity_DisMap().get(parseHelper.getProvinceBean().getName() + parseHelper.getCityBean().getName()).get(newValue);
                parseHelper.setDistrictBean(district);
                initArea();
            }
        });
        final AppCompatButton btn_reset = (AppCompatButton) addrmPopup.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the area filter and restores the default names. It also puts the tab back
                // to its placeholder text, which the dismiss listener checks for.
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
        final AppCompatButton btn_sure = (AppCompatButton) addrmPopup.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds area from the beans initCity and initArea stored on parseHelper. Example:
                // province "P", city "C", district "D" give "P/C/D", and the tab shows "D".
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
        final View view = addrmPopup.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addrmPopup.dismiss();
            }
        });
        addrmPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                im_center.setImageResource(R.mipmap.list_combo);
                // The tab turns grey only while it still shows the placeholder text, meaning no
                // region has been confirmed.
                if ("地区".equals(tv_addrs.getText().toString().trim())) {
                    tv_addrs.setTextColor(getResources().getColor(R.color.color_666666));
                    tv_addrs.setTypeface(Typeface.DEFAULT);
                }
            }
        });
    }

    private void initParseHelper() {
        // The helper is created once. Its data is loaded only when its province list is empty.
        if (parseHelper == null) {
            parseHelper = new CityParseHelper();
            if (parseHelper.getProvinceBeanArrayList().isEmpty()) {
                parseHelper.initData(mActivity);
            }
        }
    }

    /**
     * 省份数据初始化
     */
    private void initProvince() {
        // Rebuilds the province wheel from the helper's provinces and positions it at the clamped
        // saved index.
        provinceList = parseHelper.getProvinceBeenArray();
        ArrayWheelAdapter<ProvinceBean> wheelAdapter = new ArrayWheelAdapter<ProvinceBean>(mActivity, provinceList);
        wheelAdapter.setItemResource(R.layout.default_item_city);
        wheelAdapter.setItemTextResource(R.id.default_item_city_name_tv);
        wheelAdapter.setPotsion1(selectProvinceIndex);
        idProvince.setViewAdapter(wheelAdapter);
        int selectIndex = selectProvinceIndex < provinceList.size() ? selectProvinceIndex : 0;
        idProvince.setCurrentItem(selectIndex);
        initCity();
    }

    /**
     * 城市数据初始化
     */
    private void initCity() {
        // Reads the wheel's current item rather than selectProvinceIndex, so the helper always
        // follows what the wheel shows.
        ProvinceBean provinceBean = provinceList.get(idProvince.getCurrentItem());
        parseHelper.setProvinceBean(provinceBean);
        List<CityBean> cityList = parseHelper.getPro_CityMap().get(provinceBean.getName());
        // A province with no city list stops here. The city and district wheels keep their
        // previous adapters.
        if (cityList == null) {

            return;
        }
        ArrayWheel1Adapter<CityBean> wheelAdapterCity = new ArrayWheel1Adapter<CityBean>(mActivity, cityList);
        wheelAdapterCity.setItemResource(R.layout.default_item_city);
        wheelAdapterCity.setItemTextResource(R.id.default_item_city_name_tv);
        wheelAdapterCity.setPotsion2(selectCityIndex);

        idCity.setViewAdapter(wheelAdapterCity);
        int selectIndex = selectCityIndex < cityList.size() ? selectCityIndex : 0;
        idCity.setCurrentItem(selectIndex);
        initArea();
    }

    /**
     * 区县数据初始化
     */
    private void initArea() {
        // Takes the city from the wheel's current position and stores it on the helper before
        // looking up its districts.
        CityBean cityBean = parseHelper.getPro_CityMap().get(parseHelper.getProvinceBean().getName()).get(idCity.getCurrentItem());
        parseHelper.setCityBean(cityBean);
        List<DistrictBean> districtList = parseHelper.getCity_DisMap().get(parseHelper.getProvinceBean().getName() + cityBean.getName());

        if (districtList == null) {

            return;
        }
        ArrayWheel2Adapter<DistrictBean> wheelAdapterArea = new ArrayWheel2Adapter<DistrictBean>(mActivity, districtList);
        wheelAdapterArea.setItemResource(R.layout.default_item_city);
        wheelAdapterArea.setItemTextResource(R.id.default_item_city_name_tv);
        wheelAdapterArea.setPotsion3(selectAreaIndex);
        idDistrict.setViewAdapter(wheelAdapterArea);
        int selectIndex = selectAreaIndex < districtList.size() ? selectAreaIndex : 0;
        idDistrict.setCurrentItem(selectIndex);
        // An empty district list leaves the helper's district bean null.
        DistrictBean districtBean = districtList.size() > 0 ? districtList.get(selectIndex) : null;
        parseHelper.setDistrictBean(districtBean);
    }

    public String getProvince() {

        // parseHelper is created only through setDefaultSelect, so these getters need the region
        // popup to have been opened first.
        return parseHelper.getProvinceBean().getName();
    }

    public String getCity() {

        return parseHelper.getCityBean().getName();
    }

    public String getDistrict() {

        return parseHelper.getDistrictBean().getName();
    }

    /**
     * 咨询方向筛选
     */
    public void show() {
        // The direction popup follows the same pattern as the screen sheet, but its options come
        // from CaseList instead of a JSON file.
        is_Reset = false;
        tv_left.setTextColor(getResources().getColor(R.color.color_333333));
        im_left.setImageResource(R.mipmap.list_complete);
        tv_left.setTypeface(Typeface.DEFAULT_BOLD);
        mPopup = EasyPopup.create().setContentView(mActivity, R.layout.dialog_viewconsultingdirection).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setFocusAndOutsideEnable(true).setAnchorView(view).setOnViewListener((view, popup) -> {
        }).apply();
        mPopup.showAsDropDown(view, 0, 0);
        final AppCompatButton btn_reset = (AppCompatButton) mPopup.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_Reset = true;
                tv_left.setTextColor(getResources().getColor(R.color.color_333333));
                tv_left.setText("咨询方向");
                tv_left.setTypeface(Typeface.DEFAULT_BOLD);
                // Clears the direction filter and the saved selection, resets the tab text, and
                // reloads from page one.
                searchTypeList = "";
                mSelectList.clear();
                notifDataChanged();
                consultingAdapter.notifyDataSetChanged();
                mPopup.dismiss();
                onRefresh();
            }
        });
        final AppCompatButton btn_sure = (AppCompatButton) mPopup.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!is_Reset) {
                    // The tab text is always put back to its placeholder. The dismiss listener
                    // sets its colour and weight from the new selection.
                    tv_left.setText("咨询方向");
                    im_left.setImageResource(R.mipmap.list_combo);
                    if (!CollectionHelp.isNull(mSelectList)) {
                        tv_left.setTextColor(getResources().getColor(R.color.color_333333));
                        tv_left.setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        tv_left.setTextColor(getResources().getColor(R.color.color_666666));
                        tv_left.setTypeface(Typeface.DEFAULT);
                    }
                    mSelectList = consultingAdapter.getData().stream().filter(bean -> bean.isSelect()).collect(Collectors.toList());
                    LogUtilss.logi("devlog", "获取到数据:" + JsonUtil.toJsonString(mSelectList));
                    if (!CollectionHelp.isNull(mSelectList)) {
                        List<String> sb = new ArrayList<>();
                        // Joins the selected configids with commas. Example: labels 10 and 11 give
                        // "10,11", which replaces any value that came from the "id" argument.
                        for (int i = 0; i < mSelectList.size(); i++) {
                            sb.add(mSelectList.get(i).getConfigid());
                            searchTypeList = sb.stream().collect(Collectors.joining(","));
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
        final View view = mPopup.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
            }
        });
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
        MaxHeightRecyclerView recyclerview = (MaxHeightRecyclerView) mPopup.findViewById(R.id.recyclerview);
        consultingAdapter = new ConsultingAdapter();
        consultingAdapter.addChildClickViewIds(R.id.tvRecyclerItemCaseFilterLabelContent);
        // Tapping a selected label clears its flag. Tapping an unselected one goes through
        // notifyDataSetChanged, which handles the group's "select all" entry.
        consultingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CaseBean item = consultingAdapter.getItem(position);
                if (item != null && view.getId() == R.id.tvRecyclerItemCaseFilterLabelContent) {
                    if (item.isSelect()) {

                        if (mActivity.getString(R.string.select_all).equals(item.getValue())) {
                            item.setSelect(false);
                            consultingAdapter.setData(position, item);
                        } else {
                            item.setSelect(false);
                            consultingAdapter.setData(position, item);
                        }
                    } else {
                        notifyDataSetChanged(position, item);
                    }
                }
            }
        });
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mActivity);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.FLEX_START);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(consultingAdapter);
        RecyclerView.ItemAnimator animator = recyclerview.getItemAnimator();
        if (animator != null) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // CaseLists holds the same objects as CaseList, so flag changes made by taps in the popup
        // also show on CaseList.
        CaseLists.clear();
        notifDataChanged();
        consultingAdapter.setList(CaseLists);
    }

    private void notifDataChanged() {
        // This appends to CaseLists, so callers clear it first. The entries are the CaseList
        // objects themselves, so select flags set here or by taps in the popup stay on CaseList.
        // Entries that do not match mSelectList are cleared.
        for (CaseBean caseBean : CaseList) {
            caseBean.setSelect(false);
            // Example: mSelectList holds configid "10". Every CaseList entry is cleared, then the
            // entry with configid "10" is set again.
            if (!CollectionHelp.isNull(mSelectList)) {
                for (CaseBean selectCaseBean : mSelectList) {
                    if (selectCaseBean.getConfigid().equals(caseBean.getConfigid())) {
                        caseBean.setSelect(true);
                    }
                }
            } else {
                caseBean.setSelect(false);
            }
            CaseLists.add(caseBean);
        }
    }

    private void notifDataScreenChanged() {
        // Flags are not cleared first when mRightSelectList is non-empty. Entries keep the select
        // value screen.json gave them, and matching configids are then set to true.
        for (CaseBean caseBean : CaseRightList) {
            if (!CollectionHelp.isNull(mRightSelectList)) {
                for (CaseBean selectCaseBean : mRightSelectList) {
                    if (selectCaseBean.getConfigid().equals(caseBean.getConfigid())) {
                        caseBean.setSelect(true);
                    }
                }
            } else {
                caseBean.setSelect(false);
            }
            // Appends to CaseRightLists, so the caller empties that list first.
            CaseRightLists.add(caseBean);
        }
    }

    /**
     * 咨询
     */
    private void notifyDataSetChanged(int position, CaseBean item) {
        // Tapping the group's "select all" label selects it, then clears every later label with
        // the same fconfigid. Title entries are skipped, and the scan runs from the tapped
        // position to the end. Example: group "2" holding [all, 10, 11] with 10 selected gives all
        // selected and 10 cleared.
        if (mActivity.getString(R.string.select_all).equals(item.getValue())) {
            List<CaseBean> data = consultingAdapter.getData();
            for (int i = position; i < data.size(); i++) {
                CaseBean caseBean = data.get(i);
                // item type 1 is a group title
                if (caseBean.getItemType() != ConsultingAdapter.TYPE_NAME) {
                    if (position == i) {
                        setItemSelect(position, caseBean);
                    } else {
                        if (item.getFconfigid().equals(caseBean.getFconfigid())) {
                            caseBean.setSelect(false);
                            consultingAdapter.setData(i, caseBean);
                        }
                    }
                }
            }
        } else {
            // Tapping a specific label first clears a selected "select all" label in its group.
            // The tapped label is then selected when the scan reaches an entry whose configid
            // equals its fconfigid, which is the group's title entry as built in
            // initConsultingdirection.
            List<CaseBean> data = consultingAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                CaseBean caseBean = data.get(i);
                if (mActivity.getString(R.string.select_all).equals(caseBean.getValue())
                        && item.getFconfigid().equals(caseBean.getFconfigid())) {
                    if (caseBean.isSelect()) {
                        caseBean.setSelect(false);
                        consultingAdapter.setData(i, caseBean);
                    }
                } else {
                    if (item.getFconfigid().equals(caseBean.getConfigid())) {
                        setItemSelect(position, item);
                    }
                }
            }
        }
    }

    /**
     * 筛选
     */
    private void notifyDataSetChangeds(int position, CaseBean item) {
        // Follows the same rules as notifyDataSetChanged, but for the screen sheet, with the
        // txt_unlimited label as the group-wide choice. A tapped label is selected only if some
        // entry's configid equals its fconfigid.
        if (mActivity.getString(R.string.txt_unlimited).equals(item.getValue())) {
            List<CaseBean> data = mAdapter.getData();
            for (int i = position; i < data.size(); i++) {
                CaseBean caseBean = data.get(i);
                // item type 1 is a group title
                if (caseBean.getItemType() != CaseAdapter.TYPE_NAME) {
                    if (position == i) {
                        setItemSelects(position, caseBean);
                    } else {
                        if (item.getFconfigid().equals(caseBean.getFconfigid())) {
                            caseBean.setSelect(false);
                            mAdapter.setData(i, caseBean);
                        }
                    }
                }
            }
        } else {
            List<CaseBean> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                CaseBean caseBean = data.get(i);
                if (mActivity.getString(R.string.txt_unlimited).equals(caseBean.getValue())
                        && item.getFconfigid().equals(caseBean.getFconfigid())) {
                    if (caseBean.isSelect()) {
                        caseBean.setSelect(false);
                        mAdapter.setData(i, caseBean);
                    }
                } else {
                    if (item.getFconfigid().equals(caseBean.getConfigid())) {
                        setItemSelects(position, item);
                    }
                }
            }
        }
    }

    /**
     * Sets the flag on the shared CaseBean and replaces the adapter item at that position, so that
     * row redraws.
     */
    private void setItemSelect(int position, CaseBean item) {
        item.setSelect(true);
        consultingAdapter.setData(position, item);
    }

    private void setItemSelects(int position, CaseBean item) {
        item.setSelect(true);
        mAdapter.setData(position, item);
    }

    @Override
    public void onItemSelected(int selectedIndex, String item) {
        int firstindex = mWvFirst.getSelectedPosition();
        int secondindex = mWvSecond.getSelectedPosition();
        mWvThird.getSelectedPosition();
        if (selectedIndex == firstindex) {
            Type jsonType = new TypeToken<List<SelectAddrBean>>() {
            }.getType();
            SecondList = new Gson().fromJson(JsonUtil.getJson("amap.json",
                    mActivity), jsonType);
            SecondList = SecondList.stream().filter(bean -> bean.getLevel() == 2 && bean.getProvince().equals(FirstList.get(selectedIndex).getProvince())).collect(Collectors.toList());
            mWvSecond.setItems(SecondList, 0);
            ThirdList = new Gson().fromJson(JsonUtil.getJson("amap.json",
                    mActivity), jsonType);
            ThirdList = ThirdList.stream().filter(bean -> bean.getLevel() == 3 && bean.getCity().equals(SecondList.get(0).getCity())).collect(Collectors.toList());
            mWvThird.setItems(ThirdList, 0);
        } else if (selectedIndex == secondindex) {
            Type jsonType = new TypeToken<List<SelectAddrBean>>() {
            }.getType();
            ThirdList = new Gson().fromJson(JsonUtil.getJson("amap.json",
                    mActivity), jsonType);
            ThirdList = ThirdList.stream().filter(bean -> bean.getLevel() == 3 && bean.getCity().equals(SecondList.get(selectedIndex).getCity())).collect(Collectors.toList());
            mWvThird.setItems(ThirdList, 0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
