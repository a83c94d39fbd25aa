/*
 * Lists a user's question-and-answer entries page by page from the dialogue list endpoint, and
 * opens the detail screen when a row is tapped. resetLoadData clears the cursor and page count and
 * bumps the generation. loadData then sends the stored cursor with the user id; each success
 * stores the next cursor, replaces the list on the first page and appends on later ones. Load-more
 * is off during a reset and comes back on through stopRefresh when a current reply or an error
 * arrives. An EventMyHompageEvent reloads the list while the fragment is visible.
 */
package com.pelrorix.www.ui.listenerorconsultant.question;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentContontBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.ui.listenerorconsultant.EventMyHompageEvent;
import com.pelrorix.www.ui.main.mine.myqa.MyQaAdapter;
import com.pelrorix.www.ui.main.mine.myqa.QaBean;
import com.pelrorix.www.ui.main.question.dynamicdetails.dialogdynamicdetails.DynamicDetailsDialogFragment;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.RecyclerViewLinearDividerNew;
import com.pelrorix.www.util.RecyclerViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问/答
 */
public class QuestionFragment extends BaseViewBindingFragment<FragmentContontBinding> {
    private RecyclerView recyclerView;
    private MyQaAdapter mAdapter;
    /**
     * Pages applied since the last reset; it reaches 1 on the first success, which decides between
     * replacing and appending.
     */
    private int mCurPage = 0;
    /**
     * Bumped on every reset. A response from a request sent before the last reset is not applied.
     */
    private int mLoadGeneration = 0;
    /**
     * User whose entries are listed, sent as userId; it is empty if the arguments lack it.
     */
    private String userid = "";

    public static QuestionFragment newInstance(String userid) {
        Bundle args = new Bundle();
        QuestionFragment fragment = new QuestionFragment();
        args.putString("userid", userid);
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
    protected void initView(View rootView, Bundle savedInstanceState) {

        mAdapter = new MyQaAdapter();
        recyclerView.addItemDecoration(new RecyclerViewLinearDividerNew(mActivity, DividerItemDecoration.VERTICAL, 1, R.color.color_login_view, 18, 18));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast assumes the adapter holds QaBean.ResultBean rows, which is what
                // loadData gives MyQaAdapter.
                QaBean.ResultBean resultBean = (QaBean.ResultBean) adapter.getData().get(position);
                if (resultBean != null) {
                    Bundle bundle = new Bundle();
                    // The detail screen gets the dynamic id under "data", the comment id under
                    // "id" and -1 under "potion".
                    bundle.putLong("data", resultBean.getDynamicId());
                    bundle.putLong("id", resultBean.getCommentId());
                    bundle.putInt("potion", -1);
                    PuppetFragmentContainerActivity.start(mActivity, DynamicDetailsDialogFragment.class.getName(), bundle);
                }
            }
        });
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
        // Scrolling to the end asks for the next page with the current cursor, without a reset.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData());

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loading starts in the lazy-init callback, not in initView, and always begins from a full
        // reset.
        resetLoadData();
    }

    /**
     * 关闭刷新
     */
    private void stopRefresh() {
        // Re-enables load-more, which resetLoadData turns off so that a scroll cannot ask for a
        // later page while the first is in flight.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * Paging cursor: 0 asks for the first page, and each successful reply replaces it with the id
     * the server returns for the next request.
     */
    private Integer id;

    /**
     * 重新加载数据
     */
    private void resetLoadData() {
        // Load-more stays off until the reply; the generation bump makes any success from an
        // earlier request return early.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        id = 0;
        mCurPage = 0;
        mLoadGeneration++;
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        final int generation = mLoadGeneration;
        HashMap<String, Object> requestDataMp = new HashMap<>(4);
        requestDataMp.put("id", id);
        requestDataMp.put("userId", userid);
        Map<String, Object> maps = new HashMap<>();
        // The stored login token goes in the Authorization header, or an empty string if none is
        // saved.
        maps.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequestNoDialog(maps, mActivity, "/anyong-user/dialogue/getDialogueList", mActivity, requestDataMp,
                new ResultCallbackNew<BaseBean<QaBean>>() {
                    // Inside these callbacks the int parameter named id shadows the cursor field.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        stopRefresh();
                        // An error on a later page only marks load-more as failed. Otherwise the
                        // list is cleared and a retry view is shown.
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        mAdapter.setList(null);
                        //网络异常
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resetLoadData();
                            }
                        });
                    }

                    @Override
                    public void onResponseError(String errCode, int id) {
                        stopRefresh();
                        // Same split as onError: a server error after some rows marks load-more as
                        // failed, and an error with no rows shows a retry view.
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resetLoadData();
                            }
                        });
                    }

                    @Override
                    public void onSucceed(BaseBean<QaBean> bean, int ids) {
                        // A reply from before the latest reset is dropped without touching the
                        // list, the cursor or the load-more state.
                        if (generation != mLoadGeneration) {
                            return;
                        }
                        stopRefresh();
                        QaBean data = bean.getData();
                        List<QaBean.ResultBean> list = data.getList();
                        // This assignment updates the field because the parameter here is named
                        // ids, not id.
                        id = data.getId();
                        mCurPage++;
                        // mCurPage becomes 1 only on the first success after a reset; an empty
                        // first page shows the empty view, while an empty later page adds nothing.
                        if (mCurPage == 1) {
                            if (CollectionHelp.isNullOrEmpty(list)) {
                                RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂时还没有回答哦～");
                                mAdapter.setList(null);
                            } else {
                                mAdapter.setList(list);
                            }
                        } else {
                            if (!CollectionHelp.isNullOrEmpty(list))
                                mAdapter.addData(list);
                        }
                        // The new cursor is handed to RecyclerViewUtils to set the load-more
                        // state.
                        RecyclerViewUtils.setLoadMoreStatues(recyclerView, mAdapter, id);
                    }


                });
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(EventMyHompageEvent event) {
        // Events that arrive while the fragment is not visible are ignored, so a hidden page keeps
        // its list until the next reset.
        if (isSupportVisible() ) {
            resetLoadData();
        }
    }

}
