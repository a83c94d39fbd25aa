/*
 * Runs a search screen that lists saved search history and a fixed set of hot labels, and sends
 * the chosen term to the server. A term can come from the keyboard search action, a history label
 * or a hot label, and each path stores it in the "search_history" table and calls
 * getHomeUserWaiterList. A non-empty result closes this fragment and opens ConsultantFragment with
 * the term, while an error or empty result shows the no-content panel and sets search_type to 1.
 * With search_type at 1, back and cancel reset the screen instead of closing it. initData and
 * initView use the views bound in bindView, so bindView must run before them.
 */
package com.pelrorix.www.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingFragment;
import com.pelrorix.www.databinding.FragmentSearchBinding;
import com.pelrorix.www.db.DB;
import com.pelrorix.www.db.data.DBData;
import com.pelrorix.www.network.HttpManager;
import com.pelrorix.www.network.ResultCallbackNew;
import com.pelrorix.www.network.result.BaseBean;
import com.pelrorix.www.ui.consultant.ConsultantFragment;
import com.pelrorix.www.ui.main.home.HomeUserWaiterBean;
import com.pelrorix.www.util.ClickThrottle;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.InputUtils;
import com.pelrorix.www.util.MyTextWatcher;
import com.pelrorix.www.util.SoftKeyboardUtils;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.widget.stacklabelview.StackHotLabel;
import com.pelrorix.www.widget.stacklabelview.StackLabel;
import com.pelrorix.www.widget.stacklabelview.interfaces.OnLabelClickListener;
import com.pelrorix.www.widget.stacklabelview.interfaces.OnLabelDelClickListener;
import com.pelrorix.www.widget.stacklabelview.interfaces.OnlabelLongClickListener;
import com.pelrorix.www.widget.textviewsoll.VerticalRollingTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SearchFragment extends BaseViewBindingFragment<FragmentSearchBinding> implements View.OnClickListener {

    private EditText et_contont;
    private ImageView im_del, im_delAll;
    private TextView tv_cancel, tv_hot_text;
    private FrameLayout fl_ts;
    private StackLabel stackLabelView;
    private StackHotLabel HotView;
    private LinearLayout ll_nocontont, ll_history_search, ll_hot_search;
    private VerticalRollingTextView verticalRollingView;
    /**
     * Holds the history terms in the order they are displayed, so the delete listener can remove
     * by the label's index; upDate replaces it only when the table has rows.
     */
    private List<String> labels = new ArrayList<>();
    private List<String> hotlabels = new ArrayList<>();
    private List<CharSequence> mDataSet;
    /**
     * Hint text taken from the "data" argument; it stays empty when there are no arguments or no
     * such key.
     */
    private String contont = "";
    /**
     * 0 means the history and hot sections are showing; 1 means the last search failed or found
     * nothing. back() branches on it.
     */
    private int search_type;

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            contont = getArguments().getString("data", "");
        }
    }

    @Override
    protected void bindView() {
        et_contont = mViewBind.etContont;
        et_contont.setOnClickListener(this);
        im_del = mViewBind.imDel;
        im_del.setOnClickListener(this);
        im_delAll = mViewBind.imDelAll;
        im_delAll.setOnClickListener(this);
        tv_cancel = mViewBind.tvCancel;
        tv_cancel.setOnClickListener(this);
        fl_ts = mViewBind.flTs;

        stackLabelView = mViewBind.stackLabelView;
        HotView = mViewBind.HotView;
        verticalRollingView = mViewBind.verticalRollingView;

        tv_hot_text = mViewBind.tvHotText;
        ll_nocontont = mViewBind.llNocontont;
        ll_history_search = mViewBind.llHistorySearch;
        ll_hot_search = mViewBind.llHotSearch;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .statusBarColor(R.color.color_F5F2FB)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initData() {
        initLsData();
        initHotData();
    }

    private void initHotData() {
        // The hot list is a fixed set of ten strings, rebuilt on each call.
        hotlabels = new ArrayList<>();
        hotlabels.add("睡眠障碍");
        hotlabels.add("亲子教育");
        hotlabels.add("情绪压力");
        hotlabels.add("恋爱情感");
        hotlabels.add("婚姻家庭");
        hotlabels.add("个人成长");
        hotlabels.add("人际关系");
        hotlabels.add("职业发展");
        hotlabels.add("心理健康");
        hotlabels.add("两性心理");
        HotView.setLabels(hotlabels);
        HotView.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String s) {
                SoftKeyboardUtils.setEtLostFocus(mActivity, et_contont);
                // The request is sent before the term is saved, and the history labels on screen
                // are not reread here; they are reread only by upDate.
                getHomeUserWaiterList(s);

                DB.getTable("search_history")
                        .setAllowDuplicate(false)
                        .add(new DBData().set("searchkey", s));

            }
        });
    }

    private void initLsData() {
        upDate();
        stackLabelView.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String s) {
                SoftKeyboardUtils.setEtLostFocus(mActivity, et_contont);
                getHomeUserWaiterList(s);
                DB.getTable("search_history")
                        .setAllowDuplicate(false)
                        .add(new DBData().set("searchkey", s));
            }
        });
        stackLabelView.setOnLabelLongClickListener(new OnlabelLongClickListener() {
            @Override
            public void onClick(int index, View v, String s) {
            }
        });

        stackLabelView.setOnLabelDelClickListener(new OnLabelDelClickListener() {
            @Override
            public void onClick(int index, View v, String s) {
                // The label list changes only if the row delete reports success, so a failed
                // delete leaves the screen as it was.
                boolean b = DB.getTable("search_history")
                        .delete(new DBData().set("searchkey", s));
                if (b) {
                    labels.remove(index);
                    // Removing the last term hides the whole history section rather than passing
                    // an empty list to setLabels.
                    if (!CollectionHelp.isNull(labels)) {
                        stackLabelView.setLabels(labels);
                    } else {
                        ll_history_search.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void upDate() {
        // Rows come back in descending sort, and labels copies them in that order, which is the
        // order the delete index relies on.
        List<DBData> list = DB.getTable("search_history")
                .setSort(DB.SORT.DESC)
                .find();
        if (!CollectionHelp.isNull(list)) {
            ll_history_search.setVisibility(View.VISIBLE);
            labels = new ArrayList<>();
            for (DBData data : list) {
                labels.add(data.get("searchkey").toString());
            }
            stackLabelView.setLabels(labels);
        } else {
            ll_history_search.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Applies the input filter to the search box with 200 as its limit.
        InputUtils.setEtEmojiAndBlankAndSpecialCharFilter(et_contont, 200);
        // The fallback hint is the same string as the first hot label, so an empty search still
        // has a term to use.
        if (!StringHelper.isEmpty(contont)) {
            et_contont.setHint(contont);
        } else {
            et_contont.setHint("睡眠障碍");
        }
        // Only the IME search action is consumed; returning false for other actions leaves them to
        // the default handling.
        et_contont.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        et_contont.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The clear icon shows only while the box has text.
                if (!StringHelper.isEmpty(s.toString())) {
                    im_del.setVisibility(View.VISIBLE);
                } else if (StringHelper.isEmpty(s.toString())) {
                    im_del.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initSearch() {
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public boolean onBackPressedSupport() {
        back();
        return true;
    }

    private void back() {
        // Values other than 0 and 1 make back do nothing. The reset path calls upDate so terms
        // saved during the failed search appear in the history section.
        if (search_type == 0) {
            closeFragment();
        } else if (search_type == 1) {
            et_contont.setText("");
            ll_nocontont.setVisibility(View.GONE);
            upDate();
            tv_hot_text.setText("热门搜索");
            search_type = 0;
        }
    }

    @Override
    public void onClick(View vs) {
        // Clicks are throttled per view id, so a fast repeat on the same view is dropped.
        if (ClickThrottle.isFastClick(vs.getId())) {
            return;
        }
        switch (vs.getId()) {
            case R.id.et_contont:
                //show keybord
                SoftKeyboardUtils.setEtGetFocus(mActivity, et_contont);
                break;
            case R.id.im_del:
                //删除搜索框
                SoftKeyboardUtils.setEtLostFocus(mActivity, et_contont);
                et_contont.setText("");
                break;
            case R.id.im_delAll:
                // The table and the labels list are cleared and the section is hidden; the label
                // widget keeps its old labels until the next upDate.
                boolean b = DB.getTable("search_history").cleanAll();
                if (b) {
                    if (!CollectionHelp.isNull(labels)) {
                        labels.clear();
                    }
                    ll_history_search.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_cancel:
                back();
                break;
            default:
                break;
        }
    }

    private void search() {
        SoftKeyboardUtils.setEtLostFocus(mActivity, et_contont);
        // The trimmed text is the term both stored and searched, so "  sleep " is saved and sent
        // as "sleep".
        if (!StringHelper.isEmpty(et_contont.getText().toString().trim())) {
            DB.getTable("search_history")
                    .setAllowDuplicate(false)
                    .add(new DBData().set("searchkey", et_contont.getText().toString().trim()));
            getHomeUserWaiterList(et_contont.getText().toString().trim());

        } else {
            // With no usable text, the history entry is the hint currently shown in the box.
            String hint = et_contont.getHint().toString();
            DB.getTable("search_history")
                    .setAllowDuplicate(false)
                    .add(new DBData().set("searchkey", hint));
            // This branch is reached only when the trimmed text is empty. Text made only of
            // spaces, for example "   ", is sent untrimmed while the hint is what gets stored.
            if (!StringHelper.isEmpty(et_contont.getText().toString())) {
                getHomeUserWaiterList(et_contont.getText().toString());
            } else {
                // An empty box searches the hint shown and puts it in the box.
                et_contont.setText(hint);
                getHomeUserWaiterList(hint);
            }
        }
    }


    private void getHomeUserWaiterList(final String etcont) {
        Map<String, Object> map = new HashMap<>();
        // The token is read from MMKV under "ApploginToken" and sent as the Authorization header;
        // an empty string is sent when no token is stored.
        map.put("Authorization", getMMKVHelper().getString("ApploginToken", ""));

        Map<String, Object> params = new HashMap<>();
        // The server is told this search is not from the home screen, and the term goes in
        // "content".
        params.put("isHome", false);
        params.put("content", etcont);
        HttpManager.getRequestNoDialog(
                map,
                mActivity,
                "/anyong-user/home/getSearch",
                mActivity,
                params,
                new ResultCallbackNew<BaseBean<HomeUserWaiterBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error gets the same handling as an empty result: history
                        // hidden, no-content panel shown, heading changed and search_type set to
                        // 1.
                        ll_history_search.setVisibility(View.GONE);
                        ll_nocontont.setVisibility(View.VISIBLE);
                        tv_hot_text.setText("建议搜索");
                        search_type = 1;
                    }

                    @Override
                    public void onSucceed(BaseBean<HomeUserWaiterBean> bean, int id) {
                        // A null or empty list counts as no result.
                        if (CollectionHelp.isNullOrEmpty(bean.getData().getList())) {
                            ll_history_search.setVisibility(View.GONE);
                            ll_nocontont.setVisibility(View.VISIBLE);
                            tv_hot_text.setText("建议搜索");
                            search_type = 1;
                            return;
                        }
                        // The term is passed under "data", the same key this fragment reads for
                        // its hint.
                        SearchFragment.this.closeFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("data", etcont);
                        PuppetFragmentContainerActivity.start(mActivity,
                                ConsultantFragment.class.getName(), bundle);
                    }

                    @Override
                    public void onResponseError(String response, int id) {
                        // A response the callback treats as an error is handled the same way as a
                        // network error.
                        ll_history_search.setVisibility(View.GONE);
                        ll_nocontont.setVisibility(View.VISIBLE);
                        tv_hot_text.setText("建议搜索");
                        search_type = 1;
                    }
                });
    }
}
