/*
 * Shows a pull-to-refresh, load-more list of revenue records fetched from the getRevenueDetailList
 * endpoint. Opening the page or pulling down runs onRefresh → resetLoadData → loadData, while
 * reaching the list end calls loadData directly. Both paths share the cursor field id, which is
 * sent with each request and replaced by the id the server returns. mLoadGeneration tags each
 * request so that responses arriving after a newer reset are ignored. Load-more is switched off
 * during a reset and switched back on by stopRefresh when a current response arrives.
 */
package com.pelrorix.www.ui.main.mine.wallet.revenuedetails;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentMessageBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.ui.main.mine.wallet.bill.RevenueOrderBean;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RevenueDetailsFragment extends BaseViewBindingFragment<FragmentMessageBinding> implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSRLayout;// 下拉刷新
    private RecyclerView recyclerView;
    /**
     * Counts successful responses since the last reset; the value 1 marks the first page, which
     * replaces the list instead of appending to it.
     */
    private int mCurPage = 0;//当前页数
    /**
     * Bumped on every reset; each callback compares it with the value captured when its request
     * started. Example: a load-more sent at generation 3 is still pending when the user pulls
     * down, which makes it 4; its late reply sees 3 != 4 and returns without appending old rows or
     * touching mCurPage.
     */
    private int mLoadGeneration = 0;
    /**
     * Paging cursor: 0 requests the first page, and afterwards it holds the id returned by the
     * last successful response.
     */
    private Integer id;
    private RevenueDetailsAdapter mAdapter;

    public static RevenueDetailsFragment newInstance() {
        return new RevenueDetailsFragment();
    }

    @Override
    protected void bindView() {
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView = mViewBind.recyclerView;

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // init SRLayout
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        mAdapter = new RevenueDetailsAdapter();
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadData();
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //打开界面就刷新数据
        onRefresh();
    }
    @Override
    public void onRefresh() {
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    // 停止刷新
    private void stopRefresh() {
        if (mSRLayout != null) {
            if (mSRLayout.isRefreshing()) {
                mSRLayout.setRefreshing(false);
            }
        }
        // Re-enables the load-more that resetLoadData switched off, on success and failure alike.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }
    /**
     * 重置加载数据
     */
    private void resetLoadData() {
        //关闭加载更多
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        mCurPage = 0;
        mLoadGeneration++;
        //发起网络请求
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        final int generation = mLoadGeneration;
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("id", id);
        Map<String, Object> headsParams = new HashMap<>();
        // The login token saved in MMKV under ApploginToken goes in the Authorization header; a
        // missing token sends an empty string.
        headsParams.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headsParams,mActivity, "/anyong-pay/tradeOrder/getRevenueDetailList", mActivity, params, new ResultCallbackNew<BaseBean<RevenueOrderBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (generation != mLoadGeneration) return;
                stopRefresh();
                // A load-more failure keeps the rows shown; otherwise the rows are cleared and
                // replaced by the retry empty view.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Clearing the rows lets the adapter show the empty view configured next, whose
                // button restarts from a full refresh.
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter,
                        R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
            }

            @Override
            public void onResponseError(String response, int id) {
                if (generation != mLoadGeneration) return;
                stopRefresh();
                // Same split as onError: rows already shown stay, and only the load-more footer
                // reports the failure.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter,
                        R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
            }
            @Override
            public void onSucceed(BaseBean<RevenueOrderBean> result, int ids) {
                if (generation != mLoadGeneration) return;
                stopRefresh();
                List<RevenueOrderBean.ResultBean> list = result.getData().getList();
                // The returned id becomes the cursor sent by the next loadData call.
                RevenueDetailsFragment.this.id = result.getData().getId();
                mCurPage++;
                // After a reset mCurPage goes from 0 to 1 here, so this branch handles the first
                // page; an empty result installs the no-income empty view and clears the list.
                if (mCurPage == 1) {
                    if (CollectionHelp.isNullOrEmpty(list)) {
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无收入明细");
                        mAdapter.setList(null);
                    } else {
                        mAdapter.setList(list);
                    }
                } else {
                    // A later page with no rows changes nothing; whether loading more stays
                    // possible is left to setLoadMoreStatues with the new id.
                    if (!CollectionHelp.isNullOrEmpty(list)) {
                        mAdapter.addData(list);
                    }
                }
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, RevenueDetailsFragment.this.id);
            }
        });
    }


}
