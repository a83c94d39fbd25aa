/*
 * Shows purchase notices in a pull-to-refresh list that pages through the server with a cursor. A
 * refresh, or the first lazy show, disables load-more, resets the cursor and page count, and
 * fetches the first page. A load-more fetches the next page using the cursor returned by the last
 * success. Each success replaces the list on the first page and appends on later pages, then hands
 * the new cursor to RecyclerViewUtils to set the load-more state. A generation counter drops
 * successes from requests that started before the latest reset.
 */
package com.pelrorix.www.ui.main.information.notice;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public class PurchaseNoticeFragment extends BaseViewBindingToolbarFragment<FragmentSystemnoticeBinding> implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    private PurchaseNoticeAdapter mAdapter;
    /**
     * Counts successful responses since the last reset, not the page that was requested; a value
     * of 1 after the increment marks the first page, whose result replaces the list.
     */
    private int mCurPage = 0;
    /**
     * Paging cursor sent as the id parameter: 0 after a reset, then the id from the latest
     * successful response.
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
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.color_F5F2FB).init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("购买通知");
        setOnToolbarLeftItemClickListener(view12 -> closeFragment());
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        mAdapter = new PurchaseNoticeAdapter(mActivity);
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Load-more calls loadData directly, so it continues from the current id and generation
        // instead of resetting them.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * The first time the fragment is shown, the first page loads through the same path as a
     * pull-to-refresh, so the spinner is shown.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    /**
     * Stops the spinner if it is running and always re-enables load-more, which resetLoadData
     * turned off; each response callback reaches it.
     */
    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    private void resetLoadData() {
        // Load-more stays off until a response arrives, so a scroll cannot ask for a later page
        // while the list is being reset.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        mCurPage = 0;
        // For example, a load-more started at generation 2 that returns after a refresh has moved
        // the counter to 3 is ignored in onSucceed.
        mLoadGeneration++;
        loadData();
    }

    private void loadData() {
        // Captured when the request starts so onSucceed can compare it with the current value.
        final int generation = mLoadGeneration;
        Map<String, Object> requestMap = new HashMap<>(4);
        requestMap.put("id", id);
        Map<String, Object> headers = new HashMap<String, Object>();
        // The token is read from MMKV on every request; if none is stored, an empty Authorization
        // header is sent.
        String loginToken = getMMKVHelper().getString("ApploginToken", "");
        headers.put("Authorization", loginToken);
        HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-notify/notify/getPaymentNotifyList", mActivity, requestMap, new ResultCallbackNew<BaseBean<PurchaseNoticeBean>>() {
            @Override
            public void onError(Call request, Exception e, int ids) {
                stopRefresh();
                // If rows are already shown, the failure belongs to a load-more, so the rows are
                // kept and load-more is marked failed; only an empty list gets the empty view with
                // the reload button.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefresh();
                    }
                });
            }

            @Override
            public void onResponseError(String response, int ids) {
                stopRefresh();
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefresh();
                    }
                });
            }

            @Override
            public void onSucceed(BaseBean<PurchaseNoticeBean> basebean, int ids) {
                // Results of requests made before the latest reset are dropped, and stopRefresh is
                // skipped with them, leaving the newer request to end the refresh.
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                PurchaseNoticeBean data = basebean.getData();
                List<PurchaseNoticeBean.ResultBean> list = data.getList();
                // The returned id becomes the cursor for the next load-more call.
                id = data.getId();
                ++mCurPage;
                // For example, after a refresh mCurPage goes from 0 to 1 here and the list is
                // replaced; a later load-more makes it 2 and appends.
                if (mCurPage == 1) {
                    if (CollectionHelp.isNullOrEmpty(list)) {
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
                        mAdapter.setList(null);
                    } else {
                        mAdapter.setList(list);
                    }
                } else {
                    // An empty later page adds no rows.
                    if (!CollectionHelp.isNullOrEmpty(list)) {
                        mAdapter.addData(list);
                    }
                }
                // Receives the new cursor together with the adapter to set the load-more state.
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, id);
            }
        });
    }


}
