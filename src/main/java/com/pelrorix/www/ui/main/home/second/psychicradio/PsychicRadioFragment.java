/*
 * Shows a paged list of mind-radio recommendations fetched from
 * /anyong-user/mindRadio/getInnerRecommendList, with pull-to-refresh and load-more. Paging follows
 * a cursor: each reply supplies nextId and nextRecommendType, and the next request sends them back
 * as id and recommendType. A refresh resets the cursor and page counter and bumps mLoadGeneration,
 * so callbacks from older requests return early. Only items with recommendType 2 or 3 become rows,
 * while the unfiltered list of every page is collected in RadioDataListUtil. Tapping a row opens
 * the player with the cursor and position, and leaving the screen discards the stored list.
 */
package com.pelrorix.www.ui.main.home.second.psychicradio;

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
import com.pelrorix.www.ui.main.home.second.hypnoticaudio.HypnoticaudioBean;
import com.pelrorix.www.ui.main.home.second.hypnoticaudio.RadioDataListUtil;
import com.pelrorix.www.ui.main.playmusic.PlayMusicPsychicRadioFragment;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.MusicUtil;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.Call;

public class PsychicRadioFragment extends BaseViewBindingToolbarFragment<FragmentHyponticaudioBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    /**
     * Counts successful replies since the last reset. A value of 1 marks the first page, which
     * replaces the rows instead of appending to them.
     */
    private int mCurPage = 0;
    /**
     * Bumped on every reset, so a response to a request sent before the reset is ignored.
     */
    private int mLoadGeneration = 0;
    private PsychicRadioAdapter mAdapter;
    /**
     * Cursor sent as the id parameter. It is 0 after a reset and the last reply's nextId after
     * that.
     */
    private Integer id;
    /**
     * Cursor sent as recommendType, reset to 0 and then taken from nextRecommendType.
     */
    private Integer recommendType;


    @Override
    protected void bindView() {
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView = mViewBind.recyclerView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Makes sure the shared list exists before any reply, since replies for later pages append
        // to it without initializing it.
        RadioDataListUtil.initDataList();
        onRefresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    /**
     * Runs on the swipe gesture, from the empty view's reload button and at lazy init, so it turns
     * the spinner on itself for calls that no gesture started.
     */
    @Override
    public void onRefresh() {
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    /**
     * Runs on every reply of the current generation and re-enables load-more, which resetLoadData
     * had turned off.
     */
    private void stopRefresh() {
        if (null != mSRLayout && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * Load-more is turned off first, so the load-more listener cannot start a second request
     * alongside this first-page one.
     */
    private void resetLoadData() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        recommendType = 0;
        mCurPage = 0;
        mLoadGeneration++;
        loadData();
    }

    /**
     * Sends one request using the current cursor, both for the first page and as the load-more
     * listener. The generation captured now lets each callback detect a reset in between; for
     * example, if 3 is captured and a refresh raises mLoadGeneration to 4, the late reply returns
     * early.
     */
    private void loadData() {
        final int generation = mLoadGeneration;
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("id", id);
        map.put("recommendType", recommendType);
        Map<String, Object> header = new HashMap<>();
        // The Authorization header carries the login token stored in MMKV under ApploginToken.
        header.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        HttpManager.getRequestNoDialog(header, mActivity,"/anyong-user/mindRadio/getInnerRecommendList",mActivity, map,
                new ResultCallbackNew<BaseBean<HypnoticaudioBean>>(){

            @Override
            public void onError(Call call, Exception e, int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                // With rows already shown only the load-more failure footer appears; otherwise the
                // list is cleared so the empty view with its reload button appears.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载",
                        "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reload goes through the full reset, so the cursor restarts at 0.
                                onRefresh();
                            }
                        });
            }

            @Override
            public void onResponseError(String msg, int id) {
            if (generation != mLoadGeneration) {
                return;
            }
            stopRefresh();
            if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                mAdapter.getLoadMoreModule().loadMoreFail();
                return;
            }
            mAdapter.setList(null);
            RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面",
                    "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRefresh();
                        }
                    });
        }

            @Override
            public void onSucceed(BaseBean<HypnoticaudioBean> response, int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                HypnoticaudioBean data = response.getData();
                // Only rows with recommendType 2 or 3 are shown. For example, a page with types 1,
                // 2, 3, 2 shows three rows while all four go to RadioDataListUtil. data and its
                // list are dereferenced without checks.
                List<HypnoticaudioBean.ResultBean>  list = data.getList().stream().filter(item-> item.getRecommendType()==2 || item.getRecommendType()==3).collect(Collectors.toList());
                List<HypnoticaudioBean.ResultBean>  listbean = data.getList();

                // Qualified with PsychicRadioFragment.this because the callback parameter named id
                // shadows the field.
                PsychicRadioFragment.this.id = data.getNextId();
                PsychicRadioFragment.this.recommendType = data.getNextRecommendType();

                // Page 1 replaces both the adapter rows and the stored list. Later pages append to
                // both, and addData is skipped when nothing on the page passes the filter.
                mCurPage++;
                if (mCurPage == 1) {
                    if (CollectionHelp.isNullOrEmpty(list)) {
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
                        mAdapter.setList(null);
                    }else {
                        mAdapter.setList(list);
                    }
                    // The full list is stored even when nothing passes the filter, replacing
                    // whatever an earlier load had stored.
                    RadioDataListUtil.Eliminate();
                    RadioDataListUtil.initDataList();
                    RadioDataListUtil.AddList(listbean);
                } else {
                    if (!CollectionHelp.isNullOrEmpty(list)) {
                        mAdapter.addData(list);
                    }
                    RadioDataListUtil.AddList(listbean);

                }
                // Updates the load-more footer state from the new cursor values.
                RecyclerViewUtils.setLoadMoreStatu(recyclerView, mAdapter, PsychicRadioFragment.this.id, PsychicRadioFragment.this.recommendType);

            }
        });
    }

    /**
     * Both exit paths, the back press and the toolbar button, come here, so the shared list is
     * emptied and nulled before the fragment closes.
     */
    private void back() {
        RadioDataListUtil.Eliminate();
        closeFragment();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press so that back handles it.
        back();
        return true;
    }


    @Override
    public void initImmersionBar() {
        // Dark status-bar icons on the color_F5F2FB background, matching the navigation bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .statusBarColor(R.color.color_F5F2FB)
                .init();
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        //透明状态栏
        inittransparentToolbar(mActivity, rootView);
        setToolbarTitle("心灵电台");
        setOnToolbarLeftItemClickListener(view -> back());

        // 初始化下拉刷新
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        // The adapter is created here, and stopRefresh, resetLoadData and the callbacks
        // dereference it, so they depend on this having run before the first refresh.
        mAdapter = new PsychicRadioAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter data, which holds only the filtered rows.
                HypnoticaudioBean.ResultBean item = (HypnoticaudioBean.ResultBean) adapter.getData().get(position);
                if (item!=null){
                    // Any floating music window and current playback are stopped before the player
                    // opens.
                    if (EasyFloat.isShow("window_music_tag")) {
                        EasyFloat.dismiss("window_music_tag");
                    }
                    MusicUtil.release();
                    Bundle args=new Bundle();
                    args.putInt("type",0);
                    // The current cursor is passed on as nextId and nextRecommendType, with 0 when
                    // a field is null.
                    if (id!=null){
                        args.putInt("nextId",id);
                    }else {
                        args.putInt("nextId",0);
                    }
                    if (recommendType!=null){
                        args.putInt("nextRecommendType",recommendType);
                    }else{
                        args.putInt("nextRecommendType",0);
                    }
                    // potion is the position plus 4, so tapping the first row sends 4.
                    args.putInt("potion",position+4);
                    PuppetFragmentContainerActivity.start(mActivity, PlayMusicPsychicRadioFragment.class.getName(),args);
                }
            }
        });
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // 设置加载更多监听
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadData);
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
