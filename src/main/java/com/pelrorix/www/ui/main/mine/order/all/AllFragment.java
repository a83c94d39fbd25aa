/*
 * Shows the logged-in account's orders in a pull-to-refresh, paged list and runs the actions on
 * each order: opening a detail screen chosen by parent status, chat, cancel, pay after a wallet
 * balance check, refund, and a star rating. Every full load goes through onRefresh, resetLoadData
 * and loadData. The server returns an id that is kept in a field and sent back as the cursor for
 * the next page. mCurPage tells the first page, which replaces the rows, from later pages, which
 * are appended. Action replies update a row in place, remove it, or trigger a full refresh.
 */
package com.pelrorix.www.ui.main.mine.order.all;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.annotation.SingleClick;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentOderBinding;
import com.pelrorix.www.library.dialog.BaseAppCompatDialog;
import com.pelrorix.www.library.dialog.RefundDialog;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.information.recharge.RechargeFragment;
import com.pelrorix.www.ui.main.mine.myevaluate.MyEvaluateFragment;
import com.pelrorix.www.ui.main.mine.order.CloseInfoFragment;
import com.pelrorix.www.ui.main.mine.order.CompleteInfoFragment;
import com.pelrorix.www.ui.main.mine.order.FinishInfoFragment;
import com.pelrorix.www.ui.main.mine.order.OrderBean;
import com.pelrorix.www.ui.main.mine.order.PaidInfoFragment;
import com.pelrorix.www.ui.main.mine.wallet.WalletIntentBean;
import com.pelrorix.www.util.AlgorithmUtils;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.widget.RatingBar;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnRefreshListener so that the swipe gesture, the retry buttons and onSupportVisible
 * all reload through the same onRefresh path.
 */
public class AllFragment extends BaseViewBindingFragment<FragmentOderBinding>
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Builds the fragment without an arguments bundle.
     */
    public static AllFragment newInstance() {
        return new AllFragment();
    }

    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;

    @Override
    protected void bindView() {
        // Caches the two views from the binding. initView and every load callback use these
        // fields, so they must be set before either runs.
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView = mViewBind.recyclerView;
    }

    /**
     * Number of pages received since the last reset. The first reply after a reset makes it 1,
     * which is how onSucceed tells a replacing load from an appending one.
     */
    private int mCurPage = 0;
    /**
     * Bumped on every reset. Replies to requests sent before the latest reset are ignored.
     */
    private int mLoadGeneration = 0;
    private AllAdapter mAdapter;
    /**
     * Paging cursor sent as the id query parameter. It is 0 for the first page and afterwards
     * holds the id carried by the last successful reply.
     */
    private Integer id;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        mAdapter = new AllAdapter(mActivity);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Row data is read by adapter position, and a null entry opens nothing.
                OrderBean.ResultBean data = mAdapter.getData().get(position);
                if (data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    // The parent status picks the detail screen for values 1 to 4, and any other
                    // value makes the tap do nothing. The row itself goes along as the
                    // serializable data extra.
                    if (data.getParentOrderStatus() == 1) {
                        PuppetFragmentContainerActivity.start(mActivity, PaidInfoFragment.class.getName(), bundle);
                    } else if (data.getParentOrderStatus() == 2) {
                        PuppetFragmentContainerActivity.start(mActivity, CompleteInfoFragment.class.getName(), bundle);
                    } else if (data.getParentOrderStatus() == 3) {
                        PuppetFragmentContainerActivity.start(mActivity, FinishInfoFragment.class.getName(), bundle);
                    } else if (data.getParentOrderStatus() == 4) {
                        PuppetFragmentContainerActivity.start(mActivity, CloseInfoFragment.class.getName(), bundle);
                    }
                }
            }
        });
        // Only the child view ids listed here reach onItemChildClick below. A row button left off
        // this list gets no callback.
        mAdapter.addChildClickViewIds(
                R.id.tv_completchat,
                R.id.tv_completrefund,
                R.id.tv_cancel,
                R.id.tv_paidpay,
                R.id.tv_paidchat,
                R.id.tv_finish_right
        );
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position captured at tap time is handed to the action methods, which use it
                // later in their replies to find the row they update.
                OrderBean.ResultBean data = (OrderBean.ResultBean) adapter.getData().get(position);
                if (data != null) {
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            Cancel(data.getId(), position);
                            break;
                        case R.id.tv_paidchat:
                        case R.id.tv_completchat:
                            // Both chat buttons open a chat using the order's userId (turned into
                            // a string), nickname and head portrait.
                            LoginUserHelp.OtherChat(mActivity, data.getUserId() + "", data.getNickname(), data.getHeadPortrait());
                            break;
                        case R.id.tv_paidpay:
                            Map<String, Object> map = new HashMap<>();
                            // Each request in this fragment sends the login token stored in MMKV
                            // as the Authorization header. A missing token is sent as an empty
                            // string.
                            map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
                            // Paying first fetches the wallet, so that the code can choose between
                            // paying now and opening the recharge screen.
                            HttpManager.getRequestNoDialog(map, mActivity, "/anyong-pay/wallet/getWallet", mActivity,
                                    null, new ResultCallbackNew<BaseBean<WalletIntentBean>>() {
                                        // If the wallet lookup fails, the payment request is sent
                                        // anyway. onResponseError below does the same.
                                        @Override
                                        public void onError(okhttp3.Call call, Exception e, int id) {
                                            pay(data.getId(), position);
                                        }

                                        @Override
                                        public void onSucceed(BaseBean<WalletIntentBean> beans, int isd) {
                                            // A wallet reply without data does nothing at all: no
                                            // payment is made and no recharge screen opens.
                                            if (beans.getData()!=null){
                                                if (beans.getData().getBalance() != null) {
                                                    // BigDecimal.compareTo returns -1, 0 or 1, so the
                                                    // test below for 0 or 1 means balance >= price. For
                                                    // example, a balance of 50 against a price of 30
                                                    // pays. A balance of 20, a balance of 0 or a null
                                                    // balance opens RechargeFragment.
                                                    if (beans.getData().getBalance().compareTo(BigDecimal.ZERO) == 0) {
                                                        PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                                    } else if (beans.getData().getBalance().compareTo(new BigDecimal(data.getPrice())) == 0 ||
                                                            beans.getData().getBalance().compareTo(new BigDecimal(data.getPrice())) == 1) {
                                                        pay(data.getId(), position);
                                                    } else {
                                                        PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());
                                                    }
                                                }else {
                                                    PuppetFragmentContainerActivity.start(mActivity, RechargeFragment.class.getName());

                                                }
                                            }
                                        }

                                        @Override
                                        public void onResponseError(String response, int id) {
                                            pay(data.getId(), position);
                                        }
                                    });


                            break;
                        case R.id.tv_finish_right:
                            // Accounts of user type 1 rate the order in a dialog. Every other type
                            // is sent to MyEvaluateFragment.
                            if (mActivity.getUserInfo().getUserType() == 1) {
                                showEvaluateDialog(data.getId(), position);
                            } else {
                                PuppetFragmentContainerActivity.start(mActivity, MyEvaluateFragment.class.getName());
                            }
                            break;
                        case R.id.tv_completrefund:
                            // The refund is only sent from the confirm button, and the dialog
                            // shows the formatted price. Only a successful refund reply closes the
                            // dialog, so it stays open after a failure.
                            RefundDialog.Builder builder = new RefundDialog.Builder(mActivity);
                            builder.setTitle("您确认要申请退款吗？")
                                    .setContent(StringHelper.FormatNumber(data.getPrice())).goneIvClose()
                                    .setPositiveButton("确认", view1 -> {
                                        refund(builder, data.getId(), position);
                                    })
                                    .setNegativeButton("取消", view12 -> builder.dismiss())
                                    .show();
                            break;
                    }
                }
            }
        });
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Load-more calls loadData without a reset, so the request carries the cursor id kept from
        // the previous page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadData();
        });
    }

    /**
     * This is kept on the fragment and reset to 5 when a new dialog opens, matching the fresh bar.
     * It holds the rating chosen in the open dialog, or 5 until one is chosen.
     */
    private float ratingCounts = 5;

    /**
     * Builds a dialog that cannot be cancelled by the usual dismiss gestures. It closes through
     * im_close or after a successful evaluate call.
     */
    private void showEvaluateDialog(Integer id, Integer potion) {
        ratingCounts = 5;
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)// 缩放比例
                .setGravity(Gravity.CENTER)// 显示位置
                .setView(R.layout.dialog_invite_evaluate)// 引入布局
                .setCancelable(false)
                .build();
        AppCompatDialog dialog = builder.getDialog();
        RatingBar rb = builder.findViewById(R.id.rb);
        // Each rating change overwrites the fragment field, which the submit button reads when
        // tapped.
        rb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                LogUtilss.logi("wjkwjk", ratingCount + "");
                ratingCounts = ratingCount;
            }
        });
        EditText et_contont = builder.findViewById(R.id.etContent);
        TextView tvContentTextLength = builder.findViewById(R.id.tvContentTextLength);
        // The counter shows the text length over 200, for example 15/200 for 15 characters. A
        // color span runs from index 0 to the value computeNumDigits gives for that length, and a
        // result of 0 is raised to 1 so the span is never empty.
        int computeNumDigits = AlgorithmUtils.computeNumDigits(et_contont.getText().toString().length());
        tvContentTextLength.setText(UIUtils.setTextColor(et_contont.getText().toString().length() + "/200", ContextCompat.getColor(mActivity, R.color.color_333333), 0, computeNumDigits == 0 ? 1 : computeNumDigits));
        // Rebuilds the same counter after every edit, so it follows typing, deletion and pasting
        // alike.
        et_contont.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(@NonNull Editable s) {
                super.afterTextChanged(s);
                int computeNumDigits = AlgorithmUtils.computeNumDigits(s.toString().length());
                SpannableString string = UIUtils.setTextColor(s.toString().length() + "/200", ContextCompat.getColor(mActivity, R.color.color_333333), 0, computeNumDigits == 0 ? 1 : computeNumDigits);
                tvContentTextLength.setText(string);
            }
        });
        ((ImageView) builder.findViewById(R.id.im_close)).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((AppCompatButton) builder.findViewById(R.id.bt_ok)).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Submitting needs a nonzero rating and non-empty text. Otherwise a toast asks the
                // user to complete the form and no request is sent.
                if (ratingCounts == 0 || StringHelper.isEmpty(et_contont.getText().toString())) {
                    toast("请完善信息后提交");
                    return;
                }
                evaluate(dialog, id, et_contont.getText().toString(), ratingCounts, potion);
            }
        });
        builder.show();
    }

    /**
     * Posts the comment, order id and score. On success it closes the dialog, sets the row to
     * status 12 and redraws only that item instead of reloading. Both failure callbacks are empty,
     * so the dialog stays open with no message.
     */
    private void evaluate(AppCompatDialog dialog, Integer id, String comment, float score, Integer potion) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> map1 = new HashMap<>();
        map1.put("comment", comment);
        map1.put("id", id);
        // The score sent is double the bar rating: 4 stars becomes 8.0 and 5 stars becomes 10.0.
        map1.put("score", score * 2);

        HttpManager.postRequest(map, mActivity, "/anyong-pay/videoOrder/serviceComment", mActivity, map1,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean bean, int idd) {
                        dialog.dismiss();
                        toast("订单已评价");
                        mAdapter.getData().get(potion).setOrderStatus(12);
                        mAdapter.notifyItemChanged(potion);
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }
                });
    }

    /**
     * Posts payNow with the order id in the path. On success the paid row is removed from this
     * list instead of reloading it, and failures show nothing.
     */
    private void pay(Integer id, Integer potion) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        HttpManager.postRequest(map, mActivity, "/anyong-pay/videoOrder/payNow/" + id, mActivity, null,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean bean, int idd) {
                        toast("订单支付成功");
                        mAdapter.remove(potion);
                        // If that was the last row, the list is cleared and the empty-orders view
                        // is installed, the same as for an empty first page.
                        if (mAdapter.getData().size() == 0) {
                            mAdapter.setList(null);
                            RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter,
                                    R.mipmap.illustration, "暂无订单");
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }
                });
    }

    /**
     * Posts cancelPayment with the order id in the path. Unlike pay and refund, a successful
     * cancel reloads the whole list from the first page.
     */
    private void Cancel(Integer id, Integer potion) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        HttpManager.postRequest(map, mActivity, "/anyong-pay/videoOrder/cancelPayment/" + id, mActivity, null,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean bean, int idd) {
                        toast("订单已取消");
                        onRefresh();
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }
                });
    }

    /**
     * Posts requestRefund for the order. On success it closes the confirm dialog, sets the row to
     * status 7 and redraws just that item.
     */
    private void refund(RefundDialog.Builder builder, Integer id, Integer potion) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        HttpManager.postRequest(map, mActivity, "/anyong-pay/videoOrder/requestRefund/" + id, mActivity, null,
                new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean bean, int idd) {
                        builder.dismiss();
                        toast("订单已申请退款");
                        mAdapter.getData().get(potion).setOrderStatus(7);
                        mAdapter.notifyItemChanged(potion);
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponseError(String response, int id) {

                    }
                });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Reloads from the first page each time the fragment becomes visible, so visible data is
     * fetched again whenever the fragment is shown.
     */
    @Override
    public void onSupportVisible() {
        onRefresh();
    }

    /**
     * The spinner is turned on here, not only by the gesture, so that reloads from the retry
     * buttons and from onSupportVisible also show it.
     */
    @Override
    public void onRefresh() {
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    /**
     * Runs at the start of every reply that passes the generation check, whether it succeeded or
     * failed. It turns load-more back on after resetLoadData turned it off.
     */
    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * Load-more is switched off during a reset, so scrolling cannot ask for a later page while the
     * first page is loading. The cursor and page count go back to zero before the request so that
     * it fetches page one.
     */
    private void resetLoadData() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        mCurPage = 0;
        // The bump must come before loadData, so the new request captures the new generation while
        // older replies still hold the old one.
        mLoadGeneration++;
        loadData();
    }

    /**
     * Holds the list endpoint last chosen. Only loadData writes and reads it.
     */
    private String url = "";

    private void loadData() {
        // Captured for each request and compared in every callback. For example, if a refresh
        // raises the generation from 3 to 4 while an older request is still out, that reply sees 3
        // != 4 and returns without touching the rows or the spinner.
        final int generation = mLoadGeneration;
        HashMap<String, Object> map = new HashMap<>(0);
        map.put("id", id);

        Map<String, Object> mapHeader = new HashMap<>();
        mapHeader.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // User type 1 reads the user order list, and any other type reads the waiter order list.
        if (getUserInfo().getUserType() == 1) {
            url = "/anyong-pay/videoOrder/getUserOrderList";
        } else {
            url = "/anyong-pay/videoOrder/getWaiterOrderList";
        }
        // In these callbacks a parameter named id hides the cursor field. onSucceed names its
        // parameter ids, so the assignment there reaches the field.
        HttpManager.getRequestNoDialog(mapHeader, mActivity, url, mActivity, map, new ResultCallbackNew<BaseBean<OrderBean>>() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                // When rows exist, the load-more failure is marked and they are kept. Otherwise
                // the list is replaced by a retry view.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    //加载失败
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter,
                        R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
                // Handled the same way as onError, with a different message on the retry view.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    //加载失败
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter,
                        R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onRefresh();
                            }
                        });
            }

            @Override
            public void onSucceed(BaseBean<OrderBean> bean, int ids) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                OrderBean data = bean.getData();
                List<OrderBean.ResultBean> list = data.getList();
                // Stores the reply's id as the cursor that the next load-more request sends.
                id = data.getId();
                // mCurPage was reset to 0, so it becomes 1 only on the first reply after a reset.
                // That page replaces the rows or shows the empty view. Later pages are appended,
                // and an empty later page changes nothing.
                mCurPage++;
                if (mCurPage == 1) {
                    if (CollectionHelp.isNullOrEmpty(list)) {
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter,
                                R.mipmap.illustration, "暂无订单");
                        mAdapter.setList(null);
                    } else {

                        mAdapter.setList(list);
                    }
                } else {
                    if (!CollectionHelp.isNullOrEmpty(list)) {
                        mAdapter.addData(list);
                    }
                }
                // After every successful page, the new cursor is passed to the helper that sets
                // the load-more state.
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, id);
            }
        });
    }
}
