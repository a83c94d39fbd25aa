/*
 * Shows a paged list of topic posts from "/anyong-user/dynamic/topic/getLatestDynamic" and lets a
 * logged-in user follow or unfollow an author, like a post, open its details or send a reward
 * chosen in a bottom dialog. Paging uses a cursor: the id from each response is stored and sent
 * with the next request, while mCurPage only tells the first page from later ones. Each network
 * callback changes the row's bean in place and then calls notifyItemChanged on that row's
 * position. EventBus subscribers apply the same kinds of changes, matching rows by position when
 * the event's page type is 2. A reward goes through a wallet balance check before check() posts
 * it.
 */
package com.pelrorix.www.ui.main.question.listtopic;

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
 * 动态-话题
 */
public class ListNewFragment extends BaseViewBindingFragment<FragmentContontBinding> {

    /**
     * Paging cursor sent as the "id" parameter. resetLoadData sets it to 0L, and each successful
     * load replaces it with the id from the response, which setLoadMoreStatues then receives.
     */
    private Object id;
    private RecyclerView recyclerView;
    /**
     * Index of the reward tier picked in the dialog. A tap updates it, and a loaded price list
     * resets it to 0. The confirm button reads the tier at this index.
     */
    private int selectPotion=0;

    /**
     * Created in initView. Every click handler, network callback and event subscriber updates rows
     * through this adapter.
     */
    private ListNewAdapter mAdapter;

    public static ListNewFragment newInstance() {
        return new ListNewFragment();
    }

    @Override
    protected void bindView() {
        // initView adds decorations and the adapter to this field, so it must be set from the
        // binding first.
        recyclerView = mViewBind.recyclerView;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mAdapter = new ListNewAdapter(mActivity);
        recyclerView.addItemDecoration(new RecyclerViewLinearDividerNew(mActivity, RecyclerView.VERTICAL, 1, R.color.color_login_view, 18, 18));
        // Only taps on these four child views reach onItemChildClick. Taps elsewhere on a row go
        // to the item click listener.
        mAdapter.addChildClickViewIds(R.id.tv_del, R.id.im_userIcon, R.id.tv_Reward, R.id.tv_list);
        //设置子布局点击监听
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data directly, so the bean changed below is
                // the same object the row displays.
                DynamicListBean.ResultBean item = (DynamicListBean.ResultBean) adapter.getData().get(position);
                if (item != null) {
                    switch (view.getId()) {
                        case R.id.im_userIcon:
                            if (LoginUserHelp.isLogin(mActivity)) {
                                // A logged-in user opens the author's profile only when show is 1.
                                // For any other value the tap does nothing.
                                if (item.getShow() == 1) {
                                    LoginUserHelp.getOtherUserInfo(mActivity, item.getUserId());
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
                        // The tv_del view toggles following the post's author. A followed author
                        // sends type 2 (unfollow), otherwise type 1 (follow).
                        case R.id.tv_del:
                            if (LoginUserHelp.isLogin(mActivity)) {
                                if (item.isConcern()) {
                                    addTopicConcern(item, 2, position);
                                } else {
                                    addTopicConcern(item, 1, position);
                                }
                            } else {
                                LoginUserHelp.DialogLogin(mActivity);
                            }
                            break;
                        case R.id.tv_list:
                            if (LoginUserHelp.isLogin(mActivity)) {
                                // A post that is already liked only shows a toast. No unlike
                                // request exists, so addGiveUp is only called with type 1.
                                if (item.isKudos()) {
                                    toast("您已点赞过该动态");
                                } else {
                                    addGiveUp(item, 1, position);
                                }
                            } else {
                                LoginUserHelp.DialogLogin(mActivity);
                            }
                            break;
                    }
                }
            }
        });
        //整item点击
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                DynamicListBean.ResultBean item = (DynamicListBean.ResultBean) baseQuickAdapter.getData().get(i);
                if (item != null) {
                    if (LoginUserHelp.isLogin(mActivity)) {
                        Bundle bundle = new Bundle();
                        // The post id goes in as a long under "data", and the row position goes
                        // under "potion". The subscribers below use an event's position as a row
                        // index, and they act only when the page type is 2, which is the value set
                        // here.
                        bundle.putLong("data", item.getId());
                        bundle.putInt("potion", i);
                        bundle.putInt("page_type", 2);
                        bundle.putInt("userid", item.getUserId());
                        PuppetFragmentContainerActivity.start(mActivity, DynamicDetailsFragment.class.getName(), bundle);
                    } else {
                        LoginUserHelp.DialogLogin(mActivity);
                    }
                }
            }
        });
        // The load-more listener calls loadData directly, so the next page is requested with
        // whatever cursor the last success stored in id.
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData()); //加载下一页
    }
    /**
     * Builds a full-width bottom dialog with a 3-column grid of reward tiers and fills it from the
     * price list endpoint. The confirm button checks the wallet and then calls check with the
     * selected tier, the post's bean, its row position and the dialog.
     */
    private void showRewardDialog(DynamicListBean.ResultBean item,Integer potion) {
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                //设置gravity
                .setGravity(Gravity.BOTTOM)
                //传入自定义的布局
                .setView(R.layout.dialog_rewards)
                //设置宽度
                .setScreenWidthP(1.0f)
                .build();
        // Kept so that the cancel button and a successful reward in check can both dismiss the
        // dialog.
        AppCompatDialog dialog = builder.getDialog();
        RecyclerView view = (RecyclerView) builder.findViewById(R.id.rv_contont);
        RewardsAdapter adapters = new RewardsAdapter(mActivity);
        adapters.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                RewardsBean item1 = (RewardsBean) baseQuickAdapter.getData().get(i);
                if (item1 != null) {
                    // Stores the tapped index for the confirm button and redraws every cell so the
                    // highlight follows the tap.
                    selectPotion=i;
                    adapters.setClickPosition(i);
                    adapters.notifyDataSetChanged();
                }
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);

        // 16dp converted to pixels, used for both the grid spacing and the left padding so the
        // first column is inset by the same gap.
        int space = SizeUtil.dp2px(mActivity, 16);  //recycler间隔
        view.addItemDecoration(new SpacesItemDecoration(space,mActivity));
        view.setPadding(space,0 , 0, 0);

        view.setLayoutManager(gridLayoutManager);
        view.setAdapter(adapters);

        Map<String, Object> map1 = new HashMap<>();
        map1.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // The price list is fetched each time the dialog opens. Both failure callbacks do nothing,
        // which leaves the grid empty, so the confirm button returns early.
        HttpManager.getRequestNoDialog(map1, mActivity, "/anyong-pay/dynamicReward/getRewardPriceList/1", mActivity, null, new ResultCallbackNew<BaseListBean<RewardsBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucceed(BaseListBean<RewardsBean> response, int id) {
                // A null or empty list leaves the grid empty. Otherwise the first tier is
                // preselected, and selectPotion is reset so that an index left over from an
                // earlier dialog is not used.
                if (!CollectionHelp.isNull(response.getData())) {
                    adapters.setList(response.getData());
                    selectPotion=0;
                    adapters.setClickPosition(0);
                }
            }

            @Override
            public void onResponseError(String string, int id) {

            }
        });

        AppCompatButton btn_sure = (AppCompatButton) builder.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without this guard, get(selectPotion) below would throw on an empty tier list.
                if (adapters.getData().isEmpty()) {
                    return;
                }
                Map<String, Object> map1 = new HashMap<>();
                map1.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                // The wallet is fetched before each reward. If this request fails at the transport
                // or response level, the reward is still attempted with the selected tier.
                HttpManager.getRequestNoDialog(map1, mActivity, "/anyong-pay/wallet/getWallet", mActivity, null, new ResultCallbackNew<BaseBean<WalletIntentBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        check(adapters.getData().get(selectPotion).getCode(),adapters.getData().get(selectPotion).getLevel(),adapters.getData().get(selectPotion).getNumber(),item, potion, dialog, btn_sure);
                    }

                    @Override
                    public void onSucceed(BaseBean<WalletIntentBean> response, int id) {
                        // Null wallet data does nothing, and the dialog stays open. A null or zero
                        // balance opens the recharge screen instead of rewarding.
                        if (response.getData() != null) {
                            if(response.getData().getBalance() !=null) {
                                if (response.getData().getBalance().compareTo(BigDecimal.ZERO)==0) {
                                    PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                }else{
                                    // The tier's number is truncated to an int and compared with
                                    // the balance. A compareTo result of 0 or 1 means the balance
                                    // is greater than or equal to the price. For example, a
                                    // balance of 5.50 against 5 gives 1 and rewards, while 4.99
                                    // gives -1 and opens recharge.
                                    if (response.getData().getBalance().compareTo(new BigDecimal(adapters.getData().get(selectPotion).getNumber().intValue()))==0||
                                            response.getData().getBalance().compareTo(new BigDecimal(adapters.getData().get(selectPotion).getNumber().intValue()))==1
                                    ) {
                                        // 进行打赏
                                        check(adapters.getData().get(selectPotion).getCode(),adapters.getData().get(selectPotion).getLevel(),adapters.getData().get(selectPotion).getNumber(),item, potion, dialog, btn_sure);
                                    } else {
                                        PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                    }
                                }
                            }else {
                                PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                            }
                        }
                    }

                    @Override
                    public void onResponseError(String string, int id) {
                        check(adapters.getData().get(selectPotion).getCode(),adapters.getData().get(selectPotion).getLevel(),adapters.getData().get(selectPotion).getNumber(),item, potion, dialog, btn_sure);
                    }
                });
            }
        });
        // The reset button only closes the dialog. It sends no request and leaves selectPotion as
        // it is.
        AppCompatButton btn_reset = (AppCompatButton) builder.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is shown right away, so the tiers may fill in after it is already visible.
        builder.show();
    }
    /**
     * Posts the reward with the tier code and the post id. On success it closes the dialog and
     * updates the row locally, without reloading the list.
     */
    private void check(String code,
                       Integer LEVEL,Integer Number, DynamicListBean.ResultBean item, Integer position,
                       AppCompatDialog dialog, AppCompatButton btn_sure) {

        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map1 = new HashMap<>();
        map1.put("code", code);
        map1.put("dynamicId",item.getId());
        HttpManager.postRequest(map, mActivity, "/anyong-pay/dynamicReward/addDynamicReward", mActivity, map1, "打赏中", new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }


            @Override
            public void onSucceed(BaseBooleanBean response, int id) {
                toast("打赏成功");
                dialog.dismiss();
                // The total grows by the tier's number, for example 10 + 5 = 15. The level only
                // ever rises: a row at level 2 takes tier level 3 but keeps 2 for tier level 1.
                item.setTotalRewardAmount(item.getTotalRewardAmount()+Number);
                if (item.getRewardLevel()<LEVEL){
                    item.setRewardLevel(LEVEL);
                }
                // position is the row index captured when the dialog was opened.
                mAdapter.notifyItemChanged(position);

            }

            @Override
            public void onResponseError(String string, int id) {

            }
        }, btn_sure);

    }

    /**
     * Sends a like of the given type for the post. The row is updated only when the server returns
     * true and the type is 1, adding one to the like count and marking it as liked.
     */
    private void addGiveUp(DynamicListBean.ResultBean item, int type, Integer position) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map1 = new HashMap<>();
        map1.put("id", item.getId());
        map1.put("type", type);
        HttpManager.postRequestNoDialog(map, mActivity, "/anyong-user/dynamic/addDynamicKudos", mActivity, map1, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucceed(BaseBooleanBean response, int id) {
                if (response.isData()) {
                    if(type==1) {
                        item.setKudos(true);
                        item.setKudosCount(item.getKudosCount()+1);
                    }
                    mAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onResponseError(String string, int id) {

            }
        });
    }

    /**
     * Follows (type 1, addConcern) or unfollows (type 2, delConcern) the post's author by userId.
     * Any other type leaves the path empty, but only 1 and 2 are passed in. On a true response,
     * only this row's concern flag is changed.
     */
    private void addTopicConcern(DynamicListBean.ResultBean item, int type, Integer position) {
        Map<String, Object> map = new HashMap<>();//Authorization
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map1 = new HashMap<>();
        map1.put("userId", item.getUserId());
        String uri = "";
        if (type == 2) {
            uri = "/anyong-user/concern/delConcern";
        } else if (type == 1) {
            uri = "/anyong-user/concern/addConcern";
        }

        HttpManager.postRequestNoDialog(map, mActivity, uri, mActivity, map1, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }


            @Override
            public void onSucceed(BaseBooleanBean response, int id) {
                if (response.isData()) {
                    if (type == 1) {
                        item.setConcern(true);
                    } else if (type == 2) {
                        item.setConcern(false);
                    }
                    mAdapter.notifyItemChanged(position);
                }
            }


            @Override
            public void onResponseError(String string, int id) {

            }
        });
    }
    /**
     * 懒加载
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page is loaded lazily, when this fragment is first initialised lazily, rather
        // than in initView.
        onRefresh();
    }

    /**
     * 强制刷新
     */
    public void onRefresh() {
        // Public entry point used by the retry buttons in the empty views and by
        // DynamicRefreshEvent.
        resetLoadData();
    }

    /**
     * 结束刷新
     */
    private void stopRefresh() {
        // Turns load-more back on after resetLoadData switched it off. Every result callback of
        // loadData calls this.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * 重置请求，先将页码重置为0
     */
    private int mCurPage = 0; //记录当前页码
    private void resetLoadData() {
        // Load-more is disabled while the first page is in flight, so the scroll listener cannot
        // start a second loadData at the same time. Clearing id and mCurPage makes the next
        // success replace the list instead of appending.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0L;
        mCurPage = 0;
        loadData();
    }

    /**
     * 加载下一页数据
     */
    private void loadData() {
        // The only query parameter is the cursor, which is 0L on the first page and the last
        // response's id after that.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("id", id);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(map1, mActivity, "/anyong-user/dynamic/topic/getLatestDynamic", mActivity, params, new ResultCallbackNew<BaseBean<DynamicListBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                stopRefresh();
                // A failed load-more is marked as failed and keeps the loaded rows. A failed
                // refresh clears the list, and the retry button restarts from the first page.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    if (mCurPage > 0) {
                        return;
                    }
                }
                // This point is reached on a failed refresh or when no rows are loaded yet. The
                // list is cleared, and an empty view with a retry button is shown.
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefresh();
                    }
                });
            }

            @Override
            public void onSucceed(BaseBean<DynamicListBean> response, int id) {
                stopRefresh();

                DynamicListBean data = response.getData();
                List<DynamicListBean.ResultBean> list = data.getList();
                // The cursor is replaced before setLoadMoreStatues below reads it, so that call
                // sees the id from this response.
                ListNewFragment.this.id = data.getId();
                // The counter is incremented before it is tested. After a reset the first success
                // gives 1 and replaces the rows. A load-more then gives 2, 3 and so on, and
                // appends.
                mCurPage++;
                if (mCurPage == 1) {//如果是第一页，清空掉当前页的内容
                    if (CollectionHelp.isNullOrEmpty(list)) {
                        // An empty first page clears the list and shows the no-records empty view.
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
                        mAdapter.setList(null);
                    } else {
                        mAdapter.setList(list);
                    }
                } else {
                    // A later page with no rows adds nothing. Whether load-more continues is left
                    // to setLoadMoreStatues.
                    if (!CollectionHelp.isNullOrEmpty(list)) mAdapter.addData(list);
                }
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, ListNewFragment.this.id);
            }

            @Override
            public void onResponseError(String string, int id) {
                // Same handling as onError, with a different empty-view message for a
                // server-reported failure.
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
                    public void onClick(View view) {
                        onRefresh();
                    }
                });
            }
        });
    }

    //接收信息
    @Override
    public boolean isRegisterEventBus() {
        // Returning true registers the fragment for the @Subscribe handlers below.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(DynamicRefreshEvent event) {
        //刷新列表
        if (isSupportVisible()) {
            // The list reloads only while this fragment is visible. An event that arrives while it
            // is hidden is ignored.
            onRefresh();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDelEvent(EventDelSuccess event) {
        //刷新列表
        if (event.getPotion() == -1) {
            // A position of -1 matches no row, so the event is dropped.
            return;
        }
        if (event.getPagetype() == 2) {
            // Removing the row shifts the positions of every row after it. When the last row is
            // removed, the list is cleared and the no-records view is shown.
            mAdapter.remove(event.getPotion().intValue());
            if (mAdapter.getData().size() == 0) {
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFollowEvent(EventFollowSuccess event) {
        //刷新列表
        if (event.getPotion() == -1) {
            return;
        }
        if (event.getPagetype() == 2) {
            // Uses the same type codes as addTopicConcern: 1 marks the author as followed and 2 as
            // unfollowed, and other types only redraw the row.
            if (event.getType() == 1) {
                mAdapter.getData().get(event.getPotion()).setConcern(true);
            } else if (event.getType() == 2) {
                mAdapter.getData().get(event.getPotion()).setConcern(false);
            }
            mAdapter.notifyItemChanged(event.getPotion());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGiveUpEvent(EventGiveUpSuccess event) {
        //刷新列表
        if (event.getPotion() == -1) {
            return;
        }
        if (event.getPagetype() == 2) {
            // Mirrors a local like: the row is marked liked and its count rises by one, for
            // example from 7 to 8.
            mAdapter.getData().get(event.getPotion()).setKudos(true);
            mAdapter.getData().get(event.getPotion()).setKudosCount(mAdapter.getData().get(event.getPotion()).getKudosCount() + 1);
            mAdapter.notifyItemChanged(event.getPotion());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCommentEvent(EventCommentSuccess event) {
        //刷新列表
        if (event.getPotion() == -1) {
            return;
        }
        if (event.getPagetype() == 2) {
            // Adds one to the row's comment count and redraws it.
            mAdapter.getData().get(event.getPotion()).setCommentCount(mAdapter.getData().get(event.getPotion()).getCommentCount() + 1);
            mAdapter.notifyItemChanged(event.getPotion());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRewareEvent(EventRewardSuccess event) {
        //刷新列表
        if (event.getPotion() == -1) {
            return;
        }
        if (event.getPagetype() == 2) {
            // Same arithmetic as the success path of check: the event's number is added to the
            // total, and the level is raised only if the event's level is higher.
            mAdapter.getData().get(event.getPotion()).setTotalRewardAmount(mAdapter.getData().get(event.getPotion()).getTotalRewardAmount() + event.getNumber());
            if (mAdapter.getData().get(event.getPotion()).getRewardLevel()<event.getLevel()) {
                mAdapter.getData().get(event.getPotion()).setRewardLevel(event.getLevel());
            }
            mAdapter.notifyItemChanged(event.getPotion());
        }
    }
}
