/*
 * Shows a paged, pull-to-refresh list of test history from getUserHistoryTestList. onLazyInitView
 * calls onRefresh, which resets the cursor (id, recommendType), the page counter and the load
 * generation, then calls loadData; later pages come from the adapter's load-more listener calling
 * loadData with the cursor the last response returned. Each callback drops itself if its
 * generation is stale, then calls stopRefresh and fills or appends to the list, or shows a
 * load-more failure or a reloadable empty view. Tapping a row's test button sends a PUT to
 * addPsychometricTest and opens the test's page in WebFragment.
 */
package com.pelrorix.www.ui.main.home.second.historytest;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentHyponticaudioBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.agreement.WebFragment;
import com.pelrorix.www.ui.main.home.second.psychologicaltest.PsychologicalBean;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HistoryTestFragment extends BaseViewBindingToolbarFragment<FragmentHyponticaudioBinding>
        implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    private HistoryTestAdapter mAdapter;
    /**
     * Paging cursor sent with every request: set to 0 by resetLoadData, then replaced by nextId
     * and nextRecommendType from each accepted success.
     */
    private Integer recommendType;
    private Integer id;
    /**
     * Counts accepted successes since the last reset; reaching 1 marks the page that replaces the
     * list instead of appending to it.
     */
    private int mCurPage = 0;
    /**
     * Bumped on every reset, so a response to a request sent before the reset is ignored.
     */
    private int mLoadGeneration = 0;

    @Override
    protected void bindView() {
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView = mViewBind.recyclerView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Setting the spinner here covers calls from code, such as the first load and the empty
        // view's button, not only a swipe.
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    /**
     * Called first by every callback that passes the generation check; re-enabling load-more
     * undoes the disable in resetLoadData.
     */
    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * Load-more stays off until a response arrives: otherwise reaching the end during a refresh
     * would call loadData with the same reset cursor and generation, both responses would be
     * accepted, and page one would be appended a second time.
     */
    private void resetLoadData() {
        // 刷新时禁用加载更多
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // 初始化查询条件
        id = 0;
        recommendType = 0;
        mCurPage = 0;
        // Example: a load-more is sent under generation 3, then a refresh raises it to 4; when the
        // old response arrives, 3 != 4, so it returns before touching the cursor, mCurPage or the
        // list.
        mLoadGeneration++;
        loadData();
    }

    private void loadData() {
        // Fixed at send time; the callbacks read every other field when they run, not when the
        // request was sent.
        final int generation = mLoadGeneration;
        HashMap<String, Object> mhash = new HashMap<String, Object>(4);
        mhash.put("id", id);
        mhash.put("recommendType", recommendType);
        Map<String,Object> header = new HashMap<>();
        // The token is read through getMMKVHelper() on each request, so each page uses the
        // currently stored value.
        header.put("Authorization",getMMKVHelper().getString("ApploginToken",""));
        HttpManager.getRequestNoDialog(header, mActivity, "/anyong-user/psychometricTest/getUserHistoryTestList",
                mActivity, mhash, new ResultCallbackNew<BaseBean<PsychologicalBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        // 只有在已有数据的情况下，才使用加载更多失败界面，否则用空数据界面
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            // Rows already shown stay and the cursor is unchanged, so the next
                            // loadData asks for the same page again.
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        // With no loaded data the list is emptied. An empty view is shown,
                        // and its button restarts paging from the first page through onRefresh.
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onRefresh();
                            }
                        });
                    }

                    @Override
                    public void onResponseError(String errString, int id) {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        // 只有在已有数据的情况下，才使用加载更多失败界面，否则用空数据界面
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        // Same handling as onError, with a different message.
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onRefresh();
                            }
                        });
                    }

                    @Override
                    public void onSucceed(BaseBean<PsychologicalBean> baseBean, int id) {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        PsychologicalBean psychologicalBean = baseBean.getData();
                        List<PsychologicalBean.ResultBean> list = psychologicalBean.getList();
                        // The callback parameter is also named id and shadows the field, so the
                        // qualified this is needed; a bare id would assign the parameter, leave
                        // the cursor unchanged and make the next load-more fetch the same page.
                        HistoryTestFragment.this.id = psychologicalBean.getNextId();
                        HistoryTestFragment.this.recommendType = psychologicalBean.getNextRecommendType();
                        // Example: after a reset mCurPage is 0, so the first accepted success
                        // makes it 1 and replaces the list or shows the empty view; the next makes
                        // it 2 and appends, skipping an empty page.
                        mCurPage++;
                        if (mCurPage == 1) {
                            if (CollectionHelp.isNullOrEmpty(list)) {
                                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
                                mAdapter.setList(null);
                            } else {
                                mAdapter.setList(list);
                            }
                        } else {
                            if (!CollectionHelp.isNullOrEmpty(list)) {
                                mAdapter.addData(list);
                            }
                        }
                        RecyclerViewUtils.setLoadMoreStatu(recyclerView, mAdapter, HistoryTestFragment.this.id, HistoryTestFragment.this.recommendType);
                    }
                });


    }

    @Override
    public void initImmersionBar() {// 初始化沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .statusBarColor(R.color.color_F5F2FB)
                .init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // 初始化toolbar
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("历史测试");
        setOnToolbarLeftItemClickListener(v -> closeFragment());
        // 初始化视图
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);  // 设置加载监听
        // 初始化recyclerView
        mAdapter = new HistoryTestAdapter();
        // The child-click listener fires only for registered ids, and no item click listener is
        // set, so taps elsewhere in a row do nothing.
        mAdapter.addChildClickViewIds(R.id.bt_testnow);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                PsychologicalBean.ResultBean resultBean = (PsychologicalBean.ResultBean) adapter.getData().get(position);
                if (resultBean != null) {
                    switch (view.getId()) {
                        case R.id.bt_testnow://立即测试
                            // The PUT goes out before, and independently of, opening the page, so
                            // it is sent even for a test with no path.
                            AddHistory(resultBean.getId());
                            if(!StringHelper.isEmpty(resultBean.getPsychometricTestPath())){
                                Bundle bundle = new Bundle();
                                bundle.putString("url", resultBean.getPsychometricTestPath());
                                bundle.putString("title", "心理测试");
                                PuppetFragmentContainerActivity.start(mActivity, WebFragment.class.getName(), bundle);
                            }
                            break;
                    }
                }
            }
        });
        // After this the load-more listener is attached; it calls loadData with the cursor stored
        // by the last accepted success.
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // 设置上拉加载的监听
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
    }

    /**
     * 添加测试记录
     */
    private void AddHistory(Integer id) {
        Map<String,Object> header = new HashMap<>();
        header.put("Authorization",getMMKVHelper().getString("ApploginToken",""));
        // The test id is appended to the path and no parameters are sent; all three callbacks are
        // empty, so neither outcome changes the screen.
        HttpManager.putRequestNoDialog(header, mActivity, "/anyong-user/psychometricTest/addPsychometricTest/"+id,
                mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onSucceed(BaseBooleanBean baseBean, int id) {

                    }

                    @Override
                    public void onResponseError(String errString, int id) {

                    }
                });
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

}
