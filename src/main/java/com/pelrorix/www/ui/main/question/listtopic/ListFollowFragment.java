/*
 * Shows a paged feed of posts from followed users and lets a logged-in user follow or unfollow an
 * author, like a post, reward it or open its details. Pages load through loadData with a cursor id
 * that the server returns with each page; resetLoadData clears the cursor and the page count so
 * the next response replaces the list instead of appending. Follow, like and reward actions update
 * the clicked row locally once the server reports success, then redraw only that row. The details
 * screen is opened with page_type 3 and the row position, and the EventBus handlers match those
 * same values to apply changes made there back to this list.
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
 * The binding supplies the RecyclerView; bindView must run before initView, which uses
 * recyclerView to attach the divider and the adapter.
 */
public class ListFollowFragment extends BaseViewBindingFragment< FragmentContontBinding> {
    /**
     * Rows are DynamicListBean.ResultBean; every click handler and event handler casts or indexes
     * into this adapter's data.
     */
    private ListFollowAdapter mAdapter;
    /**
     * Counts successful page loads since the last reset; 1 means the response just handled was the
     * first page, and 0 means nothing has loaded since the last refresh.
     */
    private int mCurPage = 0;
    private RecyclerView recyclerView;
    /**
     * Replaced after each successful load by the id in the response, so the next request continues
     * from where the last page ended.
     */
    private Object id;//分页用的id，首页传0
    /**
     * Index of the chosen price in the reward dialog's grid; set to 0 when the price list arrives
     * and updated by each grid tap, then read by the confirm button.
     */
    private int  selectPotion = 0;

    /**
     * Takes no arguments, so the fragment needs no Bundle.
     */
    public static ListFollowFragment newInstance() {
        return new ListFollowFragment();
    }

    @Override
    protected void bindView() {
        recyclerView = mViewBind.recyclerView;
    }

    /**
     * Builds the adapter and its listeners, then attaches it; nothing is requested here, because
     * the first load starts in onLazyInitView.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mAdapter = new ListFollowAdapter(mActivity);
        recyclerView.addItemDecoration(new RecyclerViewLinearDividerNew(mActivity, RecyclerView.VERTICAL, 1, R.color.color_login_view, 18, 18));
        // Child-click callbacks are only delivered for view ids registered here, so a new
        // clickable view in the row layout must be added to this list.
        mAdapter.addChildClickViewIds(R.id.tv_del,R.id.im_userIcon,R.id.tv_Reward,R.id.tv_list);
        mAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position comes from the adapter, so the row read here is the one that was
                // tapped.
                DynamicListBean.ResultBean resultBean = (DynamicListBean.ResultBean) adapter.getData().get(position);

                if (resultBean!=null) {
                    switch (view.getId()) {
                        //关注按钮
                        case R.id.tv_del: {
                            // Each action checks login first; a logged-out user gets the login
                            // dialog and no request is sent.
                            if (LoginUserHelp.isLogin(mActivity)) {
                                // The current follow state picks the request: type 2 unfollows a
                                // followed author and type 1 follows an unfollowed one.
                                if (resultBean.isConcern()){
                                    addTopicConcern( resultBean, 2,position);
                                }else {
                                    addTopicConcern( resultBean, 1,position);
                                }
                            } else {
                                LoginUserHelp.DialogLogin(mActivity); //拉起登录框
                            }
                            break;
                        }
                        //点赞按钮
                        case R.id.tv_list: {
                            if (LoginUserHelp.isLogin(mActivity)) {
                                // A post already liked is not sent again; only type 1 (like) is
                                // ever passed to addGiveUp.
                                if (resultBean.isKudos()){
                                    toast("您已点赞过该动态");
                                }else {
                                    addGiveUp(resultBean, 1,position);
                                }
                            } else {
                                LoginUserHelp.DialogLogin(mActivity); //拉起登录框
                            }
                            break;
                        }
                        //打赏按钮
                        case R.id.tv_Reward: {
                            if (LoginUserHelp.isLogin(mActivity)) {
                                showRewardDialog(resultBean,position);
                            } else {
                                LoginUserHelp.DialogLogin(mActivity); //拉起登录框
                            }
                            break;
                        }
                        case R.id.im_userIcon: {
                            if (LoginUserHelp.isLogin(mActivity)) {
                                // The author's profile only opens when the row's show flag is 1;
                                // other values make the avatar tap do nothing.
                                if (resultBean.getShow() == 1) {
                                    LoginUserHelp.getOtherUserInfo(mActivity, resultBean.getUserId());
                                }
                            } else {
                                LoginUserHelp.DialogLogin(mActivity); //拉起登录框
                            }
                            break;
                        }
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap on the row body, outside the registered child views, opens the details
                // screen.
                DynamicListBean.ResultBean resultBean = (DynamicListBean.ResultBean) adapter.getData().get(position);
                if (resultBean!=null) {
                    if (LoginUserHelp.isLogin(mActivity)) {
                        Bundle bundle = new Bundle();
                        // The details screen reads these keys; page_type 3 and potion come back in
                        // the events handled below, which is how changes made there find this row.
                        bundle.putLong("data", resultBean.getId());
                        bundle.putInt("potion", position);
                        bundle.putInt("page_type", 3);
                        bundle.putInt("userid", resultBean.getUserId());
                        PuppetFragmentContainerActivity.start(mActivity, DynamicDetailsFragment.class.getName(),bundle);
                    } else {
                        LoginUserHelp.DialogLogin(mActivity); //拉起登录框
                    }
                }
            }
        });
        // The RecyclerView gets its layout manager and adapter only after both listeners are set.
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Reaching the end of the list calls loadData with the current cursor, so the new rows are
        // appended as the next page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
    }

    /**
     * Builds a bottom sheet with a three-column grid of reward prices, fetches the prices, then on
     * confirm checks the wallet balance before submitting through check.
     */
    private void showRewardDialog(DynamicListBean.ResultBean resultBean, Integer position) {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.BOTTOM)
                .setView(R.layout.dialog_rewards)
                .setScreenWidthP(1.0f)
                .build();
        AppCompatDialog dialog = builder.getDialog();

        // The grid and both buttons are looked up in the dialog's own layout, not in the
        // fragment's binding.
        RecyclerView dialog_rv_contont = (RecyclerView) builder.findViewById(R.id.rv_contont);
        RewardsAdapter adapters = new RewardsAdapter(mActivity);
        adapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RewardsBean rewardsBean = (RewardsBean) adapter.getData().get(position);
                if (rewardsBean != null) {
                    // Both the field and the adapter's highlight move, so the price that is shown
                    // as selected is the one that the confirm button sends.
                    selectPotion = position;
                    adapters.setClickPosition(position);
                    adapters.notifyDataSetChanged();
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        int spacingInPixels = SizeUtil.dp2px(mActivity, 16);
        dialog_rv_contont.addItemDecoration(new SpacesItemDecoration(spacingInPixels, mActivity));
        // Only a left padding is set, so the grid's left edge has the same 16 dp spacing as the
        // decoration uses.
        dialog_rv_contont.setPadding(spacingInPixels, 0, 0, 0);
        dialog_rv_contont.setLayoutManager(manager);
        dialog_rv_contont.setAdapter(adapters);

        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // The price list loads without a blocking dialog; if it fails or comes back empty, the
        // grid stays empty and the confirm button does nothing.
        HttpManager.getRequestNoDialog(stringObjectMap, mActivity, "/anyong-pay/dynamicReward/getRewardPriceList/1", mActivity, null, new ResultCallbackNew<BaseListBean<RewardsBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onSucceed(BaseListBean<RewardsBean> bean, int id) {
                if (!CollectionHelp.isNull(bean.getData())) {
                    adapters.setList(bean.getData());
                    // A new price list always selects its first entry, so a selection left over
                    // from an earlier dialog cannot point past the end of this one.
                    selectPotion = 0;
                    adapters.setClickPosition(0);
                }
            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });

        // resultBean and position come from the tapped row and are captured here, so a successful
        // reward updates that row.
        AppCompatButton btn_sure = (AppCompatButton) builder.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the confirm action before the price list has loaded, which also keeps
                // selectPotion from indexing an empty list.
                if (adapters.getData().isEmpty()) {
                    return;
                }
                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                // The wallet balance is fetched fresh on each confirm rather than cached.
                HttpManager.getRequestNoDialog(stringObjectMap, mActivity, "/anyong-pay/wallet/getWallet", mActivity, null, new ResultCallbackNew<BaseBean<WalletIntentBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // If the wallet request fails, the balance check is skipped and the
                        // selected reward goes straight to check; onResponseError below does the
                        // same.
                        check(adapters.getData().get(selectPotion).getCode()
                                , adapters.getData().get(selectPotion).getLevel()
                                , adapters.getData().get(selectPotion).getNumber()
                                , resultBean, position, dialog, btn_sure);
                    }

                    @Override
                    public void onResponseError(String response, int id) {
                        check(adapters.getData().get(selectPotion).getCode()
                                , adapters.getData().get(selectPotion).getLevel()
                                , adapters.getData().get(selectPotion).getNumber()
                                , resultBean, position, dialog, btn_sure);
                    }

                    @Override
                    public void onSucceed(BaseBean<WalletIntentBean> bean, int id) {
                        WalletIntentBean data = bean.getData();
                        if (data != null) {
                            // A missing or zero balance sends the user to the recharge screen
                            // without submitting, and the dialog stays open.
                            if (data.getBalance() == null) {
                                PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                return;
                            }
                            if (bean.getData().getBalance().compareTo(BigDecimal.ZERO) == 0) {//余额为0
                                PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                return;
                            }
                            // compareTo returns 0 or 1 when the balance is at least the price; for
                            // example, a balance of 10 and a price of 10 gives 0 and submits,
                            // while a balance of 5 and a price of 10 gives -1 and opens recharge.
                            if (bean.getData().getBalance().compareTo(new BigDecimal(adapters.getData().get(selectPotion).getNumber())) == 0 ||
                                    bean.getData().getBalance().compareTo(new BigDecimal(adapters.getData().get(selectPotion).getNumber())) == 1) {//余额不少于打赏金额
                                check(adapters.getData().get(selectPotion).getCode()
                                        , adapters.getData().get(selectPotion).getLevel()
                                        , adapters.getData().get(selectPotion).getNumber()
                                        , resultBean, position, dialog, btn_sure);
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
                // Closes without sending anything; the dialog is also closed by check after a
                // successful reward.
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /***
     * 提交打赏
     */
    private void check(String code, Integer level, Integer number, DynamicListBean.ResultBean resultBean, Integer position, AppCompatDialog dialog, AppCompatButton btn_sure) {
        // Only the price code and the post id are sent; level and number are used afterwards to
        // update the row locally, so the server decides the amount from the code.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("dynamicId", resultBean.getId());
        HttpManager.postRequest(stringObjectMap, mActivity, "/anyong-pay/dynamicReward/addDynamicReward", mActivity, map, "打赏中", new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {

            }

            @Override
            public void onSucceed(BaseBooleanBean bean, int id) {
                // On failure nothing changes and the dialog stays open, so the user can try again.
                toast("打赏成功");
                dialog.dismiss();
                // Adds the price's number to the row total; for example, 30 plus a reward of 10
                // shows 40.
                resultBean.setTotalRewardAmount(resultBean.getTotalRewardAmount() + number);
                // The row keeps the highest level reached: a row at level 3 that gets a level-2
                // reward stays at 3, and a row at level 1 moves to 2.
                if (resultBean.getRewardLevel() < level) {
                    resultBean.setRewardLevel(level);
                }
                // Redraws only the rewarded row by the position captured when the dialog opened.
                mAdapter.notifyItemChanged(position);
            }
        }, btn_sure);
    }

    /***
     * 点赞动态
     */
    private void addGiveUp(DynamicListBean.ResultBean resultBean, int type, Integer position) {
        // Sends the post id and the type; callers only pass type 1, which is also the only type
        // that changes the row on success.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> stringObjectMap1 = new HashMap<>();
        stringObjectMap1.put("id", resultBean.getId());
        stringObjectMap1.put("type", type);
        HttpManager.postRequestNoDialog(stringObjectMap, mActivity, "/anyong-user/dynamic/addDynamicKudos", mActivity, stringObjectMap1, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {

            }

            @Override
            public void onSucceed(BaseBooleanBean bean, int id) {
               // The row changes only when the server's boolean data is true; a false result or an
               // error leaves it as it was.
               if (bean.isData()){
                   if (type==1) {
                       resultBean.setKudos(true);
                       // The count is increased locally by one instead of being reloaded, so the
                       // visible count tracks this device's like.
                       resultBean.setKudosCount(resultBean.getKudosCount() + 1);
                   }
                   mAdapter.notifyItemChanged(position);
               }
            }
        });
    }

    /***
     * 关注或取消关注用户
     */
    private void addTopicConcern(DynamicListBean.ResultBean resultBean, int type, Integer position) {
        // Follows or unfollows the post's author by user id; type chooses the endpoint, 1 for
        // follow and 2 for unfollow.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> stringObjectMap1 = new HashMap<>();
        stringObjectMap1.put("userId", resultBean.getUserId());
        // Any type other than 1 or 2 leaves the URL empty; the click handler only passes 1 or 2.
        String url = "";
        if (type == 2) {
            url = "/anyong-user/concern/delConcern";
        } else if (type == 1) {
            url = "/anyong-user/concern/addConcern";
        }
        HttpManager.postRequestNoDialog(stringObjectMap, mActivity, url, mActivity, stringObjectMap1, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {

            }

            @Override
            public void onSucceed(BaseBooleanBean bean, int id) {
                // On a true result, the follow flag is set from the request type instead of being
                // read from the response, then the row is redrawn.
                if (bean.isData()){
                    if (type == 1) {
                        resultBean.setConcern(true);
                    } else if (type == 2) {
                        resultBean.setConcern(false);
                    }
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
    }


    /**
     * The first load happens when the fragment is first lazily shown, not when the view is
     * created.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        onRefresh();
    }

    public void onRefresh() {
        resetLoadData();
    }

    /**
     * Re-enables load-more, which resetLoadData turns off; every response path of loadData calls
     * this first.
     */
    private void stopRefresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);//开启加载更多
    }

    /**
     * Turning off load-more while a refresh is pending keeps the end-of-list listener from calling
     * loadData with a cursor that is about to reset.
     */
    private void resetLoadData() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);//禁用加载更多

        // A cursor of 0 requests the first page; since mCurPage is also 0, the next success
        // replaces the list.
        id = 0L;
        mCurPage = 0;
        loadData();
    }


    /**
     * Serves both refresh and load-more; the only difference between them is the id cursor and the
     * mCurPage count left by earlier calls.
     */
    private void loadData() {
        HashMap<String, Object> map = new HashMap(1);
        map.put("id", id);
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(stringObjectMap, mActivity, "/anyong-user/dynamic/getConcernDynamic", mActivity, map, new ResultCallbackNew<BaseBean<DynamicListBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopRefresh();//停止下拉刷新
                // A failed load-more is marked as failed and keeps the loaded rows. A failed
                // refresh clears the list and shows the retry view.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    // If a refresh fails while old rows are still shown, mCurPage is 0, so this
                    // goes on to clear them and show the retry view; a failed second page has
                    // mCurPage 1 and returns here.
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    if (mCurPage > 0) {
                        return;
                    }
                }
                // Clears the rows so the empty view set next is shown, with a button that restarts
                // from the first page.
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载",
                        "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onRefresh();
                            }
                        });

            }

            @Override
            public void onResponseError(String response, int id) {
                // Server-side errors follow the same rules as network errors above, with a
                // different message.
                stopRefresh();//停止下拉刷新
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    if (mCurPage > 0) {
                        return;
                    }
                }
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面",
                        "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onRefresh();
                            }
                        });
            }

            @Override
            public void onSucceed(BaseBean<DynamicListBean> bean, int ids) {
                // The list is replaced or extended only after the cursor and the page count are
                // updated.
                stopRefresh();//停止下拉刷新
                DynamicListBean data = bean.getData();
                List<DynamicListBean.ResultBean> list = data.getList();
                // The new cursor is saved before the rows are used, so the next load-more
                // continues after this page.
                id = data.getId();
                mCurPage++;

                // After a reset the first success replaces the list, or shows the no-records view
                // if it is empty; later pages are only appended, and an empty later page adds
                // nothing.
                if (mCurPage == 1) {
                    if (CollectionHelp.isNullOrEmpty(list)) {
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
                    } else {
                        mAdapter.setList(list);
                    }
                } else if (!CollectionHelp.isNullOrEmpty(list)) {
                    mAdapter.addData(list);
                }
                // Gets the new cursor so the load-more state can follow what the server returned.
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, id);
            }
        });
    }


    /**
     * Another screen can ask for a reload, but only a visible instance does it; a hidden one keeps
     * its current rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(DynamicRefreshEvent event) {
        if (isSupportVisible()) {
            onRefresh();
        }
    }

    /**
     * Each handler below acts only on events tagged page_type 3 with a position other than -1, the
     * values this fragment sends when opening the details screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDelEvent(EventDelSuccess event) {
        if (event.getPotion() !=-1 && event.getPagetype() == 3) {
            // Removes the deleted post at the position it had when it was opened; if the list
            // becomes empty, the no-records view is shown instead of a blank list.
            mAdapter.remove(event.getPotion().intValue());

            if (mAdapter.getData().size() == 0) {
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFollowEvent(EventFollowSuccess event) {
        // The event's type uses the same values as addTopicConcern, 1 for followed and 2 for
        // unfollowed; any other type leaves the flag unchanged but still redraws the row.
        if (event.getPotion() !=-1 && event.getPagetype() == 3) {
            if (event.getType()==1) {
                mAdapter.getData().get(event.getPotion()).setConcern(true);
            }else if (event.getType()==2){
                mAdapter.getData().get(event.getPotion()).setConcern(false);
            }
            mAdapter.notifyItemChanged(event.getPotion());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGiveUpEvent(EventGiveUpSuccess event) {
        // Mirrors a like made on the details screen: the flag is set and the count goes up by one.
        if (event.getPotion() !=-1 && event.getPagetype() == 3) {
            mAdapter.getData().get(event.getPotion()).setKudos(true);
            mAdapter.getData().get(event.getPotion()).setKudosCount(mAdapter.getData().get(event.getPotion()).getKudosCount()+1);
            mAdapter.notifyItemChanged(event.getPotion());
        }
    }
    /**
     * Each comment event adds one to the row's comment count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCommentEvent(EventCommentSuccess event) {
        if (event.getPotion() != -1 && event.getPagetype() == 3) {
            mAdapter.getData().get(event.getPotion()).setCommentCount(
                    mAdapter.getData().get(event.getPotion()).getCommentCount()+1);
            mAdapter.notifyItemChanged(event.getPotion());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRewareEvent(EventRewardSuccess event) {
        if (event.getPotion() != -1 && event.getPagetype() == 3) {
            mAdapter.getData().get(event.getPotion()).setTotalRewardAmount(
                    mAdapter.getData().get(event.getPotion()).getTotalRewardAmount()+event.getNumber());
            // Uses the same rules as check: the event's number is added to the total, and the
            // level only rises.
            if (mAdapter.getData().get(event.getPotion()).getRewardLevel()<event.getLevel())
            mAdapter.getData().get(event.getPotion()).setRewardLevel(event.getLevel());
            mAdapter.notifyItemChanged(event.getPotion());
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

}
