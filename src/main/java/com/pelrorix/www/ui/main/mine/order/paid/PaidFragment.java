/*
 * Shows the paged list of status-1 orders for the signed-in user and lets them open, cancel, pay
 * for or chat about an order. Each reset starts from cursor id 0 and bumps a generation counter,
 * then loadData fetches the first page. Load-more calls loadData again with the cursor returned by
 * the previous reply, and replies tagged with an older generation are dropped. Paying first reads
 * the wallet balance, and a successful cancel or pay removes the row by order id. Every request
 * carries the stored login token as the Authorization header.
 */
package com.pelrorix.www.ui.main.mine.order.paid;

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
import com.pelrorix.www.databinding.FragmentOderBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.information.recharge.RechargeFragment;
import com.pelrorix.www.ui.main.mine.order.OrderBean;
import com.pelrorix.www.ui.main.mine.order.PaidInfoFragment;
import com.pelrorix.www.ui.main.mine.wallet.WalletIntentBean;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.UIUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;

public class PaidFragment extends BaseViewBindingFragment<FragmentOderBinding>
        implements  SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mSRLayout;
    private PaidAdapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * Counts accepted pages since the last reset. A value of 1 after increment means the reply
     * replaces the list, and higher values append to it.
     */
    private int mCurPage = 0;
    /**
     * Bumped on every reset. Replies to requests sent before the latest reset are ignored.
     */
    private int mLoadGeneration = 0;
    /**
     * Overwritten on every loadData call with the endpoint for the current user type.
     */
    private String url = "";
    // 分页加载的起始 id
    private Integer id;

    public static PaidFragment newInstance() {
        return new PaidFragment();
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
        mAdapter = new PaidAdapter(mActivity);
        // Tapping a row opens the detail page, passing the whole order bean serialized under the
        // key "data".
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OrderBean.ResultBean beans = mAdapter.getData().get(position);
                if (beans != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", beans);
                    PuppetFragmentContainerActivity.start(mActivity, PaidInfoFragment.class.getName(), bundle);
                }
            }
        });
        // Only these three child ids reach onItemChildClick below; taps elsewhere on the row go to
        // the item click.
        mAdapter.addChildClickViewIds(R.id.tv_cancel,R.id.tv_paidpay,R.id.tv_paidchat);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.ResultBean beans = mAdapter.getData().get(position);
                if (beans != null) {
                    switch (view.getId()){
                        case R.id.tv_cancel:
                            Cancel(beans.getId(),position);
                            break;
                        case R.id.tv_paidpay:
                            // Paying reads the wallet first so the order is only paid when the
                            // balance covers it. Otherwise the recharge page opens.
                            Map<String,Object> map = new HashMap<>();
                            map.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
                            HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/wallet/getWallet", mActivity, null, new ResultCallbackNew<BaseBean<WalletIntentBean>>() {
                                @Override
                                public void onSucceed(BaseBean<WalletIntentBean> result, int id) {
                                    // A reply with no data does nothing, while a missing balance
                                    // or a zero balance opens recharge.
                                    if (result.getData() != null){
                                        if (result.getData().getBalance() != null){
                                            if (result.getData().getBalance().compareTo(BigDecimal.ZERO) == 0){
                                                PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                            }else {
                                                // A compareTo result of 0 or 1 means balance ≥
                                                // price. Balance 50.00 with price 30 pays, and
                                                // balance 20 with price 30 goes to recharge.
                                                if (result.getData().getBalance().compareTo(new BigDecimal(beans.getPrice())) == 0 ||
                                                        result.getData().getBalance().compareTo(new BigDecimal(beans.getPrice())) == 1){
                                                    pay(beans.getId(),position);
                                                }else {
                                                    PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                                }
                                            }
                                        }else {
                                            PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                        }
                                    }
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    pay(beans.getId(),position);
                                }

                                @Override
                                public void onResponseError(String response, int id) {
                                    pay(beans.getId(),position);
                                }
                            });
                            break;
                        case R.id.tv_paidchat:
                            // Starts a chat with the order's user, passing the user id as a string
                            // with the nickname and avatar.
                            LoginUserHelp.OtherChat(mActivity,beans.getUserId()+"",beans.getNickname(),beans.getHeadPortrait());
                            break;
                    }
                }
            }
        });
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Load-more reuses loadData without resetting, so it asks for the page after the current
        // cursor.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
    }

    /**
     * Cancels the unpaid order. On success it removes the row holding this order id, if still
     * listed, and shows the empty view once no rows remain. On failure it does nothing, so the row
     * stays.
     */
    private void Cancel(Integer id,Integer position){
        Map<String,Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        HttpManager.postRequest(map, mActivity, "/anyong-pay/videoOrder/cancelPayment/" + id, mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean result, int ids) {
               toast("订单已取消");
               removeOrder(id);
               if (mAdapter.getData().size() == 0){
                   mAdapter.setList(null);
                   RecyclerViewUtils.initRecyclerEmptyView(mActivity,recyclerView,mAdapter, R.mipmap.illustration,"暂无订单");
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
     * Pays the order from the wallet. On success it removes the row holding this order id and
     * shows the empty view once no rows remain. On failure it does nothing, so the row stays.
     */
    private void pay(Integer orderId,Integer position){
        Map<String,Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        HttpManager.postRequest(map, mActivity, "/anyong-pay/videoOrder/payNow/" + orderId, mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean result, int ids) {
                toast("订单支付成功");
                removeOrder(orderId);
                if (mAdapter.getData().size() == 0){
                    mAdapter.setList(null);
                    RecyclerViewUtils.initRecyclerEmptyView(mActivity,recyclerView,mAdapter, R.mipmap.illustration,"暂无订单");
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
     * Matches by order id rather than the tapped position because a refresh or another removal may
     * have shifted rows while the request was in flight. Only the first match is removed, and no
     * match leaves the list unchanged.
     */
    private void removeOrder(Integer orderId) {
        List<OrderBean.ResultBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && Objects.equals(data.get(i).getId(), orderId)) {
                mAdapter.remove(i);
                return;
            }
        }
    }

    @Override
    public void onSupportVisible() {
        // Reloads from the first page every time the fragment becomes visible again, such as after
        // returning from the detail, recharge or chat page.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Shows the spinner even when the refresh comes from visibility or the retry button rather
        // than a swipe.
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    /**
     * 关闭刷新
     */
    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        // Re-enables load-more, which resetLoadData turned off. It runs after every accepted
        // reply, success or failure.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * 重置加载数据参数
     */
    private void resetLoadData() {
        // Load-more stays off until the first page answers, so scrolling cannot send a second
        // request alongside it.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        mCurPage = 0;
        // Any reply from a request sent before this line now fails its generation check and is
        // ignored.
        mLoadGeneration++;
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Captured at send time so the callbacks can tell whether a reset happened while waiting.
        final int generation = mLoadGeneration;
        HashMap<String, Object> params = new HashMap<>(0);
        // The cursor is 0 after a reset and otherwise the id from the last accepted reply. Status
        // 1 is sent on every request.
        params.put("id", id);
        params.put("status",1);
        Map<String,Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        // The same user-type test picks the row layout in the adapter; type 1 uses the user list
        // and any other type uses the waiter list.
        if (getUserInfo().getUserType() == 1){
            url = "/anyong-pay/videoOrder/getUserOrderList";
        }else {
            url = "/anyong-pay/videoOrder/getWaiterOrderList";
        }
        HttpManager.getRequestNoDialog(map, mActivity, url,mActivity, params, new ResultCallbackNew<BaseBean<OrderBean>>() {
            @Override
            public void onSucceed(BaseBean<OrderBean> result, int ids) {
                // Example: a load-more sent at generation 3 is answered after a swipe has raised
                // it to 4. The reply is dropped instead of appending old rows to the fresh list.
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                OrderBean beans = result.getData();
                List<OrderBean.ResultBean> list = beans.getList();
                // The returned id becomes the cursor for the next load-more call.
                id = beans.getId();
                mCurPage++;
                if (mCurPage == 1) {
                    // An empty first page shows the empty view and clears the list. An empty later
                    // page adds nothing.
                    if (CollectionHelp.isNullOrEmpty(list)) {
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity,recyclerView,mAdapter, R.mipmap.illustration,"暂无订单");
                        mAdapter.setList(null);
                    } else {
                        mAdapter.setList(list);
                    }
                } else {
                    if (!CollectionHelp.isNullOrEmpty(list)) {
                        mAdapter.addData(list);
                    }
                }
                // The adapter and the cursor just stored are passed along so the load-more state
                // follows this reply.
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                // A failure keeps loaded rows and marks load-more as failed. With no rows it shows
                // a retry view that restarts from the first page.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity,recyclerView,mAdapter, R.mipmap.illustration,
                        "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
            }

            @Override
            public void onResponseError(String response, int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                // Same handling as a network error, but with a message about a failed load.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity,recyclerView,mAdapter, R.mipmap.illustration,
                        "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry button runs a full refresh, so it also bumps the
                                // generation and starts again from cursor 0.
                                onRefresh();
                            }
                        });
            }
        });
    }

}
