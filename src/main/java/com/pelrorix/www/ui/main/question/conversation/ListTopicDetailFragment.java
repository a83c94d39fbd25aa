/*
 * Shows a paged feed of posts for one topic, with follow, like, reward and open-detail actions on
 * each row, and keeps the rows in step with actions reported over EventBus. The topic id comes in
 * through newInstance and initParams. initView wires the adapter and its load-more listener, and
 * onLazyInitView starts the first load through onRefresh, resetLoadData and loadData. Paging uses
 * a cursor: each response's id is kept in the id field and sent back with the next request,
 * mCurPage tells the first page from later ones, and mLoadGeneration lets stale success callbacks
 * be dropped. Follow, like and reward requests change the row bean in place and redraw that one
 * position, but only when the response data is true.
 */
package com.pelrorix.www.ui.main.question.conversation;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentContontBinding;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.ui.main.information.recharge.RechargeFragment;
import com.pelrorix.www.ui.main.mine.wallet.WalletIntentBean;
import com.pelrorix.www.ui.main.question.dynamicdetails.DynamicDetailsFragment;
import com.pelrorix.www.ui.main.question.dynamicdetails.EventCommentSuccess;
import com.pelrorix.www.ui.main.question.dynamicdetails.EventDelSuccess;
import com.pelrorix.www.ui.main.question.dynamicdetails.EventFollowSuccess;
import com.pelrorix.www.ui.main.question.dynamicdetails.EventGiveUpSuccess;
import com.pelrorix.www.ui.main.question.dynamicdetails.EventRewardSuccess;
import com.pelrorix.www.ui.main.question.dynamicdetails.RewardsAdapter;
import com.pelrorix.www.ui.main.question.dynamicdetails.RewardsBean;
import com.pelrorix.www.ui.main.question.listtopic.DynamicListBean;
import com.pelrorix.www.ui.main.question.listtopic.ListTopicAdapter;
import com.pelrorix.www.ui.main.question.topicdetails.TopicRefreshEvent;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.RecyclerViewLinearDividerNew;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.SizeUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListTopicDetailFragment extends BaseViewBindingFragment<FragmentContontBinding> {

    /**
     * Cursor sent as the "id" query parameter. It is set to 0L for the first page, replaced by the
     * id each successful response returns, and passed to RecyclerViewUtils.setLoadMoreStatues
     * after every page.
     */
    private Object id;
    /**
     * Counts successful page loads since the last reset. The value 1 right after the increment
     * marks the first page, which replaces the list instead of appending to it.
     */
    private int mCurPage = 0;
    /**
     * Bumped on every reset. loadData captures it so a success from a request started before the
     * latest reset is ignored. Example: a load-more is sent at generation 3, then a refresh makes
     * it 4, so the old response sees 3 != 4 and returns without touching the list or the cursor.
     */
    private int mLoadGeneration = 0;
    /**
     * Index of the reward tier chosen in the dialog's price grid, read when the confirm button
     * builds the reward call. It is a field, so it outlives one dialog, and it is set back to 0
     * whenever a price list arrives.
     */
    private int selectPotion = 0;
    private RecyclerView recyclerView;
    private ListTopicAdapter mAdapter;
    /**
     * Topic whose feed is listed. It is null when the fragment has no arguments; otherwise it is
     * the "data" argument, or 0 when that key is absent.
     */
    private Integer topicId;

    /**
     * Stores the topic id under the "data" key, which initParams reads back.
     */
    public static ListTopicDetailFragment newInstance(Integer data) {
        ListTopicDetailFragment fragment = new ListTopicDetailFragment();
        Bundle args = new Bundle();
        args.putInt("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            topicId = getArguments().getInt("data", 0);
        }
    }

    @Override
    protected void bindView() {
        recyclerView = mViewBind.recyclerView;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mAdapter = new ListTopicAdapter(mActivity);

        recyclerView.addItemDecoration(new RecyclerViewLinearDividerNew(mActivity, RecyclerView.VERTICAL, 1, R.color.color_login_view, 18, 18));
        // Only these child views go to the child-click listener. A tap anywhere else on the row
        // reaches the item click listener instead.
        mAdapter.addChildClickViewIds(R.id.tv_del, R.id.im_userIcon, R.id.tv_Reward, R.id.tv_list);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int potion) {
                // The position indexes the adapter's current data list, and a null entry is
                // skipped.
                DynamicListBean.ResultBean resultBean = (DynamicListBean.ResultBean) adapter.getData().get(potion);
                if (resultBean != null) {
                    switch (view.getId()) {
                        case R.id.tv_del://关注
                            if (LoginUserHelp.isLogin(mActivity)) {
                                // Following toggles: an author already followed is unfollowed with
                                // type 2, otherwise followed with type 1.
                                if (resultBean.isConcern()) {
                                    addTopicConcern(resultBean, 2, potion);
                                } else {
                                    addTopicConcern(resultBean, 1, potion);
                                }
                            } else {
                                LoginUserHelp.DialogLogin(mActivity);
                            }
                            break;
                        case R.id.im_userIcon:
                            if (LoginUserHelp.isLogin(mActivity)) {
                                // The author's profile opens only when the row's show flag is 1.
                                // Any other value does nothing for a logged-in user.
                                if (resultBean.getShow().intValue() == 1) {
                                    LoginUserHelp.getOtherUserInfo(mActivity, resultBean.getUserId());
                                }
                            } else {
                                LoginUserHelp.DialogLogin(mActivity);
                            }
                            break;
                        case R.id.tv_list://点赞
                            if (LoginUserHelp.isLogin(mActivity)) {
                                // A row already liked only shows a toast. Liking is always sent as
                                // type 1 from here, with no unlike path.
                                if (resultBean.isKudos()) {
                                    toast("您已点赞过该动态");
                                } else {

                                    addGiveUp(resultBean, 1, potion);
                                }
                            } else {
                                LoginUserHelp.DialogLogin(mActivity);
                            }
                            break;
                        case R.id.tv_Reward://打赏
                            if (LoginUserHelp.isLogin(mActivity)) {
                                showRewardDialog(resultBean, potion);
                            } else {
                                LoginUserHelp.DialogLogin(mActivity);
                            }
                            break;
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen in the container activity with the post id, author id,
                // this row's position and page type 5. The EventBus handlers below act only on
                // page type 5 and use the event's position as a direct index into this list.
                DynamicListBean.ResultBean resultBean = (DynamicListBean.ResultBean) adapter.getData().get(position);
                if (resultBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("data", resultBean.getId());
                    bundle.putInt("potion", position);
                    bundle.putInt("page_type", 5);
                    bundle.putInt("userid", resultBean.getUserId());
                    PuppetFragmentContainerActivity.start(mActivity, DynamicDetailsFragment.class.getName(), bundle);
                }
            }
        });
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Load more fetches the next page with the current cursor. resetLoadData turns it off
        // during a reset, and stopRefresh turns it back on when a response arrives.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadData();
        });
    }

    /**
     * Opens a bottom dialog with a three-column grid of reward prices loaded from the server, plus
     * confirm and cancel buttons. Confirm first fetches the wallet and compares its balance with
     * the chosen tier's number. A zero or missing balance, or one below the price, opens the
     * recharge screen; an equal or larger balance calls check. If the wallet request fails, check
     * is still called. If the wallet response has no data, nothing happens and the dialog stays
     * open.
     */
    private void showRewardDialog(DynamicListBean.ResultBean resultBean, Integer potion) {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.BOTTOM)
                .setView(R.layout.dialog_rewards)
                .setScreenWidthP(1f)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        RecyclerView view = (RecyclerView) builder.findViewById(R.id.rv_contont);
        RewardsAdapter adapters = new RewardsAdapter(mActivity);

        adapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RewardsBean rbean = (RewardsBean) adapter.getData().get(position);
                if (rbean != null) {
                    // Remembers the tapped tier and highlights it. notifyDataSetChanged redraws
                    // every cell, so the previous highlight is cleared as well.
                    selectPotion = position;
                    adapters.setClickPosition(position);
                    adapters.notifyDataSetChanged();
                }
            }
        });
        final GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        int dp2px = SizeUtil.dp2px(mActivity, 16);
        view.addItemDecoration(new SpacesItemDecoration(dp2px, mActivity));
        view.setPadding(dp2px, 0, 0, 0);
        view.setLayoutManager(manager);
        view.setAdapter(adapters);
        Map<String, Object> mapHeard1 = new HashMap<>();
        mapHeard1.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(mapHeard1, mActivity, "/anyong-pay/dynamicReward/getRewardPriceList/1", mActivity, null, new ResultCallbackNew<BaseListBean<RewardsBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String response, int id) {
            }

            @Override
            public void onSucceed(BaseListBean<RewardsBean> response, int id) {
                List<RewardsBean> data = response.getData();
                // A new price list starts with the first tier selected, so selectPotion indexes
                // into this list. On an error the grid stays empty, and confirm then returns
                // early.
                if (!CollectionHelp.isNull(data)) {
                    adapters.setList(data);
                    selectPotion = 0;
                    adapters.setClickPosition(0);
                }
            }
        });
        AppCompatButton btn_sure = (AppCompatButton) builder.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing can be rewarded until the price list has loaded.
                if (CollectionHelp.isNullOrEmpty(adapters.getData())) {
                    return;
                }
                Map<String, Object> mapHeard1 = new HashMap<>();
                mapHeard1.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                HttpManager.getRequestNoDialog(mapHeard1, mActivity, "/anyong-pay/wallet/getWallet", mActivity, null, new ResultCallbackNew<BaseBean<WalletIntentBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The wallet lookup failed, but the reward is still sent with the selected
                        // tier's code, level and number.
                        check(adapters.getData().get(selectPotion).getCode(), adapters.getData().get(selectPotion).getLevel(), adapters.getData().get(selectPotion).getNumber(), resultBean, potion, dialog, btn_sure);
                    }

                    @Override
                    public void onResponseError(String response, int id) {
                        check(adapters.getData().get(selectPotion).getCode(), adapters.getData().get(selectPotion).getLevel(), adapters.getData().get(selectPotion).getNumber(), resultBean, potion, dialog, btn_sure);
                    }

                    @Override
                    public void onSucceed(BaseBean<WalletIntentBean> response, int id) {
                        WalletIntentBean data = response.getData();
                        if (data != null) {
                            if (data.getBalance() != null) {
                                // compareTo is used instead of equals, so a balance of 0 or 0.00
                                // both count as empty.
                                if (data.getBalance().compareTo(BigDecimal.ZERO) == 0) {
                                    PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                } else {
                                    // BigDecimal.compareTo returns 0 or 1 when the balance is at
                                    // least the price. Example: a balance of 10.00 against a price
                                    // of 10 gives 0, so check runs; a balance of 9.50 gives -1, so
                                    // the recharge screen opens.
                                    if (data.getBalance().compareTo(new BigDecimal(adapters.getData().get(selectPotion).getNumber())) == 0 || data.getBalance().compareTo(new BigDecimal(adapters.getData().get(selectPotion).getNumber())) == 1) {
                                        check(adapters.getData().get(selectPotion).getCode(), adapters.getData().get(selectPotion).getLevel(), adapters.getData().get(selectPotion).getNumber(), resultBean, potion, dialog, btn_sure);
                                    } else {
                                        PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                    }
                                }
                            } else {
                                PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                            }
                        }
                    }
                });
            }
        });

        AppCompatButton btn_reset = (AppCompatButton) builder.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without rewarding.
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Posts the reward for this post using only the tier code and the post id. On a true result it
     * closes the dialog and updates the row locally instead of reloading: the total grows by the
     * tier's number, and the level is raised only if the new level is higher. Example: a total of
     * 20 at level 1 plus a reward of 5 at level 2 gives 25 at level 2, and a later level 1 reward
     * keeps level 2. Failures leave the dialog open.
     */
    private void check(String code, Integer level, Integer number, DynamicListBean.ResultBean resultBean, Integer potion, AppCompatDialog dialog, AppCompatButton btn_sure) {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> param = new HashMap<>();
        param.put("code", code);
        param.put("dynamicId", resultBean.getId());
        HttpManager.postRequest(headers, mActivity, "/anyong-pay/dynamicReward/addDynamicReward", mActivity, param, "打赏中", new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String response, int id) {
            }

            @Override
            public void onSucceed(BaseBooleanBean response, int id) {
                if (response.isData()) {
                    toast("打赏成功");
                    dialog.dismiss();
                    resultBean.setTotalRewardAmount(resultBean.getTotalRewardAmount() + number);
                    if (resultBean.getRewardLevel() < level) {//原层级低于本次打赏层级时更新
                        resultBean.setRewardLevel(level);
                    }
                    mAdapter.notifyItemChanged(potion);
                }
            }
        }, btn_sure);
    }

    /**
     * Posts a like of the given type for the post id. Only type 1 marks the bean liked and adds
     * one to its count, but any true response redraws the row.
     */
    private void addGiveUp(DynamicListBean.ResultBean resultBean, int type, Integer potion) {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> param1 = new HashMap<>();
        param1.put("id", resultBean.getId());
        param1.put("type", type);
        HttpManager.postRequestNoDialog(headers, mActivity, "/anyong-user/dynamic/addDynamicKudos", mActivity, param1, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {

            }

            @Override
            public void onSucceed(BaseBooleanBean response, int id) {
                if (response.isData()) {
                    if (type == 1) {//界面数据同步
                        resultBean.setKudos(true);
                        resultBean.setKudosCount(resultBean.getKudosCount() + 1);
                    }
                    mAdapter.notifyItemChanged(potion);
                }
            }
        });
    }

    /**
     * Follows or unfollows the post's author, sending the author's userId rather than the post id.
     * The endpoint is picked by type, and on a true response the row's followed flag is set to
     * match. Only the tapped position is redrawn.
     */
    private void addTopicConcern(DynamicListBean.ResultBean resultBean, int type, Integer potion) {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> param1 = new HashMap<>();
        param1.put("userId", resultBean.getUserId());
        // The url stays empty unless type is 1 or 2. Both callers pass only those values.
        String url = "";
        if (type == 2) {
            url = "/anyong-user/concern/delConcern";
        } else if (type == 1) {
            url = "/anyong-user/concern/addConcern";
        }
        HttpManager.postRequestNoDialog(headers, mActivity, url, mActivity, param1, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {

            }

            @Override
            public void onSucceed(BaseBooleanBean response, int id) {
                if (response.isData()) {
                    if (type == 1) resultBean.setConcern(true);
                    else if (type == 2) resultBean.setConcern(false);
                    mAdapter.notifyItemChanged(potion);
                }
            }
        });
    }

    /**
     * The first load happens here, once the fragment is first shown lazily, rather than in
     * initView.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        onRefresh();
    }


    public void onRefresh() {
        resetLoadData();
    }

    /**
     * Turns load more back on after resetLoadData switched it off. The failure handlers call it,
     * and a success calls it only when the success is not stale.
     */
    private void stopRefresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * Load more is switched off first so the scroll listener starts no second request while page
     * one loads. The cursor, page count and generation are then reset, so the next success is
     * treated as page 1.
     */
    private void resetLoadData() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0L;
        mCurPage = 0;
        mLoadGeneration++;
        loadData();
    }

    private void loadData() {
        // Captured per request so onSucceed can tell whether a reset has happened since this
        // request was sent.
        final int generation = mLoadGeneration;
        HashMap<String, Object> param = new HashMap<>(1);
        // The cursor together with topicId selects the next page of this topic's feed.
        param.put("id", id);
        param.put("topicId", topicId);
        Map<String, Object> mapHeard1 = new HashMap<>();
        mapHeard1.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(mapHeard1, mActivity, "/anyong-user/dynamic/topic/detail/getRecommendDynamic", mActivity, param, new ResultCallbackNew<BaseBean<DynamicListBean>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                stopRefresh();
                // A failed load-more keeps the loaded list; any other failure clears it and a retry
                // view then restarts from the first page.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    //加载更多失败
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Emptying the adapter lets the clickable empty view set next take the list's
                // place.
                mAdapter.setList(null);
                //未连接到服务器，显示点击重新加载
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }

            @Override
            public void onResponseError(String response, int id) {
                stopRefresh();
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    //加载更多失败
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                mAdapter.setList(null);
                //显示列表点击回调请求
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }

            @Override
            public void onSucceed(BaseBean<DynamicListBean> response, int ids) {
                // A stale success from before the last reset is dropped entirely, without
                // re-enabling load more or moving the cursor.
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                DynamicListBean data = response.getData();
                List<DynamicListBean.ResultBean> myData = data.getList();
                // The returned id becomes the cursor for the next load-more request.
                id = data.getId();
                mCurPage++;
                // Page 1 replaces the list or shows the empty view. Later pages append, and an
                // empty later page adds nothing.
                if (mCurPage == 1) {
                    if (CollectionHelp.isNullOrEmpty(myData)) {//无数据显示缺省图
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
                        mAdapter.setList(null);
                    } else {
                        mAdapter.setList(myData);
                    }
                } else {
                    if (!CollectionHelp.isNullOrEmpty(myData)) {
                        mAdapter.addData(myData);
                    }
                }
                //更新加载更多状态
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, id);
            }
        });
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(TopicRefreshEvent topicRefreshEvent) {
        LogUtilss.logi("wjkwjk", "进来刷新1");
        // Refreshes only while visible; a hidden fragment ignores the event and keeps its current
        // list.
        if (isSupportVisible()) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDelEvent(EventDelSuccess eventDelSuccess) {
        // Applied only for page type 5 and a real position, not -1. The position is used directly
        // as the list index, so it must still point at the same row. When the last row is removed,
        // the empty view is shown.
        if (eventDelSuccess.getPotion() != -1 && eventDelSuccess.getPagetype() == 5) {
            mAdapter.remove(eventDelSuccess.getPotion().intValue());
            if (mAdapter.getData().size() == 0) {//无数据显示缺省图
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFollowEvent(EventFollowSuccess eventFollowSuccess) {
        if (eventFollowSuccess.getPotion() != -1 && eventFollowSuccess.getPagetype() == 5) {
            // Type 1 marks the author followed and type 2 unfollowed. Any other type redraws the
            // row unchanged.
            if (eventFollowSuccess.getType() == 1) {
                mAdapter.getData().get(eventFollowSuccess.getPotion()).setConcern(true);
            } else if (eventFollowSuccess.getType() == 2) {
                mAdapter.getData().get(eventFollowSuccess.getPotion()).setConcern(false);
            }
            mAdapter.notifyItemChanged(eventFollowSuccess.getPotion());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGiveUpEvent(EventGiveUpSuccess eventGiveUpSuccess) {
        if (eventGiveUpSuccess.getPotion() != -1 && eventGiveUpSuccess.getPagetype() == 5) {
            // Mirrors the local update that addGiveUp makes for a type 1 like: the row is marked
            // liked and its count goes up by one.
            mAdapter.getData().get(eventGiveUpSuccess.getPotion()).setKudos(true);
            mAdapter.getData().get(eventGiveUpSuccess.getPotion()).setKudosCount(mAdapter.getData().get(eventGiveUpSuccess.getPotion()).getKudosCount() + 1);
            mAdapter.notifyItemChanged(eventGiveUpSuccess.getPotion());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRewareEvent(EventRewardSuccess eventRewardSuccess) {
        if (eventRewardSuccess.getPotion() != -1 && eventRewardSuccess.getPagetype() == 5) {
            // Uses the same rule as check: the number is added to the total, and the level is
            // raised only when the event's level is higher.
            mAdapter.getData().get(eventRewardSuccess.getPotion()).setTotalRewardAmount(mAdapter.getData().get(eventRewardSuccess.getPotion()).getTotalRewardAmount() + eventRewardSuccess.getNumber());
            if (mAdapter.getData().get(eventRewardSuccess.getPotion()).getRewardLevel() < eventRewardSuccess.getLevel()) {//原层级低于本次打赏层级时更新
                mAdapter.getData().get(eventRewardSuccess.getPotion()).setRewardLevel(eventRewardSuccess.getLevel());
            }
            mAdapter.notifyItemChanged(eventRewardSuccess.getPotion());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCommentEvent(EventCommentSuccess eventCommentSuccess) {
        if (eventCommentSuccess.getPotion() != -1 && eventCommentSuccess.getPagetype() == 5) {
            // Adds one comment to the row's count and redraws only that position.
            mAdapter.getData().get(eventCommentSuccess.getPotion()).setCommentCount(mAdapter.getData().get(eventCommentSuccess.getPotion()).getCommentCount() + 1);
            mAdapter.notifyItemChanged(eventCommentSuccess.getPotion());
        }
    }
}
