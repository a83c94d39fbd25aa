/*
 * Shows a paged list of posts for the user id given in the arguments, and lets the viewer open,
 * like, reward or delete each row. The list loads through onLazyInitView, then resetLoadData, then
 * loadData. Each successful response stores the id the server returns, sends it as the "id"
 * parameter of the next request, and load-more calls loadData again. Row actions send requests
 * with the Authorization token read from MMKV and patch the row in place when they succeed.
 * EventBus handlers at the end apply changes made on the details screen to the same rows, or
 * reload the list.
 */
package com.pelrorix.www.ui.listenerorconsultant.dynamic;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.pelrorix.www.library.dialog.CommonDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.listenerorconsultant.EventMyHompageEvent;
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

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//动态
public class DynamicFragment extends BaseViewBindingFragment<FragmentContontBinding> {
    /**
     * Set in bindView; initView reads it, so it relies on bindView having run first.
     */
    private RecyclerView recyclerView;
    private DynamicAdapter mAdapter;
    /**
     * Counts successful list responses since the last reset. A value of 1 after incrementing marks
     * the first page, whose rows replace the list; larger values append.
     */
    private int mCurPage = 0;
    /**
     * Bumped on every reset. A response from a request sent before the last reset is not applied.
     */
    private int mLoadGeneration = 0;
    /**
     * Paging cursor. resetLoadData sets it to 0, each successful response replaces it with
     * data.getId(), and loadData sends it as the "id" parameter.
     */
    private Object id;
    /**
     * Index of the reward price picked in the open reward dialog. The price-list response resets
     * it to 0, the grid's item click changes it, and the confirm button reads it.
     */
    private int selectPotion = 0;
    /**
     * Whose posts are listed. It stays empty when the fragment has no arguments, and is sent as
     * "userId" on every list request.
     */
    private String userid="";

    /**
     * Stores the id under the "userid" key that initParams reads back.
     */
    public static DynamicFragment newInstance(String userid) {
        final Bundle args = new Bundle();
        final DynamicFragment fragment = new DynamicFragment();
        args.putString("userid",userid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            userid = getArguments().getString("userid", "");
        }
    }

    @Override
    protected void bindView() {
        recyclerView = mViewBind.recyclerView;

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        mAdapter = new DynamicAdapter(mActivity,userid);

        recyclerView.addItemDecoration(new RecyclerViewLinearDividerNew(mActivity, 1, 1, R.color.color_login_view
                , 18, 18));
        // Only views registered here reach the child-click listener below; the listener branches
        // on these three ids.
        mAdapter.addChildClickViewIds(R.id.tv_del,R.id.tv_Reward,R.id.tv_list);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position is kept and later used as the adapter index to remove or redraw this
                // row when the request returns.
                DynamicListBean.ResultBean bean = (DynamicListBean.ResultBean) adapter.getData().get(position);
                if (bean != null) {
                    int viewId = view.getId();
                    // Rewarding and liking require login; when logged out, the login dialog is
                    // shown instead.
                    if (viewId == R.id.tv_Reward) {
                        if (LoginUserHelp.isLogin(mActivity)) {
                            showRewardDialog(bean,position);
                        } else {
                            //登录
                            LoginUserHelp.DialogLogin(mActivity);
                        }
                    } else if (viewId == R.id.tv_del) {
                        CommonDialog.Builder builder = new CommonDialog.Builder(mActivity);
                        builder.setTitle("确认删除")
                                .setContent("删除后无法恢复，确定删除该动态吗？")
                                .goneIvClose()
                                .setPositiveButton("删除", v -> {
                                    builder.dismiss();
                                    // The delete request is sent only after the confirm button,
                                    // and the dialog is dismissed first.
                                    deleteDynamic(bean.getId(),position);
                                })
                                .setNegativeButton("取消", v -> builder.dismiss())
                                .show();
                    } else if (viewId == R.id.tv_list) {
                        if (LoginUserHelp.isLogin(mActivity)) {
                            // A like is one-way here: an already-liked row only gets a toast, and
                            // a new like is sent with type 1, the only type addGiveUp counts
                            // locally.
                            if (bean.isKudos()) {
                                toast("您已点赞过该动态");
                            } else {
                                addGiveUp(bean, 1,position);
                            }
                        } else {
                            //登录
                            LoginUserHelp.DialogLogin(mActivity);
                        }
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The details screen receives the post id, this row's index as "potion" and page
                // type 8. The event handlers at the end of this class act only on events with page
                // type 8 and use their position as an index into this list, so these values must
                // stay in step.
                DynamicListBean.ResultBean bean = (DynamicListBean.ResultBean) adapter.getData().get(position);
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("data", bean.getId());
                    bundle.putInt("potion", position);
                    bundle.putInt("page_type", 8);
                    bundle.putInt("userid", bean.getUserId());
                    PuppetFragmentContainerActivity.start(mActivity, DynamicDetailsFragment.class.getName(), bundle);
                }
            }
        });
        // Load-more calls loadData directly, so it continues from whatever cursor the last
        // successful response left in id.
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadData);

    }

    /**
     * Sends the post id in the path with no body. On success it removes the row at potion, and
     * shows the empty view if that was the last row. Both error callbacks leave the list
     * unchanged.
     */
    private void deleteDynamic(long id,Integer potion) {
        String loginToken = getMMKVHelper().getString("ApploginToken", "");
        Map<String, Object> head = new HashMap<>();
        head.put("Authorization",loginToken);
        HttpManager.postRequest(head,mActivity,
                "/anyong-user/dynamic/delDynamic/"+id,mActivity,null,new ResultCallbackNew<BaseBooleanBean>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String string, int id) {

                    }

                    @Override
                    public void onSucceed(BaseBooleanBean response, int id) {
                        toast("已删除");
                        //刷新个人信息
                        EventBus.getDefault().post(new UserInfoSucceededEvent());
                        mAdapter.remove(potion.intValue());
                        if (mAdapter.getData().size()==0){
                            // The data is cleared with setList(null) before the empty view is
                            // attached, matching the empty-first-page path in loadData.
                            mAdapter.setList(null);
                            RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
                        }
                    }
                });
    }

    /**
     * Posts the post id and type. The row changes only when the response's isData() is true, and
     * only type 1 changes it: isKudos becomes true and a count of 4 becomes 5. The row is then
     * redrawn at position.
     */
    private void addGiveUp(DynamicListBean.ResultBean resultBean, int type,Integer position) {
        String loginToken = getMMKVHelper().getString("ApploginToken", "");
        Map<String, Object> head = new HashMap<>();
        head.put("Authorization", loginToken);
        Map<String, Object> body = new HashMap<>();
        body.put("id",resultBean.getId());
        body.put("type",type);
        HttpManager.postRequestNoDialog(head, mActivity, "/anyong-user/dynamic/addDynamicKudos", mActivity, body, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String string, int id) {

            }

            @Override
            public void onSucceed(BaseBooleanBean bean, int id) {
                if (bean.isData()){
                    if (type==1){
                        resultBean.setKudos(true);
                        resultBean.setKudosCount(resultBean.getKudosCount()+1);
                    }
                    mAdapter.notifyItemChanged(position);
                    //刷新个人信息
                    EventBus.getDefault().post(new UserInfoSucceededEvent());
                }
            }
        });
    }

    /**
     * Builds a full-width bottom dialog with a three-column grid of reward prices fetched from the
     * server. Tapping a price moves the selection. Confirm checks the wallet balance, then either
     * submits through check or opens the recharge screen.
     */
    private void showRewardDialog(DynamicListBean.ResultBean resultBean,Integer position) {
        BaseAppCompatDialog.Builder build = new BaseAppCompatDialog.Builder(mActivity)
                .setGravity(Gravity.BOTTOM)            //底部显示
                .setView(R.layout.dialog_rewards)    //dialog布局
                .setScreenWidthP(1.0f)
                .build();
        AppCompatDialog dialog = build.getDialog();
        RecyclerView recyclerView = (RecyclerView) build.findViewById(R.id.rv_contont);
        RewardsAdapter adapter = new RewardsAdapter(mActivity);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                RewardsBean bean = (RewardsBean) quickAdapter.getData().get(position);
                if (bean != null) {
                    // The fragment-level field is written so that the confirm button's listener,
                    // created later in this method, sees the same choice.
                    selectPotion = position;
                    adapter.setClickPosition(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        int dp2px = SizeUtil.dp2px(mActivity, 16f);
        recyclerView.addItemDecoration(new SpacesItemDecoration(dp2px,mActivity));
        recyclerView.setPadding(dp2px,0,0,0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        String loginToken = getMMKVHelper().getString("ApploginToken", "");
        Map<String, Object> head = new HashMap<>();
        head.put("Authorization",loginToken);

        //获取赏礼list
        HttpManager.getRequestNoDialog(head,mActivity,"/anyong-pay/dynamicReward/getRewardPriceList/1",mActivity,null,new ResultCallbackNew<BaseListBean<RewardsBean>>() {
            @Override
            public void onSucceed(BaseListBean<RewardsBean> baseListBean, int id) {
                List<RewardsBean> list = baseListBean.getData();
                // A null or empty price list leaves the grid empty, and the confirm guard then
                // returns without doing anything.
                if (!CollectionHelp.isNull(list)){
                    adapter.setList(list);
                    // Each time the list arrives, the selection goes back to the first price, both
                    // in the field and in the adapter's highlight.
                    selectPotion=0;
                    adapter.setClickPosition(0);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String string, int id) {

            }
        });


        AppCompatButton btn_sure = (AppCompatButton) build.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the get(selectPotion) calls below in range. With no prices loaded, size is
                // 0, selectPotion is 0, and the click returns.
                if (selectPotion >= adapter.getData().size()) {
                    return;
                }
                //查询我的账户
                Map<String, Object> head = new HashMap<>();
                //头部携带Token
                head.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                HttpManager.getRequestNoDialog(head,mActivity,"/anyong-pay/wallet/getWallet",mActivity,null,new ResultCallbackNew<BaseBean<WalletIntentBean>>() {
                    // When the wallet query fails or returns an error, the reward is submitted
                    // through check without any balance comparison.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 提交打赏
                        check(adapter.getData().get(selectPotion).getCode(), adapter.getData().get(selectPotion).getLevel(), adapter.getData().get(selectPotion).getNumber(), resultBean, position,dialog,btn_sure);
                    }

                    @Override
                    public void onResponseError(String string, int id) {
                        // 提交打赏
                        check(adapter.getData().get(selectPotion).getCode(), adapter.getData().get(selectPotion).getLevel(), adapter.getData().get(selectPotion).getNumber(), resultBean, position,dialog,btn_sure);
                    }

                    @Override
                    public void onSucceed(BaseBean<WalletIntentBean> response, int id) {
                        if (response.getData() != null) {
                            // With a price of 10: balance 0 opens recharge; balance 10 compares as
                            // 0 and balance 15 as 1, and both submit; balance 5 compares as -1 and
                            // opens recharge. A null balance also opens recharge, while null data
                            // does nothing.
                            if (response.getData().getBalance() != null) {
                                //有钱包余额 比较金额
                                if (response.getData().getBalance().compareTo(BigDecimal.ZERO) == 0) {
                                    //充值
                                    PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                } else if (response.getData().getBalance().compareTo(new BigDecimal(adapter.getData().get(selectPotion).getNumber())) == 0 ||
                                        response.getData().getBalance().compareTo(new BigDecimal(adapter.getData().get(selectPotion).getNumber())) == 1) {
                                    // 提交打赏
                                    check(adapter.getData().get(selectPotion).getCode(), adapter.getData().get(selectPotion).getLevel(), adapter.getData().get(selectPotion).getNumber(), resultBean, position,dialog,btn_sure);
                                } else if (response.getData().getBalance().compareTo(new BigDecimal(adapter.getData().get(selectPotion).getNumber())) == -1) {
                                    //充值
                                    PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                }
                            } else {
                                //充值
                                PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                            }
                        }
                    }
                });
            }
        });


        // Closes the dialog without submitting anything.
        AppCompatButton btn_reset = (AppCompatButton) build.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shown only after the grid, the price request and both buttons are wired.
        build.show();

    }
    /**
     * 提交打赏
     *
     * @param rewardCode   打赏编码
     * @param rewardLevel  打赏等级
     * @param rewardAmount 打赏金额
     */
    private void check(String rewardCode, Integer rewardLevel, Integer rewardAmount,DynamicListBean.ResultBean resultBean ,Integer position,AppCompatDialog dialog,AppCompatButton btn_sure) {

        // Only the code and dynamicId are sent. Level and amount are used to update the row
        // locally once the server accepts.
        Map<String, Object> head = new HashMap<>();
        String loginToken = getMMKVHelper().getString("ApploginToken", "");
        head.put("Authorization", loginToken);
        Map<String, Object> body = new HashMap<>();
        body.put("code", rewardCode);
        body.put("dynamicId", resultBean.getId());

        HttpManager.postRequest(head, mActivity, "/anyong-pay/dynamicReward/addDynamicReward", mActivity,body,"打赏中", new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String string, int id) {

            }

            @Override
            public void onSucceed(BaseBooleanBean booleanBean, int ids) {
                toast("打赏成功");
                dialog.dismiss();
                // The total grows by the amount, and the level only ever rises. A row at level 2
                // rewarded at level 3 becomes 3, but rewarded at level 1 it stays 2.
                resultBean.setTotalRewardAmount(resultBean.getTotalRewardAmount()+rewardAmount);
                if (resultBean.getRewardLevel()<rewardLevel){
                    resultBean.setRewardLevel(rewardLevel);
                }
                mAdapter.notifyItemChanged(position);
            }
        },btn_sure);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load runs here, at lazy initialisation, rather than in initView.
        resetLoadData();
    }

    /**
     * Turns load-more back on after resetLoadData switched it off. It runs on success and on both
     * kinds of failure.
     */
    private void stopRefresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    private void resetLoadData() {
        // Load-more stays off until the first-page response arrives, so scrolling cannot start a
        // request with the cursor that was just reset.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        mCurPage = 0;
        // Any success callback holding an older generation is discarded in onSucceed.
        mLoadGeneration++;
        loadData();
    }


    private void loadData() {

        // Captured now so that onSucceed can tell whether a reset happened while this request was
        // in flight.
        final int generation = mLoadGeneration;
        HashMap<String, Object> params = new HashMap<>(0);
        params.put("id",id);
        params.put("userId",userid);


        Map<String, Object> head = new HashMap<>();
        String loginToken = getMMKVHelper().getString("ApploginToken", "");
        head.put("Authorization", loginToken);
        HttpManager.getRequestNoDialog(head, mActivity, "/anyong-user/dynamic/getDynamicList", mActivity,params, new ResultCallbackNew<BaseBean<DynamicListBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //请求异常
                stopRefresh();
                //显示加载更多失败
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    // With rows already shown, a failure only marks the load-more footer as failed
                    // and keeps the rows.
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                //显示无网络页面
                mAdapter.setList(null);
                // A failure with no rows shown shows a retry view. Retry restarts from the first
                // page.
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetLoadData();
                    }
                });
            }

            @Override
            public void onResponseError(String string,int id) {
                //请求错误
                stopRefresh();
                //显示加载更多失败
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                //显示加载失败页面
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetLoadData();
                    }
                });
            }

            @Override
            public void onSucceed(BaseBean<DynamicListBean> baseBean, int ids) {
                // A stale success returns before stopRefresh and before any field is touched, so
                // the cursor and page count of the newer load stay intact.
                if (generation != mLoadGeneration) {
                    return;
                }
                //请求成功
                stopRefresh();
                DynamicListBean data = baseBean.getData();
                List<DynamicListBean.ResultBean> list = data.getList();
                // The cursor is stored before any rows are applied, and the next loadData sends it
                // back as "id".
                DynamicFragment.this.id = data.getId();
                mCurPage++;
                // After a reset, the first success raises mCurPage from 0 to 1 and replaces the
                // rows; the next load-more raises it to 2 and appends.
                if (mCurPage == 1) {
                    //第一页
                    if (CollectionHelp.isNullOrEmpty(list)) {
                        //无数据
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
                        mAdapter.setList(null);
                    } else {
                        mAdapter.setList(list);
                    }
                } else {
                    if (!CollectionHelp.isNullOrEmpty(list)) {
                        // An empty later page appends nothing; the load-more state is still set
                        // from the cursor below.
                        mAdapter.addData(list);
                    }
                }
                // The load-more state is set from the adapter and the cursor the server just
                // returned.
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, DynamicFragment.this.id);
            }
        });
    }

    /**
     * Reloads from the first page only while this fragment is visible; a hidden fragment ignores
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(UserInfoRefreshEvent event) {
        if (isSupportVisible()) {
            resetLoadData();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(EventMyHompageEvent event) {
        if (isSupportVisible()) {
            resetLoadData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDelEvent(EventDelSuccess eventDelSuccess) {
        LogUtilss.logi("wjkwjk", eventDelSuccess.getPotion()+"  "+eventDelSuccess.getPagetype());
        // Position -1 or any page type other than 8 is ignored; otherwise the row at that index is
        // removed the same way deleteDynamic does it.
        if (eventDelSuccess.getPotion() != -1 && eventDelSuccess.getPagetype() == 8) {
            mAdapter.remove(eventDelSuccess.getPotion().intValue());
            if (mAdapter.getData().size()==0){
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无相应记录");
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGiveUpEvent(EventGiveUpSuccess eventGiveUpSuccess) {
        if (eventGiveUpSuccess.getPotion() != -1 && eventGiveUpSuccess.getPagetype() == 8) {
            // Mirrors the local update in addGiveUp: the row is marked liked and its count goes up
            // by one.
            mAdapter.getData().get(eventGiveUpSuccess.getPotion()).setKudos(true);
            mAdapter.getData().get(eventGiveUpSuccess.getPotion()).setKudosCount(mAdapter.getData().get(eventGiveUpSuccess.getPotion()).getKudosCount()+1);
            mAdapter.notifyItemChanged(eventGiveUpSuccess.getPotion());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRewareEvent(EventRewardSuccess eventRewardSuccess) {
        if (eventRewardSuccess.getPotion() != -1 && eventRewardSuccess.getPagetype() == 8) {
            // Mirrors check: the total grows by the event's number, and the level is raised only
            // if the event's level is higher.
            mAdapter.getData().get(eventRewardSuccess.getPotion()).setTotalRewardAmount(mAdapter.getData().get(eventRewardSuccess.getPotion()).getTotalRewardAmount()+eventRewardSuccess.getNumber());
            if (mAdapter.getData().get(eventRewardSuccess.getPotion()).getRewardLevel()<eventRewardSuccess.getLevel()){
                mAdapter.getData().get(eventRewardSuccess.getPotion()).setRewardLevel(eventRewardSuccess.getLevel());
            }
            mAdapter.notifyItemChanged(eventRewardSuccess.getPotion());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCommentEvent(EventCommentSuccess eventCommentSuccess) {
        if (eventCommentSuccess.getPotion() != -1 && eventCommentSuccess.getPagetype() == 8) {
            // Each event adds exactly one comment to the row's count.
            mAdapter.getData().get(eventCommentSuccess.getPotion()).setCommentCount(mAdapter.getData().get(eventCommentSuccess.getPotion()).getCommentCount()+1);
            mAdapter.notifyItemChanged(eventCommentSuccess.getPotion());
        }
    }
}
