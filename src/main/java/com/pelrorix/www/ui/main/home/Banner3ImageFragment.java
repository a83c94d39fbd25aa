/*
 * Fills a three-column grid with recommended items fetched from the recommend endpoint for slot 3,
 * and reports each load outcome on EventBus as a Banner3Event. initView builds the adapter, its
 * click routing and the grid, and initData then calls initSleepData, which runs again on every
 * HomeRefreshEvent. The request callbacks write to the adapter field that initView sets, so no
 * response may arrive before initView has run. Tapping an item opens either a catalogue screen or
 * a music series player inside PuppetFragmentContainerActivity, depending on the item's type.
 */
package com.pelrorix.www.ui.main.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzf.easyfloat.EasyFloat;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentBannerimageBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.main.home.second.catalogue.CatalogueFragment;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.ui.main.playmusic.PlayMusicSeriesFragment;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.MusicUtil;
import com.pelrorix.www.util.SizeUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Banner3ImageFragment extends BaseViewBindingFragment<FragmentBannerimageBinding> {

    public static Banner3ImageFragment newInstance() {
        return new Banner3ImageFragment();
    }

    private RecyclerView rv_bannerimage;
    /**
     * Null until initView runs; every initSleepData response then refills or empties it.
     */
    private BannerImageAdapter sleepPeacefullyAdapter;

    @Override
    protected void bindView() {
        rv_bannerimage = mViewBind.rvBannerimage;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        sleepPeacefullyAdapter = new BannerImageAdapter();
        sleepPeacefullyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter is a BannerImageAdapter, so its data list holds HomeRecommendBean
                // items and the cast matches.
                HomeRecommendBean dataBean = (HomeRecommendBean) adapter.getData().get(position);
                if (dataBean != null) {
                    // Type 2 opens CatalogueFragment with the id, and with the large picture under
                    // "img_icon"; any other type goes to the music player.
                    if (dataBean.getType() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", dataBean.getId());
                        bundle.putString("img_icon", dataBean.getLargePicture());
                        PuppetFragmentContainerActivity.start(mActivity, CatalogueFragment.class.getName(), bundle);
                    } else {
                        if (EasyFloat.isShow("window_music_tag")){ // 释放上一个音乐
                            EasyFloat.dismiss("window_music_tag");
                        }
                        // The old floating window and MusicUtil are cleared before
                        // PlayMusicSeriesFragment starts, so the new screen does not open beside
                        // the previous track's window.
                        MusicUtil.release();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putInt("id", dataBean.getId());
                        bundle.putString("musicIcon", dataBean.getLargePicture());
                        PuppetFragmentContainerActivity.start(mActivity, PlayMusicSeriesFragment.class.getName(), bundle);
                    }
                }

            }
        });
        int space = SizeUtil.dp2px(mActivity, 10);
        rv_bannerimage.addItemDecoration(new SpacesItemDecoration(space, mActivity));
        // Only the left edge gets the 10 dp padding; top, right and bottom are 0.
        rv_bannerimage.setPadding(space, 0, 0, 0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        rv_bannerimage.setLayoutManager(gridLayoutManager);
        rv_bannerimage.setAdapter(sleepPeacefullyAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();
        initSleepData();
    }

    private void initSleepData() {
        Map<String, Object> params = new HashMap<>();
        // The saved login token, or "" when none is stored, goes into the params under
        // "Authorization".
        String loginToken = getMMKVHelper().getString("ApploginToken", "");
        params.put("Authorization", loginToken);
        // Appending 3 gives the path ".../getHomeRecommendData/3"; the other banner fragments use
        // 1 and 2.
        HttpManager.getRequestNoDialog(params, mActivity, "/anyong-user/sleepPeacefully/getHomeRecommendData/" + 3, mActivity, null, new ResultCallbackNew<BaseListBean<HomeRecommendBean>>() {

            // Outcome codes posted below are 1 for data loaded, 2 for a failed request, 3 for a
            // response error and 4 for no data. On failure the grid keeps its items.
            @Override
            public void onError(Call call, Exception e, int id) {
                Banner3Event banner3Event = new Banner3Event();
                banner3Event.setType(2);
                EventBus.getDefault().post(banner3Event);
            }

            @Override
            public void onSucceed(BaseListBean<HomeRecommendBean> response, int id) {
                // Non-empty data posts type 1, and the event goes out before setList replaces the
                // grid items.
                if (!CollectionHelp.isNull(response.getData())) {
                    Banner3Event banner3Event = new Banner3Event();
                    banner3Event.setType(1);
                    EventBus.getDefault().post(banner3Event);
                    sleepPeacefullyAdapter.setList(response.getData());
                } else {
                    Banner3Event banner3Event = new Banner3Event();
                    banner3Event.setType(4);
                    EventBus.getDefault().post(banner3Event);
                    // setList(null) leaves the adapter with no items, which clears the grid.
                    sleepPeacefullyAdapter.setList(null);
                }
            }

            // Type 3 posts its event and then empties the grid, just as the no-data case does.
            @Override
            public void onResponseError(String responseString, int id) {
                Banner3Event banner3Event = new Banner3Event();
                banner3Event.setType(3);
                EventBus.getDefault().post(banner3Event);
                sleepPeacefullyAdapter.setList(null);
            }
        });
    }

    /**
     * Each HomeRefreshEvent resends the request, which refreshes the grid and posts a new
     * Banner3Event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(HomeRefreshEvent event) {
        //EventBus接收后的处理
        initSleepData();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
