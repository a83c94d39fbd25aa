/*
 * Shows the user's interaction notifications as a cursor-paged list that is reloaded from the
 * start each time the fragment becomes visible, on a swipe, or on a retry tap. Each reload posts a
 * RefreshMessageEvent, disables load-more, clears the cursor, bumps a generation counter and
 * requests the first page. Later pages come from the adapter's load-more callback and reuse the
 * cursor the server returned last. The first page that loads after a reset also triggers a
 * read-notify request. Tapping a row's "more" view routes by the row's type to a user profile, a
 * post's details, a comment dialog or the evaluation screen.
 */
package com.pelrorix.www.ui.main.information.interaction;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentMessageBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseIntBean;
import com.pelrorix.www.ui.main.information.RefreshMessageEvent;
import com.pelrorix.www.ui.main.mine.myevaluate.MyEvaluateFragment;
import com.pelrorix.www.ui.main.question.dynamicdetails.DynamicDetailsFragment;
import com.pelrorix.www.ui.main.question.dynamicdetails.dialogdynamicdetails.DynamicDetailsDialogFragment;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class InteractionFragment extends BaseViewBindingFragment<FragmentMessageBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private InteractionAdapter mAdapter;
    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    /**
     * Counts the pages applied since the last reset, so a value of 1 after incrementing marks the
     * first page.
     */
    private int mCurPage = 0;
    /**
     * Paging cursor sent as the "id" parameter. It is 0 for the first page and is then replaced by
     * the id each response returns.
     */
    private Integer id;
    /**
     * Incremented on every reset so responses to requests started before it can be ignored.
     */
    private int mLoadGeneration = 0;

    public static InteractionFragment newInstance() {
        return new InteractionFragment();
    }

    @Override
    protected void bindView() {
        // Caches the binding's refresh layout and list so the other methods can use them directly.
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView = mViewBind.recyclerView;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        mAdapter = new InteractionAdapter();
        // The child click listener below only fires for view ids registered here, so tv_more must
        // be added first.
        mAdapter.addChildClickViewIds(R.id.tv_more);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final InteractionBean.ResultBean item = (InteractionBean.ResultBean) adapter.getData().get(position);
                // The Bundle is built for every tap but is only filled for types that need it.
                // Type 2 opens a user profile, and type 7 starts the evaluation screen with no
                // extras.
                if (item == null) return;
                switch (view.getId()) {
                    case R.id.tv_more:
                        Bundle bundle = new Bundle();
                        if (item.getType() == 2) {
                            LoginUserHelp.getOtherUserInfo(mActivity, item.getUserId());
                        } else if (item.getType() == 3) {
                            bundle.putLong("data", Long.valueOf(item.getDynamicId()).intValue());
                            bundle.putInt("potion", -1);
                            bundle.putInt("userid", item.getUserId());
                            PuppetFragmentContainerActivity.start(mActivity, DynamicDetailsFragment.class.getName(), bundle);
                        } else if (item.getType() == 4) {
                            bundle.putLong("data", Long.valueOf(item.getDynamicId()).intValue());
                            bundle.putLong("id", Long.valueOf(item.getCommentId()).intValue());
                            bundle.putInt("userid", item.getUserId());
                            bundle.putInt("potion", -1);
                            PuppetFragmentContainerActivity.start(mActivity, DynamicDetailsDialogFragment.class.getName(), bundle);
                        } else if (item.getType() == 5) {
                            bundle.putLong("data", Long.valueOf(item.getDynamicId()).intValue());
                            bundle.putInt("potion", -1);
                            bundle.putInt("userid", item.getUserId());
                            PuppetFragmentContainerActivity.start(mActivity, DynamicDetailsFragment.class.getName(), bundle);
                        } else if (item.getType() == 6) {
                            bundle.putLong("data", Long.valueOf(item.getDynamicId()).intValue());
                            bundle.putLong("id", Long.valueOf(item.getCommentId()).intValue());
                            bundle.putInt("userid", item.getUserId());
                            bundle.putInt("potion", -1);
                            PuppetFragmentContainerActivity.start(mActivity, DynamicDetailsDialogFragment.class.getName(), bundle);
                        } else if (item.getType() == 7) {
                            PuppetFragmentContainerActivity.start(mActivity, MyEvaluateFragment.class.getName());
                        } else if (item.getType() == 8) {
                            bundle.putLong("data", Long.valueOf(item.getDynamicId()).intValue());
                            bundle.putLong("id", Long.valueOf(item.getCommentId()).intValue());
                            bundle.putInt("userid", item.getUserId());
                            bundle.putInt("potion", -1);
                            PuppetFragmentContainerActivity.start(mActivity, DynamicDetailsDialogFragment.class.getName(), bundle);
                        } else if (item.getType() == 9) {
                            bundle.putLong("data", Long.valueOf(item.getDynamicId()).intValue());
                            bundle.putLong("id", Long.valueOf(item.getCommentId()).intValue());
                            bundle.putInt("userid", item.getUserId());
                            bundle.putInt("potion", -1);
                            PuppetFragmentContainerActivity.start(mActivity, DynamicDetailsDialogFragment.class.getName(), bundle);
                        }

                        break;
                    default:
                        break;
                }
            }
        });
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Load-more calls loadData directly, without a reset, so it sends the current cursor and
        // keeps the current generation.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadData);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Every time the fragment becomes visible it reloads from the first page, so returning to
        // it drops any pages loaded earlier.
        onRefresh();
    }


    /**
     * 消除互动消息
     */
    private void EliminateInteractionNumber() {
        // The login token read from MMKV under "ApploginToken" (empty if absent) goes in the first
        // map, the same position loadData uses for headers. Every callback is empty, so both
        // success and failure of this request pass unnoticed.
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.postRequestNoDialog(params, mActivity, "/anyong-notify/interactiveNotify/readNotify", mActivity, null, new ResultCallbackNew<BaseIntBean>() {
            @Override
            public void onSucceed(BaseIntBean content, int ids) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String text, int ids) {

            }
        });
    }

    @Override
    public void onRefresh() {
        RefreshMessageEvent refreshMessageEvent = new RefreshMessageEvent();
        // Posts the event with type 2 on the default EventBus before the reload begins.
        refreshMessageEvent.setType(2);
        EventBus.getDefault().post(refreshMessageEvent);
        // The spinner is turned on here because onRefresh also runs on visibility and retry taps,
        // not only on a swipe gesture.
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        // Re-enables load-more, which resetLoadData turned off, once any response for the current
        // generation arrives.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }





    /**
     * 重置加载数据状态 上拉加载
     */
    private void resetLoadData() {
        // Load-more stays off during a reset so a scroll cannot request a later page with the old
        // cursor.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        this.mCurPage = 0;
        // The counter must be incremented before loadData, which captures the new value. For
        // example, if a refresh at generation 1 is still pending when another starts at 2, the
        // first reply sees 1 != 2 and is dropped.
        mLoadGeneration++;
        loadData();
    }

    private void loadData() {
        final int generation = mLoadGeneration;
        // The map is given room for four entries, although only "id" is added.
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("id", id);
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-notify/interactiveNotify/getList", mActivity, params,
                new ResultCallbackNew<BaseBean<InteractionBean>>() {
                    @Override
                    public void onSucceed(BaseBean<InteractionBean> content, int ids) {
                        // A stale reply returns before stopRefresh, so the spinner stays up until
                        // the newer request answers.
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        InteractionBean interactionBean = content.getData();
                        List<InteractionBean.ResultBean> list = interactionBean.getList();
                        // The cursor is taken from this response before the page count is checked,
                        // so the next load-more continues after these rows.
                        id = interactionBean.getId();
                        mCurPage++;
                        // The first page replaces the whole list. An empty result clears it and
                        // shows the empty view with its illustration.
                        if (mCurPage == 1) {
                            if (CollectionHelp.isNullOrEmpty(list)) {
                                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration,
                                        "暂时还没有互动哦～");
                                mAdapter.setList(null);
                            } else {
                                mAdapter.setList(list);
                            }
                            // Read-notify is sent only after the first page of a reset, not after
                            // later pages.
                            EliminateInteractionNumber();
                        } else {
                            // A later page that comes back empty appends nothing, leaving the
                            // existing rows as they are.
                            if (!CollectionHelp.isNullOrEmpty(list)) {
                                mAdapter.addData(list);
                            }
                        }
                        // The helper receives the new cursor together with the adapter to set the
                        // load-more state for the next scroll.
                        RecyclerViewUtils.setLoadMoreStatues(recyclerView,mAdapter, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopRefresh();
                        // loadMoreFail is called only when rows exist, and those rows are kept.
                        // Otherwise the list is cleared and the retry view is shown.
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Retrying goes through onRefresh, which starts a new
                                        // generation and loads from the first page.
                                        onRefresh();
                                    }
                                });
                    }

                    @Override
                    public void onResponseError(String text, int ids) {
                        // Handled the same way as onError, with a different message on the empty
                        // view.
                        stopRefresh();
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        onRefresh();
                                    }
                                });
                    }
                });
    }

    private View getFootView() {
        // Passing the parent with attach set to false gives the footer the parent's layout params
        // without adding it to the parent.
        return getLayoutInflater().inflate(R.layout.recyview_footview, (ViewGroup) recyclerView.getParent(), false);
    }

}
