/*
 * Shows the signed-in user's received evaluations in a paged, pull-to-refresh list and lets them
 * reply to one that has no reply yet. onLazyInitView and pull-to-refresh go through onRefresh and
 * resetLoadData, which clear the cursor and bump a generation counter before calling loadData;
 * load-more calls loadData directly with the cursor from the previous response. Tapping an
 * unanswered row stores its position and id in potion and ids and opens the bottom input bar, and
 * the send control calls sendComment, which patches that row in place on success. The bar is
 * hidden and its text cleared whenever the soft keyboard closes.
 */
package com.pelrorix.www.ui.main.mine.myevaluate;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentEvaluateBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.ui.main.mine.setpricr.SoftKeyBoardListener;
import com.pelrorix.www.ui.main.mine.userfeedback.SoftHideKeyBoardUtil;
import com.pelrorix.www.util.AlgorithmUtils;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.RecyclerViewLinearDividerNew;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.SoftKeyboardUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyEvaluateFragment extends BaseViewBindingToolbarFragment<FragmentEvaluateBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    private SwipeRefreshLayout mSRLayout;
    private MyEvaluateAdapter mAdapter;
    /**
     * Counts successful responses since the last reset; reaching 1 after the increment marks the
     * first page, whose list replaces the adapter contents instead of being appended.
     */
    private int mCurPage = 0;
    /**
     * Bumped on every reset. Replies to requests sent before the latest reset are ignored.
     */
    private int mLoadGeneration = 0;
    private RecyclerView recyclerView;


    /**
     * Paging cursor sent as the id request parameter: reset to 0 for a first page, then
     * overwritten from each successful response's data id, which is also passed to
     * setLoadMoreStatues.
     */
    private Integer id;


    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Only tv_del gets this fragment as its click listener, so onClick handles just the send
     * action.
     */
    @Override
    protected void bindView() {
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView = mViewBind.recyclerView;
        rl_buttom = mViewBind.rlButtom;
        etContent = mViewBind.etContent;
        mTvContentTextLength = mViewBind.tvContentTextLength;
        fl_send = mViewBind.flSend;
        ll_edit = mViewBind.llEdit;
        tv_del = mViewBind.tvDel;
        tv_del.setOnClickListener(this);
        tv_showcontont = mViewBind.tvShowcontont;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("我的评价");
        setOnToolbarLeftItemClickListener(v -> closeFragment());


        mActivity.isShouldHideKeyboard(false);
        SoftHideKeyBoardUtil.assistActivity(mActivity, 0);

        // The counter and send control are shown only while the box has text, and the edit area
        // shrinks to 297 units to make room for them, going back to 340 when empty. Every change
        // also refreshes the remaining-characters counter.
        etContent.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!StringHelper.isEmpty(s.toString())) {
                    mTvContentTextLength.setVisibility(View.VISIBLE);
                    fl_send.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_edit.getLayoutParams();
                    params.width = SizeUtil.applyDimension(mActivity, TypedValue.COMPLEX_UNIT_MM, 297);
                    ll_edit.setLayoutParams(params);

                } else if (StringHelper.isEmpty(s.toString())) {
                    mTvContentTextLength.setVisibility(View.GONE);
                    fl_send.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_edit.getLayoutParams();
                    params.width = SizeUtil.applyDimension(mActivity, TypedValue.COMPLEX_UNIT_MM, 340);
                    ll_edit.setLayoutParams(params);
                }
                setTextLengthHin(s.toString());
            }

        });


        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        mSRLayout.setOnRefreshListener(this);
        mAdapter = new MyEvaluateAdapter();
        recyclerView.addItemDecoration(new RecyclerViewLinearDividerNew(mActivity, LinearLayoutManager.VERTICAL,
                1, R.color.color_login_view, 18, 18));

        // A row that already has a reply only gets a toast; for an unanswered row the position and
        // id are remembered for sendComment, the input bar opens and the edit box takes focus.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                EvaluateBean.ResultBean item = (EvaluateBean.ResultBean) adapter.getData().get(position);
                if (item != null) {
                    if (!StringHelper.isEmpty(item.getReplyContent())) {//已回复
                        toast("您已回复过该条评价~");
                    } else {//未回复 去回复
                        potion = position;
                        ids = item.getId();
                        rl_buttom.setVisibility(View.VISIBLE);
                        tv_showcontont.setVisibility(View.GONE);
                        etContent.setVisibility(View.VISIBLE);
                        SoftKeyboardUtils.setEtGetFocus(mActivity, etContent);
                    }
                }

            }

        });
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Load-more skips resetLoadData, so it keeps the current cursor and generation and its
        // result is appended.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtilss.logi("wjkwjk", "键盘打开");

            }

            @Override
            public void keyBoardHide(int height) {
                LogUtilss.logi("wjkwjk", "键盘关闭");
                etContent.setText("");
                rl_buttom.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Shows how many of 100 characters remain and colors the leading characters of that number,
     * ending the span at the computeNumDigits result, or at 1 when it is 0. For example, 7 typed
     * characters show 93.
     */
    private void setTextLengthHin(String value) {
        int length = AlgorithmUtils.computeNumDigits(100 - value.length());
        SpannableString spannableString = UIUtils.setTextColor(100 - value.length() + "", ContextCompat.getColor(mActivity, R.color.color_999999), 0, length == 0 ? 1 : length);
        mTvContentTextLength.setText(spannableString);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on here too, so refreshes started from onLazyInitView or a retry
        // button look the same as a pull.
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    /**
     * Runs in every callback that passes the generation check and turns load-more back on, which
     * resetLoadData switched off while the first page loads.
     */
    private void stopRefresh() {
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * Load-more is disabled and the cursor and page counter cleared before the generation is
     * bumped and the request sent, so the new request starts from the first page and replies to
     * older requests are dropped by their callbacks.
     */
    private void resetLoadData() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        mCurPage = 0;
        mLoadGeneration++;
        loadData();
    }

    private LinearLayout rl_buttom;
    private EditText etContent;
    private TextView mTvContentTextLength;
    private FrameLayout fl_send;
    private LinearLayout ll_edit;
    private TextView tv_del;
    /**
     * Id of the evaluation being replied to, sent as id by sendComment; set when an unanswered row
     * is tapped.
     */
    private Integer ids = -1;
    /**
     * Adapter position of that evaluation, used to patch the row once a reply succeeds; it starts
     * at the same -1 as ids.
     */
    private Integer potion = ids;
    private TextView tv_showcontont;

    /**
     * 加载数据
     */
    private void loadData() {
        // Captured at send time; each callback compares it to the current counter and returns
        // early if a reset happened since, so a stale page can neither replace nor extend the
        // fresh list.
        final int generation = mLoadGeneration;
        Map<String, Object> itParams = new HashMap<>(0);
        itParams.put("id", id);
        itParams.put("userId", getUserInfo().getUserId());
        Map<String, Object> headParams = new HashMap<>();
        headParams.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(headParams, mActivity, "/anyong-pay/videoOrder/getServiceCommentList", mActivity,
                itParams, new ResultCallbackNew<BaseBean<EvaluateBean>>() {

                    @Override
                    public void onSucceed(BaseBean<EvaluateBean> response, int id) {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        EvaluateBean data = response.getData();
                        List<EvaluateBean.ResultBean> list = data.getList();
                        // The server's id becomes the cursor for the next load-more request.
                        MyEvaluateFragment.this.id = data.getId();
                        mCurPage++;

                        // First page after a reset: an empty result shows the empty view and
                        // clears the rows, otherwise the list replaces any old rows. Later pages
                        // are appended, and an empty later page adds nothing.
                        if (mCurPage == 1) {//第一页
                            if (CollectionHelp.isNullOrEmpty(list)) {//暂无数据
                                RecyclerViewUtils.initRecyclerEmptyView(mActivity,
                                        recyclerView, mAdapter, R.mipmap.illustration, "暂时还没有收到评价哦～");
                                mAdapter.setList(null);
                            } else
                                mAdapter.setList(list);
                        } else {
                            if (!CollectionHelp.isNullOrEmpty(list)) {
                                mAdapter.addData(list);
                            }
                        }
                        // Paging state is updated from the returned cursor after every successful
                        // response, including an empty first page.
                        RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, MyEvaluateFragment.this.id);
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        // When rows exist, a load-more failure is marked and they are kept.
                        // Otherwise the retry button runs onRefresh(), which resets the cursor.
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity,
                                recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载",
                                "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        MyEvaluateFragment.this.onRefresh();
                                    }
                                });
                    }

                    @Override
                    public void onResponseError(String response, int id) {
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        // Same rule as onError with a different message: existing rows stay and
                        // only the load-more footer shows failure, while with no rows a retry view
                        // calling onRefresh is shown.
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity,
                                recyclerView, mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面",
                                "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MyEvaluateFragment.this.onRefresh();
                                    }
                                });
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // A tap that ClickThrottle reports as fast for this view id is dropped before sendComment
        // runs, so quick repeated taps on send do not post again.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.tv_del) {//回复
            sendComment();
        }
    }

    /**
     * 回复
     */
    private void sendComment() {
        Map<String, Object> headParams = new HashMap<>();
        headParams.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        Map<String, Object> params = new HashMap<>();
        // The text is read once into a final local so the success callback stores exactly what was
        // sent, even if the box changes before the reply arrives.
        final String replyContent = etContent.getText().toString();
        params.put("replyContent", replyContent);
        params.put("id", ids);
        HttpManager.postRequest(headParams, mActivity, "/anyong-pay/videoOrder/orderCommentReply", mActivity, params, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onSucceed(BaseBooleanBean response, int id) {
                // The row is patched locally instead of reloaded: the current user's nickname,
                // today's date as yyyy-MM-dd and the sent text are set, and notifyItemChanged
                // re-binds it so the adapter shows the reply block. The keyboard is then hidden
                // and the bar cleared and closed.
                EvaluateBean.ResultBean item = mAdapter.getData().get(potion);
                item.setWaiterNickname(getUserInfo().getNickname());
                item.setReplyTime(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                item.setReplyContent(replyContent);
                mAdapter.notifyItemChanged(potion.intValue());
                SoftKeyboardUtils.hideSoftKeyboard(mActivity);
                etContent.setText("");
                rl_buttom.setVisibility(View.GONE);
            }

            // Neither failure callback takes any action, so the bar keeps its text and stays open.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseError(String response, int id) {

            }
        });
    }

}
