/*
 * Shows one topic's posts as a paged list, and lets the user follow a post's author, like a post,
 * tip it from a bottom sheet, or open its details. Loading goes by a cursor: resetLoadData clears
 * the cursor and bumps a generation counter, then loadData fetches a page and saves the cursor
 * returned for the next page, which the adapter's load-more callback reuses. Follow, like and
 * reward requests change the tapped item in place and redraw only its row. EventBus handlers apply
 * the same changes when events tagged with page type 6 arrive for a row position.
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
import com.pelrorix.www.ui.main.question.listtopic.ListNewAdapter;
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

/**
 * ListNewDetailFragment 列表信息
 */
public class ListNewDetailFragment extends BaseViewBindingFragment<FragmentContontBinding> {

    /**
     * Taken from the view binding in bindView, so it is only usable after that callback has run.
     */
    private RecyclerView recyclerView;

    /**
     * Holds the posts shown; the child-click, item-click and EventBus handlers all read rows from
     * its data list by adapter position.
     */
    private ListNewAdapter mAdapter;
    /**
     * Read from the "data" argument in initParams; it falls back to 0 when the argument is
     * missing, and is sent with every page request.
     */
    private Integer topicId;
    /**
     * Paging cursor sent as "id". It is set to 0 on reset, then replaced by the id in each
     * successful response.
     */
    private Object id;
    /**
     * Index of the chosen tier in the reward dialog's adapter. It is shared with the dialog's
     * callbacks and is set back to 0 whenever the tier list loads.
     */
    private int selectPotion = 0;
    /**
     * Counts successful page loads since the last reset; a value of 1 means the response is the
     * first page.
     */
    private int mCurPage = 0;
    /**
     * Bumped on each reset so that a page response started before the reset can tell it is stale
     * and drop itself.
     */
    private int mLoadGeneration = 0;

    /**
     * Packs topicId under the "data" key, which initParams reads back; passing a null topicId
     * would fail when it is unboxed for putInt.
     */
    public static ListNewDetailFragment newInstance(Integer topicId) {
        ListNewDetailFragment contontFragment = new ListNewDetailFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("data", topicId);
        contontFragment.setArguments(bundle);
        return contontFragment;
    }

    /**
     * Runs before the views exist, so topicId is set before onLazyInitView triggers the first
     * load.
     */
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


    /**
     * Sets up the divider, child-click routing, row taps and the load-more hook; no data is
     * requested here, because the first load waits for onLazyInitView.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mAdapter = new ListNewAdapter(mActivity);
        recyclerView.addItemDecoration(new RecyclerViewLinearDividerNew(mActivity, LinearLayoutManager.VERTICAL, 1, R.color.color_login_view, 18, 18));
        // Only these four child views send clicks to the listener below; any other id inside a row
        // is ignored by the switch.
        mAdapter.addChildClickViewIds(R.id.tv_del, R.id.im_userIcon, R.id.tv_Reward, R.id.tv_list);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is read from the adapter's live data, so the position must still
                // match the list when the click is handled.
                final DynamicListBean.ResultBean item = (DynamicListBean.ResultBean) adapter.getData().get(position);
                if (item != null) {
                    switch (view.getId()) {
                        case R.id.im_userIcon:
                            if (LoginUserHelp.isLogin(mActivity)) {
                                // The author's profile opens only when the item's show flag is 1;
                                // any other value makes a logged-in tap do nothing.
                                if( item.getShow() == 1){
                                    LoginUserHelp.getOtherUserInfo(mActivity, item.getUserId());
                                }
                            } else {
                                LoginUserHelp.DialogLogin(mActivity);
                            }
                            break;
                        case R.id.tv_del:
                            if (LoginUserHelp.isLogin(mActivity)) {
                                // The follow button toggles: a followed author sends type 2
                                // (unfollow) and any other author sends type 1 (follow), and
                                // addTopicConcern maps each type to its endpoint.
                                if (item.isConcern()) {
                                    addTopicConcern(item, 2, position);
                                } else {
                                    addTopicConcern(item, 1, position);
                                }

                            } else {
                                LoginUserHelp.DialogLogin(mActivity);
                            }
                            break;
                        case R.id.tv_Reward:
                            if (LoginUserHelp.isLogin(mActivity)) {
                                showRewardDialog(item, position);
                            } else {
                                LoginUserHelp.DialogLogin(mActivity);
                            }
                            break;
                        case R.id.tv_list:
                            if (LoginUserHelp.isLogin(mActivity)) {
                                // A post already liked only gets a toast, so the like request
                                // never runs twice for one item. There is no unlike path here.
                                if (item.isKudos()){
                                    toast("您已点赞过该动态");
                                }else {
                                    addGiveUp(item,1 ,position);
                                }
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
                DynamicListBean.ResultBean item = (DynamicListBean.ResultBean) adapter.getData().get(position);
                if (item != null) {
                    final Bundle bundle = new Bundle();
                    // The details screen gets the post id, this row's position and page type 6;
                    // the EventBus handlers below match on that same type and position when they
                    // apply its changes.
                    bundle.putLong("data",item.getId());
                    bundle.putInt("potion",position);
                    bundle.putInt("page_type",6);
                    bundle.putInt("userid",item.getUserId());
                    PuppetFragmentContainerActivity.start(mActivity,
                            DynamicDetailsFragment.class.getName(), bundle);
                }
            }
        });
        // The load-more listener must be set after the adapter is attached. Scrolling to the end
        // then calls loadData with the saved cursor, which appends the next page.
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> ListNewDetailFragment.this.loadData());
    }


    /**
     * Builds a bottom sheet of reward tiers. Confirming it checks the wallet balance first and
     * then either posts the reward through check or opens the recharge screen; position is the
     * list row to redraw when the reward succeeds.
     */
    private void showRewardDialog(DynamicListBean.ResultBean resultBean, Integer position) {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.BOTTOM)
                .setView(R.layout.dialog_rewards)
                .setScreenWidthP(1.0f)
                .build();
        AppCompatDialog dialog = builder.getDialog();

        RecyclerView rv_contont = (RecyclerView) builder.findViewById(R.id.rv_contont);
        RewardsAdapter adapters = new RewardsAdapter(mActivity);
        adapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RewardsBean item = (RewardsBean) adapter.getData().get(position);
                if (item != null) {
                    // Records the tapped tier in the shared field that the confirm button reads,
                    // then redraws the grid to move the highlight.
                    selectPotion = position;
                    adapters.setClickPosition(position);
                    adapters.notifyDataSetChanged();
                }
            }
        });
        // A three-column grid. Its left padding equals the 16dp item spacing, so the first column
        // sits as far from the edge as the gaps between tiles.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        int spacing = SizeUtil.dp2px(mActivity, 16);
        rv_contont.addItemDecoration(new SpacesItemDecoration(spacing, mActivity));
        //设置内边距，达到距离左边有一个适合距离的边距
        rv_contont.setPadding(spacing, 0, 0, 0);
        rv_contont.setLayoutManager(gridLayoutManager);
        rv_contont.setAdapter(adapters);
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // Fetches the tier list without a progress dialog. Errors are ignored, which leaves the
        // grid empty and the confirm button inactive.
        HttpManager.getRequestNoDialog(params, mActivity, "/anyong-pay/dynamicReward/getRewardPriceList/1", mActivity, null, new ResultCallbackNew<BaseListBean<RewardsBean>>() {
            @Override
            public void onSucceed(BaseListBean<RewardsBean> data, int id) {
                if (!CollectionHelp.isNull(data.getData())) {
                    adapters.setList(data.getData());
                    // Loading a list resets the selection to the first tier, so the field and the
                    // highlight agree even if an earlier dialog left another index.
                    selectPotion = 0;
                    adapters.setClickPosition(0);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });


        AppCompatButton btn_sure = (AppCompatButton) builder.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>();
                params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                // With no tiers loaded the button does nothing, which also keeps the indexed reads
                // of selectPotion below from running on an empty list.
                if (CollectionHelp.isNullOrEmpty(adapters.getData())) {
                    return;
                }
                // Fetches the wallet before paying. A balance of exactly zero, a null balance, or
                // a balance below the selected tier's number opens RechargeFragment; a balance at
                // or above it calls check.
                HttpManager.getRequestNoDialog(params, mActivity, "/anyong-pay/wallet/getWallet", mActivity, null, new ResultCallbackNew<BaseBean<WalletIntentBean>>() {
                    @Override
                    public void onSucceed(BaseBean<WalletIntentBean> data, int ids) {
                        if (data.getData() != null) {
                            if (data.getData().getBalance() != null) {
                                // Worked example: with a tier number of 5, a balance of 10
                                // compares as 1 and 5 compares as 0, so both go on to check, while
                                // 3 compares as -1 and opens recharge. A balance of 0 is sent to
                                // recharge before any comparison.
                                if (data.getData().getBalance().compareTo(BigDecimal.ZERO) == 0) {
                                    PuppetFragmentContainerActivity.start(mActivity,
                                            RechargeFragment.class.getName());
                                } else if (data.getData().getBalance().compareTo(new BigDecimal(adapters.getData().get(selectPotion).getNumber())) == 0 || data.getData().getBalance().compareTo(new BigDecimal(adapters.getData().get(selectPotion).getNumber())) == 1) {
                                    check(adapters.getData().get(selectPotion).getCode(), adapters.getData().get(selectPotion).getLevel(), adapters.getData().get(selectPotion).getNumber(), resultBean, position, dialog, btn_sure);
                                } else {
                                    PuppetFragmentContainerActivity.start(mActivity,
                                            RechargeFragment.class.getName());
                                }
                            } else {
                                PuppetFragmentContainerActivity.start(mActivity,
                                        RechargeFragment.class.getName());
                            }
                        }
                    }

                    // If the wallet request fails, or the server rejects it, the reward goes
                    // straight to check with the selected tier, so the balance test is skipped.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        check(adapters.getData().get(selectPotion).getCode(), adapters.getData().get(selectPotion).getLevel(), adapters.getData().get(selectPotion).getNumber(), resultBean, position, dialog, btn_sure);
                    }

                    @Override
                    public void onResponseError(String response, int id) {
                        check(adapters.getData().get(selectPotion).getCode(), adapters.getData().get(selectPotion).getLevel(), adapters.getData().get(selectPotion).getNumber(), resultBean, position, dialog, btn_sure);
                    }

                });
            }

        });

        // The button with id btn_reset only closes the sheet; it does not clear the selection.
        AppCompatButton btn_cancel = (AppCompatButton) builder.findViewById(R.id.btn_reset);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shows the sheet while the tier request may still be in flight; the grid fills in when
        // onSucceed runs.
        builder.show();
    }

    /**
     * Posts the chosen tier's code and the post id as a reward. Only a true result closes the
     * dialog and updates the row: the number is added to the row's running total, and its level
     * rises to the tier level.
     */
    private void check(String code, Integer level, Integer number, DynamicListBean.ResultBean resultBean, Integer potion, AppCompatDialog dialog, AppCompatButton btn_sure) {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params1 = new HashMap<>();
        params1.put("code", code);
        params1.put("dynamicId", resultBean.getId());
        // This call takes a progress label and the confirm button, unlike the NoDialog variants
        // used elsewhere in this file.
        HttpManager.postRequest(params, mActivity, "/anyong-pay/dynamicReward/addDynamicReward", mActivity, params1, "打赏中", new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean data, int id) {
                if (data.isData()) {
                    toast("打赏成功");
                    dialog.dismiss();
                    // The count is added on the client, not fetched again: a total of 20 with a
                    // tier number of 5 shows 25.
                    resultBean.setTotalRewardAmount(resultBean.getTotalRewardAmount() + number);
                    // The level only ever goes up: a row at level 2 moves to 3 for a level-3 tier,
                    // but a row at level 4 stays at 4.
                    if (resultBean.getRewardLevel() < level) {
                        resultBean.setRewardLevel(level);
                    }
                    // Redraws only the rewarded row; position is the one captured when the dialog
                    // opened, so it assumes the list has not changed since.
                    mAdapter.notifyItemChanged(potion);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String response, int id) {
            }

        }, btn_sure);
    }

    /**
     * Sends a like for the post. On a true result with type 1, it marks the item liked and adds
     * one to its count in place; any other type only redraws the row.
     */
    private void addGiveUp(DynamicListBean.ResultBean resultBean, int type, Integer potion) {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params2 = new HashMap<>();
        params2.put("id", resultBean.getId());
        params2.put("type", type);
        HttpManager.postRequestNoDialog(params, mActivity, "/anyong-user/dynamic/addDynamicKudos", mActivity, params2, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean data, int id) {
                if (data.isData()) {
                    if (type == 1) {
                        resultBean.setKudos(true);
                        resultBean.setKudosCount(resultBean.getKudosCount() + 1);
                    }
                    mAdapter.notifyItemChanged(potion);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String response, int id) {
            }
        });
    }


    /**
     * Follows (type 1) or unfollows (type 2) the post's author by userId, and on a true result
     * sets the concern flag to match.
     */
    private void addTopicConcern(DynamicListBean.ResultBean dynamicVo, int type, Integer potion) {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params1 = new HashMap<>();
        params1.put("userId", dynamicVo.getUserId());
        String url = "";
        if (type == 2) {
            url = "/anyong-user/concern/delConcern";
        } else if (type == 1) {
            url = "/anyong-user/concern/addConcern";
        }
        HttpManager.postRequestNoDialog(params, mActivity, url, mActivity, params1, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean data, int id) {
                if (data.isData()) {
                    if (type == 1) {
                        dynamicVo.setConcern(true);
                    } else if (type == 2) {
                        dynamicVo.setConcern(false);
                    }
                    // Only the tapped row is redrawn, even though other rows may belong to the
                    // same author and still show the old follow state.
                    mAdapter.notifyItemChanged(potion);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String response, int id) {
            }
        });
    }


    /**
     * Left empty, so becoming visible again does not reload; refreshes come from onLazyInitView or
     * TopicRefreshEvent.
     */
    @Override
    public void onSupportVisible() {

    }

    /**
     * Runs the first load when the fragment is first shown lazily, by way of onRefresh.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        LogUtilss.logi("wjkwjk", "onLazyInitView");
        onRefresh();
    }

    /**
     * Public entry for a full reload; it is used by the first show, the topic refresh event and
     * the retry buttons on the error views.
     */
    public void onRefresh() {
        resetLoadData();
    }

    /**
     * Turns load-more back on after any response; resetLoadData turns it off, so the first page
     * request and a scroll-triggered load cannot overlap.
     */
    private void stopRefresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * The order matters: load-more is turned off, the cursor and page count are cleared, and the
     * generation is bumped, all before loadData reads them.
     */
    private void resetLoadData() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        mCurPage = 0;
        mLoadGeneration++;
        loadData();
    }

    /**
     * Requests one page using the current cursor. The first success after a reset replaces the
     * list and later successes append to it; on failure the view shows a load-more failure, or,
     * when the list is empty, an error view with a retry.
     */
    private void loadData() {
        // Snapshot of the generation. If a reset happens while this request runs, the check in
        // onSucceed drops the now stale page.
        final int generation = mLoadGeneration;
        final HashMap<String, Object> params = new HashMap<>(1);
        params.put("id", id);
        params.put("topicId", topicId);
        Map<String, Object> params1 = new HashMap<>();
        params1.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // Headers go in params1 (the auth token) and query values in params (the cursor and
        // topic), which matches the header/body order used by the other calls in this file.
        HttpManager.getRequestNoDialog(params1, mActivity, "/anyong-user/dynamic/topic/detail/getLatestDynamic", mActivity, params,
                new ResultCallbackNew<BaseBean<DynamicListBean>>() {
                    @Override
                    public void onSucceed(BaseBean<DynamicListBean> pageBean, int ids) {
                        // Worked example: a load runs with generation 3 and a refresh moves it to
                        // 4; when the old page arrives, 3 != 4, so it returns without touching the
                        // cursor or the list.
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        DynamicListBean data = pageBean.getData();
                        List<DynamicListBean.ResultBean> records = data.getList();
                        // The next cursor comes from the response, not from the last record, and
                        // it is also passed to setLoadMoreStatues below.
                        id = data.getId();
                        mCurPage++;
                        // After a reset, mCurPage goes from 0 to 1 here, so the page replaces the
                        // list; later pages make it 2, 3 and so on, and their records are
                        // appended.
                        if (mCurPage == 1) {
                            if (CollectionHelp.isNullOrEmpty(records)) {
                                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
                                // Clearing the list after setting the empty view lets the adapter
                                // show that view instead of stale rows.
                                mAdapter.setList(null);
                            } else {
                                mAdapter.setList(records);
                            }
                        } else {
                            // An empty later page appends nothing; whether loading ends is left to
                            // setLoadMoreStatues with the new cursor.
                            if (!CollectionHelp.isNullOrEmpty(records)) {
                                mAdapter.addData(records);
                            }
                        }
                        RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopRefresh();
                        // With rows already shown, a failed page only marks load-more as failed,
                        // so the user keeps the list and can retry by scrolling.
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        // With nothing shown, the list is cleared and an error view with a reload
                        // button is set; that button calls onRefresh, which resets the cursor.
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter,
                                R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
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
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter,
                                R.mipmap.illustration,
                                "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onRefresh();
                                    }
                                });
                    }
                });
    }

    /**
     * A topic refresh event reloads only while this fragment is visible; one that arrives while it
     * is hidden is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(TopicRefreshEvent messageEvent) {
        LogUtilss.logi("wjkwjk","进来刷新2");
        if (isSupportVisible()) {
            onRefresh();
        }
    }
    /**
     * Removes the deleted post's row, but only for events tagged with page type 6, which this
     * fragment puts into the details bundle; a position of -1 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDelEvent(EventDelSuccess s) {
        if (s.getPotion() == -1) {
        } else {
            if(s.getPagetype() == 6){
                mAdapter.remove(s.getPotion());
                // Removing the last row shows the same empty view as an empty first page.
                if (mAdapter.getData().size() == 0) {
                    mAdapter.setList(null);
                    RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
                }
            }
        }
    }

    /**
     * Mirrors addTopicConcern's update for a change made on the details screen: type 1 sets
     * followed, type 2 clears it, and the row at the given position is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFollowEvent(EventFollowSuccess s) {
        if (s.getPotion() == -1) {
        } else {
            if(s.getPagetype() == 6){
                if (s.getType() == 1) {
                    mAdapter.getData().get(s.getPotion()).setConcern(true);
                } else if (s.getType() == 2) {
                    mAdapter.getData().get(s.getPotion()).setConcern(false);
                }
                mAdapter.notifyItemChanged(s.getPotion());
            }
        }
    }

    /**
     * Mirrors a like from the details screen: it marks the row liked and adds one to its count.
     * Unlike the list button, it does not check whether the row was already liked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGiveUpEvent(EventGiveUpSuccess s) {
        if (s.getPotion() == -1) {
        } else {
            if(s.getPagetype() == 6){
                mAdapter.getData().get(s.getPotion()).setKudos(true);
                mAdapter.getData().get(s.getPotion()).setKudosCount(mAdapter.getData().get(s.getPotion()).getKudosCount()+1);
                mAdapter.notifyItemChanged(s.getPotion());
            }
        }
    }

    /**
     * Mirrors check's update for a reward made on the details screen: it adds the event's number
     * to the total and raises the level only when the event's level is higher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRewareEvent(EventRewardSuccess s) {
        if (s.getPotion() == -1) {
        } else {
            if(s.getPagetype() == 6){
                mAdapter.getData().get(s.getPotion()).setTotalRewardAmount(mAdapter.getData().get(s.getPotion()).getTotalRewardAmount()+s.getNumber());
                if(mAdapter.getData().get(s.getPotion()).getRewardLevel() < s.getLevel()){
                    mAdapter.getData().get(s.getPotion()).setRewardLevel(s.getLevel());
                }
                mAdapter.notifyItemChanged(s.getPotion());
            }
        }
    }

    /**
     * Adds one to the row's comment count for a comment posted on the details screen, then redraws
     * that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCommentEvent(EventCommentSuccess s) {
        if (s.getPotion() == -1) {
        } else {
            if(s.getPagetype() == 6){
                mAdapter.getData().get(s.getPotion()).setCommentCount(mAdapter.getData().get(s.getPotion()).getCommentCount()+1);
                mAdapter.notifyItemChanged(s.getPotion());
            }
        }
    }

    /**
     * Returning true makes the base class register this fragment with EventBus, which the handlers
     * above need in order to receive events.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
