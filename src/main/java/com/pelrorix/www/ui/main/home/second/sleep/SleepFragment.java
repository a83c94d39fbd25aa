/*
 * Shows a two-column grid of meditation audio items, requested with audioType 1 and paged by a
 * cursor of next id and next type taken from each successful reply. onRefresh, called on first
 * lazy init, on pull-to-refresh and from the retry button, sets the spinner and calls
 * resetLoadData, which disables load-more, zeroes the cursor and page count, bumps the generation
 * and sends the first request. Load-more calls loadData with the stored cursor. Replies from an
 * older generation are discarded; the others stop the spinner, re-enable load-more and either
 * replace, append to or clear the list. An item tap leads to a catalogue or to the series player.
 */
package com.pelrorix.www.ui.main.home.second.sleep;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzf.easyfloat.EasyFloat;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentSleepBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.ui.main.home.second.catalogue.CatalogueFragment;
import com.pelrorix.www.ui.main.playmusic.PlayMusicSeriesFragment;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.MusicUtil;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 睡眠
 */

public class SleepFragment extends BaseViewBindingFragment<FragmentSleepBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    private SleepAdapter mAdapter;
    /**
     * Number of successful replies since the last reset; 1 means the reply was the first page.
     */
    private int mCurPage = 0;
    /**
     * Paging cursor with recommendType: zeroed by each reset, then replaced by nextId and nextType
     * from every successful reply.
     */
    private Integer id;
    private Integer recommendType;
    /**
     * Bumped on each reset so responses to requests sent before it are ignored.
     */
    private int mLoadGeneration = 0;

    @Override
    protected void bindView() {
        mSRLayout=mViewBind.swipeRefreshLayout;
        recyclerView=mViewBind.recyclerView;
    }

    public static SleepFragment newInstance() {
        return new SleepFragment();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //首次加载
        onRefresh();
    }
    //重新刷新
    @Override
    public void onRefresh() {
        // Started by hand because the lazy-init and retry calls do not come from a swipe, so the
        // layout would not show the spinner on its own.
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    /**
     * Called on every reply that matches the current generation, so load-more is turned back on
     * whether the request worked or failed.
     */
    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }
    //加载数据
    private void resetLoadData() {
        // Kept off until the first page's reply arrives, so the list cannot trigger a second
        // request at cursor 0 that would later be appended as page 2.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id=0;
        recommendType=0;
        mCurPage = 0;
        // Incremented before loadData so the new request captures the new number.
        mLoadGeneration++;
        loadData();
    }

    private void loadData() {
       // Snapshot checked by every callback; a mismatch means a reset happened after this request
       // was sent.
       final int generation = mLoadGeneration;
       Map<String, Object> params = new HashMap<>(4);
        // audioType 1 is the only parameter that differs from SleepAidFragment's request.
        params.put("audioType", 1);
        params.put("id",id);
        params.put("recommendType", recommendType);
        Map<String, Object> headers = new HashMap<>();
        // The stored login token goes in the Authorization header, as an empty string if none is
        // stored.
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-user/sleepPeacefully/getInnerRecommendList", mActivity, params, new ResultCallbackNew<BaseBean<SleepBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                // A failure with rows shown only marks load-more failed. Otherwise the list is
                // cleared and a retry view shown; retry starts again from cursor 0.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // The list is emptied so the retry empty view becomes visible.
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
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                // With rows on screen, an invalid reply only marks load-more failed and leaves the
                // list as it is.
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
            public void onSucceed(BaseBean<SleepBean> bean, int ids) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                SleepBean object = bean.getData();
                List<SleepBean.ResultBean> list = object.getList();
                // Stored before the list changes so the next load-more uses it. For example, after
                // a reset the request sends id 0 and type 0; a reply with nextId 25 and nextType 2
                // makes the next request send id 25 and type 2.
                id = object.getNextId();
                recommendType = object.getNextType();
                mCurPage++;
                // True only for the first success after a reset, when mCurPage goes from 0 to 1.
                if (mCurPage == 1) {
                    // A first page with no items shows the no-records view and clears rows kept
                    // from before the refresh.
                    if (CollectionHelp.isNullOrEmpty(list)) {
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
                        mAdapter.setList(null);
                    } else {
                        mAdapter.setList(list);
                    }
                } else {
                    // A later page with no items changes nothing in the list.
                    if (!CollectionHelp.isNullOrEmpty(list)) {
                        mAdapter.addData(list);
                    }
                }
                // Gets the new cursor once the list has been updated.
                RecyclerViewUtils.setLoadMoreStatu(recyclerView, mAdapter, id, recommendType);
            }
        });
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        mAdapter = new SleepAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Assumes every adapter row is a SleepBean.ResultBean.
                SleepBean.ResultBean bean=(SleepBean.ResultBean) adapter.getData().get(position);
                if(bean!=null){
                    // Type 2 leads to the catalogue with the item's id and large picture; every
                    // other type leads to the series player.
                    if(bean.getType()==2){
                        Bundle args = new Bundle();
                        args.putInt("id",bean.getId());
                        args.putString("img_icon",bean.getLargePicture());
                        PuppetFragmentContainerActivity.start(mActivity, CatalogueFragment.class.getName(), args);
                    }else{
                        // The floating music window is closed and the player released before the
                        // series player is opened.
                        if (EasyFloat.isShow("window_music_tag")) {
                            EasyFloat.dismiss("window_music_tag");
                        }
                        MusicUtil.release();
                        Bundle arguments = new Bundle();
                        arguments.putInt("type", 0);
                        arguments.putInt("id", bean.getId());
                        arguments.putString("musicIcon", bean.getLargePicture());
                        PuppetFragmentContainerActivity.start(mActivity, PlayMusicSeriesFragment.class.getName(), arguments);
                    }
                }
            }
        });
        //解决调用 notifyItemChanged 闪烁的问题,取消默认动画
        if(recyclerView.getItemAnimator()!=null ){
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Two columns; 18dp is turned into pixels once and used for item spacing and the left
        // padding.
        GridLayoutManager layoutmanager= new GridLayoutManager(mActivity,2);
        int spacingInPixels = SizeUtil.dp2px(mActivity, 18);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels,mActivity));
        recyclerView.setPadding(spacingInPixels, 0, 0, 0);//最外层画笔区域
        recyclerView.setLayoutManager(layoutmanager);
        recyclerView.setAdapter(mAdapter);
        // Load-more keeps the current generation and cursor, so it continues paging instead of
        // restarting.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
    }
}
