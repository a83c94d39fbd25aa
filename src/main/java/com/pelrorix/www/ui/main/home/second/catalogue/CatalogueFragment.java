/*
 * Shows one series, with a header from getSeriesDetail and episode rows paged from
 * getSeriesChildList. onLazyInitView clears the shared DataListUtil list and calls onRefresh.
 * onRefresh reloads the header and calls resetLoadData, which zeroes the cursor and page count,
 * bumps the generation and fetches page 1. Later pages come from the load-more footer, which calls
 * loadData with the nextId left by the last success. Each success copies the adapter's rows into
 * DataListUtil. A row tap opens PlayMusicFragment with the cursors, the position and sid. Back
 * clears the shared list.
 */
package com.pelrorix.www.ui.main.home.second.catalogue;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzf.easyfloat.EasyFloat;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentCatalogueBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.ui.main.home.second.sleep.SleepBean;
import com.pelrorix.www.ui.main.playmusic.PlayMusicFragment;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.MusicUtil;
import com.pelrorix.www.util.NumberUtils;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.util.glide.GlideImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Lists the episodes of one series (sid). Each page is fetched with nextId, the next-page value from
 * the previous response, starting at 0.
 */
public class CatalogueFragment extends BaseViewBindingToolbarFragment<FragmentCatalogueBinding> implements SwipeRefreshLayout.OnRefreshListener {

  private ShapeableImageView im_icon;
  private SwipeRefreshLayout mSRLayout;
  private RecyclerView recyclerView;
  private TextView tv_title,tv_play_number;
  /**
   * Counts successful page responses since the last reset. The value 1 means the first page, which
   * replaces the rows instead of appending to them.
   */
  private int mCurPage = 0;
  /**
   * Bumped on every reset, so a response to a request sent before the reset is ignored.
   */
  private int mLoadGeneration = 0;
  private CatalogueAdapter mAdapter;
  /**
   * sid comes from the "id" argument. prevId and nextId hold the cursors from the latest
   * successful page. prevId stays null until the first success.
   */
  private Integer sid,prevId,nextId;
  private ImageView im_bg;
  private String imicon;

  @Override
  protected void bindView() {
    im_bg = mViewBind.imBg;
    im_icon = mViewBind.imIcon;
    mSRLayout = mViewBind.swipeRefreshLayout;
    recyclerView = mViewBind.recyclerView;
    tv_title = mViewBind.tvTitle;
    tv_play_number = mViewBind.tvPlayNumber;

  }

  @Override
  protected void initParams() {
    if (getArguments() != null) {
      // sid must be set here before onLazyInitView, because both request paths append it and the
      // item click unboxes it. A missing key gives 0.
      sid = getArguments().getInt("id", 0);
      imicon = getArguments().getString("img_icon", "");
    }

  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // Empties the shared list so rows from an earlier series are not carried into this one.
    DataListUtil.initDataList();
    onRefresh();
  }


  @Override
  public void onRefresh() {
    // The spinner is turned on here as well, because the empty-view retry button calls onRefresh
    // directly, not by pulling.
    mSRLayout.setRefreshing(true);
    // The header request runs alongside the page request and is not tied to the generation check.
    initDatas();
    resetLoadData();
  }

  private void stopRefresh() {
    if (mSRLayout != null && mSRLayout.isRefreshing())
      mSRLayout.setRefreshing(false);
    // Turns back on the load-more that resetLoadData switched off. Every current-generation
    // response passes through here.
    mAdapter.getLoadMoreModule().setEnableLoadMore(true);
  }

  private void resetLoadData() {
    // Off while page 1 is pending, so the footer cannot start a second request with the reset
    // cursor.
    mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    nextId = 0;
    mCurPage = 0;
    // Example: a page-2 request sent at generation 1 returns after a refresh has moved the counter
    // to 2. Its callback sees 1 != 2 and returns, so neither its rows nor its nextId are applied.
    mLoadGeneration++;
    loadData();
  }

  private void loadData() {
    final int generation = mLoadGeneration;
    HashMap<String, Object> params = new HashMap<>(4);
    // 0 for the first page; after that, the value from the last successful response.
    params.put("id", nextId);

    Map<String, Object> map = new HashMap<String, Object>();
    // The token is read from MMKV under "ApploginToken", with an empty string when none is stored.
    map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

    // sid goes in the path, and the cursor goes in the "id" parameter.
    HttpManager.getRequestNoDialog(map, mActivity, "/anyong-user/sleepPeacefully/getSeriesChildList/" + sid, mActivity, params, new ResultCallbackNew<BaseBean<SleepBean>>() {
      @Override
      public void onError(Call call, Exception e, int id) {
        if (generation != mLoadGeneration) {
          return;
        }
        stopRefresh();
        // loadMoreFail is only called when rows already exist; on an empty list it would have no
        // footer to update. The rows then stay.
        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
          mAdapter.getLoadMoreModule().loadMoreFail();
          return;
        }
        // An error with no rows shows an empty view; its button restarts from page 1.
        mAdapter.setList(null);
        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onRefresh();
          }
        });
      }

      @Override
      public void onResponseError(String errorMsg, int id) {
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

      @Override
      public void onSucceed(BaseBean<SleepBean> result, int id) {
        if (generation != mLoadGeneration) {
          return;
        }
        stopRefresh();
        // The success case needs a non-null data payload; initDatas checks for null, this path
        // does not.
        SleepBean bean = result.getData();
        List<SleepBean.ResultBean> data = bean.getList();
        nextId = bean.getNextId();
        prevId = bean.getPrevId();
        (mCurPage)++;
        if (mCurPage == 1) {
          if (CollectionHelp.isNullOrEmpty(data)) {
            // An empty first page shows the "no records" empty view instead of an empty list.
            RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
            mAdapter.setList(null);
          } else {
            mAdapter.setList(data);
            // The shared list receives the adapter's whole current data, not only the new page.
            // Page 1 replaces what an earlier load stored.
            DataListUtil.initDataList();
            DataListUtil.AddList(mAdapter.getData());
          }
        } else {
          // An empty later page changes no rows, but nextId has still been updated from the
          // response.
          if (!CollectionHelp.isNullOrEmpty(data)) {
            mAdapter.addData(data);
            DataListUtil.AddList(mAdapter.getData());
          }
        }
        // nextId decides here whether more pages are offered.
        RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, nextId);
      }
    });
  }

  @Override
  public void initImmersionBar() {
    ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.color_F5F2FB)
            .init();
  }

  @Override
  protected void initView(View view, @Nullable Bundle savedInstanceState) {
    inittransparentWhiteBackToolbar(mActivity, view);
    setOnToolbarLeftItemClickListener(v -> {back();});
    UIUtils.initSwipeRefresh(mActivity, mSRLayout);
    mSRLayout.setOnRefreshListener(this);
    mAdapter = new CatalogueAdapter();
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The row is read from the adapter's data at the tapped position before the guards run.
        SleepBean.ResultBean item = (SleepBean.ResultBean) adapter.getData().get(position);
        if (item == null)
          return;
        if (mAdapter == null)
          return;
        if (mAdapter.getData().size() <= 0)
          return;
        // Any floating music window is dismissed and the player released before the new player
        // screen starts.
        if (EasyFloat.isShow("window_music_tag")) {
          EasyFloat.dismiss("window_music_tag");
        }
        MusicUtil.release();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        // The player receives the latest page cursors, with 0 when none has been received.
        if (nextId != null) {
          bundle.putInt("id", nextId);
        } else {
          bundle.putInt("id", 0);
        }
        if (prevId != null) {
          bundle.putInt("prevId", prevId);
        } else {
          bundle.putInt("prevId", 0);
        }
        // The tapped row's index in the adapter's current list.
        bundle.putInt("potion", position);
        bundle.putInt("Sid", sid);
        PuppetFragmentContainerActivity.start(mActivity, PlayMusicFragment.class.getName(), bundle);
      }
    });

    RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);

    // Does not bump the generation, so a load-more request stays valid unless a refresh happens
    // first.
    mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());

  }

  private void back(){
    // Both the toolbar back and the system back come here, so the shared list is cleared on either
    // exit.
    DataListUtil.Eliminate();
    closeFragment();
  }
  @Override
  public boolean onBackPressedSupport() {
    back();
    // Returning true consumes the press, so closing is left to back().
    return true;
  }

  @Override
  public boolean immersionBarEnabled() {
    return true;
  }

  private void initDatas() {
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
    // The header request sends no parameters. Its failures are ignored, leaving the header views
    // as they were.
    HttpManager.getRequest(map, mActivity, "/anyong-user/sleepPeacefully/getSeriesDetail/" + sid, mActivity, null, new ResultCallbackNew<BaseBean<SeriesPlayDetailBean>>() {
      @Override
      public void onSucceed(BaseBean<SeriesPlayDetailBean> result, int id) {
        if (null != result && null != result.getData()) {
          tv_title.setText(result.getData().getTitle());
          // The count is passed through NumberUtils.conversion and the text "次播放" is appended.
          tv_play_number.setText(NumberUtils.conversion(result.getData().getPlayCount(),1) + "次播放");
          GlideImageLoader.loadMusicImage(result.getData().getBackgroundPicture(), im_bg);
          GlideImageLoader.loadSeriesImage(result.getData().getListPicture(), im_icon);
        }
      }

      @Override
      public void onError(Call call, Exception e, int id) {

      }

      @Override
      public void onResponseError(String result, int id) {

      }

    });
  }

  /**
   * Nothing reloads when the fragment becomes visible again. Data changes only through refresh or
   * load-more.
   */
  @Override
  public void onSupportVisible() {

  }
}
