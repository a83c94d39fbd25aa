/*
 * Shows rest time slots fetched from the server in a pull-to-refresh list, and lets the user add,
 * edit and delete them. Every request sends the token stored under ApploginToken as its
 * Authorization header. A refresh runs onRefresh, then resetLoadData, then loadData, and each list
 * callback stops the spinner, turns load-more back on, and either fills the adapter or shows an
 * empty view. Adding and deleting reload the whole list on success, while editing changes the
 * tapped bean in place and redraws only its row. Time ranges are picked in SelectTimeslotDialog.
 */
package com.pelrorix.www.ui.main.mine.resttime;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentResttimeBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBooleanBean;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.RecyclerViewUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UIUtils;
import com.pelrorix.www.widget.dialog.SelectTimeslotDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 休息时间列表
 */
public class RestTimeFragment extends BaseViewBindingToolbarFragment<FragmentResttimeBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private AppCompatButton bt_getinto;
    private SwipeRefreshLayout mSRLayout;
    private RecyclerView recyclerView;
    /**
     * Created in initView; stopRefresh, resetLoadData and the list callbacks all use it, so no
     * refresh may run before initView.
     */
    private RestTimeAdapter mAdapter;
    @Override
    protected void bindView() {
        // mSRLayout and recyclerView are used without null checks in initView and onRefresh, so
        // they must be bound here first.
        bt_getinto = mViewBind.btGetinto;
        bt_getinto.setOnClickListener(this);
        mSRLayout = mViewBind.swipeRefreshLayout;
        recyclerView = mViewBind.recyclerView;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load goes through onRefresh so the spinner is shown while it runs.
        onRefresh();
    }
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
    /**
     *  停止动画刷新
     */
    private void stopRefresh(){
        // Only an active spinner is stopped; load-more is turned back on in every case, undoing
        // the disable in resetLoadData.
        if (mSRLayout != null && mSRLayout.isRefreshing()) {
            mSRLayout.setRefreshing(false);
        }
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
    }
    /**
     * 重新加载
     */
    private void resetLoadData(){
        // Load-more stays off while the request is in flight, and stopRefresh in each of the three
        // list callbacks turns it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        loadData();
    }
    /**
     * 加载数据
     */
    private void loadData(){
        Map<String, Object> map = new HashMap<>();
        // The stored token is sent as a header; this GET has no body.
        map.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        HttpManager.getRequestNoDialog(map, mActivity, "/anyong-user/userWaiter/getRestTimeList", mActivity,
                null, new ResultCallbackNew<BaseListBean<TimeBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure: if rows were showing, a load-more failure is reported;
                        // then the list is cleared and an empty view with a retry button that
                        // calls onRefresh is shown.
                        stopRefresh();
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }                    mAdapter.setList(null);

                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "未连接到服务器，请重新加载", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
                    }
                    @Override
                    public void onSucceed(BaseListBean<TimeBean> response, int id) {
                        stopRefresh();
                        // A passing check replaces the whole list, so a refresh never appends to
                        // old rows.
                        if (!CollectionHelp.isNull(response.getData())) {
                            mAdapter.setList(response.getData());
                        }else{
                            // Otherwise the rows are cleared and an empty view with no retry
                            // button says no rest time is set.
                            mAdapter.setList(null);
                            RecyclerViewUtils.initRecyclerEmptyView(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "暂无休息时间设置");
                        }
                    }
                    @Override
                    public void onResponseError(String response, int id) {
                        // Server-side error: handled the same way as onError, with only the
                        // message differing.
                        stopRefresh();
                        if (!CollectionHelp.isNullOrEmpty(mAdapter.getData())) {
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }                    mAdapter.setList(null);
                        RecyclerViewUtils.initRecyclerEmptyViewClick(mActivity, recyclerView, mAdapter, R.mipmap.illustration, "加载失败，请重新加载刷新页面", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
                    }
                });
    }
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .init();
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("休息时间");
        // The toolbar's left item closes this fragment.
        setOnToolbarLeftItemClickListener(i->{
            closeFragment();
        });

        UIUtils.initSwipeRefresh(mActivity, mSRLayout);
        // A swipe calls onRefresh, the same entry point used for the first load and after add or
        // delete.
        mSRLayout.setOnRefreshListener(this);

        mAdapter = new RestTimeAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked position is passed on so updateTime can later redraw just this row.
                TimeBean beans = (TimeBean) adapter.getData().get(position);
                if (beans != null) {
                    showSelectTimeEditDialog(beans,beans.getId(),position);
                }
            }
        });
        // im_del must be registered as a child click id, or onItemChildClick never fires for it.
        mAdapter.addChildClickViewIds(R.id.im_del);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps outside im_del go to the item click listener above, which opens the
                // edit dialog.
                TimeBean beans = (TimeBean) adapter.getData().get(position);
                if (beans == null) return;
                if (view.getId() == R.id.im_del) {
                    delTime(beans.getId(), position);
                }
            }
        });
        RecyclerViewUtils.initRecycler(recyclerView, new LinearLayoutManager(mActivity), mAdapter);
    }
    /**
     * 删除休息时间
     */
    private void delTime(Integer id,int position){
        Map map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        // The slot id is added to the path; when the server returns a true data flag, the whole
        // list is reloaded rather than the row being removed locally.
        HttpManager.putRequestNoDialog(map, mActivity, "/anyong-user/userWaiter/delRestTime/"+id, mActivity,null, new ResultCallbackNew<BaseBooleanBean>() {

            @Override
            public void onSucceed(BaseBooleanBean response, int id) {
                if (response.isData()){
                    onRefresh();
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

    @Override
    public void onClick(View v) {
        // Repeated taps that ClickThrottle flags for this view id are dropped, so one tap opens
        // only one add dialog.
        if (ClickThrottle.isFastClick(v.getId())) {
            return;
        }
        if (v.getId()==R.id.bt_getinto){
            showSelectTimeDialog();
        }
    }
    /**
     * Opens the time range picker filled with the bean's current times; confirming sends an update
     * for that slot.
     */
    private void showSelectTimeEditDialog(TimeBean beans,int id,int potion){
        SelectTimeslotDialog.Builder builder = new SelectTimeslotDialog.Builder(mActivity, mActivity);
        builder.setPositiveButton((v1) -> {
            // While getis_Ok() returns 1, the press is ignored and the dialog stays open.
            if (builder.getis_Ok()==1){
                return;
            }
            // Both ends must be chosen; a missing one shows a toast and keeps the dialog open.
            if (StringHelper.isEmpty(builder.GetStartTime())){
                toast("请选择开始时间后重试");return;
            }
            if (StringHelper.isEmpty(builder.GetEndTime())){
                toast("请选择结束时间后重试");return;
            }
            // The dialog closes as soon as the request is sent, before its result arrives.
            updateTime(builder.GetStartTime(),builder.GetEndTime(),beans,id,potion);
            builder.dismiss();
        }).setNegativeButton((v2) -> {
            if (builder.getis_Ok()==1){
                return;
            }
            builder.dismiss();
        })
                .apply()
                .setStartTime(beans.getStartTime())
                .setEndTime(beans.getEndTime())
                .show();
    }
    /**
     * Sends the new range for one slot, and only after the server confirms does it change the
     * local bean and row.
     */
    private void updateTime(String StartTime, String EndTime, TimeBean beans, int id,int potion){
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        Map<String, Object> b = new HashMap<>();
        b.put("startTime", StartTime);
        b.put("endTime", EndTime);
        // The id tells the server which slot to overwrite, and both times go as the picker's
        // strings.
        b.put("id", id);

          HttpManager.postRequestNoDialog(map, mActivity, "/anyong-user/userWaiter/updateRestTime", mActivity,
                b, new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean response, int id) {
                        if (response.isData()){
                            // The bean is the same object held in the adapter's list, so after
                            // setting both times, notifyItemChanged at the stored position redraws
                            // it, e.g. 12:00-13:00 becomes 12:30-13:30 without a reload.
                            beans.setStartTime(StartTime);
                            beans.setEndTime(EndTime);
                          mAdapter.notifyItemChanged(potion);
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
     * Opens an empty time range picker for a new slot; confirming sends it to addRestTime.
     */
    private void showSelectTimeDialog(){
        String initDate=getString(R.string.txt_Birth_date);
        SelectTimeslotDialog.Builder builder = new SelectTimeslotDialog.Builder(mActivity, mActivity);
        builder.setPositiveButton((v1) -> {
            if (builder.getis_Ok()==1){
                return;
            }
            // Only the end time is checked here; when it is empty, the dialog's SelectRight is
            // called and the dialog stays open.
            if (StringHelper.isEmpty(builder.GetEndTime())){
                builder.SelectRight(mActivity);return;
            }
            addTime(builder.GetStartTime(),builder.GetEndTime());
            // As with editing, the dialog closes right after the request is sent.
            builder.dismiss();
        }).setNegativeButton((v2) -> {
            if (builder.getis_Ok()==1){
                return;
            }
            builder.dismiss();
        })
        .apply()
        .show();
    }

    private void addTime(String starttime, String endtime) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", getMMKVHelper().getString("ApploginToken",""));
        // No id is sent, unlike updateTime; the body holds only the two times.
        Map<String, Object> b = new HashMap<>();
        b.put("startTime",starttime);
        b.put("endTime",endtime);
        HttpManager.postRequestNoDialog(map, mActivity, "/anyong-user/userWaiter/addRestTime", mActivity,
                b, new ResultCallbackNew<BaseBooleanBean>() {
                    @Override
                    public void onSucceed(BaseBooleanBean response, int id) {
                        if (response.isData()){
                            // On success the list is fetched again, so the new slot appears in the
                            // order the server returns.
                            onRefresh();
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

    @Override
    public void onRefresh() {
        // The spinner is turned on here because this method is also called from code, not only by
        // a swipe, and stopRefresh later turns it off.
        mSRLayout.setRefreshing(true);
        resetLoadData();
    }
}
