/*
 * Shows the user's blacklist as a pull-to-refresh list with cursor-based paging and lets each row
 * be removed. onLazyInitView calls onRefresh, which resets the cursor and page count, bumps
 * mLoadGeneration and calls loadData. Load-more calls loadData again with the cursor that the
 * previous reply returned. Each reply compares its captured generation with the current one, so a
 * reply from before a refresh cannot overwrite the new list. Removing a row posts the user id,
 * deletes the matching row on success and shows the empty view once no rows are left.
 */
package com.pelrorix.www.ui.main.mine.blacklist;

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
import com.pelrorix.www.databinding.FragmentBlacklistBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BlackListFragment extends BaseViewBindingToolbarFragment<FragmentBlacklistBinding> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Counts the pages received since the last reset: page 1 replaces the list and later pages are
     * appended.
     */
    private int mCurPage = 0;
    /**
     * Bumped on every reset. Replies to requests sent before the latest reset are ignored.
     */
    private int mLoadGeneration = 0;
    private BlackListAdapter mAdapter;
    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    /**
     * Cursor sent as the "id" query parameter; it is 0 after a reset and is then replaced by each
     * reply's nextId.
     */
    private Integer id;


    @Override
    protected void bindView() {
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
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("黑名单");

        setOnToolbarLeftItemClickListener(view1 -> closeFragment());

        //初始化swipeRefreshLayout
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);

        mAdapter = new BlackListAdapter();
        // Only these two child views are routed to the child click listener below.
        mAdapter.addChildClickViewIds(R.id.tv_del, R.id.im_icon);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BlackBean.ResultBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    switch (view.getId()) {
                        case R.id.tv_del:
                            //移除黑名单
                            removeBlack(bean.getUserId(),position);
                            break;
                        case R.id.im_icon:
                            // Tapping the avatar only shows a toast here.
                            toast("个人主页");
                            bean.getUserType();
                            break;
                    }
                }
            }
        });

        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);

        // Load-more skips the reset and continues from the current id and page count.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> BlackListFragment.this.loadData());
    }

    /**
     * 移除黑名单
     */
    private void removeBlack(Integer userId, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        Map<String, Object> body = new HashMap<>();
        body.put("userId", userId);

        HttpManager.postRequestNoDialog(map, mActivity, "/anyong-user/blacklist/delBlacklist", mActivity,
                body, new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean data,int id) {
                // Rows are removed only when the reply's boolean flag is true; a false reply
                // leaves the list untouched.
                if(data.isData()){
                    toast("已移除黑名单");
                    // The row is found by user id, since the list may have changed since the tap.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (userId.equals(mAdapter.getData().get(i).getUserId())) {
                            mAdapter.remove(i);
                            break;
                        }
                    }
                    if (mAdapter.getData().size() == 0) {
                        // The list is cleared before the empty view is installed, the same order
                        // loadData uses when the first page comes back empty.
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
                    }
                }
            }

                    @Override
                    public void onError(Call call, Exception e,int id) {

                    }

                    @Override
                    public void onResponseError(String response,int id) {

                    }
                });


    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Shows the spinner also when onRefresh is called from code, from onLazyInitView or from a
        // retry button, not only on a pull.
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        // Runs after every reply that is still current, undoing the disable in resetLoadData.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    private void resetLoadData() {
        // Load-more stays off until the first page settles, so a scroll to the bottom cannot
        // request a page from the old cursor during the reset.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id =0;
        mCurPage = 0;
        mLoadGeneration++;
        loadData();
    }

    private void loadData() {
        // Captured per request. Example: a load-more is sent with generation 3, the user pulls to
        // refresh, and the counter becomes 4; the late generation-3 reply then returns early and
        // leaves the new first page alone.
        final int generation = mLoadGeneration;
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("id",id);

        Map<String, Object> map1 = new HashMap<>();
        map1.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(map1, mActivity, "/anyong-user/blacklist/getBlacklist", mActivity, map, new ResultCallbackNew<BaseBean<BlackBean>>() {
            @Override
            public void onSucceed(BaseBean<BlackBean> data, int ids) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                BlackBean blackBean = data.getData();
                List<BlackBean.ResultBean> list = blackBean.getList();
                // The next cursor is stored before the rows are applied and is also handed to
                // setLoadMoreStatues below, which sets the load-more state from it.
                id = blackBean.getNextId();
                mCurPage++;
                // Right after a reset mCurPage goes from 0 to 1, so this branch replaces the rows;
                // an empty first page shows the "暂无相应记录" view instead.
                if (mCurPage == 1) {
                    if (CollectionHelp.isNullOrEmpty(list)) {
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
                        mAdapter.setList(null);
                    } else {
                        mAdapter.setList(list);
                    }
                } else {
                    // An empty later page adds nothing; whether more pages are requested is left
                    // to setLoadMoreStatues and the cursor.
                    if (!CollectionHelp.isNullOrEmpty(list)) {
                        mAdapter.addData(list);
                    }
                }
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, id);
            }

            @Override
            public void onError(Call call, Exception e,int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                // When rows are already shown, a failure keeps them and only marks the load-more
                // footer as failed, so the user can retry paging from the same cursor.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // A failure with no rows shows a retry view. Its button calls onRefresh, which
                // restarts from cursor 0.
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration,
                        "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
            }

            @Override
            public void onResponseError(String response,int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration,
                        "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
            }
        });
    }

}
