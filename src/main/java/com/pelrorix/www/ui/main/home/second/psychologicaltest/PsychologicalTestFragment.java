/*
 * Shows a pull-to-refresh list of psychological tests and opens a chosen test in a web page.
 * Paging uses a cursor: each successful reply supplies the next id and recommendType, which the
 * following request sends back, and a refresh resets both to 0. A generation counter goes up on
 * every reset, and callbacks from requests it has superseded return without touching the list.
 * Starting a test or opening the history page needs a logged-in user; otherwise a login dialog is
 * shown.
 */
package com.pelrorix.www.ui.main.home.second.psychologicaltest;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentHyponticaudioBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.agreement.WebFragment;
import com.pelrorix.www.ui.main.home.second.historytest.HistoryTestFragment;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 心理测试
 */

public class PsychologicalTestFragment extends BaseViewBindingToolbarFragment<FragmentHyponticaudioBinding> implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    private PsychologicalTestAdapter mAdapter;
    /**
     * Counts successful replies since the last reset; reaching 1 marks the first page, which
     * replaces the list instead of appending to it.
     */
    private int mCurPage = 0;

    /**
     * Paging cursor sent as request parameters: set to 0 on reset, then overwritten by nextId and
     * nextRecommendType from each successful reply.
     */
    private Integer id;
    private Integer recommendType;
    /**
     * Example: a load-more request captures 3, the user pulls to refresh (now 4), and the late
     * load-more reply is dropped rather than appended to the new first page.
     */
    private int mLoadGeneration = 0;


    @Override
    protected void bindView() {
        mSRLayout = mViewBind.swipeRefreshLayout;

        recyclerView = mViewBind.recyclerView;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load goes through onRefresh so the spinner shows and the paging state starts
        // from a reset.
        onRefresh();

    }


    @Override
    public void onRefresh() {
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }


    /**
     * Runs first in every callback that is not discarded. It re-enables load-more, which
     * resetLoadData turned off so scrolling could not start a second request while a refresh was
     * pending.
     */
    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    private void resetLoadData() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        recommendType = 0;
        mCurPage = 0;
        // Must be incremented before loadData so the new request captures the new value and any
        // request still in flight becomes stale.
        mLoadGeneration++;
        loadData();
    }

    private void loadData() {

        // Captured once per request and compared in each callback against the field, which a later
        // reset may have changed.
        final int generation = mLoadGeneration;
        Map<String, Object> params = new HashMap<>(4);
        params.put("id", id);
        params.put("recommendType", recommendType);

        Map<String, Object> headers = new HashMap<>();
        // The token is read from MMKV under ApploginToken, with an empty string as the default
        // when nothing is stored.
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-user/psychometricTest/getInnerRecommendList", mActivity, params, new ResultCallbackNew<BaseBean<PsychologicalBean>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A reply to a request superseded by a reset is ignored so it cannot clear or
                // extend the current list.
                if (generation != mLoadGeneration) {
                    return;
                }
                // A failure with rows shown only marks load-more failed. Otherwise the list is
                // emptied and a retry view shown whose button starts again from the first page.
                stopRefresh();
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    //只有有数据加载更多时才执行
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }

            // Same handling as onError, with a different message on the retry view.
            @Override
            public void onResponseError(String toastMsg, int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    //只有有数据加载更多时才执行
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }

            @Override
            public void onSucceed(BaseBean<PsychologicalBean> data, int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                PsychologicalBean mData = data.getData();
                List<PsychologicalBean.ResultBean> list = mData.getList();
                // The cursor is stored before the list changes, so the next loadData, which
                // load-more may trigger, sends these values.
                PsychologicalTestFragment.this.id = mData.getNextId();
                PsychologicalTestFragment.this.recommendType = mData.getNextRecommendType();

                // Example: after a refresh mCurPage is 0, so the first success makes it 1 and
                // replaces the list, while later successes make it 2, 3 and so on and append.
                mCurPage++;
                if (mCurPage == 1) {//第一页
                    if (CollectionHelp.isNullOrEmpty(list)) {
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
                        mAdapter.setList(null);
                    } else {
                        mAdapter.setList(list);

                    }
                } else {
                    // An empty later page adds nothing, while an empty first page shows the
                    // no-records view.
                    if (!CollectionHelp.isNullOrEmpty(list)) {
                        mAdapter.addData(list);
                    }

                }
                // The load-more state is set from the new cursor through
                // RecyclerViewUtils.setLoadMoreStatu.
                RecyclerViewUtils.setLoadMoreStatu(recyclerView, mAdapter, PsychologicalTestFragment.this.id, PsychologicalTestFragment.this.recommendType);
            }
        });
    }


    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar text on the page background colour, which is used for both the status
        // bar and the navigation bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .statusBarColor(R.color.color_F5F2FB)
                .init();
    }


    /**
     * onRefresh, resetLoadData and stopRefresh dereference mAdapter and mSRLayout, so they must
     * not run before this method creates the adapter.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("心理测试");
        setToolbarRightButton1Icon(R.mipmap.history_record);
        getToolbar().setRightButtonOnClickListener1(v -> HistoryTest());
        setOnToolbarLeftItemClickListener(view1 -> closeFragment());

        UIUtils.initSwipeRefresh(this.mActivity, this.mSRLayout);
        this.mSRLayout.setOnRefreshListener(this);
        mAdapter = new PsychologicalTestAdapter();


        // Only bt_testnow is registered, so onItemChildClick fires for that button alone.
        mAdapter.addChildClickViewIds(R.id.bt_testnow);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PsychologicalBean.ResultBean itemData = (PsychologicalBean.ResultBean) adapter.getData().get(position);
                if (null == itemData) {
                    return;
                }
                if (view.getId() == R.id.bt_testnow) {
                    // A logged-in user gets a history entry and, if the test has a path, a
                    // WebFragment opened with that url and title; otherwise the login dialog is
                    // shown.
                    if (LoginUserHelp.isLogin(mActivity)) {
                        // The history request is sent even when the path is empty, and its result
                        // is not awaited before opening the page.
                        AddHistory(itemData.getId());
                        if (!StringHelper.isEmpty(itemData.getPsychometricTestPath())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", itemData.getPsychometricTestPath());
                            bundle.putString("title", itemData.getTitle());
                            PuppetFragmentContainerActivity.start(mActivity, WebFragment.class.getName(), bundle);
                        }
                    } else {
                        //请用户重新登录操作
                        LoginUserHelp.DialogLogin(mActivity);
                    }

                }
            }
        });


        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);

        // Load-more calls loadData without a reset, so it continues from the stored cursor under
        // the current generation.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
    }


    /**
     * 用户点击详情 进行历史记录添加
     */
    private void AddHistory(Integer Id) {

        // Sends a PUT with the test id in the path and the same Authorization header. All three
        // callbacks are empty, so the outcome never changes anything on screen.
        Map headersH = new HashMap<>();
        headersH.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        HttpManager.putRequestNoDialog(headersH, mActivity, "/anyong-user/psychometricTest/addPsychometricTest/" + Id, mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponseError(String toastMsg, int id) {
            }

            @Override
            public void onSucceed(BaseBooleanBean data, int id) {
            }
        });
    }

    /**
     * 跳转到测试历史记录页面
     */
    private void HistoryTest() {
        // The history page opens only for a logged-in user; others get the login dialog.
        if (LoginUserHelp.isLogin(mActivity)) {
            PuppetFragmentContainerActivity.start(mActivity, HistoryTestFragment.class.getName());
        } else {
            //请用户重新登录操作
            LoginUserHelp.DialogLogin(mActivity);
        }
    }


}
