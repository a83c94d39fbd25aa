/*
 * Shows a paged list of recommended topic posts and lets a logged-in user follow a post's author,
 * like a post, reward a post or open its details. Pages load with a cursor id: a refresh resets it
 * to 0, and each successful response returns the next cursor, which the following load-more
 * request sends back. Row actions post to the server, and on success they change the row's bean in
 * place and redraw only that row by its position. The details screen gets the row position and
 * page type 1, and sends them back in EventBus events. Those events apply the same changes to the
 * row at that position, so the position must still point to the same row when the event arrives.
 */
package com.pelrorix.www.ui.main.question.listtopic;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.pelrorix.www.ui.main.question.DynamicRefreshEvent;
import com.pelrorix.www.ui.main.question.dynamicdetails.DynamicDetailsFragment;
import com.pelrorix.www.ui.main.question.dynamicdetails.EventCommentSuccess;
import com.pelrorix.www.ui.main.question.dynamicdetails.EventDelSuccess;
import com.pelrorix.www.ui.main.question.dynamicdetails.EventFollowSuccess;
import com.pelrorix.www.ui.main.question.dynamicdetails.EventGiveUpSuccess;
import com.pelrorix.www.ui.main.question.dynamicdetails.EventRewardSuccess;
import com.pelrorix.www.ui.main.question.dynamicdetails.RewardsAdapter;
import com.pelrorix.www.ui.main.question.dynamicdetails.RewardsBean;
import com.pelrorix.www.util.CollectionHelp;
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
 * The bound layout supplies the RecyclerView; mAdapter, id and mCurPage hold the paging state that
 * loadData and its callbacks share.
 */
public class ListTopicFragment extends BaseViewBindingFragment<FragmentContontBinding> {

    private ListTopicAdapter mAdapter;
    /**
     * Counts successful page loads since the last reset. A value of 1 means the response replaces
     * the list, a higher value means it is appended, and the error callbacks treat a value above 0
     * as having rows worth keeping.
     */
    private int mCurPage = 0;
    private RecyclerView recyclerView;
    /**
     * Paging cursor sent as the "id" query parameter. resetLoadData sets it to 0L and each
     * successful response replaces it with the id the server returned.
     */
    private Object id;

    /**
     * Index of the chosen reward tier in the reward dialog's adapter. It is a fragment field, so
     * it outlives a single dialog; the price-list callback sets it back to 0 when tiers arrive.
     */
    private int selectPotion = 0;

    public static ListTopicFragment newInstance() {
        return new ListTopicFragment();
    }

    @Override
    protected void bindView() {
        // initView uses recyclerView, so it must be cached here before initView runs.
        recyclerView = mViewBind.recyclerView;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        mAdapter = new ListTopicAdapter(mActivity);

        // Adds a vertical divider between rows using the login-view color, with the given
        // thickness and side insets.
        RecyclerViewLinearDividerNew recyclerLinearDivider = new RecyclerViewLinearDividerNew(
                mActivity, RecyclerView.VERTICAL, 1, R.color.color_login_view, 18, 18);
        recyclerView.addItemDecoration(recyclerLinearDivider);

        // Only these four child views go to the child listener below; a tap anywhere else on the
        // row reaches the item click listener.
        mAdapter.addChildClickViewIds(R.id.tv_del,R.id.im_userIcon,R.id.tv_Reward,R.id.tv_list);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes the adapter's current data directly, and the same position
                // is later used for notifyItemChanged once a request finishes.
                DynamicListBean.ResultBean bean = (DynamicListBean.ResultBean) adapter.getData().get(position);
                if (bean != null){
                    switch (view.getId()){
                        case R.id.im_userIcon:
                            //点击头像
                            if (LoginUserHelp.isLogin(mActivity)) {
                                // A logged-in user's tap opens the author's profile only when
                                // getShow() is 1; any other value ignores the tap.
                                if (bean.getShow()==1){
                                    LoginUserHelp.getOtherUserInfo(mActivity, bean.getUserId());
                                }
                            } else {
                                LoginUserHelp.DialogLogin(mActivity);
                            }
                            break;
                        case R.id.tv_Reward:
                            //打赏
                            if (LoginUserHelp.isLogin(mActivity)) {
                                showRewardDialog(bean,position);
                            } else {
                                LoginUserHelp.DialogLogin(mActivity);
                            }
                            break;
                        case R.id.tv_del:
                            //关注或取消关注
                            if (LoginUserHelp.isLogin(mActivity)) {
                                // The row's current follow state picks the request: type 2
                                // unfollows an author already followed, type 1 follows.
                                if (bean.isConcern()){
                                    addTopicConcern(bean,2,position);
                                }else {
                                    addTopicConcern(bean,1,position);
                                }
                            } else {
                                LoginUserHelp.DialogLogin(mActivity);
                            }
                            break;
                        case R.id.tv_list:
                            //点赞
                            if (LoginUserHelp.isLogin(mActivity)) {
                                // Liking only goes one way here: an already-liked row shows a
                                // toast, and an unliked row sends type 1.
                                if (bean.isKudos()){
                                    toast("您已点赞过该动态");
                                }else {
                                    addGiveUp(bean,1,position);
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
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DynamicListBean.ResultBean bean = (DynamicListBean.ResultBean) adapter.getData().get(position);
                if (bean != null){
                    if (LoginUserHelp.isLogin(mActivity)) {
                        // The details screen receives the post id, the row position, page_type 1
                        // and the author id. The event handlers below match events on the same
                        // position and page type.
                        Bundle b = new Bundle();
                        b.putLong("data", bean.getId());
                        b.putInt("potion", position);
                        b.putInt("page_type", 1);
                        b.putInt("userid", bean.getUserId());
                        PuppetFragmentContainerActivity.start(mActivity, DynamicDetailsFragment.class.getName(), b);
                    } else {
                        LoginUserHelp.DialogLogin(mActivity);
                    }
                }
            }
        });

        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Each load-more request calls loadData with whatever cursor the last successful page left
        // in id.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadData();
        });
    }

    /**
     * Builds a bottom dialog with a three-column grid of reward tiers fetched from the server.
     * Confirming first reads the wallet and then either opens recharge or calls check with the
     * selected tier. resultBean and position identify the list row to update after a successful
     * reward.
     */
    private void showRewardDialog(DynamicListBean.ResultBean resultBean, Integer position) {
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
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RewardsBean beans = (RewardsBean) adapter.getData().get(position);
                if (beans != null) {
                    // Stores the tapped tier for the confirm button and redraws the grid so the
                    // highlight moves to it.
                    selectPotion = position;
                    adapters.setClickPosition(position);
                    adapters.notifyDataSetChanged();
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        // The 16dp margin is converted to pixels once and used both for spacing between cells and
        // for the grid's left padding.
        int margin = SizeUtil.dp2px(mActivity, 16);
        view.addItemDecoration(new SpacesItemDecoration(margin, mActivity));
        view.setPadding(margin, 0, 0, 0);
        view.setLayoutManager(manager);
        view.setAdapter(adapters);

        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // Until this succeeds the tier list stays empty and confirm does nothing. A failed or
        // empty response leaves it empty. Success selects the first tier.
        HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/dynamicReward/getRewardPriceList/1", mActivity, null, new ResultCallbackNew<BaseListBean<RewardsBean>>() {
            @Override
            public void onSucceed(BaseListBean<RewardsBean> rewardsBeans, int ids) {
                if (!CollectionHelp.isNull(rewardsBeans.getData())) {
                    adapters.setList(rewardsBeans.getData());
                    selectPotion = 0;
                    adapters.setClickPosition(0);
                }
            }

            @Override
            public void onError(Call call, Exception e, int ids) {
            }

            @Override
            public void onResponseError(String response, int ids) {
            }
        });

        AppCompatButton btn_sure = (AppCompatButton) builder.findViewById(R.id.btn_sure);

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without loaded tiers there is nothing to read at selectPotion, so confirm
                // returns early.
                if (adapters.getData().isEmpty()) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/wallet/getWallet", mActivity, null, new ResultCallbackNew<BaseBean<WalletIntentBean>>() {

                    // When the wallet request fails, the reward is still sent with the selected
                    // tier and the server decides the result.
                    @Override
                    public void onError(Call call, Exception e, int ids) {
                        check(adapters.getData().get(selectPotion).getCode(),
                                adapters.getData().get(selectPotion).getLevel(),
                                adapters.getData().get(selectPotion).getNumber(),
                                resultBean,position,dialog,btn_sure);
                    }

                    @Override
                    public void onSucceed(BaseBean<WalletIntentBean> walletBean, int ids) {
                        // If the response has no data, nothing happens and the dialog stays open.
                        if (walletBean.getData() != null) {
                            if (walletBean.getData().getBalance() != null) {
                                // BigDecimal.compareTo ignores scale, so a balance of 0.00 also
                                // counts as zero and opens the recharge page.
                                if (walletBean.getData().getBalance().compareTo(BigDecimal.ZERO) == 0) {         //余额为0去充值页面
                                    PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                } else if (walletBean.getData().getBalance().compareTo(new BigDecimal(adapters.getData().get(selectPotion).getNumber())) == 0 || walletBean.getData().getBalance().compareTo(new BigDecimal(adapters.getData().get(selectPotion).getNumber())) == 1) {     //余额不少于所选打赏数量
                                    check(adapters.getData().get(selectPotion).getCode(),
                                            adapters.getData().get(selectPotion).getLevel(),
                                            adapters.getData().get(selectPotion).getNumber(),
                                            resultBean,position,dialog,btn_sure);
                                } else {                        //余额不足所选打赏数量
                                    PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                }
                            } else {
                                // A wallet without a balance value is treated like an empty one.
                                PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                            }
                        }
                    }

                    @Override
                    public void onResponseError(String response, int ids) {
                        // A server-side error on the wallet request behaves the same as a network
                        // error and still sends the reward.
                        check(adapters.getData().get(selectPotion).getCode(),
                                adapters.getData().get(selectPotion).getLevel(),
                                adapters.getData().get(selectPotion).getNumber(),
                                resultBean,position,dialog,btn_sure);
                    }
                });
            }
        });

        AppCompatButton btn_reset = (AppCompatButton) builder.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second button only closes the dialog.
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Posts the reward with only the tier code and the post id. level and number are not sent;
     * they update the row locally on success. btn_sure and a progress text are passed to
     * HttpManager.postRequest together with the request.
     */
    private void check(String code, Integer level, Integer number, DynamicListBean.ResultBean resultBean, Integer position, AppCompatDialog dialog, AppCompatButton btn_sure) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        Map<String, Object> maps = new HashMap<>();
        maps.put("code", code);
        maps.put("dynamicId", resultBean.getId());
        HttpManager.postRequest(map, mActivity, "/anyong-pay/dynamicReward/addDynamicReward", mActivity, maps, "打赏中", new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean bean, int ids) {
                toast("打赏成功");
                // On success the dialog closes and the row changes without a reload. Failures
                // leave both the dialog and the row as they were.
                dialog.dismiss();
                // Example: a total of 10 and a tier number of 5 give 15.
                resultBean.setTotalRewardAmount(resultBean.getTotalRewardAmount() + number);          //总打赏金额
                // The reward level only goes up. Example: a row at level 3 stays at 3 after a
                // level-2 reward and becomes 4 after a level-4 reward.
                if (resultBean.getRewardLevel() < level) {
                    resultBean.setRewardLevel(level);
                }
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onError(Call call, Exception e, int ids) {

            }

            @Override
            public void onResponseError(String response, int ids) {

            }
        }, btn_sure);
    }

    /**
     * Sends a like for the post. The list's only caller passes type 1.
     */
    private void addGiveUp(DynamicListBean.ResultBean resultBean, int type, Integer position) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        Map<String, Object> maps = new HashMap<>();
        maps.put("id", resultBean.getId());
        maps.put("type", type);

        HttpManager.postRequestNoDialog(map, mActivity, "/anyong-user/dynamic/addDynamicKudos", mActivity, maps, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean booleanBean, int ids) {
                // The row changes only when the server returns true data. The like count goes up
                // by one locally, so the count shown may drift from the server's until the next
                // refresh.
                if (booleanBean.isData()) {
                    if (type==1){
                        resultBean.setKudos(true);
                        resultBean.setKudosCount(resultBean.getKudosCount()+1);
                    }
                    mAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onError(Call call, Exception e, int ids) {

            }

            @Override
            public void onResponseError(String response, int ids) {

            }
        });
    }

    /**
     * 添加/取消关注
     *
     * @param type 2:取消 1:关注
     */
    private void addTopicConcern(DynamicListBean.ResultBean resultBean, int type, Integer position) {
        // Only the author's user id is sent, and type chooses the endpoint. The list's callers
        // pass only 1 or 2.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> maps = new HashMap<>();
        maps.put("userId", resultBean.getUserId());

        String adds = "";
        if (type == 2) {
            adds = "/anyong-user/concern/delConcern";
        } else if (type == 1) {
            adds = "/anyong-user/concern/addConcern";
        }

        HttpManager.postRequestNoDialog(map, mActivity, adds, mActivity, maps, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean booleanBean, int ids) {
                // A false result or a failed request leaves the row's follow state unchanged.
                // Other rows by the same author keep their old state until the list reloads.
                if (booleanBean.isData()) {
                    if (type == 1) {
                        resultBean.setConcern(true);
                    } else if (type == 2) {
                        resultBean.setConcern(false);
                    }
                    mAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onError(Call call, Exception e, int ids) {
            }

            @Override
            public void onResponseError(String response, int ids) {

            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page is requested in the lazy-init callback, not in initView.
        onRefresh();
    }

    /**
     * Public entry point used by the retry buttons and by DynamicRefreshEvent; it always restarts
     * from the first page.
     */
    public void onRefresh() {
        resetLoadData();
    }

    /**
     * Turns load-more back on after resetLoadData turned it off. Every loadData callback calls
     * this, whether the request succeeded or failed.
     */
    private void stopRefresh() {
        //重新开启加载更多
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    //下拉刷新
    private void resetLoadData() {
        // Load-more stays off while the first page is being fetched, so a scroll cannot start a
        // second request while the cursor and page count are being reset.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // The cursor goes back to 0L and mCurPage to 0, which makes the next success replace the
        // list.
        id = 0L;
        mCurPage = 0;
        loadData();
    }

    private void loadData() {
        // Only the cursor goes in the query, hence a capacity of 1.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("id", id);
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(map, mActivity, "/anyong-user/dynamic/topic/getRecommendDynamic", mActivity, params, new ResultCallbackNew<BaseBean<DynamicListBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopRefresh();
                // Example: after two pages (mCurPage 2), a failed load-more marks load-more as
                // failed and keeps the rows. After a reset (mCurPage 0), the existing rows are
                // cleared even if there were some.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    if (mCurPage > 0) {
                        return;
                    }
                }
                // A failed refresh clears the rows and shows a retry view. Retry restarts from
                // the first page.
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }

            @Override
            public void onResponseError(String response, int id) {
                // Handles an error response from the server the same way as a network failure,
                // with a different message on the retry view.
                stopRefresh();
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    if (mCurPage > 0) {
                        return;
                    }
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
            public void onSucceed(BaseBean<DynamicListBean> dynamicListBeanBase, int ids) {
                stopRefresh();
                DynamicListBean beans = dynamicListBeanBase.getData();
                List<DynamicListBean.ResultBean> contont = beans.getList();
                // The returned id becomes the cursor for the next load-more request, and mCurPage
                // goes up before it is used to choose between replacing and appending.
                id = beans.getId();
                mCurPage++;
                // Example: after a reset, mCurPage goes from 0 to 1 and the rows are replaced; the
                // next load-more makes it 2 and appends. An empty later page appends nothing and
                // keeps the rows.
                if (mCurPage == 1) {
                    if (CollectionHelp.isNullOrEmpty(contont)) {
                        // An empty first page shows the "no records" view in place of rows.
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
                        mAdapter.setList(null);
                    } else {
                        mAdapter.setList(contont);
                    }
                } else {
                    if (!CollectionHelp.isNullOrEmpty(contont))
                        mAdapter.addData(contont);
                }
                // Passes the new cursor, along with the list and adapter, to
                // RecyclerViewUtils.setLoadMoreStatues, which sets the load-more state after every
                // successful page.
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, id);
            }
        });
    }

    @Override
    public boolean isRegisterEventBus() {
        // Returning true opts this fragment into EventBus, so the @Subscribe handlers below
        // receive events on the main thread.
        return true;
    }

    /**
     * 刷新列表
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(final DynamicRefreshEvent event) {
        // A refresh event is ignored unless this fragment is the visible one.
        if (isSupportVisible()) {
            onRefresh();
        }
    }

    /**
     * 从详情删除该动态
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDelEvent(final EventDelSuccess event) {
        // A position of -1 carries no row, and page type 1 marks events from rows opened from this
        // list; events from other lists fail this check.
        if (event.getPotion() != -1) {
            if (event.getPagetype() == 1) {
                mAdapter.remove(event.getPotion().intValue());
                // When the last row is removed, the list is cleared and the same empty view as an
                // empty first page is shown.
                if (mAdapter.getData().size()==0){
                    mAdapter.setList(null);
                    RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
                }
            }
        }
    }

    //如果从详情关注了或取消关注了，那么就刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFollowEvent(final EventFollowSuccess event) {
        if (event.getPotion() != -1) {
            if (event.getPagetype() == 1) {
                // Uses the same type codes as addTopicConcern: 1 follows and 2 unfollows. Other
                // type values only redraw the row.
                if (event.getType() == 1) {
                    mAdapter.getData().get(event.getPotion()).setConcern(true);
                } else if (event.getType() == 2) {
                    mAdapter.getData().get(event.getPotion()).setConcern(false);
                }
                mAdapter.notifyItemChanged(event.getPotion());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGiveUpEvent(final EventGiveUpSuccess event) {
        if (event.getPotion() != -1) {
            if (event.getPagetype() == 1) {
                // Applies the same local change as a successful like in addGiveUp: the row is
                // marked liked and its count goes up by one.
                mAdapter.getData().get(event.getPotion()).setKudos(true);
                mAdapter.getData().get(event.getPotion()).setKudosCount(mAdapter.getData().get(event.getPotion()).getKudosCount()+1);
                mAdapter.notifyItemChanged(event.getPotion());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCommentEvent(final EventCommentSuccess event) {
        if (event.getPotion() != -1) {
            if (event.getPagetype() == 1) {
                // Adds one to the row's comment count for a comment posted from the details
                // screen.
                mAdapter.getData().get(event.getPotion()).setCommentCount(mAdapter.getData().get(event.getPotion()).getCommentCount()+1);
                mAdapter.notifyItemChanged(event.getPotion());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRewareEvent(final EventRewardSuccess event) {
        if (event.getPotion() != -1) {
            if (event.getPagetype() == 1) {
                // Applies the same update as check: the event's number is added to the total, and
                // the level is raised only if the event's level is higher.
                mAdapter.getData().get(event.getPotion()).setTotalRewardAmount(mAdapter.getData().get(event.getPotion()).getTotalRewardAmount()+event.getNumber());
                if (mAdapter.getData().get(event.getPotion()).getRewardLevel()<event.getLevel()){
                    mAdapter.getData().get(event.getPotion()).setRewardLevel(event.getLevel());
                }
                mAdapter.notifyItemChanged(event.getPotion());
            }
        }
    }

}
