/*
 * Shows a paged list of service comments for the user whose id is passed to newInstance.
 * newInstance puts that id in the fragment arguments, initParams reads it back, initView builds
 * the list and hooks load-more to loadData, and onLazyInitView starts the first request through
 * resetLoadData. Each request sends the current id cursor and the user id, then stores the id the
 * server returns as the next cursor. The first successful page replaces the list or shows an empty
 * view, and later pages are appended. Failures either mark load-more as failed or show a retry
 * view.
 */
package com.pelrorix.www.ui.listenerorconsultant.evaluate;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentContontBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.ui.main.mine.myevaluate.EvaluateBean;
import com.pelrorix.www.ui.main.mine.myevaluate.MyEvaluateAdapter;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.RecyclerViewLinearDividerNew;
import com.pelrorix.www.util.RecyclerViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class EvaluateFragment extends BaseViewBindingFragment<FragmentContontBinding>  {

    private RecyclerView recyclerView;
    private MyEvaluateAdapter mAdapter;
    /**
     * Counts successful responses since the last reset, so a value of 1 means the first page has
     * just arrived.
     */
    private int mCurPage = 0;
    private String userid = "";

    /**
     * Paging cursor sent as the "id" parameter. It is set to 0 on reset and replaced by the
     * server's id after each success.
     */
    private Integer id;

    public static EvaluateFragment newInstance(String userid) {
        Bundle bundle = new Bundle();
        EvaluateFragment fragment = new EvaluateFragment();
        bundle.putString("userid", userid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initParams() {
        // A missing argument leaves userid as the empty string rather than null.
        if (getArguments()!=null){
            userid=getArguments().getString("userid","");
        }
    }

    @Override
    protected void bindView() {
        recyclerView=mViewBind.recyclerView;
    }

    /**
     * 初始化控件
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        mAdapter = new MyEvaluateAdapter();
        recyclerView.addItemDecoration(new RecyclerViewLinearDividerNew(mActivity, LinearLayoutManager.VERTICAL, 1, R.color.color_login_view,18,18));

        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Load-more calls loadData directly, so it continues from whatever cursor the last
        // response stored.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());

    }

    /**
     * 用户可见时执行的操作
     *
     * @param savedInstanceState
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        resetLoadData();

    }

    /**
     * Runs at the start of every callback branch, so load-more is switched back on whether the
     * request succeeded or failed.
     */
    private void stopRefresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    private void resetLoadData() {
        // Load-more stays off until the first-page response arrives, so a scroll cannot fire a
        // request with the old cursor.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);

        id = 0;

        mCurPage = 0;

        loadData();


    }

    private void loadData() {

        Map<String, Object> params = new HashMap<String, Object>(0);

        params.put("id", id);
        params.put("userId", userid);

        Map<String, Object> headerParams = new HashMap<>();
        // The token is read from MMKV storage and is an empty string if none is stored.
        headerParams.put("Authorization", getMMKVHelper().getString("ApploginToken",""));

        HttpManager.getRequestNoDialog(headerParams, mActivity, "/anyong-pay/videoOrder/getServiceCommentList", mActivity, params, new ResultCallbackNew<BaseBean<EvaluateBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {

                stopRefresh();

                // A failure with rows shown only marks load-more as failed. Otherwise the empty
                // view offers a retry, which restarts from the first page.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Clears any rows before the retry empty view is attached.
                mAdapter.setList(null);

                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //重新加载
                        resetLoadData();
                    }
                });
            }

            @Override
            public void onResponseError(String response, int id) {

                stopRefresh();

                // Same handling as onError, with a different empty-view message.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                mAdapter.setList(null);


                RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //重新加载
                        resetLoadData();
                    }
                });

            }

            @Override
            public void onSucceed(BaseBean<EvaluateBean> data, int id) {

                stopRefresh();

                EvaluateBean evaluateBean = data.getData();

                List<EvaluateBean.ResultBean> rows = evaluateBean.getList();

                // The callback parameter named id shadows the field, so the cursor is written
                // through EvaluateFragment.this.
                EvaluateFragment.this.id = evaluateBean.getId();

                mCurPage++;

                // Example: after a reset mCurPage is 0, so the first success makes it 1 and
                // replaces the list. The next success makes it 2 and appends, and an empty later
                // page adds nothing.
                if (mCurPage == 1) {
                    if (CollectionHelp.isNullOrEmpty(rows)) {
                        RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂时还没有收到评价哦～");
                        mAdapter.setList(null);
                    } else {
                        mAdapter.setList(rows);
                    }
                } else {
                    if (!CollectionHelp.isNullOrEmpty(rows)) {
                        mAdapter.addData(rows);
                    }
                }

                // Gets the cursor just stored, so this call must stay after the assignment above.
                RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, EvaluateFragment.this.id);
            }

        });
    }
}
