/*
 * Shows a two-column grid of nature-sound recommendations with pull-to-refresh and cursor paging,
 * requesting audioType 3 together with the id and recommendType cursor. Each successful reply
 * supplies the next id and type for the following request, and a refresh resets both to 0. A
 * generation counter, raised by every reset, lets replies from superseded requests return without
 * changing the grid. Tapping a type 2 item opens its catalogue page. Any other item closes the
 * floating music window, releases MusicUtil and opens the player for that single track.
 */
package com.pelrorix.www.ui.main.home.second.sleep;

import android.os.Bundle;
import android.view.View;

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
 * 睡眠 自然之声
 */
public class NaturalSoundFragment extends BaseViewBindingFragment<FragmentSleepBinding> implements SwipeRefreshLayout.OnRefreshListener {

    public static NaturalSoundFragment newInstance() {
        NaturalSoundFragment fragment = new NaturalSoundFragment();
        return fragment;
    }

    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    private SleepAdapter mAdapter;
    /**
     * Successful replies since the last reset; the value 1 marks the first page, which replaces
     * the grid rather than appending.
     */
    private int mCurPage = 0;
    /**
     * Each request captures this value, and a callback whose captured value differs from the
     * current one is discarded.
     */
    private int mLoadGeneration = 0;

    /**
     * Paging cursor: 0 after a reset, then taken from each successful reply.
     */
    private Integer id;
    private Integer recommendType;


    @Override
    protected void bindView() {
        mSRLayout = mViewBind.swipeRefreshLayout;

        recyclerView = mViewBind.recyclerView;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Loading starts through onRefresh so the spinner is shown and the cursor is reset.
        onRefresh();

    }


    @Override
    public void onRefresh() {
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }


    /**
     * Re-enables load-more, which resetLoadData turned off so no second request starts while a
     * refresh is pending.
     */
    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    private void resetLoadData() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        recommendType = 0;
        mCurPage = 0;
        // Incremented before loadData so the new request captures the new value and older replies
        // become stale.
        mLoadGeneration++;
        loadData();
    }

    private void loadData() {
        final int generation = mLoadGeneration;

        Map<String, Object> params = new HashMap<>(1);
        // audioType 3 is sent with every request, on the first page and on later ones.
        params.put("audioType", 3);
        params.put("id", id);
        params.put("recommendType", recommendType);


        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));


        HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-user/sleepPeacefully/getInnerRecommendList", mActivity, params, new ResultCallbackNew<BaseBean<SleepBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A reply from a request a reset has superseded is ignored so it cannot clear or
                // extend the current grid.
                if (generation != mLoadGeneration) {
                    return;
                }
                // A failure with rows shown only marks load-more failed. Otherwise the list is
                // emptied and a retry view shown that restarts from the first page.
                stopRefresh();
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    //只有有数据加载更多时才执行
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
            public void onResponseError(String toastMsg, int id) {
                // Same handling as onError, with a different retry message.
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    //只有有数据加载更多时才执行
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

            @Override
            public void onSucceed(BaseBean<SleepBean> data, int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                SleepBean mData = data.getData();
                List<SleepBean.ResultBean> list = mData.getList();

                // The cursor is saved before the grid changes so a load-more triggered afterwards
                // sends it. The type comes from getNextType.
                NaturalSoundFragment.this.id = mData.getNextId();
                NaturalSoundFragment.this.recommendType = mData.getNextType();

                // Example: the first success after a reset raises 0 to 1 and replaces the grid,
                // while later successes raise it to 2, 3 and so on and append.
                mCurPage++;
                if (mCurPage == 1) {//第一页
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
                // The load-more state is set from the new cursor through
                // RecyclerViewUtils.setLoadMoreStatu.
                RecyclerViewUtils.setLoadMoreStatu(recyclerView, mAdapter, NaturalSoundFragment.this.id, NaturalSoundFragment.this.recommendType);

            }
        });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        UIUtils.initSwipeRefresh(this.mActivity, this.mSRLayout);
        this.mSRLayout.setOnRefreshListener(this);


        mAdapter = new SleepAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SleepBean.ResultBean itemData = (SleepBean.ResultBean) adapter.getData().get(position);
                if (null == itemData) {
                    return;
                }
                // Type 2 items open CatalogueFragment with the id and the large picture passed as
                // img_icon.
                if (2 == itemData.getType()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", itemData.getId());
                    bundle.putString("img_icon", itemData.getLargePicture());
                    PuppetFragmentContainerActivity.start(mActivity, CatalogueFragment.class.getName(), bundle);
                } else {
                    // Before a single track opens, the floating window is closed and MusicUtil
                    // released, so playback from an earlier item does not continue next to the new
                    // player.
                    if (EasyFloat.isShow("window_music_tag")) {
                        EasyFloat.dismiss("window_music_tag");//隐藏
                    }
                    MusicUtil.release();

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);//单个音乐
                    bundle.putInt("id", itemData.getId());
                    bundle.putString("musicIcon", itemData.getLargePicture());
                    PuppetFragmentContainerActivity.start(mActivity, PlayMusicSeriesFragment.class.getName(), bundle);

                }

            }
        });

        // The cast depends on the animator being a SimpleItemAnimator, as RecyclerView's default
        // one is. Turning off change animations stops cells cross-fading when an item changes in
        // place.
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        GridLayoutManager manager = new GridLayoutManager(this.mActivity, 2);
        // Example: 18dp becomes 18 × density pixels, and the same value is passed to the
        // decoration and used as the left padding.
        int space = SizeUtil.dp2px(this.mActivity, 18.0F);
        recyclerView.addItemDecoration(new SpacesItemDecoration(space, mActivity));
        recyclerView.setPadding(space, 0, 0, 0);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // Load-more calls loadData without a reset, so it continues from the saved cursor.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
    }


}
