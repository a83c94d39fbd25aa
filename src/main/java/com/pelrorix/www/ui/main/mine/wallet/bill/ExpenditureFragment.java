/*
 * Shows a cursor-paged list of expense orders from getExpenseOrderList. Each request sends the
 * current id as its "id" parameter, and each accepted reply stores the id it returns for the next
 * page; a refresh resets that id to 0. Lazy init, swipe and the retry button all go through
 * onRefresh, then resetLoadData, then loadData, while the adapter's load-more calls loadData
 * directly to continue from the stored id. mLoadGeneration lets a success reply that started
 * before the latest reset be dropped.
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

public class ExpenditureFragment extends BaseViewBindingFragment<FragmentMessageBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout mSRLayout;
    private ExpenditureAdapter mAdapter;
    /**
     * Paging cursor: 0 asks for the first page, and each accepted reply overwrites it with the id
     * the server returns.
     */
    private Integer id;
    /**
     * Counts accepted replies since the last reset, so a value of 1 marks the first page, which
     * replaces the list instead of appending to it.
     */
    private int mCurPage = 0;
    private int mLoadGeneration = 0;

    public static ExpenditureFragment newInstance() {
        return new ExpenditureFragment();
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
        mAdapter = new ExpenditureAdapter();
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Load-more skips the reset, so its request goes out with whatever cursor the last
        // accepted reply left.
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
        // Set here too because onRefresh is also called from lazy init and from the retry button,
        // not only by a swipe.
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    private void stopRefresh() {
        if (mSRLayout != null) {
            if (mSRLayout.isRefreshing()) {
                mSRLayout.setRefreshing(false);
            }
        }
        // Turns load-more back on after resetLoadData turned it off; this runs on every error and
        // on every accepted success.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    private void resetLoadData() {
        // Load-more stays off while the first page is requested, so it cannot fire next to the
        // reset request.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        mCurPage = 0;
        // Example: a load-more starts while the generation is 3, then the user refreshes and it
        // becomes 4; the late load-more success sees 3 != 4 and returns without touching the list,
        // the cursor or the page count.
        mLoadGeneration++;
        loadData();
    }

    private void loadData() {
        final int generation = mLoadGeneration;
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("id", id);
        Map<String, Object> header = new HashMap<>();
        // The login token stored under ApploginToken is sent as Authorization, or an empty string
        // when none is stored.
        header.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(header, mActivity, "/anyong-pay/tradeOrder/getExpenseOrderList", mActivity, params, new ResultCallbackNew<BaseBean<RevenueOrderBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopRefresh();
                // Rows exist only when the failure happened during a load-more. The rows are then
                // kept and only the load-more is marked failed; otherwise the retry view is shown.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // The retry button restarts from the first page through onRefresh.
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
                // The callback's own id parameter hides the field, so the field is reached through
                // ExpenditureFragment.this.
                ExpenditureFragment.this.id = revenueOrderBean.getId();
                mCurPage++;
                // Example: after a reset mCurPage goes from 0 to 1 and the reply replaces the
                // list; the next load-more takes it to 2 and appends.
                if (mCurPage == 1) {
                    if (CollectionHelp.isNullOrEmpty(mList)) {
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无支出记录");
                        mAdapter.setList(null);
                    } else {
                        mAdapter.setList(mList);
                    }
                } else {
                    // An empty later page appends nothing, though the cursor and the page count
                    // have still moved on.
                    if (!CollectionHelp.isNullOrEmpty(mList)) {
                        mAdapter.addData(mList);
                    }
                }
                // Called with the adapter and the new cursor after every accepted page, whether or
                // not that page had rows.
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, ExpenditureFragment.this.id);
            }
        });
    }
}
