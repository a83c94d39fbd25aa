/*
 * Shows a paged list of orders requested with status 4, with pull-to-refresh and load-more. A
 * refresh (swipe, becoming visible, or the retry button) goes through resetLoadData. That clears
 * the cursor and page count, bumps a generation counter and calls loadData. Load-more calls
 * loadData directly and keeps the cursor. Each request captures the generation, and its callbacks
 * drop any reply from an older one. The first page of a generation replaces the list or shows an
 * empty or error view, and later pages append. Tapping a row opens CloseInfoFragment with that
 * order.
 */
package com.pelrorix.www.ui.main.mine.order.close;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentOderBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.ui.main.mine.order.CloseInfoFragment;
import com.pelrorix.www.ui.main.mine.order.OrderBean;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CloseFragment extends BaseViewBindingFragment<FragmentOderBinding> implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    private CloseAdapter mAdapter;
    /**
     * Paging cursor sent as the "id" parameter. It is 0 after a reset and replaced by the id
     * returned in each successful reply.
     */
    private Integer id;
    /**
     * Counts successful replies since the last reset, so a value of 1 marks the first page.
     */
    private int mCurPage = 0;
    /**
     * Bumped on every reset. Replies to requests sent before the latest reset are ignored.
     */
    private int mLoadGeneration = 0;
    /**
     * Reassigned on every loadData from the current user type.
     */
    private String url = "";

    public static CloseFragment newInstance() {
        return new CloseFragment();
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
        mAdapter = new CloseAdapter(mActivity);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row's bean is passed whole, through Serializable, under "data" to the detail
                // screen.
                OrderBean.ResultBean item = (OrderBean.ResultBean) adapter.getData().get(position);
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", item);
                    PuppetFragmentContainerActivity.start(mActivity, CloseInfoFragment.class.getName(), bundle);
                }
            }
        });

        RecyclerViewUtils.initRecycler(recyclerView,
                new LinearLayoutManager(mActivity), mAdapter);
        // Load-more calls loadData without a reset, so the request reuses the current cursor, page
        // count and generation.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadData();
        });
    }

    /**
     * Every time the fragment becomes visible, the whole list is reloaded from the first page, and
     * pages already loaded are dropped.
     */
    @Override
    public void onSupportVisible() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is also turned on for calls that do not come from a swipe, such as
        // visibility or retry.
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    /**
     * Turns load-more back on after resetLoadData disabled it. Every callback from the current
     * generation calls this.
     */
    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    private void resetLoadData() {
        // Stops load-more from firing while the first page of the new generation is still in
        // flight.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        mCurPage = 0;
        // For example, if the counter goes from 2 to 3 while a generation-2 request is pending,
        // that reply later sees 2 != 3 and returns. It can then neither append stale rows nor
        // overwrite the cursor.
        mLoadGeneration++;
        loadData();
    }

    private void loadData() {
        // Captured per request so the callbacks can tell whether a reset happened after it was
        // sent.
        final int generation = mLoadGeneration;
        HashMap<String, Object> map_params = new HashMap<>(0);
        map_params.put("id", id);
        map_params.put("status", 4);
        Map<String, Object> headerMap = new HashMap<String, Object>();
        // The saved login token, or an empty string when none is stored.
        headerMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // User type 1 requests the user-side list. Any other type requests the waiter-side list.
        if (getUserInfo().getUserType() == 1) {
            url = "/anyong-pay/videoOrder/getUserOrderList";
        } else {
            url = "/anyong-pay/videoOrder/getWaiterOrderList";
        }
        HttpManager.getRequestNoDialog(headerMap, mActivity, url, mActivity, map_params, new ResultCallbackNew<BaseBean<OrderBean>>() {
            // The int id parameter here shadows the cursor field, and this callback does not
            // change the cursor.
            @Override
            public void onError(Call call, Exception e, int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                // When rows are already shown, load-more is marked failed and they are kept.
                // Otherwise the list is replaced by a retry view.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // The rows are cleared before the retry view is installed, so only that view is
                // shown.
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity,
                        recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
            }

            @Override
            public void onResponseError(String jsonError, int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity,
                        recyclerView, mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
            }

            @Override
            public void onSucceed(BaseBean<OrderBean> result, int loadId) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                OrderBean orderBean = result.getData();
                List<OrderBean.ResultBean> datas = orderBean.getList();
                // The cursor is stored before the rows are handled, and the next load-more sends
                // it.
                id = orderBean.getId();

                // After a reset the first success makes this 1 and replaces the list. The next
                // load-more success makes it 2 and appends.
                mCurPage++;
                if (mCurPage == 1) {
                    // The empty view is set up first, then the list is cleared, so an empty first
                    // page shows the no-orders view.
                    if (CollectionHelp.isNullOrEmpty(datas)) {
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无订单");
                        mAdapter.setList(null);
                    } else {
                        mAdapter.setList(datas);
                    }
                } else {
                    // An empty later page leaves the rows already shown untouched.
                    if (!CollectionHelp.isNullOrEmpty(datas)) {
                        mAdapter.addData(datas);
                    }
                }
                // Whether more pages are offered is left to this helper, which is given the new
                // cursor.
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, id);
            }
        });
    }


}
