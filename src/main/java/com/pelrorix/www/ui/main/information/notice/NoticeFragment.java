/*
 * Shows the notice-category summary list with pull-to-refresh and opens the matching detail screen
 * when a row is tapped. Each time onSupportVisible fires, onRefresh posts a type-3
 * RefreshMessageEvent to EventBus, starts the spinner and fetches the whole category list in one
 * request, and a non-null response replaces the adapter's rows. Tapping a row of type 1, 2 or 3
 * sends a mark-read request for that type and, without waiting for the answer, starts a container
 * activity hosting the system, purchase or order notice fragment. Both requests send the stored
 * "ApploginToken" value as the Authorization header.
 */
package com.pelrorix.www.ui.main.information.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentMessageBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.main.information.RefreshMessageEvent;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.UIUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class NoticeFragment extends BaseViewBindingFragment<FragmentMessageBinding> implements  SwipeRefreshLayout.OnRefreshListener{
    private SwipeRefreshLayout mSRLayout;
    private NoticeAdapter mAdapter;
    private RecyclerView recyclerView;
    private TextView tv_buttom;


    @Override
    protected void bindView() {
        // initView dereferences these fields, so they must be bound before it runs.
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView = mViewBind.recyclerView;
        tv_buttom = mViewBind.tvButtom;

    }

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Override
    public void onSupportVisible() {

        // Reloads on every visibility callback, not only the first, so unread counts fetched after
        // returning from a detail screen replace the old ones.
        onRefresh();

    }

    /**
     * Left empty because the first load already happens in onSupportVisible.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {

    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        UIUtils.initSwipeRefresh(mActivity, mSRLayout);

        mSRLayout.setOnRefreshListener(this);
        tv_buttom.setVisibility(View.GONE);


        mAdapter=new NoticeAdapter(mActivity);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's data, and the cast relies on every row being
                // a NoticeBean.
                NoticeBean  noticeBeans=(NoticeBean)adapter.getData().get(position);
                if(noticeBeans!=null){
                    if(noticeBeans.getType()==1) {
                        // The mark-read request runs in the background while the detail screen
                        // opens at once. The badge here changes only when a later refresh brings
                        // new counts from the server.
                        getVisitorNumber(1);
                        PuppetFragmentContainerActivity.start(mActivity, SystemNoticeFragment.class.getName());
                    }else if(noticeBeans.getType()==2){
                        getVisitorNumber(2);
                        PuppetFragmentContainerActivity.start(mActivity, PurchaseNoticeFragment.class.getName());
                    }else if(noticeBeans.getType()==3){
                        getVisitorNumber(3);
                        PuppetFragmentContainerActivity.start(mActivity, OrderNotificationFragment.class.getName());
                    }               }

            }
        });
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);

    }

    /**
     * Appends the category type to the path, so id 2 posts to ".../readNotify/2". All three
     * callbacks are empty, so success and failure both leave the UI unchanged.
     */
    private void getVisitorNumber(int id) {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.postRequestNoDialog(headers, mActivity, "/anyong-notify/notify/readNotify/" +id, mActivity, null, new ResultCallbackNew<BaseBooleanBean>() {
            @Override
            public void onResponseError(String errorMsg, int errorCode) {


            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onSucceed(BaseBooleanBean response, int id) {

            }
        });
    }

    @Override
    public void onRefresh() {
        RefreshMessageEvent messageEvent = new RefreshMessageEvent();
        messageEvent.setType(3);
        EventBus.getDefault().post(messageEvent);
        // The spinner is switched on by hand because onRefresh is also called from
        // onSupportVisible, where no swipe gesture started it.
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }

    private void stopRefresh() {
        // The null check lets this run even when the layout field was never bound.
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }

    /**
     * 重置数据 并加载
     */
    private void resetLoadData() {
        Map<String, Object> headers = new HashMap<>();
        headers.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        // Passes null params: the category list is fetched in a single request with no paging.
        HttpManager.getRequestNoDialog(headers, mActivity, "/anyong-notify/notify/getNotifyList", mActivity, null, new ResultCallbackNew<BaseListBean<NoticeBean>>() {
            @Override
            public void onResponseError(String errorMsg, int errorCode) {
                stopRefresh();
                // loadMoreFail is signalled only when rows are already shown. With an empty list,
                // the error just stops the spinner and leaves the screen empty.
                if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error only stops the spinner, so the rows already shown stay as they
                // were.
                stopRefresh();
            }

            @Override
            public void onSucceed(BaseListBean<NoticeBean> response, int id) {
                stopRefresh();
                //填充数据
                if(!CollectionHelp.isNull(response.getData())){
                    mAdapter.setList(response.getData());
                }
            }
        });

    }



}
