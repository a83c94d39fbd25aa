/*
 * Shows a paged list of the signed-in account's orders, requested with status 2, and reloads it
 * from the start each time the fragment becomes visible or is swiped. onRefresh calls
 * resetLoadData, which clears the id parameter and page count, bumps a generation counter and
 * calls loadData. The adapter's load-more listener calls loadData again, using the id from the
 * last reply. Each reply checks its generation before touching the list, so only the newest chain
 * of requests updates the screen. Tapping a row opens the order details, and the row buttons start
 * a chat or a refund request that marks the row as status 7 on success.
 */
package com.pelrorix.www.ui.main.mine.order.completed;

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
import com.pelrorix.www.library.dialog.RefundDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.mine.order.CompleteInfoFragment;
import com.pelrorix.www.ui.main.mine.order.OrderBean;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 已结束 CompletedFragment
 */
public class CompletedFragment extends BaseViewBindingFragment<FragmentOderBinding> implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSRLayout;
    /**
     * Counts successful replies since the last reset. When the increment makes it 1, the reply
     * holds the first page, which replaces the list instead of being appended to it.
     */
    private int mCurPage = 0;
    /**
     * Bumped on every reset. Replies to requests sent before the latest reset are ignored.
     */
    private int mLoadGeneration = 0;
    private CompletedAdapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * Sent as the "id" request parameter. It is 0 after a reset and is then replaced by the id
     * each reply returns, so the next load-more request carries it.
     */
    private Integer id;
    /**
     * The endpoint path is chosen again on every load from the current user's type.
     */
    private String url = "";

    public static CompletedFragment newInstance() {
        return new CompletedFragment();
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

        mAdapter = new CompletedAdapter(mActivity);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked row's bean goes whole into a Bundle, so OrderBean.ResultBean must
                // stay Serializable for the details screen to open.
                Object obj = adapter.getData().get(position);
                if (null != obj) {
                    OrderBean.ResultBean data = (OrderBean.ResultBean) obj;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    PuppetFragmentContainerActivity.start(mActivity, CompleteInfoFragment.class.getName(), bundle);
                }
            }
        });

        // Child clicks fire only for view ids registered here. A new button in the row layout
        // needs its id added both here and in the switch below.
        mAdapter.addChildClickViewIds(R.id.tv_completchat, R.id.tv_completrefund);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.ResultBean data = (OrderBean.ResultBean) adapter.getData().get(position);
                if (null != data) {
                    switch (view.getId()) {
                        case R.id.tv_completchat: // 聊天
                            // Passes the order's user id as a string, along with the nickname and
                            // avatar, to open a chat.
                            LoginUserHelp.OtherChat(mActivity, data.getUserId() + "", data.getNickname(), data.getHeadPortrait());
                            break;
                        case R.id.tv_completrefund: // 退款
                            RefundDialog.Builder builder = new RefundDialog.Builder(mActivity);
                            builder.setTitle("您确认要申请退款吗？")
                                    .setContent(StringHelper.FormatNumber(data.getPrice()))
                                    .goneIvClose()
                                    .setPositiveButton("确认", v -> {
                                        // The builder is handed to refund so the dialog stays open
                                        // until the request succeeds. The position is the one
                                        // captured when the button was clicked.
                                        refund(builder, data.getId(), position);
                                    })
                                    .setNegativeButton("取消", v -> builder.dismiss()).show();
                            break;
                    }
                }
            }
        });

        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadData();
        });
    }

    private void refund(RefundDialog.Builder builder, Integer id, Integer potion) {
        Map<String, Object> headers = new HashMap<>();
        // The token is read from MMKV storage under "ApploginToken", with an empty string if it is
        // absent.
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.postRequest(headers, mActivity, "/anyong-pay/videoOrder/requestRefund/" + id, mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean bean, int id) {
                builder.dismiss();
                toast("订单已申请退款");
                // Updates the local bean and redraws only that row instead of reloading the list.
                // The row is found by the position captured at click time.
                mAdapter.getData().get(potion).setOrderStatus(7);
                mAdapter.notifyItemChanged(potion);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponseError(String response, int id) {
            }
        });

    }

    @Override
    public void onSupportVisible() {
        // Every return to visibility reloads from the first page and discards the pages already
        // loaded.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Shows the spinner for refreshes started from code as well, such as on visibility or a
        // retry tap. stopRefresh clears it.
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    private void stopRefresh() {
        if (mSRLayout != null) {
            if (mSRLayout.isRefreshing()) {
                mSRLayout.setRefreshing(false);
            }
        }
        // Load-more is turned back on here because resetLoadData turns it off. That keeps a
        // load-more scroll from sending a second request while a reset is in flight.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }


    private void resetLoadData() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        mCurPage = 0;
        // For example, if a refresh moves the counter from 3 to 4, a late reply to a request sent
        // under 3 returns early in every callback.
        mLoadGeneration++;
        loadData();
    }

    private void loadData() {
        // Captured for each request so its callbacks can compare it with the counter when the
        // reply arrives.
        final int generation = mLoadGeneration;
        Map<String, Object> params = new HashMap<>(0);
        params.put("id", id);
        params.put("status", 2);
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        // User type 1 reads the user order list, and any other type reads the waiter list.
        if (this.getUserInfo().getUserType() == 1) {
            url = "/anyong-pay/videoOrder/getUserOrderList";
        } else {
            url = "/anyong-pay/videoOrder/getWaiterOrderList";
        }

        HttpManager.getRequestNoDialog(headers, mActivity, url, mActivity, params,
                new ResultCallbackNew<BaseBean<OrderBean>>() {
                    @Override
                    public void onSucceed(BaseBean<OrderBean> bean, int id) {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();

                        OrderBean orderBean = bean.getData();
                        List<OrderBean.ResultBean> list = orderBean.getList();
                        // Stores the reply's id for the next request and for setLoadMoreStatues,
                        // which sets the load-more footer state from it.
                        CompletedFragment.this.id = orderBean.getId();
                        mCurPage++;
                        if (mCurPage == 1) {
                            if (CollectionHelp.isNullOrEmpty(list)) {
                                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration,
                                        "暂无订单");
                                // An empty first page clears any previous rows so that the empty
                                // view shows.
                                mAdapter.setList(null);
                            } else {
                                mAdapter.setList(list);
                            }
                        } else {
                            // Later pages with no items leave the list as it is.
                            if (!CollectionHelp.isNullOrEmpty(list)) {
                                mAdapter.addData(list);
                            }
                        }

                        RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, CompletedFragment.this.id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        // If orders are already shown, a failed load keeps them and only marks the
                        // load-more footer as failed, so it can be retried. The retry view below
                        // is used only when nothing has loaded.
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        // A failure with no loaded orders shows a retry view. Retrying calls
                        // onRefresh, which starts again from the first page.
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
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        // Handled the same way as onError, but for a server reply that could not
                        // be used, and with its own message.
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
                    }
                });
    }

}
