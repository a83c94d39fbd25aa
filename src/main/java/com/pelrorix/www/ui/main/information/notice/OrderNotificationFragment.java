/*
 * Lists order notices with pull-to-refresh and cursor-based load-more. A reset disables load-more,
 * sets the id cursor and page counter to 0, bumps a generation counter and calls loadData. Each
 * successful response stores data.getId() as the next cursor, replaces the rows for the first page
 * or appends them for later pages, and passes the cursor to RecyclerViewUtils.setLoadMoreStatues.
 * Scrolling to the end calls loadData with the saved cursor. A failure while no rows are shown
 * clears the list and shows a retry view that calls onRefresh.
 */
package com.pelrorix.www.ui.main.information.notice;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentSystemnoticeBinding;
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

public class OrderNotificationFragment extends BaseViewBindingToolbarFragment<FragmentSystemnoticeBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mSRLayout;
    private OrderNotificationAdapter mAdapter;
    /**
     * Counts successful responses since the last reset; a value of 1 marks the first page.
     */
    private int mCurPage = 0;
    private RecyclerView recyclerView;
    /**
     * Sent as the "id" request parameter: 0 after a reset, then whatever id the server returned
     * with the last page.
     */
    private Integer id;
    /**
     * Incremented on every reset so responses to requests started before it can be ignored.
     */
    private int mLoadGeneration = 0;

    @Override
    protected void bindView() {
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView = mViewBind.recyclerView;

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity,view);
        setToolbarTitle("订单通知");
        setOnToolbarLeftItemClickListener(clickedView -> closeFragment());
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        mAdapter = new OrderNotificationAdapter();
        // Registering the id here is what makes onItemChildClick fire for taps on tv_evaluate.
        mAdapter.addChildClickViewIds(R.id.tv_evaluate);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderNoticeBean.ResultBean item =  (OrderNoticeBean.ResultBean)adapter.getData().get(position);
                if (item == null) {
                    return;
                }
                if (view.getId() == R.id.tv_evaluate) {
                    toast("评价");
                }
            }
        });
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity),mAdapter);
        // Load-more calls loadData directly, without a reset, so it sends the current cursor and
        // keeps the current generation.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> OrderNotificationFragment.this.loadData());
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load runs once, on lazy init. After that, only a swipe, a retry tap or
        // load-more fetches again.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        // Re-enables the load-more that resetLoadData turned off, once the first response (or an
        // error) arrives.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * 重置数据 并加载
     */
    private void resetLoadData() {
        // Turned off first so a scroll-triggered loadData cannot send the old cursor while the
        // reset request is in flight.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        this.id = 0;
        mCurPage = 0;
        mLoadGeneration++;
        loadData();
    }

    private void loadData() {
        // Captured when the request starts; onSucceed compares it with the field to spot responses
        // that belong to an earlier reset.
        final int generation = mLoadGeneration;
        HashMap<String, Object> params = new HashMap<>(4);
        // For example, after a reset this sends id=0. If the response returns id 57, the next
        // load-more sends id=57.
        params.put("id", id);
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-notify/notify/getOrderNotifyList", mActivity,params, new ResultCallbackNew<BaseBean<OrderNoticeBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopRefresh();
                // With rows already shown, a failure keeps them and the cursor, and marks
                // load-more as failed so the same page can be requested again.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // A failure with no rows shown clears the list and shows a retry view. Retry calls
                // onRefresh, which restarts from cursor 0.
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderNotificationFragment.this.onRefresh();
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
                // Handled the same way as onError, but shows a different message in the retry
                // view.
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderNotificationFragment.this.onRefresh();
                    }
                });
            }

            @Override
            public void onSucceed(BaseBean<OrderNoticeBean> orderNoticeBeanBaseBean, int id) {
                // Example: a refresh during a page-2 load raises the generation from 1 to 2. The
                // page-2 response still carries 1 and is dropped, so it can neither append to the
                // fresh list nor overwrite the cursor.
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                OrderNoticeBean data = orderNoticeBeanBaseBean.getData();
                List<OrderNoticeBean.ResultBean> list = data.getList();
                // The cursor is saved before the page check, so it advances even when the returned
                // list is empty.
                OrderNotificationFragment.this.id = data.getId();
                mCurPage++;
                // 第一页：无数据时显示空视图，否则替换列表
                if (mCurPage == 1) {
                    if (CollectionHelp.isNullOrEmpty(list)) {
                        // An empty first page installs the empty view and then clears the rows,
                        // which makes that view show.
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
                        mAdapter.setList(null);
                    } else {
                        mAdapter.setList(list);
                    }
                } else {
                    // 只要有数据并且不为空就直接添加模型
                    if (!CollectionHelp.isNullOrEmpty(list)) {
                        // An empty later page adds nothing and leaves the rows as they were.
                        mAdapter.addData(list);
                    }
                }

                // RecyclerViewUtils derives the load-more state from the cursor the server just
                // returned.
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, OrderNotificationFragment.this.id);

            }
        });
    }
}
