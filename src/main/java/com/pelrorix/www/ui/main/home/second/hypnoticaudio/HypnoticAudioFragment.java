/*
 * Shows a paged, pull-to-refresh list of hypnotic audio from getInnerRecommendList and mirrors the
 * server's pages into HypnosisDataListUtil. onRefresh resets the cursor, page counter and load
 * generation, loadData sends the cursor, and responses from an older generation are dropped. On
 * success each page is filtered by recommendType before display, while the unfiltered page goes to
 * the shared list. A tap closes the window_music_tag floating window, releases MusicUtil and opens
 * PlayMusicHypnosisFragment with the current cursor; leaving through back() clears the shared
 * list.
 */
package com.pelrorix.www.ui.main.home.second.hypnoticaudio;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lzf.easyfloat.EasyFloat;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentHyponticaudioBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.ui.main.playmusic.PlayMusicHypnosisFragment;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.MusicUtil;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.Call;

public class HypnoticAudioFragment extends BaseViewBindingToolbarFragment<FragmentHyponticaudioBinding>
        implements SwipeRefreshLayout.OnRefreshListener {


    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    private HypnoticAudioAdapter mAdapter;
    /**
     * Cursor for the next request; a tap also passes it to the player, with 0 in place of null.
     */
    private Integer recommendType;
    private Integer id;
    /**
     * Counts accepted successes since reset; 1 marks the page that replaces both the adapter rows
     * and the shared list.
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
        // Creates or clears the shared list before the first load, so that AddList has a list to
        // add to. Each first page clears it again before adding, so refreshes do not append.
        HypnosisDataListUtil.initDataList();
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
        // Undoes the disable in resetLoadData once a response passes the generation check.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * Load-more is off while the reset request is pending, so reaching the end cannot send a
     * second request with the same reset cursor and generation and append page one twice, to the
     * adapter and to the shared list.
     */
    private void resetLoadData() {
        // 刷新时禁用加载更多
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // 初始化查询条件
        id = 0;
        recommendType = 0;
        mCurPage = 0;
        // Example: a load-more in flight under generation 5 returns after a refresh raised it to
        // 6; 5 != 6, so it cannot overwrite the reset cursor or add to the shared list.
        mLoadGeneration++;
        loadData();
    }

    private void loadData() {
        final int generation = mLoadGeneration;
        HashMap<String, Object> mhash = new HashMap<String, Object>(4);
        mhash.put("id", id);
        mhash.put("recommendType", recommendType);
        Map<String,Object> header = new HashMap<>();
        header.put("Authorization",getMMKVHelper().getString("ApploginToken",""));
        // The token is read through getMMKVHelper() under ApploginToken on each request.
        HttpManager.getRequestNoDialog(header, mActivity, "/anyong-user/hypnoticAudio/getInnerRecommendList",
                mActivity, mhash, new ResultCallbackNew<BaseBean<HypnoticaudioBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        // 只有在已有数据的情况下，才使用加载更多失败界面，否则用空数据界面
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            // With rows present, the adapter, the shared list and the cursor are
                            // left as they were, so the next loadData asks for the same page.
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        // With no rows the list is emptied and the empty view's button restarts
                        // from page one through onRefresh; the shared list is not touched.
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
                    public void onSucceed(BaseBean<HypnoticaudioBean> centreListBeanBaseBean, int i) {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        HypnoticaudioBean hypnoticaudioBean = centreListBeanBaseBean.getData();
                        // Only entries whose recommendType is 2 or 3 are shown. The filter runs
                        // per page, so a page can yield no rows while the cursor still advances.
                        List<HypnoticaudioBean.ResultBean> shownList = hypnoticaudioBean.getList()
                                .stream()
                                .filter(bean -> bean.getRecommendType() == 2 || bean.getRecommendType() == 3 )
                                .collect(Collectors.toList());
                        // The unfiltered page is what the shared list receives, so it can hold
                        // more entries than the adapter shows.
                        List<HypnoticaudioBean.ResultBean> pageList = hypnoticaudioBean.getList();
                        // The parameter here is i, so a bare id is the field; in the error
                        // callbacks the int id parameter would shadow it.
                        id = hypnoticaudioBean.getNextId();
                        recommendType = hypnoticaudioBean.getNextRecommendType();
                        mCurPage++;
                        // Example: the first accepted success sets mCurPage to 1 and replaces the
                        // rows, or shows the empty view if none passed the filter; from page 2 on,
                        // an empty filtered page appends nothing.
                        if (mCurPage == 1) {
                            if (CollectionHelp.isNullOrEmpty(shownList)) {
                                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
                                mAdapter.setList(null);
                            } else {
                                mAdapter.setList(shownList);
                            }
                            // The shared list grows on every page, including pages where nothing
                            // passes the filter. Page one replaces what an earlier load stored.
                            HypnosisDataListUtil.initDataList();
                            HypnosisDataListUtil.AddList(pageList);
                        } else {
                            if (!CollectionHelp.isNullOrEmpty(shownList)) {
                                mAdapter.addData(shownList);
                            }
                            HypnosisDataListUtil.AddList(pageList);
                        }
                        RecyclerViewUtils.setLoadMoreStatu(recyclerView, mAdapter, HypnoticAudioFragment.this.id, HypnoticAudioFragment.this.recommendType);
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
        setToolbarTitle("催眠音频");
        setOnToolbarLeftItemClickListener(v -> back());
        // 初始化视图
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);  // 设置加载监听
        // 初始化recyclerView
        mAdapter = new HypnoticAudioAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HypnoticaudioBean.ResultBean resultBean = (HypnoticaudioBean.ResultBean) adapter.getData().get(position);
                if(resultBean != null){
                    // The floating window and MusicUtil are both shut down before the player
                    // screen opens.
                    if(EasyFloat.isShow("window_music_tag")){
                        EasyFloat.dismiss("window_music_tag");
                    }
                    MusicUtil.release();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",0);
                    // Bundle.putInt takes an int, and unboxing a null Integer throws
                    // NullPointerException, so 0 is put instead whenever the stored cursor is
                    // null.
                    if (id != null){
                        bundle.putInt("nextId",id);
                    }else{
                        bundle.putInt("nextId",0);
                    }
                    if (recommendType != null){
                        bundle.putInt("nextRecommendType",recommendType);
                    }else{
                        bundle.putInt("nextRecommendType",0);
                    }
                    // Stored under the key potion as the adapter position plus 3, for example 3
                    // for the first row; the position counts rows of the filtered list.
                    bundle.putInt("potion", position + 3);
                    PuppetFragmentContainerActivity.start(mActivity, PlayMusicHypnosisFragment.class.getName(), bundle);
                }
            }
        });
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // 设置上拉加载的监听
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
    }

    private void back(){
        // Eliminate runs before closeFragment, so the toolbar arrow and the back key both leave
        // the shared list null; the next onLazyInitView creates it again.
        HypnosisDataListUtil.Eliminate();
        closeFragment();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks the back press as handled here, so it goes through back() instead
        // of the default handling.
        back();
        return true;
    }


    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onSupportVisible() {
        // 空实现，不执行父类的可见处理
    }
}
