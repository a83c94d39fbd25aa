/*
 * Shows the posts fetched for the user id stored under "userid" in a pull-to-refresh RecyclerView
 * that pages by a server cursor, and lets each row be deleted, liked or rewarded. onLazyInitView
 * calls onRefresh. onRefresh calls resetLoadData, which resets the cursor and page counter and
 * bumps mLoadGeneration before loadData fetches the first page. The adapter's load-more listener
 * calls loadData again for later pages, using the cursor from the previous reply. Row taps go to
 * deleteDynamic, addGiveUp or showRewardDialog, and the reward dialog fetches the wallet before
 * check posts the reward. EventBus handlers apply delete, like, reward and comment results for
 * page type 4, the value this screen passes when it opens a row's details, to the row at the
 * event's index.
 */
package com.pelrorix.www.ui.main.mine.mynew;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.library.dialog.CommonDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.ui.main.information.recharge.RechargeFragment;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoSucceededEvent;
import com.pelrorix.www.ui.main.mine.wallet.WalletIntentBean;
import com.pelrorix.www.ui.main.question.dynamicdetails.DynamicDetailsFragment;
import com.pelrorix.www.ui.main.question.dynamicdetails.EventCommentSuccess;
import com.pelrorix.www.ui.main.question.dynamicdetails.EventDelSuccess;
import com.pelrorix.www.ui.main.question.dynamicdetails.EventGiveUpSuccess;
import com.pelrorix.www.ui.main.question.dynamicdetails.EventRewardSuccess;
import com.pelrorix.www.ui.main.question.dynamicdetails.RewardsAdapter;
import com.pelrorix.www.ui.main.question.dynamicdetails.RewardsBean;
import com.pelrorix.www.ui.main.question.listtopic.DynamicListBean;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.RecyclerViewLinearDividerNew;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.UIUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the refresh listener so the swipe gesture, the first lazy load and the empty view's
 * reload button all take the same onRefresh path. The paging fields below are reset together in
 * resetLoadData. Only a reply from the current generation advances them.
 */
public class MyNewFragment extends BaseViewBindingToolbarFragment<FragmentBlacklistBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private MyNewAdapter mAdapter;
    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    /**
     * Counts accepted list replies since the last reset. The reply that makes it 1 replaces the
     * whole list, and each later reply appends.
     */
    private int mCurPage = 0;
    /**
     * Bumped on every reset. Replies to requests sent before the latest reset are ignored.
     */
    private int mLoadGeneration = 0;
    /**
     * Paging cursor sent as the "id" parameter. It is 0 after a reset, and after that it holds the
     * id carried by the last accepted reply, stored as returned.
     */
    private Object id;
    /**
     * Index of the reward option picked in the reward dialog. It is set to 0 when a price list
     * arrives and read when confirm is pressed. It is a fragment field, so a dialog opened later
     * starts with the old value until its own list loads.
     */
    private int selectPotion = 0;

    @Override
    protected void bindView() {
        // Keeps the binding's refresh layout and list in fields, which initView, the loaders and
        // the event handlers use.
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView = mViewBind.recyclerView;
    }

    @Override
    public void initImmersionBar() {
        //初始化沉浸式
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.color_F5F2FB).init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("我的动态");
        setOnToolbarLeftItemClickListener(v -> closeFragment());
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        mAdapter = new MyNewAdapter(mActivity);
        // Draws a divider between rows. It is added before initRecycler attaches the adapter and
        // layout manager.
        recyclerView.addItemDecoration(new RecyclerViewLinearDividerNew(mActivity, RecyclerView.VERTICAL, 1,
                R.color.color_login_view, 18, 18));
        // Registers the delete, reward and like views so that their taps reach the child listener
        // below instead of the row click that opens details.
        mAdapter.addChildClickViewIds(R.id.tv_del, R.id.tv_Reward, R.id.tv_list);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position captured here is the adapter index at tap time. deleteDynamic,
                // addGiveUp and showRewardDialog keep it so they can update that row when their
                // request returns.
                DynamicListBean.ResultBean bean = (DynamicListBean.ResultBean) adapter.getData().get(position);
                if (bean != null) {
                    int viewId = view.getId();
                    if (viewId == R.id.tv_del) {
                        final CommonDialog.Builder builder = new CommonDialog.Builder(mActivity);
                        // The delete request is sent only after the user confirms. Cancel just
                        // closes the dialog and leaves the row in place.
                        builder.setTitle("确认删除").setContent("删除后无法恢复，确定删除该动态吗？").goneIvClose().setPositiveButton("删除",
                                v -> {
                                    builder.dismiss();
                                    deleteDynamic(bean.getId(), position);
                                }).setNegativeButton("取消", v -> {
                            builder.dismiss();
                        }).show();
                    } else if (viewId == R.id.tv_Reward) {
                        // Rewarding and liking both need a logged-in session. Without one, the
                        // login prompt is shown and no request is made.
                        if (LoginUserHelp.isLogin(mActivity)) {
                            showRewardDialog(bean, position);
                        } else {
                            LoginUserHelp.DialogLogin(mActivity);
                        }
                    } else if (viewId == R.id.tv_list) {
                        if (LoginUserHelp.isLogin(mActivity)) {
                            // A row already marked as liked is not sent again, so the local count
                            // cannot be raised twice for the same post.
                            if (bean.isKudos()) {
                                toast("您已点赞过该动态");
                            } else {
                                // This screen only ever sends type 1, the only type for which
                                // addGiveUp updates the row's flag and count.
                                addGiveUp(bean, 1, position);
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
                DynamicListBean.ResultBean bean = (DynamicListBean.ResultBean) adapter.getData().get(position);
                if (bean != null) {
                    // The details screen receives the post id, this row's index as "potion" and
                    // page type 4. The @Subscribe handlers below act only on events with page type
                    // 4 and use that index to find the row.
                    Bundle bundle = new Bundle();
                    bundle.putLong("data", bean.getId());
                    bundle.putInt("potion", position);
                    bundle.putInt("page_type", 4);
                    bundle.putInt("userid", bean.getUserId());
                    PuppetFragmentContainerActivity.start(mActivity, DynamicDetailsFragment.class.getName(), bundle);
                }
            }
        });
        // The load-more listener is set after initRecycler, on the same adapter the list shows.
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Reaching the end of the list calls loadData without a reset, so the request reuses the
        // stored cursor and the current generation.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
    }

    /**
     * Posts the delete for the post id, with the login token as the Authorization header. On
     * success it removes the row at potion. If that was the last row, the list is cleared and the
     * same empty view used for an empty first page is installed. Errors are ignored, so the row
     * stays visible.
     */
    private void deleteDynamic(Long dynamicid, Integer potion) {
        HashMap<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.postRequest(headmap, mActivity, "/anyong-user/dynamic/delDynamic/" + dynamicid, mActivity,
                null, new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean bean, int id) {
                        toast("已删除");
                        mAdapter.remove(potion.intValue());
                        if (mAdapter.getData().size() == 0) {
                            mAdapter.setList(null);
                            RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter,
                                    R.mipmap.illustration, "暂时还没有动态哦～");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String msg, int id) {
                    }
                });
    }

    /**
     * Posts a like of the given type for the post, without a progress dialog. The row changes only
     * when the reply's boolean is true. For type 1 the row is marked liked and its count goes up
     * by one, for example from 7 to 8. Then the row is redrawn and UserInfoSucceededEvent is
     * posted for other subscribers. A false reply or any error leaves the row unchanged.
     */
    private void addGiveUp(DynamicListBean.ResultBean resultBean,
                           int type, Integer potion) {
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("id", resultBean.getId());
        stringMap.put("type", type);
        HttpManager.postRequestNoDialog(headMap, mActivity, "/anyong-user/dynamic/addDynamicKudos", mActivity, stringMap,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean result, int id) {
                        if (result.isData()) {
                            if (type == 1) {
                                resultBean.setKudos(true);
                                resultBean.setKudosCount(resultBean.getKudosCount() + 1);
                            }
                            mAdapter.notifyItemChanged(potion);
                            EventBus.getDefault().post(new UserInfoSucceededEvent());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String msg, int id) {
                    }
                });
    }


    /**
     * Builds a full-width bottom dialog of reward options, fills it from the price list request
     * and, on confirm, reads the wallet before calling check. The option adapter, the dialog and
     * the confirm button are captured by the listeners, so each opened dialog works on its own
     * list while sharing selectPotion with the fragment.
     */
    private void showRewardDialog(DynamicListBean.ResultBean resultBean, Integer position) {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.BOTTOM).setView(R.layout.dialog_rewards).setScreenWidthP(1.0f).build();
        AppCompatDialog appCompatDialog = builder.getDialog();
        //初始化控件
        RecyclerView rv_contont = builder.findViewById(R.id.rv_contont);
        RewardsAdapter adapters = new RewardsAdapter(mActivity);
        adapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RewardsBean bean = (RewardsBean) adapter.getData().get(position);
                if (bean != null) {
                    // The choice is stored twice: in selectPotion for the confirm button and in
                    // the adapter for drawing. notifyDataSetChanged redraws every cell so the
                    // highlight can move from the old cell to the new one.
                    selectPotion = position;
                    adapters.setClickPosition(position);
                    adapters.notifyDataSetChanged();
                }
            }
        });

        // Three columns. The same 16dp value is used for the item spacing and for the list's left
        // padding.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        int margin = SizeUtil.dp2px(mActivity, 16);
        rv_contont.addItemDecoration(new SpacesItemDecoration(margin, mActivity));
        rv_contont.setPadding(margin, 0, 0, 0);
        rv_contont.setLayoutManager(gridLayoutManager);
        rv_contont.setAdapter(adapters);

        HashMap<String, Object> headersMaper = new HashMap<>();
        headersMaper.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // The price list loads after the dialog is built. Until the reply arrives the adapter is
        // empty, and confirm returns at once. When the reply carries a list, the list replaces the
        // options and the first option is selected.
        HttpManager.getRequestNoDialog(headersMaper, mActivity, "/anyong-pay/dynamicReward/getRewardPriceList/1", mActivity, null,
                new ResultCallbackNew<BaseListBean<RewardsBean>>() {
                    @Override
                    public void onSucceed(BaseListBean<RewardsBean> result, int id) {
                        if (!CollectionHelp.isNull(result.getData())) {
                            adapters.setList(result.getData());
                            selectPotion = 0;
                            adapters.setClickPosition(0);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String msg, int id) {
                    }
                });
        AppCompatButton btn_sure = builder.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the get(selectPotion) reads below: with no options loaded there is
                // nothing to reward.
                if (adapters.getData().isEmpty()) {
                    return;
                }
                Map<String, Object> headersMap = new HashMap<>();
                headersMap.put("Authorization", getMMKVHelper().getString("ApploginToken",
                        ""));
                // The wallet is fetched again on every confirm, so the balance comparison uses the
                // amount at the moment of the tap.
                HttpManager.getRequestNoDialog(headersMap, mActivity, "/anyong-pay/wallet/getWallet", mActivity, null,
                        new ResultCallbackNew<BaseBean<WalletIntentBean>>() {
                            @Override
                            public void onSucceed(BaseBean<WalletIntentBean> result, int id) {
                                //判断余额是否充足
                                if (result.getData() != null) {
                                    if (result.getData().getBalance() != null) {
                                        // A balance of exactly zero opens recharge without any
                                        // comparison against the chosen price.
                                        if (result.getData().getBalance().compareTo(BigDecimal.ZERO) == 0) {
                                            //去充值
                                            PuppetFragmentContainerActivity.start(mActivity,
                                                    RechargeFragment.class.getName());
                                        } else {
                                            // A balance not below the price sends the reward;
                                            // otherwise recharge opens. If the wallet data itself
                                            // is null, nothing happens.
                                            if (result.getData().getBalance().compareTo(new BigDecimal(adapters.getData().get(selectPotion).getNumber()))
                                                    >= 0) {
                                                // The chosen option's number is the price compared
                                                // with the balance. For example, a balance of 5
                                                // against a number of 3 gives compareTo ≥ 0, so
                                                // check runs, while a balance of 2 opens recharge
                                                // instead.
                                                check(adapters.getData().get(selectPotion).getCode(),
                                                        adapters.getData().get(selectPotion).getLevel(),
                                                        adapters.getData().get(selectPotion).getNumber(),
                                                        resultBean, position, appCompatDialog, btn_sure);
                                            } else {
                                                //去充值
                                                PuppetFragmentContainerActivity.start(mActivity,
                                                        RechargeFragment.class.getName());
                                            }
                                        }
                                    } else {
                                        //去充值
                                        PuppetFragmentContainerActivity.start(mActivity,
                                                RechargeFragment.class.getName());
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                check(adapters.getData().get(selectPotion).getCode(),
                                        adapters.getData().get(selectPotion).getLevel(),
                                        adapters.getData().get(selectPotion).getNumber(),
                                        resultBean, position, appCompatDialog, btn_sure);
                            }

                            @Override
                            public void onResponseError(String msg, int id) {
                                check(adapters.getData().get(selectPotion).getCode(),
                                        adapters.getData().get(selectPotion).getLevel(),
                                        adapters.getData().get(selectPotion).getNumber(),
                                        resultBean, position, appCompatDialog, btn_sure);
                            }
                        });
            }
        });
        // This button only closes the dialog. selectPotion keeps its value until the next price
        // list loads.
        AppCompatButton btn_reset = builder.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appCompatDialog.dismiss();
            }
        });
        // The dialog is shown only after all listeners and the price request are set up.
        builder.show();
    }

    /**
     * Posts the chosen option's code with the post id, showing a progress dialog with the given
     * text, and passes btn_sure to the request as well. level and number are not sent. They are
     * used only to update the row on success, so the list does not need a reload.
     */
    private void check(String code, Integer level, Integer number,
                       DynamicListBean.ResultBean resultBean, Integer position,
                       AppCompatDialog appCompatDialog, AppCompatButton btn_sure) {
        HashMap<String, Object> headMap = new HashMap<>();
        headMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("dynamicId", resultBean.getId());
        HttpManager.postRequest(headMap, mActivity, "/anyong-pay/dynamicReward/addDynamicReward", mActivity,
                params, "打赏中", new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean result, int id) {
                        toast("打赏成功");
                        appCompatDialog.dismiss();
                        // The total rises by the option's number, and the level only ever goes up.
                        // For example, a total of 10 rewarded with number 5 becomes 15, and a row
                        // at level 2 rewarded at level 1 stays at level 2.
                        resultBean.setTotalRewardAmount(resultBean.getTotalRewardAmount() + number);
                        if (resultBean.getRewardLevel() < level) {
                            resultBean.setRewardLevel(level);
                        }
                        mAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String msg, int id) {
                    }
                }, btn_sure);
    }

    /**
     * The first load runs from the lazy-init callback, after the views and adapter are set up in
     * initView.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on here as well, so a reload started from the empty view's button
        // also shows progress.
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    /**
     * Every accepted reply calls this, success or failure. It stops the spinner and enables
     * load-more again after resetLoadData disabled it.
     */
    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * Order matters here. Load-more is disabled first so the end-of-list listener does not fire
     * during the reset. The cursor and counter then return to their start values, and the
     * generation bump makes any reply still pending from before the reset return early.
     */
    private void resetLoadData() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        mCurPage = 0;
        // For example, a page request sent at generation 3 is still pending when the user pulls to
        // refresh. The generation becomes 4 and the new first-page request captures 4. When the
        // reply tagged 3 arrives, it returns early instead of appending old rows or overwriting
        // the cursor.
        mLoadGeneration++;
        loadData();
    }

    private void loadData() {
        // Each request keeps the generation that was current when it was sent, and all three
        // callbacks compare it before touching any state.
        final int generation = mLoadGeneration;
        HashMap<String, Object> params = new HashMap<String, Object>(4);
        // id is 0 for the first page and the previous reply's cursor after that. The user id is
        // read from the activity's MMKV store under "userid".
        params.put("id", id);
        params.put("userId", mActivity.getMMKVHelper().getString("userid", ""));
        Map<String, Object> headMap = new HashMap<>();
        headMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headMap, mActivity, "/anyong-user/dynamic/getDynamicList",
                mActivity, params, new ResultCallbackNew<BaseBean<DynamicListBean>>() {
                    @Override
                    public void onSucceed(BaseBean<DynamicListBean> result, int code) {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        DynamicListBean bean = result.getData();
                        List<DynamicListBean.ResultBean> dataList = bean.getList();
                        // The reply's id becomes the cursor for the next loadData and is also
                        // handed to setLoadMoreStatues below.
                        MyNewFragment.this.id = bean.getId();
                        mCurPage++;
                        // mCurPage equal to 1 means this is the first reply since a reset. An
                        // empty list there shows the empty view, and any other list replaces the
                        // old rows. Later replies append only non-empty lists.
                        if (mCurPage == 1) {
                            if (CollectionHelp.isNullOrEmpty(dataList)) {
                                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView,
                                        mAdapter, R.mipmap.illustration, "暂时还没有动态哦～");
                                mAdapter.setList(null);
                            } else {
                                mAdapter.setList(dataList);
                            }
                        } else {
                            if (!CollectionHelp.isNullOrEmpty(dataList)) {
                                mAdapter.addData(dataList);
                            }
                        }
                        RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, MyNewFragment.this.id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int code) {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        // The spinner stops and load-more is re-enabled before the failure is
                        // shown, whichever branch follows.
                        stopRefresh();
                        // A failure keeps rows from earlier pages and marks load-more as failed.
                        // With no rows, the empty view's reload button restarts from the first page
                        // through onRefresh.
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        //列表数据加载失败，包括了第一页的情况，给出异常提示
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

                    // Same handling as onError. Only the empty-view text differs, so paging treats
                    // a server refusal and a transport failure alike.
                    @Override
                    public void onResponseError(String msg, int code) {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        //列表数据加载失败，包括了第一页的情况，给出异常提示
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter,
                                R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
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

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Removes the row at the event's index when the event is for page type 4 and its index is not
     * -1. The index is the "potion" this fragment put in the details bundle. If the removal
     * empties the list, the empty view is installed with its own text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDelEvent(EventDelSuccess messageEvent) {
        LogUtilss.logi("wjkwjk", messageEvent.getPotion() + "  " + messageEvent.getPagetype());
        if (messageEvent.getPotion() != -1 && messageEvent.getPagetype() == 4) {
            mAdapter.remove(messageEvent.getPotion().intValue());
            if (mAdapter.getData().size() == 0) {
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter,
                        R.mipmap.illustration, "暂无相应记录");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGiveUpEvent(EventGiveUpSuccess messageEvent) {
        // Applies a reported like to the row without a reload: the row is marked liked, its count
        // goes up by one and it is redrawn. The -1 and page-type checks are the same as for
        // deletion.
        if (messageEvent.getPotion() != -1 && messageEvent.getPagetype() == 4) {
            mAdapter.getData().get(messageEvent.getPotion()).setKudos(true);
            mAdapter.getData().get(messageEvent.getPotion()).setKudosCount(mAdapter.getData().get(messageEvent.getPotion()).getKudosCount() + 1);
            mAdapter.notifyItemChanged(messageEvent.getPotion());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRewareEvent(EventRewardSuccess messageEvent) {
        // Uses the same rules as the success path of check. The total rises by the event's number,
        // and the level is replaced only when the event's level is higher. For example, level 3
        // replaces 1, while level 1 leaves 3 unchanged.
        if (messageEvent.getPotion() != -1 && messageEvent.getPagetype() == 4) {
            mAdapter.getData().get(messageEvent.getPotion()).setTotalRewardAmount(
                    mAdapter.getData().get(messageEvent.getPotion()).getTotalRewardAmount() + messageEvent.getNumber());
            if (mAdapter.getData().get(messageEvent.getPotion()).getRewardLevel() < messageEvent.getLevel()) {
                mAdapter.getData().get(messageEvent.getPotion()).setRewardLevel(messageEvent.getLevel());
            }
            mAdapter.notifyItemChanged(messageEvent.getPotion());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCommentEvent(EventCommentSuccess messageEvent) {
        // Adds one to the row's comment count for each comment event aimed at page type 4, then
        // redraws only that row.
        if (messageEvent.getPotion() != -1 && messageEvent.getPagetype() == 4) {
            mAdapter.getData().get(messageEvent.getPotion()).setCommentCount(
                    mAdapter.getData().get(messageEvent.getPotion()).getCommentCount() + 1);
            mAdapter.notifyItemChanged(messageEvent.getPotion());
        }
    }
}
