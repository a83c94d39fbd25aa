/*
 * Lets the user pick up to three labels from a server-provided list shown in a three-column grid,
 * then posts the picks on EventBus. Ids passed in through the "data" argument seed datalist. On
 * first lazy load, onRefresh fetches the labels, marks those ids selected and saves datalist as
 * JSON under the MMKV key select_Hair_dynamics. Each tap toggles a label, rewrites that key and
 * refreshes the grid, because SelectLabelAdapter reads the key to style its cells. tv_sure shows
 * the count out of 3 and sends the selected beans before closing.
 */
package com.pelrorix.www.ui.main.question.selectlabel;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.databinding.FragmentSelectlabelBinding;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseListBean;
import com.pelrorix.www.ui.main.home.HomeBannerBean;
import com.pelrorix.www.ui.main.home.second.sleep.SpacesItemDecoration;
import com.pelrorix.www.ui.main.mine.qualification.ProfessionalskillBean;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.JsonUtil;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SelectLabelFragment extends BaseViewBindingToolbarFragment<FragmentSelectlabelBinding> implements View.OnClickListener {


    private SelectLabelAdapter mAdapter;
    private TextView tv_cancel;

    private RecyclerView recyclerView;
    private TextView tv_sure;
    /**
     * Raw JSON of the preselected ids from the arguments; it is used only to fill datalist.
     */
    private String data = "";
    /**
     * Ids of the current picks in tap order, capped at 3 by the tap handler; it is handed to the
     * tapped bean as its sclylist and serialized into MMKV after every change.
     */
    private List<Integer> datalist = new ArrayList<>();

    @Override
    protected void initParams() {
        // Without arguments, or with an empty data string, datalist stays a new empty list and
        // nothing starts selected. Example: data "[3,7]" gives datalist [3, 7].
        if (getArguments() != null) {
            data = getArguments().getString("data", "");
            if (!StringHelper.isEmpty(data)) {
                datalist = JsonUtil.parseBeanArray(data, Integer.class);

            }
        }
    }

    /**
     * Creates the fragment without arguments, so initParams leaves the selection empty.
     */
    public static SelectLabelFragment newInstance() {
        return new SelectLabelFragment();
    }

    @Override
    protected void bindView() {
        tv_cancel = mViewBind.tvCancel;
        tv_cancel.setOnClickListener(this);
        recyclerView = mViewBind.rvContont;
        tv_sure = mViewBind.tvSure;
        tv_sure.setOnClickListener(this);

    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_F5F2FB)
                .navigationBarColor(R.color.color_F5F2FB)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Clears the saved selection first, so the adapter's second pass starts from the
        // no-selection branch instead of a value left from a previous opening.
        getMMKVHelper().commitString("select_Hair_dynamics", "");
        mAdapter = new SelectLabelAdapter(mActivity);
        mAdapter.addChildClickViewIds(R.id.tvRecyclerItemCaseFilterLabelContent);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ProfessionalskillBean bean = (ProfessionalskillBean) adapter.getData().get(position);
                if (bean != null) {
                    if (view.getId() == R.id.tvRecyclerItemCaseFilterLabelContent) {
                        // Tapping a selected label deselects it. An unselected label is selected
                        // only while fewer than 3 are picked, so a fourth tap changes no flag but
                        // still reaches the refresh below.
                        if (bean.isSelect()) {
                            bean.setSelect(false);
                            datalist.remove(bean.getId());
                        } else {
                            if (datalist.size() < 3) {
                                bean.setSelect(true);
                                datalist.add(bean.getId());
                            }

                        }
                        // Only the tapped bean gets datalist as its sclylist, which the adapter's
                        // first pass reads.
                        bean.setSclylist(datalist);

                        // The button follows the count: two picks give bg_btn_improvein_true and
                        // (2/3); none gives bg_btn_improvein_false and (0/3).
                        if (!CollectionHelp.isNull(datalist)) {
                            tv_sure.setBackground(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                            tv_sure.setText("确定(" + datalist.size() + "/3)");
                        } else {
                            tv_sure.setBackground(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                            tv_sure.setText("确定(0/3)");
                        }
                        // Saves the new selection before notifyDataSetChanged, so every rebound
                        // cell reads the updated list.
                        getMMKVHelper().commitString("select_Hair_dynamics", JsonUtil.toJsonString(datalist));
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Turning off change animations keeps the full-list refresh on each tap from cross-fading
        // every cell.
        if (recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Three columns with 12 dp gaps: the decoration spaces the items, and the left padding
        // adds the same gap before the first column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        int space = SizeUtil.dp2px(mActivity, 12); // .是您需要的像素值
        recyclerView.addItemDecoration(new SpacesItemDecoration(space, mActivity));
        recyclerView.setPadding(space, 0, 0, 0);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        // Taps on a view that ClickThrottle reports as too fast are ignored.
        if (ClickThrottle.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                closeFragment();
                break;
            case R.id.tv_sure:
                // Posts a JSON string of every bean whose select flag is set, not of datalist, so
                // subscribers receive whole label beans.
                EventBus.getDefault().post(JsonUtil.toJsonString(mAdapter.getData().stream().filter(p -> p.isSelect()).collect(Collectors.toList())));
                closeFragment();
                break;
        }
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The label list is loaded when the fragment is first lazily shown.
        onRefresh();
    }


    private void onRefresh() {
        Map<String, Object> map = new HashMap<>();
        // The login token saved under ApploginToken is sent as the Authorization value; if no
        // token is saved, an empty string is sent.
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));
        HttpManager.getRequest(map, mActivity, "/anyong-user/dynamic/getLabelList", mActivity, null, new ResultCallbackNew<BaseListBean<HomeBannerBean>>() {
            @Override
            public void onSucceed(BaseListBean<HomeBannerBean> data, int id) {
                // When CollectionHelp reports no data, the adapter is left unchanged.
                if (!CollectionHelp.isNull(data.getData())) {
                    List<ProfessionalskillBean> list = new ArrayList<>();
                    for (int i = 0; i < data.getData().size(); i++) {
                        // Each server item becomes an unselected ProfessionalskillBean built from
                        // its id and name, with 0 as the third argument.
                        list.add(new ProfessionalskillBean(data.getData().get(i).getId(),
                                data.getData().get(i).getName(), 0, false));
                    }
                    mAdapter.setList(list);
                    // Every id in datalist that matches a loaded label marks that bean selected
                    // and gives it datalist. Ids with no matching label stay in datalist but
                    // select nothing. Example: datalist [3, 7] over labels 1 to 10 selects beans 3
                    // and 7, and the button reads (2/3).
                    if (!CollectionHelp.isNull(datalist)) {
                        for (int i = 0; i < datalist.size(); i++) {
                            for (int j = 0; j < mAdapter.getData().size(); j++) {
                                if (datalist.get(i).equals(mAdapter.getData().get(j).getId())) {
                                    mAdapter.getData().get(j).setSelect(true);
                                    mAdapter.getData().get(j).setSclylist(datalist);
                                }
                            }
                        }
                        LogUtilss.logi("wjkwjk", "返回：" + JsonUtil.toJsonString(datalist));
                        // Stores the preselection so the adapter's second pass sees it. This and
                        // the button update run only when datalist has ids; otherwise the key
                        // keeps the empty value written in initView.
                        getMMKVHelper().commitString("select_Hair_dynamics", JsonUtil.toJsonString(datalist));
                        mAdapter.notifyDataSetChanged();
                        if (!CollectionHelp.isNull(datalist)) {
                            tv_sure.setBackground(mActivity.getDrawable(R.drawable.bg_btn_improvein_true));
                            tv_sure.setText("确定(" + datalist.size() + "/3)");
                        } else {
                            tv_sure.setBackground(mActivity.getDrawable(R.drawable.bg_btn_improvein_false));
                            tv_sure.setText("确定(0/3)");
                        }
                    }

                }
            }

            // Both failure callbacks do nothing, so the grid keeps its current contents.
            @Override
            public void onResponseError(String msg, int id) {

            }


            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }


    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
