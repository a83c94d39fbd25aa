/*
 * Shows the visitor list with pull-to-refresh and load-more paging. Each time the fragment becomes
 * visible, or the user pulls or taps retry, onRefresh posts a RefreshMessageEvent and restarts
 * from the first page; loadData then fetches pages using an id cursor returned by the server. A
 * generation counter captured per request lets only responses from the latest restart touch the
 * list, and after the first page arrives the visitors are marked read on the server. Tapping a row
 * opens that visitor's profile through LoginUserHelp.
 */
package com.pelrorix.www.ui.main.information.visitor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentMessageBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseIntBean;
import com.pelrorix.www.ui.main.information.RefreshMessageEvent;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 访客
 */
public class VisitorFragment extends BaseViewBindingFragment<FragmentMessageBinding> implements SwipeRefreshLayout.OnRefreshListener  {

    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;

    private VisitorAdapter mAdapter;

    /**
     * Counts pages received since the last restart; 1 identifies the first page, which replaces
     * the list instead of appending.
     */
    private int mCurPage = 0;
    /**
     * Paging cursor sent as "id": 0 asks for the first page, and each successful response replaces
     * it with the server's value.
     */
    private Integer id;
    /**
     * Incremented when loading restarts from the first page, so earlier responses are ignored.
     */
    private int mLoadGeneration = 0;

    public static VisitorFragment newInstance() {
        return new VisitorFragment();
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
        mAdapter = new VisitorAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                VisitorBean.ResultBean vb = (VisitorBean.ResultBean) adapter.getData().get(position);
                if (vb!=null){
                    LoginUserHelp.getOtherUserInfo(mActivity,vb.getUserId());
                }
            }
        });
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Load-more reuses loadData, which continues from the cursor stored by the previous page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Every time the fragment becomes visible the list reloads from the first page.
        onRefresh();
    }

    /**
     * Posts readVisitor with no body and no loading dialog; its result is ignored, so success or
     * failure changes nothing on screen.
     */
    private void EliminateInteractionNumber(){
        Map<String, Object> head = new HashMap<>();
        head.put("Authorization",getMMKVHelper().getString("ApploginToken",""));
        HttpManager.postRequestNoDialog(head, mActivity, "/sample-notify/visitorNotify/readVisitor", mActivity, null, new ResultCallbackNew<BaseIntBean>() {

            @Override
            public void onSucceed(BaseIntBean response, int id) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });
    }

    @Override
    public void onRefresh() {
        RefreshMessageEvent event = new RefreshMessageEvent();
        event.setType(4);
        // Type 4 is set on the event posted to the default EventBus before the reload starts.
        EventBus.getDefault().post(event);

        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    /**
     * Ends the spinner if it is running and turns load-more back on for the next page.
     */
    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    private void resetLoadData() {
        // Load-more stays off while the first page is pending, so a scroll to the end cannot
        // request a second page against the reset cursor.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // Bumping the counter makes in-flight responses stale: if page 2 was requested at
        // generation 1 and the user refreshes, the counter becomes 2 and that page's callback
        // returns without appending.
        mLoadGeneration++;
        id = 0;
        mCurPage = 0;
        loadData();
    }

    private void loadData() {
        // Captured per request; each callback compares it with the current counter before touching
        // the list.
        final int generation = mLoadGeneration;
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("id", id);
        Map<String, Object> heads = new HashMap<>();
        heads.put("Authorization",getMMKVHelper().getString("ApploginToken",""));
        HttpManager.getRequestNoDialog(heads, mActivity, "/sample-notify/visitorNotify/getVisitorList", mActivity, params, new ResultCallbackNew<BaseBean<VisitorBean>>() {

            @Override
            public void onSucceed(BaseBean<VisitorBean> response, int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();

                VisitorBean visitorlistbean = response.getData();
                List<VisitorBean.ResultBean> messageBeanList = visitorlistbean.getList();
                // The callback's own id parameter shadows the field, hence the qualified
                // VisitorFragment.this.id when storing the next cursor.
                VisitorFragment.this.id = visitorlistbean.getId();

                mCurPage++;
                // First page: an empty result shows the empty view and clears rows, otherwise it
                // replaces them; later pages append only when non-empty.
                if (mCurPage == 1) {
                    if (CollectionHelp.isNullOrEmpty(messageBeanList)) {
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂时还没有访客哦～");
                        mAdapter.setList(null);
                    } else {
                        mAdapter.setList(messageBeanList);
                    }
                    // Visitors are marked read only after the first page of a pass, not after
                    // later pages.
                    EliminateInteractionNumber();
                } else if (!CollectionHelp.isNullOrEmpty(messageBeanList)) {
                    mAdapter.addData(messageBeanList);
                }
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, VisitorFragment.this.id);
            }


            @Override
            public void onError(Call call, Exception e, int id) {
                //连接服务器失败
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                // loadMoreFail is reported only when rows were already showing, and those rows
                // are kept.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Otherwise the list is cleared and replaced by an empty view. Its retry button
                // restarts from the first page.
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefresh();
                    }
                });
            }

            @Override
            public void onResponseError(String response, int id) {
                //请求数据失败，或服务器异常
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                // Same rule as onError: with rows showing, they are kept and load-more is marked
                // failed; otherwise a retry view with the server-error message replaces the list.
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
        });
    }

    /**
     * Inflates recyview_footview with the list's parent supplying layout params, without attaching
     * it.
     */
    private View getFootView() {
        return getLayoutInflater().inflate(R.layout.recyview_footview, (ViewGroup) recyclerView.getParent(), false);
    }
}
