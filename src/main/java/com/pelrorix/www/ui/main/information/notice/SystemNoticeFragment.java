/*
 * Shows the list of system notices with pull-to-refresh and load-more, paging by a cursor id that
 * the server returns with each page. A refresh hides load-more, resets the cursor and page count,
 * and bumps a generation counter. loadData captures that counter, so a successful reply from
 * before the latest refresh changes nothing. The first page replaces the adapter data or shows an
 * empty view, and later pages append. On failure, rows already shown are kept through
 * loadMoreFail; otherwise a retry view is shown that calls onRefresh.
 */
package com.pelrorix.www.ui.main.information.notice;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class SystemNoticeFragment extends BaseViewBindingToolbarFragment<FragmentSystemnoticeBinding> implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    private SystemNoticeAdapter mAdapter;

    /**
     * Counts successful pages since the last reset. The value 1 marks the first page, which
     * replaces the list instead of appending to it.
     */
    private int mCurPage = 0;//当前页
    /**
     * Cursor sent as the "id" request parameter. A reset sets it to 0, and every successful reply
     * overwrites it with the reply's id.
     */
    private Integer id;
    /**
     * Incremented on every reset so responses to requests started before it can be ignored.
     */
    private int mLoadGeneration = 0;

    @Override
    protected void bindView() {
        // Caches the views from the binding, because initView, onRefresh and the callbacks all use
        // them.
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView = mViewBind.recyclerView;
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
    protected void initView(View view, Bundle savedInstanceState) {
        //顶部工具栏
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("系统通知");
        setOnToolbarLeftItemClickListener(v -> {
            //返回
            closeFragment();
        });


        //初始化：下拉刷新
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(SystemNoticeFragment.this);
        //初始化：列表item 和上拉加载更多
        mAdapter = new SystemNoticeAdapter(mActivity);
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        //列表Adapter loadmore响应
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadData();
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first lazy init loads page one through the same path as pull-to-refresh, spinner
        // included.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on here because this method is also called from lazy init and from
        // the retry button, not only by the pull gesture.
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        // Load-more is turned back on after every reply, since resetLoadData turns it off while a
        // refresh is in flight.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);

    }

    /**
     * 重置页数，重新加载数据
     */
    private void resetLoadData() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);//停止加载更多
        // Cursor 0 and page count 0 make the next successful reply count as the first page.
        id = 0;
        mCurPage = 0;
        mLoadGeneration++;
        loadData();
    }

    private void loadData() {
        // Captured when the request is sent and compared again in onSucceed against the current
        // counter.
        final int generation = mLoadGeneration;
        HashMap<String, Object> mParams = new HashMap<>(0);

        //上拉加载更多：下一页的首个数据ID
        mParams.put("id", id);
        Map<String, Object> mHeader = new HashMap<>();
        mHeader.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(mHeader, mActivity,
                "/anyong-notify/notify/getSystemNotifyList",
                mActivity, mParams,
                new ResultCallbackNew<BaseBean<SystemNoticeBean>>() {
                    @Override
                    public void onSucceed(BaseBean<SystemNoticeBean> response, int statuesCode) {
                        // Only the success path checks the generation. The two error callbacks act
                        // on any request they belong to.
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        SystemNoticeBean data = response.getData();
                        List<SystemNoticeBean.ResultBean> result = data.getList();
                        //记录下一页的首个数据ID
                        id = data.getId();
                        mCurPage++;
                        // For example, after a reset mCurPage goes from 0 to 1 here, so setList
                        // replaces the list. The next load-more makes it 2 and appends the rows.
                        // An empty later page adds nothing.
                        if (mCurPage == 1) {//第一页
                            //设置初始数据
                            if (CollectionHelp.isNullOrEmpty(result)) {
                                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter,
                                        R.mipmap.illustration, "暂无相应记录");
                                mAdapter.setList(null);
                            } else {
                                mAdapter.setList(result);
                            }
                        } else {//加载数据
                            //数据不为空：显示、继续
                            if (!CollectionHelp.isNullOrEmpty(result)) {
                                mAdapter.addData(result);
                            }
                        }
                        // Whether more pages may load is decided by RecyclerViewUtils from the
                        // cursor id the server returned.
                        RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, id);
                    }

                    @Override
                    public void onError(@NonNull Call call, @NonNull Exception e, int id1) {
                        stopRefresh();
                        // loadMoreFail runs only when rows were already shown, and those rows are
                        // kept. Otherwise the list is cleared and the retry view is shown.
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter,
                                R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", v -> {
                                    onRefresh();
                                });
                    }

                    @Override
                    public void onResponseError(String rawResponse, int statuesCode) {
                        stopRefresh();
                        // Handled like a network error, but the retry view shows a different
                        // message.
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter,
                                R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", v -> {
                                    onRefresh();
                                });
                    }
                });

    }


}
