/*
 * Shows the user's question-and-answer list in a swipe-refresh RecyclerView, paged by a cursor the
 * server returns. onLazyInitView starts the first load through onRefresh, and resetLoadData clears
 * the cursor and page count before calling loadData. Later pages come from the adapter's load-more
 * listener, which calls loadData with the cursor from the last response. Each request remembers
 * the generation current when it was sent, so only responses to the latest reset touch the list.
 * Tapping a row opens DynamicDetailsDialogFragment inside PuppetFragmentContainerActivity.
 */
package com.pelrorix.www.ui.main.mine.myqa;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentBlacklistBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.ui.main.question.dynamicdetails.dialogdynamicdetails.DynamicDetailsDialogFragment;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.RecyclerViewLinearDividerNew;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyQaFragment extends BaseViewBindingToolbarFragment<FragmentBlacklistBinding> implements SwipeRefreshLayout.OnRefreshListener {

    private MyQaAdapter mAdapter;
    private SwipeRefreshLayout mSRLayout;
    /**
     * 当前页页码
     */
    private int mCurPage = 0;
    private RecyclerView recyclerView;
    /**
     * Paging cursor sent as the "id" request parameter. It is 0 after a reset and is then replaced
     * by the id each accepted response returns.
     */
    private Integer id;
    /**
     * Increased on every reset so responses to earlier requests can be told apart and ignored.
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
    public boolean immersionBarEnabled() {
        return true;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("我的问答");
        setOnToolbarLeftItemClickListener(v -> closeFragment());
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        mAdapter = new MyQaAdapter();
        recyclerView.addItemDecoration(new RecyclerViewLinearDividerNew(mActivity, RecyclerView.VERTICAL, 1,
                R.color.color_login_view, 18, 18));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter holds only QaBean.ResultBean rows, so this cast matches what setList
                // and addData put in. The details screen gets the dynamic id under "data", the
                // comment id under "id" and -1 under "potion".
                QaBean.ResultBean bean = (QaBean.ResultBean) adapter.getData().get(position);
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("data", bean.getDynamicId());
                    bundle.putLong("id", bean.getCommentId());
                    bundle.putInt("potion", -1);
                    PuppetFragmentContainerActivity.start(mActivity, DynamicDetailsDialogFragment.class.getName(), bundle);
                }
            }
        });
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Load-more skips resetLoadData, so the current cursor is sent, mCurPage keeps counting
        // and the response is appended.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load goes through onRefresh so the refresh spinner shows while the first page
        // is fetched.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }


    /**
     * Runs for every response of the current generation and turns load-more back on, since
     * resetLoadData switched it off.
     */
    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    private void resetLoadData() {
        // Load-more stays off until the reset's response arrives, so the adapter cannot request a
        // next page while the cursor is being cleared.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mLoadGeneration++;
        id = 0;
        mCurPage = 0;
        loadData();
    }

    private void loadData() {
        final int generation = mLoadGeneration;
        HashMap<String, Object> objectHashMap = new HashMap(4);
        objectHashMap.put("id", id);
        // The user id comes from the activity's user info, so mActivity must be set before
        // loadData runs.
        objectHashMap.put("userId", mActivity.getUserInfo().getUserId());
        Map<String, Object> header = new HashMap<>();
        // The token is read from MMKV under "ApploginToken" and is an empty string when absent.
        header.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(header, mActivity, "/anyong-user/dialogue/getDialogueList", mActivity, objectHashMap, new ResultCallbackNew<BaseBean<QaBean>>() {
            @Override
            public void onSucceed(BaseBean<QaBean> bean, int id) {
                // Example: a load-more sent at generation 3 is still pending when the user pulls
                // to refresh, which makes it 4. The old response then sees 3 != 4 and returns, so
                // it cannot append stale rows after the new first page.
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                QaBean resultBean = bean.getData();
                List<QaBean.ResultBean> list = resultBean.getList();
                // The callback parameter id shadows the field, hence the qualified
                // MyQaFragment.this.id. The returned id becomes the cursor for the next load-more.
                MyQaFragment.this.id = resultBean.getId();
                mCurPage++;
                // mCurPage counts accepted responses since the last reset, so 1 means the first
                // page. That page replaces the list, or shows the empty view when it has no rows.
                // Later pages append, and an empty later page adds nothing.
                if (1 == mCurPage) {
                    if (CollectionHelp.isNullOrEmpty(list)) {
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂时还没有回答哦～");
                        // Clearing the adapter removes rows left from before the refresh, so only
                        // the empty view is visible.
                        mAdapter.setList(null);
                    } else {
                        mAdapter.setList(list);
                    }
                } else {
                    if (!CollectionHelp.isNullOrEmpty(list)) {
                        mAdapter.addData(list);
                    }
                }
                // The load-more state is set from the new cursor only after the rows are in place.
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, MyQaFragment.this.id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                // A failure with rows shown keeps them and marks load-more as failed. Otherwise the
                // retry view is shown. Retry restarts from the first page, and neither the cursor
                // nor mCurPage advances.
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
                // Handled the same way as onError. Only the empty-state message differs.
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
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }
        });
    }
}
