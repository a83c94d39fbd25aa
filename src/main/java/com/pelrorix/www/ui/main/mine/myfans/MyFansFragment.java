/*
 * Shows the fans list fetched from getFansList as a paged list with pull-to-refresh, load-more and
 * per-row removal. A refresh disables load-more, resets the page counter and the id cursor to 0,
 * and calls loadData. Each reply stores the server's next id, so the following load-more request
 * continues from it. Both the list and removal requests send the stored ApploginToken as the
 * Authorization header. Replies are matched against mLoadGeneration, and stopRefresh turns
 * load-more back on once a current reply arrives.
 */
package com.pelrorix.www.ui.main.mine.myfans;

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
import com.pelrorix.www.ui.main.mine.blacklist.BlackBean;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyFansFragment extends BaseViewBindingToolbarFragment<FragmentBlacklistBinding>
        implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mSRLayout;
    private MyFansAdapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * Counts pages received since the last reset; onSucceed increments it before checking it, so 1
     * marks the first page, which replaces the list, and any higher value appends.
     */
    private int mCurPage = 0;
    /**
     * Bumped on every reset. Replies to requests sent before the latest reset are ignored.
     */
    private int mLoadGeneration = 0;
    /**
     * Cursor sent as the id parameter of the next list request; set to 0 for the first page and
     * replaced by each reply's nextId.
     */
    private Integer id;

    @Override
    protected void bindView() {
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView=mViewBind.recyclerView;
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
        setToolbarTitle("我的粉丝");
        setOnToolbarLeftItemClickListener(v -> closeFragment());
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);

        mAdapter = new MyFansAdapter();
        // Only registered child ids reach the child-click listener below; here these are the
        // delete button and the avatar.
        mAdapter.addChildClickViewIds(R.id.tv_del, R.id.im_icon);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current data at the tapped position, and a
                // null entry is ignored.
                BlackBean.ResultBean bean = (BlackBean.ResultBean) adapter.getData().get(position);
                if (bean != null)
                    switch (view.getId()) {
                        case R.id.im_icon:
                            //查看他人信息
                            LoginUserHelp.getOtherUserInfo(mActivity, bean.getUserId());
                            break;
                        case R.id.tv_del:
                            // The fan's row is looked up and removed only after the server
                            // confirms the removal.
                            removeFaces(bean.getUserId(), position);
                            break;
                    }
            }
        });

        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Load-more calls loadData without a reset, so the request carries the cursor left by the
        // previous reply and the result is appended.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadData();
        });
    }

    /**
     * 移除粉丝
     */
    private void removeFaces(Integer userId, final int position) {
        Map<String, Object> mapheader = new HashMap<>();
        mapheader.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        HttpManager.postRequestNoDialog(mapheader, mActivity, "/anyong-user/concern/delFans", mActivity, params, new ResultCallbackNew<BaseBooleanBean>() {

            @Override
            public void onSucceed(BaseBooleanBean bean, int ids) {
                toast("移除成功");
                // The row is found by user id, since the list may have changed since the tap.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (userId.equals(mAdapter.getData().get(i).getUserId())) {
                        mAdapter.remove(i);
                        break;
                    }
                }
                if (mAdapter.getData().size() == 0) {
                    mAdapter.setList(null);
                    RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂时还没有粉丝哦～");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }


            @Override
            public void onResponseError(String errorInfo, int id) {
            }
        });
    }
        /**
         * The first lazy display of the fragment starts a refresh, which shows the spinner and
         * loads the first page.
         */
        @Override
        public void onLazyInitView (Bundle savedInstanceState){
            super.onLazyInitView(savedInstanceState);
            onRefresh();
        }

        @Override
        public void onRefresh () {

            mSRLayout.setRefreshing(true);
            resetLoadData();
        }

        /**
         * 停止刷新的进度
         */
        private void stopRefresh () {
            if (mSRLayout != null && mSRLayout.isRefreshing()) {
                mSRLayout.setRefreshing(false);
            }
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }

        /**
         * 重新加载数据
         */
        private void resetLoadData () {
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);

            mCurPage = 0;
            mLoadGeneration++;
            id = 0;
            loadData();
        }

        /**
         * 加载数据
         */
        private void loadData () {
            // Captured when the request is sent and compared in each callback.
            final int generation = mLoadGeneration;
            HashMap<String, Object> params = new HashMap<>(4);
            params.put("id", id);
            Map<String, Object> mapheader = new HashMap<>();
            mapheader.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
            HttpManager.getRequestNoDialog(mapheader, mActivity, "/anyong-user/concern/getFansList", mActivity, params, new ResultCallbackNew<BaseBean<BlackBean>>() {
                @Override
                public void onError(Call call, Exception e, int ids) {
                    if (generation != mLoadGeneration) {
                        return;
                    }
                    // A network failure with no loaded rows shows a retry view; retry restarts
                    // from the first page.
                    stopRefresh();
                    if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                        // When rows were shown, the load-more footer is marked failed and the rows
                        // are kept.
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
                public void onResponseError(String errorInfo, int ids) {
                    if (generation != mLoadGeneration) {
                        return;
                    }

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
                public void onSucceed(BaseBean<BlackBean> bean, int ids) {
                    if (generation != mLoadGeneration) {
                        return;
                    }
                    stopRefresh();
                    BlackBean beans = bean.getData();
                    List<BlackBean.ResultBean> list = beans.getList();
                    id = beans.getNextId();
                    // Trace: after a reset, mCurPage goes from 0 to 1, so this page replaces the
                    // list or, when empty, shows the no-fans view. The next load-more sends
                    // nextId, mCurPage becomes 2, and a non-empty page is appended while an empty
                    // one adds nothing.
                    mCurPage++;
                    if (mCurPage == 1) {//刷新
                        if (CollectionHelp.isNullOrEmpty(list)) {
                            RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂时还没有粉丝哦～");
                            // Clearing the data drops rows left from before the refresh, so only
                            // the empty view remains.
                            mAdapter.setList(null);
                        } else {
                            mAdapter.setList(list);
                        }
                    } else {
                        if (!CollectionHelp.isNullOrEmpty(list)) {
                            mAdapter.addData(list);
                        }
                    }
                    // The footer state is handed this reply's cursor only after the rows are in
                    // place.
                    RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, id);

                }

            });
        }
    }
