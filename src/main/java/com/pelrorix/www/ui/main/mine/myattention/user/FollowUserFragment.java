/*
 * Shows the users that the signed-in user follows as a paged, pull-to-refresh list, with a follow
 * button and a tappable avatar on each row. Paging works by cursor: a refresh zeroes id and
 * mCurPage, bumps mLoadGeneration and calls loadData, and each accepted reply stores getNextId for
 * the next load-more. Replies sent before the latest reset are dropped. Button taps call AddFollow
 * or removeFollow depending on the row's isCheck flag. FollowUserEvent messages update the same
 * flag, and each of these paths then rebinds only the affected row.
 */
package com.pelrorix.www.ui.main.mine.myattention.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentMessageBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.mine.blacklist.BlackBean;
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

public class FollowUserFragment extends BaseViewBindingFragment<FragmentMessageBinding>
        implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    private FllowUserAdapter mAdapter;
    /**
     * Number of pages accepted since the last reset. The value 1 selects replacing the list
     * instead of appending to it.
     */
    private int mCurPage = 0;
    /**
     * Bumped on every reset. Replies to requests sent before the latest reset are ignored.
     */
    private int mLoadGeneration = 0;
    /**
     * Cursor sent as the id query parameter. It is 0 after a reset, and after that it holds the
     * last accepted reply's getNextId.
     */
    private Integer id;


    public static FollowUserFragment newInstance() {
        return new FollowUserFragment();
    }

    @Override
    protected void bindView() {
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView = mViewBind.recyclerView;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        mAdapter = new FllowUserAdapter(mActivity);
        // onItemChildClick only sees views registered here, so both the button and the avatar are
        // listed. The switch below dispatches on the tapped view's id.
        mAdapter.addChildClickViewIds(R.id.tv_fllow, R.id.im_icon);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                BlackBean.ResultBean item = (BlackBean.ResultBean) baseQuickAdapter.getData().get(position);
                if (item != null) {
                    switch (view.getId()) {
                        case R.id.im_icon:
                            // Hands on the user id and the row position. onReceiveFollowEvent
                            // treats event positions as indices into this adapter's list.
                            LoginUserHelp.getOtherUserInfo(mActivity, item.getUserId(), 1, position);
                            break;
                        case R.id.tv_fllow:
                            // A followed row unfollows and an unfollowed row follows. The flag
                            // itself changes only in the success callbacks.
                            if (item.isCheck()) {
                                removeFollow(item, position);
                            } else {
                                AddFollow(item, position);
                            }
                            break;
                    }

                }
            }
        });
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Load-more calls loadData directly, continuing from the cursor the previous reply left in
        // id.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
    }


    /**
     * 关注用户
     */
    private void AddFollow(BlackBean.ResultBean resultBean, int position) {
        Map<String, Object> params = new HashMap<>();
        // The token read from MMKV goes into the header map; only the target userId goes into the
        // body.
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> parmars = new HashMap<>();
        parmars.put("userId", resultBean.getUserId());

        HttpManager.postRequestNoDialog(params,
                mActivity,
                "/anyong-user/concern/addConcern",
                mActivity,
                parmars,
                new ResultCallbackNew<BaseBooleanBean>() {

                    @Override
                    public void onSucceed(BaseBooleanBean result, int requestId) {
                        // onSucceed marks the row followed and rebinds the row at the position
                        // captured when it was tapped. The two error callbacks leave the row as it
                        // was.
                        resultBean.setCheck(true);
                        mAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onResponseError(String request, int requestId) {

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 取关用户
     */
    private void removeFollow(BlackBean.ResultBean resultBean, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> parmars = new HashMap<>();
        parmars.put("userId", resultBean.getUserId());

        HttpManager.postRequestNoDialog(params,
                mActivity,
                "/anyong-user/concern/delConcern",
                mActivity,
                parmars,
                new ResultCallbackNew<BaseBooleanBean>() {

                    @Override
                    public void onSucceed(BaseBooleanBean result, int requestId) {
                        // Mirrors AddFollow: success clears isCheck, so convert redraws the row
                        // with the blue follow button.
                        resultBean.setCheck(false);
                        mAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onResponseError(String request, int requestId) {

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first lazy init runs a full refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is set by hand because onRefresh also runs from onLazyInitView and from the
        // error view's retry button.
        mSRLayout.setRefreshing(true);

        resetLoadData();
    }

    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        // Turns load-more back on after resetLoadData switched it off. It is called on every reply
        // of the current generation.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }


    /**
     * 重置加载数据，清除旧数据
     */
    private void resetLoadData() {
        // Load-more is off while page one is pending, so the footer cannot send a second request
        // with the zeroed cursor.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        mCurPage = 0;
        mLoadGeneration++;
        // The state is reset first because loadData captures mLoadGeneration and reads id when it
        // builds the request.
        loadData();
    }

    /**
     * 联网请求加载数据
     */
    private void loadData() {
        // Example: a load-more is in flight under generation 5 when a pull-to-refresh raises the
        // generation to 6. When the old reply arrives, 5 != 6, so it returns without touching id,
        // mCurPage or the rows shown for the new refresh.
        final int generation = mLoadGeneration;
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("id", id);
        Map<String, Object> header = new HashMap<>();
        header.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(header,
                mActivity,
                "/anyong-user/concern/getConcernList",
                mActivity,
                params,
                new ResultCallbackNew<BaseBean<BlackBean>>() {

                    @Override
                    public void onSucceed(BaseBean<BlackBean> result, int requestId) {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        BlackBean data = result.getData();

                        List<BlackBean.ResultBean> dataList = data.getList();
                        // getNextId replaces the cursor before the rows are applied, and the new
                        // value is then passed to setLoadMoreStatues.
                        id = data.getNextId();
                        mCurPage++;
                        // On the first page of this generation, rows replace the list, or the
                        // empty view is shown with an empty list. Later pages append, and an empty
                        // later page adds nothing.
                        if (mCurPage == 1) {
                            if (CollectionHelp.isNullOrEmpty(dataList)) {
                                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂时还没有关注哦～");
                                mAdapter.setList(null);
                            } else {
                                mAdapter.setList(dataList);
                            }

                        } else if (!CollectionHelp.isNullOrEmpty(dataList)) {
                            mAdapter.addData(dataList);
                        }
                        RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, id);
                    }

                    @Override
                    public void onResponseError(String request, int requestId) {
                        // Stale failures are dropped too, so they cannot stop a newer refresh's
                        // spinner or replace its list.
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        // When rows exist, loadMoreFail() runs and they are kept. Otherwise an
                        // error view offers a full refresh.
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
                                        // Retry runs a full refresh with a new generation and a
                                        // zeroed cursor.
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

    /**
     * Delivered on the main thread, so it can edit adapter data and notify directly. A position
     * other than -1 sets isCheck on that row to the event's follow flag. For example, position 2
     * with follow false clears row 2's flag, and the notify below redraws it with the blue 关注
     * button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFollowEvent(FollowUserEvent event) {
        //同步其他页面改变的关注状态
        if (event.getPotion() != -1 && event.isFollow()) {
            mAdapter.getData().get(event.getPotion()).setCheck(true);
        } else if (event.getPotion() != -1 && !event.isFollow()) {
            mAdapter.getData().get(event.getPotion()).setCheck(false);
        }

        // Rebinds that single row through convert, so only its button style changes.
        mAdapter.notifyItemChanged(event.getPotion());
    }

    @Override
    public boolean isRegisterEventBus() {
        // Always returns true for this fragment, opting it in to EventBus so that
        // onReceiveFollowEvent can receive FollowUserEvent.
        return true;
    }
}
