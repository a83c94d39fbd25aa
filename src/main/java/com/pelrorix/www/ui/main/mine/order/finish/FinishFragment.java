/*
 * Shows a paged list of finished orders (status 3) with pull-to-refresh and load-more, and lets a
 * user rate an order in a dialog. A reset (refresh or becoming visible) zeroes the paging cursor
 * `id` and the page count `mCurPage`, bumps `mLoadGeneration` and calls `loadData`. Each
 * successful reply stores the server's returned `id` as the cursor for the next load-more call.
 * Replies from an older generation are dropped, so a slow earlier page cannot overwrite a newer
 * refresh. Submitting a rating posts it and, on success, marks that row with status 12 in place.
 */
package com.pelrorix.www.ui.main.mine.order.finish;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.mine.myevaluate.MyEvaluateFragment;
import com.pelrorix.www.ui.main.mine.order.FinishInfoFragment;
import com.pelrorix.www.ui.main.mine.order.OrderBean;
import com.pelrorix.www.util.AlgorithmUtils;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.widget.RatingBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FinishFragment extends BaseViewBindingFragment<FragmentOderBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private FinishAdapter mAdapter;
    /**
     * Number of pages received in the current generation; 0 means the next successful reply is
     * treated as the first page.
     */
    private int mCurPage = 0;
    /**
     * Bumped on every reset. Replies to requests sent before the latest reset are ignored.
     */
    private int mLoadGeneration = 0;
    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    /**
     * Paging cursor sent as the "id" parameter; it is set to 0 on reset and replaced by the id in
     * each successful reply.
     */
    private Integer id;
    private String url = "";
    /**
     * Star rating shown in the dialog. It is reset to 5 each time the dialog opens and updated by
     * the rating listener.
     */
    private float ratingCounts = 5;

    public static FinishFragment newInstance() {
        return new FinishFragment();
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
        mAdapter = new FinishAdapter(mActivity);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int potion) {
                // The position indexes the adapter's current data, and the row is handed to the
                // detail screen as a Serializable under "data".
                OrderBean.ResultBean resultBean = (OrderBean.ResultBean) adapter.getData().get(potion);
                if (resultBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", resultBean);
                    PuppetFragmentContainerActivity.start(mActivity, FinishInfoFragment.class.getName(), bundle);
                }
            }
        });
        mAdapter.addChildClickViewIds(R.id.tv_finish_right);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int potion) {
                OrderBean.ResultBean resultBean = (OrderBean.ResultBean) adapter.getData().get(potion);
                if (resultBean != null) {
                    int id = view.getId();
                    if (id == R.id.tv_finish_right) {
                        // Only user type 1 can rate an order here; any other type is sent to the
                        // evaluation list screen instead.
                        if (FinishFragment.this.mActivity.getUserInfo().getUserType() == 1) {
                            showEvaluateDialog(resultBean.getId(), potion);
                        } else {
                            PuppetFragmentContainerActivity.start(mActivity, MyEvaluateFragment.class.getName());
                        }
                    }
                }
            }
        });

        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Load-more calls `loadData` without a reset, so it reuses the cursor `id` stored by the
        // last successful reply.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
    }

    private void showEvaluateDialog(Integer ids, final Integer potion) {
        ratingCounts = 5;
        BaseAppCompatDialog.Builder builder = new BaseAppCompatDialog.Builder(mActivity)
                .setScreenWidthP(0.9f)
                .setGravity(Gravity.CENTER)
                .setView(R.layout.dialog_invite_evaluate)
                .setCancelable(false)
                .build();
        AppCompatDialog dialog = builder.getDialog();

        RatingBar rb = builder.findViewById(R.id.rb);
        rb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                LogUtilss.logi("wjkwjk", ratingCount + "");
                ratingCounts = ratingCount;
            }
        });


        EditText et_contont = builder.findViewById(R.id.etContent);
        TextView tvContentTextLength = builder.findViewById(R.id.tvContentTextLength);

        // The counter reads "<length>/200" and colors its first numDigits characters. The count is
        // forced to at least one so that an empty field still colors the "0".
        int numDigits = AlgorithmUtils.computeNumDigits(et_contont.getText().toString().length());
        SpannableString colorText = UIUtils.setTextColor(et_contont.getText().toString().length() + "/200",
                ContextCompat.getColor(mActivity, R.color.color_333333), 0, numDigits == 0 ? 1 : numDigits);
        tvContentTextLength.setText(colorText);
        et_contont.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                int numDigits = AlgorithmUtils.computeNumDigits(editable.toString().length());
                SpannableString colorText = UIUtils.setTextColor(editable.toString().length() + "/200",
                        ContextCompat.getColor(mActivity, R.color.color_333333), 0, numDigits == 0 ? 1 : numDigits);
                tvContentTextLength.setText(colorText);
            }
        });

        ImageView imClose = builder.findViewById(R.id.im_close);
        imClose.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        AppCompatButton bt_ok = builder.findViewById(R.id.bt_ok);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                LogUtilss.logi("wjkwjk", "数据:" + ratingCounts);
                // Submission needs a nonzero rating and a non-empty comment. Otherwise a toast is
                // shown and the dialog stays open.
                if (ratingCounts == 0 || StringHelper.isEmpty(et_contont.getText().toString())) {
                    toast("请完善信息后提交");
                } else {
                    evaluate(dialog, ids, et_contont.getText().toString(), ratingCounts, potion);
                }
            }
        });
        builder.show();
    }

    private void evaluate(AppCompatDialog dialog, Integer id, String comment, float score, final Integer potion) {
        Map<String, Object> headerMap = new HashMap<>();
        // The stored login token is sent as the Authorization header, or an empty string if none
        // is saved.
        headerMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> param = new HashMap<>();
        param.put("comment", comment);
        param.put("id", id);
        // The star value is doubled before sending, so 5 stars is sent as 10 and 3.5 stars as 7.
        param.put("score", score * 2);
        HttpManager.postRequest(headerMap, mActivity, "/anyong-pay/videoOrder/serviceComment",
                mActivity, param, new ResultCallbackNew<BaseBooleanBean>() {
                    // Both failure callbacks do nothing, so on a network or server error the
                    // dialog stays open and the row is unchanged.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponseError(String response, int id) {
                    }

                    @Override
                    public void onSucceed(BaseBooleanBean result, int id) {
                        dialog.dismiss();
                        toast("订单已评价");
                        // `potion` is the row position captured when the dialog opened. Setting
                        // status 12 and notifying only that item redraws the row without reloading
                        // the list.
                        mAdapter.getData().get(potion).setOrderStatus(12);
                        mAdapter.notifyItemChanged(potion);
                    }
                });
    }

    @Override
    public void onSupportVisible() {
        // Every time the fragment becomes visible, the list is reloaded from the first page.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        // Load-more is re-enabled here after `resetLoadData` disabled it, so it cannot fire while
        // the first page is still in flight.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    private void resetLoadData() {
        // Load-more is turned off before clearing the cursor, so a scroll during the refresh
        // cannot request a page with the stale cursor.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        mCurPage = 0;
        // Incrementing the generation makes any reply still in flight from before this reset
        // return early in its callback.
        mLoadGeneration++;
        loadData();
    }

    private void loadData() {
        // The generation is captured per request so each callback can tell whether a reset
        // happened after it was sent.
        final int generation = mLoadGeneration;
        HashMap<String, Object> params = new HashMap<>(0);
        params.put("id", id);
        params.put("status", 3);
        Map<String, Object> headerMap = new HashMap<>();
        headerMap.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // The endpoint depends on user type: type 1 reads the user order list, and every other
        // type reads the waiter order list.
        if (getUserInfo().getUserType() == 1) {
            url = "/anyong-pay/videoOrder/getUserOrderList";
        } else {
            url = "/anyong-pay/videoOrder/getWaiterOrderList";
        }
        HttpManager.getRequestNoDialog(headerMap, mActivity, url, mActivity, params, new ResultCallbackNew<BaseBean<OrderBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                // loadMoreFail is reported only when rows exist; a failed later page keeps them,
                // otherwise the list is cleared and a retry view is shown.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    if (mCurPage > 0) {
                        return;
                    }
                }
                // This point is reached when the list was empty, or when the failure hit the first
                // page of a reset. For example, if a refresh fails while rows from an earlier load
                // are on screen, `mCurPage` is 0, so the rows are cleared and the retry view
                // replaces them.
                mAdapter.setList(null);
                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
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
                // The same rule as the network-error branch applies: a failed later page keeps the
                // rows, and a failed first page clears the list and shows a retry view.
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

            @Override
            public void onSucceed(BaseBean<OrderBean> result, int id) {
                if (generation != mLoadGeneration) {
                    return;
                }
                stopRefresh();
                OrderBean data = result.getData();
                List<OrderBean.ResultBean> list = data.getList();
                // The reply's id becomes the cursor for the next load-more request. It is stored
                // before paging is counted, so `setLoadMoreStatues` below receives the new value.
                FinishFragment.this.id = data.getId();
                // The page count goes up before the check below, so the first reply after a reset
                // sees 1 and replaces the list, and later replies append.
                mCurPage++;
                if (mCurPage == 1) {
                    if (CollectionHelp.isNullOrEmpty(list)) {
                        // An empty first page installs the empty-state view and clears the
                        // adapter, so rows from before the refresh do not remain.
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无订单");
                        mAdapter.setList(null);
                    } else {
                        mAdapter.setList(list);
                    }
                } else {
                    // An empty later page adds nothing, which leaves the existing rows as they
                    // are.
                    if (!CollectionHelp.isNullOrEmpty(list)) {
                        mAdapter.addData(list);
                    }
                }
                // The updated cursor is passed along with the adapter, and this helper sets the
                // load-more state after every successful page.
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, FinishFragment.this.id);
            }
        });
    }
}
