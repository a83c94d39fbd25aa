/*
 * Shows a paged list of recommended topics with pull-to-refresh and load-more, and lets the user
 * follow or unfollow a topic or open its detail page. Paging works like a cursor: each successful
 * response's id and type are stored and sent with the next request. resetLoadData zeroes that
 * cursor, raises the generation and reloads the first page. A follow toggle posts to the server
 * and, only on success, edits the row's bean and redraws that row. EventTopicSuccess events apply
 * the same edit by position, and a login-success event reloads the whole list.
 */
package com.pelrorix.www.ui.main.question.conversation;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentBlacklistBinding;
import com.pelrorix.www.event.DialogLoginSuccessEvent;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.mine.myattention.conversation.TopicConcernBean;
import com.pelrorix.www.ui.main.question.topicdetails.EventTopicSuccess;
import com.pelrorix.www.ui.main.question.topicdetails.TopicDetailsFragment;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationFragment extends BaseViewBindingToolbarFragment<FragmentBlacklistBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private ConversationAdapter mAdapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout mSRLayout;

    /**
     * Counts successful pages since the last reset, so a value of 1 marks the response that
     * replaces the list rather than appending to it.
     */
    private int mCurPage = 0;
    /**
     * These two fields together form the paging cursor: both are set to 0 on reset and then
     * overwritten from every successful response.
     */
    private Integer id;
    private Integer type;
    /**
     * Raised on every reset so that responses to requests sent before it are ignored.
     */
    private int mLoadGeneration = 0;

    @Override
    protected void bindView() {
        // Runs before initView, which uses both views.
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView=mViewBind.recyclerView;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("话题");
        setOnToolbarLeftItemClickListener(view1 -> {
            closeFragment();
        });

        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);

        mAdapter = new ConversationAdapter(mActivity);


        // Registering tv_del sends taps on the follow button to the child-click listener below,
        // kept apart from taps on the row itself.
        mAdapter.addChildClickViewIds(R.id.tv_del);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TopicConcernBean.ResultBean mBean = (TopicConcernBean.ResultBean) adapter.getData().get(position);
                if (mBean != null) {
                    if (view.getId() == R.id.tv_del) {

                        // A logged-in user sends 2 when the topic is already followed and 1
                        // otherwise, so each tap toggles the current state. Without a login, the
                        // login dialog is shown instead.
                        if (LoginUserHelp.isLogin(mActivity)) {
                            //关注  1关注，2取消关注
                            if (mBean.isConcern()) {
                                addTopicConcern(mBean, 2, position);
                            } else {
                                addTopicConcern(mBean, 1, position);
                            }

                        } else {
                            LoginUserHelp.DialogLogin(mActivity);
                        }
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TopicConcernBean.ResultBean data = (TopicConcernBean.ResultBean) adapter.getData().get(position);
                if (data != null) {
                    if (LoginUserHelp.isLogin(mActivity)) {
                        // The topic id goes under "data" and the row index under "potion", the
                        // same key spelling as EventTopicSuccess.getPotion, which
                        // onReceiveFollowEvent uses to index the adapter.
                        Bundle bundle = new Bundle();
                        bundle.putInt("data", data.getId());
                        bundle.putInt("potion", position);
                        PuppetFragmentContainerActivity.start(mActivity, TopicDetailsFragment.class.getName(), bundle);
                    } else {
                        LoginUserHelp.DialogLogin(mActivity);
                    }

                }
            }
        });

        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Load-more calls loadData without a reset, so the request carries the id and type saved
        // from the last response.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadData();
        });

    }

    //关注  1关注，2取消关注
    private void addTopicConcern(TopicConcernBean.ResultBean mBean, int type, Integer position) {
        // The token is read from MMKV at request time with "" as the default, so without a stored
        // token the Authorization header is empty.
        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("id", mBean.getId());
        params.put("type", type);
        HttpManager.postRequestNoDialog(header, mActivity, "/anyong-user/topic/addTopicConcern", mActivity, params, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean data, int id) {
                // Local state changes only when the server returns true. For example, a
                // focusNumber of 12 becomes 13 after a follow and 11 after an unfollow. Both error
                // callbacks leave the row untouched.
                if (data.isData()) {
                    if (type == 1) {
                        mBean.setConcern(true);
                        mBean.setFocusNumber(mBean.getFocusNumber() + 1);
                    } else if (type == 2) {
                        mBean.setConcern(false);
                        mBean.setFocusNumber(mBean.getFocusNumber() - 1);
                    }

                    // The position captured at tap time is redrawn, which runs convert again and
                    // restyles the button from the new flag.
                    mAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onResponseError(String msg, int id) {

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load happens when the fragment is first lazily shown, not in initView.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on here because onRefresh is also called from code (lazy init, the
        // retry buttons, the login event), not only by a swipe.
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        // This turns load-more back on after resetLoadData turned it off, so no load-more can
        // start while a first page is loading.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * 重置加载数据
     **/
    private void resetLoadData() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        this.id = 0;
        this.type = 0;
        mCurPage = 0;
        // A success for an older request then fails the generation check in onSucceed and is
        // dropped. The cursor has already been cleared, so the next request starts from the first
        // page.
        mLoadGeneration++;
        loadData();
    }

    /**
     * 加载数据
     **/
    private void loadData() {
        // Captured per request and compared against the field when onSucceed runs.
        final int generation = mLoadGeneration;
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("id", id);
        params.put("type", type);
        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequest(header, mActivity, "/anyong-user/topic/getInnerRecommendList", mActivity, params, new ResultCallbackNew<BaseBean<TopicConcernBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopRefresh();
                // Failure is reported to load-more only when rows already exist, and those rows
                // are kept; otherwise the list is cleared and replaced by a retry view.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    // Reporting a failure to load-more lets the user retry the next page without
                    // losing the rows already shown.
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // The adapter is emptied so that the empty view with its retry button becomes
                // visible. Retry runs a full refresh.
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefresh();
                    }
                });
            }

            @Override
            public void onSucceed(BaseBean<TopicConcernBean> response, int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                TopicConcernBean data = response.getData();
                List<TopicConcernBean.ResultBean> list = data.getList();


                // The cursor for the next page is taken from every successful response, whether or
                // not the page contains items.
                ConversationFragment.this.id = data.getId();
                ConversationFragment.this.type = data.getType();
                mCurPage++;
                // After a reset mCurPage is 0, so the first success makes it 1 and replaces the
                // list, or shows the "no records" empty view if the page is empty. A later success
                // makes it 2 or more and appends, and an empty later page adds nothing.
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

                // The id just returned is passed along with the view and adapter to set the
                // load-more state after each page.
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, ConversationFragment.this.id);
            }

            @Override
            public void onResponseError(String msg, int id) {
                stopRefresh();
                // Same rule as onError: keep the rows and fail load-more if the list has any. Only
                // the empty view's message differs.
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


    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(DialogLoginSuccessEvent dialogLoginSuccessEvent) {
        // Reloads from the first page, so requests are sent again with the token stored by the
        // login.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFollowEvent(EventTopicSuccess eventTopicSuccess) {
        // A position of -1 means there is no row to update. Any other value indexes
        // mAdapter.getData() directly, so it must refer to a row in the current list. Types 1 and
        // 2 follow addTopicConcern's follow and unfollow codes.
        if (eventTopicSuccess.getPotion() != -1) {
            if (eventTopicSuccess.getType() == 1) {
                mAdapter.getData().get(eventTopicSuccess.getPotion()).setConcern(true);
                mAdapter.getData().get(eventTopicSuccess.getPotion()).setFocusNumber(mAdapter.getData().get(eventTopicSuccess.getPotion()).getFocusNumber() + 1);
            } else if (eventTopicSuccess.getType() == 2) {
                mAdapter.getData().get(eventTopicSuccess.getPotion()).setConcern(false);
                mAdapter.getData().get(eventTopicSuccess.getPotion()).setFocusNumber(mAdapter.getData().get(eventTopicSuccess.getPotion()).getFocusNumber() - 1);
            }
            mAdapter.notifyItemChanged(eventTopicSuccess.getPotion());
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        // Returning true registers this fragment with EventBus, so both @Subscribe methods receive
        // their events on the main thread.
        return true;
    }
}
