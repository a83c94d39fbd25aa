/*
 * Lists balance orders from getBalanceOrderList, one cursor-paged request at a time. The current
 * id is sent as the "id" parameter, and the id in each accepted reply becomes the cursor for the
 * next load-more; resetting sets it back to 0. Refreshes from lazy init, swipe or retry run
 * through onRefresh and resetLoadData into loadData, while load-more calls loadData directly. Each
 * reset bumps mLoadGeneration, and success replies captured under an older generation are ignored.
 */
package com.pelrorix.www.ui.main.mine.wallet.bill;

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
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class IncomeFragment extends BaseViewBindingFragment<FragmentMessageBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout mSRLayout;
    private IncomeAdapter mAdapter;
    /**
     * Cursor for the next request: 0 means start from the first page, and each accepted reply
     * replaces it with the returned id.
     */
    private Integer id;
    /**
     * Number of accepted replies since the last reset; the reply that brings it to 1 replaces the
     * list, and later ones append.
     */
    private int mCurPage = 0;
    /**
     * Incremented on each reset; loadData captures the value when its request starts.
     */
    private int mLoadGeneration = 0;

    public static IncomeFragment newInstance() {
        return new IncomeFragment();
    }

    @Override
    protected void bindView() {
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView = mViewBind.recyclerView;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        mAdapter = new IncomeAdapter();
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Continues from the current cursor without resetting it.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // 懒加载
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on explicitly because lazy init and the retry button also arrive
        // here, not only a swipe gesture.
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    private void stopRefresh() {
        if (mSRLayout != null) {
            if (mSRLayout.isRefreshing()) {
                mSRLayout.setRefreshing(false);
            }
        }
        // Re-enables the load-more that resetLoadData disabled.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    private void resetLoadData() {
        // Keeps load-more from firing while the first-page request is in flight.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        mCurPage = 0;
        // Example: a refresh moves the generation from 5 to 6, so a load-more reply that captured
        // 5 is discarded in onSucceed instead of appending stale rows.
        mLoadGeneration++;
        loadData();
    }

    private void loadData() {
        final int generation = mLoadGeneration;
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("id", id);
        Map<String, Object> header = new HashMap<>();
        // The Authorization value comes from the ApploginToken entry, falling back to an empty
        // string.
        header.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(header, mActivity, "/anyong-pay/tradeOrder/getBalanceOrderList", mActivity, params, new ResultCallbackNew<BaseBean<RevenueOrderBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopRefresh();
                // Rows exist only when a load-more failed. They are kept and only load-more is
                // marked failed; otherwise the retry view is shown.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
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

            @Override
            public void onResponseError(String response, int id) {
                stopRefresh();
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // A failed first page clears the list and installs an empty view whose button
                // restarts loading through onRefresh.
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }

            @Override
            public void onSucceed(BaseBean<RevenueOrderBean> response, int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                RevenueOrderBean revenueOrderBean = response.getData();
                List<RevenueOrderBean.ResultBean> mList = revenueOrderBean.getList();
                // The callback parameter named id hides the field, hence the IncomeFragment.this
                // qualifier.
                IncomeFragment.this.id = revenueOrderBean.getId();
                mCurPage++;
                // Example: the first reply after a reset takes mCurPage from 0 to 1 and replaces
                // the list; a following load-more makes it 2 and its rows are appended.
                if (mCurPage == 1) {
                    if (CollectionHelp.isNullOrEmpty(mList)) {
                        // An empty first page shows the no-income-records empty view and clears
                        // the list.
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无收入记录");
                        mAdapter.setList(null);
                    } else {
                        mAdapter.setList(mList);
                    }
                } else {
                    if (!CollectionHelp.isNullOrEmpty(mList)) {
                        mAdapter.addData(mList);
                    }
                }
                // Runs after every accepted page with the adapter and the newly stored cursor,
                // even when the page added no rows.
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, IncomeFragment.this.id);
            }
        });
    }

}
