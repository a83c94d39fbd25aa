/*
 * Shows the list of withdrawal records under a header that holds the total amount withdrawn, with
 * pull-to-refresh and load-more paging. A refresh resets the paging state and starts two requests,
 * one for the list and one for the total. Load-more calls loadData alone, sending the cursor id
 * that the previous page returned. mCurPage decides whether a successful page replaces the list or
 * extends it, and mLoadGeneration lets list results from before the latest refresh be ignored. On
 * failure, or when the first page is empty, the header is removed and an empty view is shown,
 * whose retry button calls onRefresh again.
 */
package com.pelrorix.www.ui.main.mine.wallet.revenuedetails;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentMessageBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseStringBean;
import com.pelrorix.www.ui.main.mine.wallet.bill.RevenueOrderBean;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 提现记录
 */
public class WithdrawalRecordFragment extends BaseViewBindingFragment<FragmentMessageBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    /**
     * Counts successful list responses since the last reset: 0 before the first, 1 for the first
     * page, which replaces the list, and 2 or more for pages appended by load-more.
     */
    private int mCurPage = 0;
    /**
     * Incremented by each reset; loadData captures the value, so a success callback from a request
     * started before the latest refresh can tell it is out of date and return without touching the
     * list.
     */
    private int mLoadGeneration = 0;
    private WithdrawalRecordAdapter mAdapter;
    /**
     * Cursor sent as the id parameter of the list request; reset to 0 on refresh and replaced by
     * the id that each successful response carries.
     */
    private Integer id;
    private TextView tv_Totalprice;
    private LinearLayout ll_Totalpriceview;
    /**
     * Cached header view, so the instance passed to removeHeaderView is the same one that was
     * added.
     */
    private View mHeadView;

    public static WithdrawalRecordFragment newInstance() {
        return new WithdrawalRecordFragment();
    }

    @Override
    protected void bindView() {
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView = mViewBind.recyclerView;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        UIUtils.initSwipeRefresh(mActivity, this.mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        mAdapter = new WithdrawalRecordAdapter(mActivity);
        // The header is attached before the adapter is installed, and getHeadView inflates it
        // here, which fills the two total fields that the total request later writes into.
        mAdapter.addHeaderView(getHeadView());
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Load-more reuses loadData without a reset, so it continues from the current id cursor
        // and mCurPage.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadData);

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first data load happens when the fragment is first shown lazily, through the same
        // path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Both requests below start together. A failing total clears the whole list and shows the
        // retry view, even if the list succeeded; a failing list does so only with no rows shown.
        mSRLayout.setRefreshing(true);
        resetLoadData();
        getTotalMoney();
    }

    private void getTotalMoney() {
        Map<String, Object> paramsHttp = new HashMap<>();
        // Both requests send the stored login token as the Authorization header, falling back to
        // an empty string when none is stored.
        paramsHttp.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(paramsHttp, mActivity, "/anyong-pay/withdrawalOrder/getTotalMoney",
                mActivity, null, new ResultCallbackNew<BaseStringBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopRefresh();
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData()))
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        mAdapter.setList(null);
                        mAdapter.removeHeaderView(getHeadView());
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity,
                                recyclerView, mAdapter, R.mipmap.illustration,
                                "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        onRefresh();
                                    }
                                });
                    }

                    @Override
                    public void onSucceed(BaseStringBean t, int id) {
                        // The fields stay null until getHeadView has inflated the header; the
                        // total is shown with a yuan sign before the formatted amount.
                        if (tv_Totalprice != null && ll_Totalpriceview != null) {
                            ll_Totalpriceview.setVisibility(View.VISIBLE);
                            tv_Totalprice.setText("¥"+
                                    StringHelper.FormatNumber(t.getData()));
                        }
                    }

                    @Override
                    public void onResponseError(String response, int id) {
                        stopRefresh();
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData()))
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        mAdapter.removeHeaderView(getHeadView());
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView,
                                mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面",
                                "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        onRefresh();
                                    }
                                });
                    }
                });
    }

    private void stopRefresh() {
        // Guards against a null layout and only switches the spinner off when it is actually
        // running.
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        // Load-more is switched back on here after resetLoadData turned it off, on success and on
        // failure alike.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    private void resetLoadData() {
        // Load-more stays off while a refresh runs, so scrolling to the end cannot start a page
        // request that would mix with the first page.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // With id 0 and mCurPage 0 the next successful response is treated as the first page,
        // starting from the beginning of the list.
        id = 0;
        mCurPage = 0;
        mLoadGeneration++;
        loadData();
    }

    private void loadData() {
        final int generation = mLoadGeneration;
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("id", id);
        Map<String, Object> paramsHttp = new HashMap<>();
        paramsHttp.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(paramsHttp, mActivity, "/anyong-pay/withdrawalOrder/getWithdrawalOrderList",
                mActivity, map, new ResultCallbackNew<BaseBean<RevenueOrderBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopRefresh();
                        // When rows are already on screen, a failed page is reported to the
                        // load-more footer and the rows stay; only an empty list falls through to
                        // the retry view.
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        mAdapter.removeHeaderView(getHeadView());
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity,
                                recyclerView, mAdapter, R.mipmap.illustration,
                                "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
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
                        mAdapter.removeHeaderView(getHeadView());
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView,
                                mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面",
                                "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        onRefresh();
                                    }
                                });
                    }

                    @Override
                    public void onSucceed(BaseBean<RevenueOrderBean> result, int ids) {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        RevenueOrderBean data = result.getData();
                        List<RevenueOrderBean.ResultBean> list = data.getList();
                        id = data.getId();

                        // Example: after a refresh mCurPage is 0, so the first success makes it 1
                        // and calls setList; a later load-more success makes it 2 and appends with
                        // addData, while an empty later page adds nothing.
                        mCurPage++;
                        if (mCurPage == 1) {
                            // An empty first page drops the header along with the total and shows
                            // the no-records empty view.
                            if (CollectionHelp.isNullOrEmpty(list)) {
                                mAdapter.removeHeaderView(getHeadView());
                                RecyclerViewUtils.initRecyclerEmptyView(mActivity,
                                        recyclerView, mAdapter, R.mipmap.illustration, "暂无提现记录");
                                mAdapter.setList(null);
                            } else {
                                // An earlier empty or failed load may have removed the header, so
                                // it is added back only when the adapter has none.
                                if (!mAdapter.hasHeaderLayout())
                                    mAdapter.addHeaderView(getHeadView());
                                mAdapter.setList(list);
                            }
                        } else {
                            if (!CollectionHelp.isNullOrEmpty(list)) {
                                mAdapter.addData(list);
                            }
                        }
                        // After every successful page, including an empty one, the new cursor is
                        // passed with the adapter to RecyclerViewUtils.setLoadMoreStatues.
                        RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, id);
                    }
                });
    }
    //头布局
    private View getHeadView() {
        // The header is inflated once and the two header fields point at it.
        if (mHeadView != null) return mHeadView;
        // Inflated against the RecyclerView's parent for its layout parameters but not attached to
        // it; the adapter attaches it as a header.
        View view = getLayoutInflater().inflate(R.layout.withdrawalttop, (ViewGroup) recyclerView.getParent(), false);
        ll_Totalpriceview = view.findViewById(R.id.ll_Totalpriceview);
        tv_Totalprice = view.findViewById(R.id.tv_Totalprice);
        mHeadView = view;
        return view;
    }

}
