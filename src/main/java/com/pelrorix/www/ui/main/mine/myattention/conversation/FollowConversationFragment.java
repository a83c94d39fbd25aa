/*
 * Shows the signed-in user's followed topics as a paged, pull-to-refresh list, and lets each row's
 * button follow or unfollow its topic. A refresh zeroes the cursor and page count, bumps
 * mLoadGeneration and calls loadData. Each accepted reply stores the server's next cursor in id,
 * and the next load-more call continues from there. Replies remember the generation they were sent
 * under and are dropped once a newer reset has happened. Button taps call addTopicConcern, which
 * changes the row's isSelect flag only after the server confirms, then rebinds that one row.
 */
package com.pelrorix.www.ui.main.mine.myattention.conversation;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentMessageBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.question.topicdetails.TopicDetailsFragment;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FollowConversationFragment extends BaseViewBindingFragment<FragmentMessageBinding>
        implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    private FllowConversationAdapter mAdapter;
    /**
     * Number of pages accepted since the last reset. It becomes 1 on the first reply, and that
     * value decides whether rows replace the list or are appended to it.
     */
    private int mCurPage = 0;
    /**
     * Paging cursor sent as the id query parameter. It is 0 after a reset, and after that it holds
     * whatever the last accepted reply's getId returned.
     */
    private Integer id;
    /**
     * Bumped on every reset. Replies to requests sent before the latest reset are ignored.
     */
    private int mLoadGeneration = 0;


    public static FollowConversationFragment newInstance() {
        return new FollowConversationFragment();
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
        mAdapter = new FllowConversationAdapter(mActivity);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Starts TopicDetailsFragment through PuppetFragmentContainerActivity, passing the
                // topic id under "data" and the row index under "potion".
                TopicConcernBean.ResultBean item = (TopicConcernBean.ResultBean) adapter.getData().get(position);
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("data", item.getTopicId());
                    bundle.putInt("potion", position);
                    PuppetFragmentContainerActivity.start(mActivity, TopicDetailsFragment.class.getName(), bundle);
                }
            }
        });
        // The child-click listener below only receives taps on views registered here, so tv_fllow
        // must be listed. Taps on the rest of the row go to the item click listener instead.
        mAdapter.addChildClickViewIds(R.id.tv_fllow);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TopicConcernBean.ResultBean item = (TopicConcernBean.ResultBean) adapter.getData().get(position);
                if (item != null) {
                    if (view.getId() == R.id.tv_fllow) {
                        // The row's current state picks the action: a followed row sends type 2
                        // and an unfollowed row sends type 1. This matches the success handler,
                        // which maps 1 to selected and 2 to unselected.
                        if (item.isSelect()) {
                            addTopicConcern(item, 2, position);
                        } else {
                            addTopicConcern(item, 1, position);
                        }

                    }
                }
            }
        });
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Load-more calls loadData without a reset, so the request uses the cursor the previous
        // reply left in id.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
    }


    /**
     * 关注话题
     */
    private void addTopicConcern(TopicConcernBean.ResultBean resultBean, int type, Integer position) {
        Map<String, Object> params = new HashMap<>();
        // The login token read from MMKV goes into the header map, while the topic id and the
        // action type go into the body map.
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> parmars = new HashMap<>();
        parmars.put("id", resultBean.getTopicId());
        parmars.put("type", type);
        HttpManager.postRequestNoDialog(params,
                mActivity,
                "/anyong-user/topic/addTopicConcern",
                mActivity,
                parmars,
                new ResultCallbackNew<BaseBooleanBean>() {

                    @Override
                    public void onSucceed(BaseBooleanBean result, int requestId) {
                        // isSelect changes only when the reply's boolean data is true. A false
                        // result, onError or onResponseError leaves the row and its button as they
                        // were.
                        if (result.isData()) {
                            if (type == 1) {
                                resultBean.setSelect(true);
                            } else if (type == 2) {
                                resultBean.setSelect(false);
                            }
                            // position was captured when the button was tapped, so this rebinds
                            // the row at that index through the adapter's convert.
                            mAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String request, int requestId) {

                    }
                });
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first lazy init runs a full refresh, which shows the spinner and loads page one.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is set by hand because onRefresh is also called from onLazyInitView and from
        // the error view's retry button, where no swipe gesture started it.
        mSRLayout.setRefreshing(true);

        resetLoadData();
    }

    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        // Runs on every reply of the current generation and turns load-more back on after
        // resetLoadData switched it off.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }


    /**
     * 重置加载数据，清除旧数据
     */
    private void resetLoadData() {
        // Load-more stays off during a reset, so the footer cannot fire loadData a second time
        // while page one is still pending.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        mCurPage = 0;
        mLoadGeneration++;
        // id, mCurPage and mLoadGeneration must change before this call, because loadData captures
        // the generation and reads id when it builds the request.
        loadData();
    }

    /**
     * 联网请求加载数据
     */
    private void loadData() {
        // Example: a load-more sent under generation 3 is still pending when the user pulls to
        // refresh. The reset raises the generation to 4 and sends page one. When the old reply
        // arrives, 3 != 4, so it returns before touching id, mCurPage or the list.
        final int generation = mLoadGeneration;
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("id", id);
        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(header,
                mActivity,
                "/anyong-user/topic/getUserTopicConcernList",
                mActivity,
                params,
                new ResultCallbackNew<BaseBean<TopicConcernBean>>() {

                    @Override
                    public void onSucceed(BaseBean<TopicConcernBean> result, int requestId) {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        TopicConcernBean data = result.getData();

                        List<TopicConcernBean.ResultBean> dataList = data.getList();
                        // The server's cursor replaces id before the list is updated, and the new
                        // value is then passed to setLoadMoreStatues.
                        id = data.getId();
                        mCurPage++;
                        // mCurPage reaching 1 marks the first page of this generation, whose rows
                        // replace the list or, if there are none, bring up the empty view. Later
                        // pages only append, and an empty later page adds nothing.
                        if (mCurPage == 1) {
                            if (CollectionHelp.isNullOrEmpty(dataList)) {
                                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂时还没有话题哦～");
                                // The empty view is installed first, then the list is cleared so
                                // rows from before the refresh disappear.
                                mAdapter.setList(null);
                            } else {
                                mAdapter.setList(dataList);
                            }

                        } else if (!CollectionHelp.isNullOrEmpty(dataList)) {
                            mAdapter.addData(dataList);
                        }
                        // Called after every accepted page, once this page's rows are in place,
                        // with the cursor just stored.
                        RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, id);
                    }

                    @Override
                    public void onResponseError(String request, int requestId) {
                        // Uses the same generation check as onSucceed, so a stale failure cannot
                        // stop a newer refresh's spinner or replace its list.
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        // loadMoreFail() runs only when rows exist. Otherwise the list is
                        // replaced by an error view whose button starts a full refresh.
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter,
                                R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retry reruns the whole refresh, which zeroes the cursor
                                        // and starts a new generation.
                                        onRefresh();
                                    }
                                });
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        // Splits the same way as onResponseError; only the message text differs.
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter,
                                R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onRefresh();
                                    }
                                });
                    }
                });
    }

}
