/*
 * Shows a dialing-code picker: a header view offers four fixed codes, and below it a list read
 * from the nationCode.json asset, parsed with Gson and sorted. Choosing an entry delivers a
 * "+"-prefixed code and closes the fragment. The "type" argument given to newInstance picks the
 * route: 0 posts a SelectAddrEvent on the default EventBus, and 1 sets a RESULT_OK fragment result
 * under "Login_NationCode". initData fills mAdapter, so it depends on initView having created it.
 * getHeadView reads rv_contont, so bindView must have run before it.
 */
package com.pelrorix.www.ui.login.selectaddr;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingToolbarFragment;
import com.pelrorix.www.bean.SelectAddrBean;
import com.pelrorix.www.databinding.FragmentSelectaddrBinding;
import com.pelrorix.www.util.RecyclerViewUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectAddrFragment extends BaseViewBindingToolbarFragment<FragmentSelectaddrBinding> {
    private RecyclerView rv_contont;
    /**
     * The empty list is replaced wholesale by the parsed list in fillList.
     */
    private List<SelectAddrBean> cityList = new ArrayList<>();
    private SelectAddrAdapter mAdapter;
    /**
     * Any value other than 0 or 1 makes every click do nothing, and the fragment stays open.
     */
    private int type;//0: post SelectAddrEvent 1: return the code as fragment result

    /**
     * Storing the mode in the arguments Bundle lets it survive fragment recreation; initParams
     * reads it back.
     */
    public static SelectAddrFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        SelectAddrFragment fragment = new SelectAddrFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initParams() {
        if (getArguments() != null) {
            // A missing key falls back to 0. With no arguments at all, type keeps its field
            // default, which is also 0.
            type = getArguments().getInt("type", 0);
        }
    }

    @Override
    protected void bindView() {
        // This must be set before getHeadView runs, because the header is inflated against this
        // view's parent.
        rv_contont = mViewBind.rvContont;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.bg_transparent)
                .init();

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        inittransparentToolbar(mActivity, view);
        setToolbarTitle("请选择国家或地区");
        setOnToolbarLeftItemClickListener(view1 -> {
            closeFragment();
        });
        mAdapter = new SelectAddrAdapter();
        // The header takes layout position 0, which the adapter's heading logic offsets by.
        mAdapter.addHeaderView(getHeadView());
        RecyclerViewUtils.initRecycler(rv_contont, new LinearLayoutManager(mActivity), mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectAddrBean selectAddrBean = (SelectAddrBean) adapter.getItem(position);
                if (selectAddrBean != null) {
                    if (type == 0) {
                        SelectAddrEvent selectAddrEvent = new SelectAddrEvent();
                        // This uses the same prefix the adapter shows, so the delivered code
                        // matches the row text; for example, code 852 becomes "+852".
                        selectAddrEvent.setCode("+" + selectAddrBean.getCode());
                        EventBus.getDefault().post(selectAddrEvent);
                        closeFragment();
                    } else if (type == 1) {
                        Bundle bundle = new Bundle();
                        // The code goes into the result Bundle under "Login_NationCode".
                        bundle.putString("Login_NationCode", "+" + selectAddrBean.getCode());
                        setFragmentResult(Activity.RESULT_OK, bundle);
                        closeFragment();
                    }

                }
            }
        });
    }

    private View getHeadView() {
        // Passing the parent with attachToRoot false gives the header proper layout params without
        // attaching it; the adapter adds it itself.
        View view = getLayoutInflater().inflate(R.layout.select_addrtop, (ViewGroup) rv_contont.getParent(), false);
        RelativeLayout rl1 = view.findViewById(R.id.rl1);
        RelativeLayout rl2 = view.findViewById(R.id.rl2);
        RelativeLayout rl3 = view.findViewById(R.id.rl3);
        RelativeLayout rl4 = view.findViewById(R.id.rl4);

        // Each of the four header rows delivers a fixed code through the same two-way logic as a
        // list click. Changing how codes are delivered means editing all five places.
        rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) {
                    SelectAddrEvent selectAddrEvent = new SelectAddrEvent();
                    selectAddrEvent.setCode("+86");
                    EventBus.getDefault().post(selectAddrEvent);
                    closeFragment();
                } else if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Login_NationCode", "+86");
                    setFragmentResult(Activity.RESULT_OK, bundle);
                    closeFragment();
                }
            }
        });
        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) {
                    SelectAddrEvent selectAddrEvent = new SelectAddrEvent();
                    selectAddrEvent.setCode("+853");
                    EventBus.getDefault().post(selectAddrEvent);
                    closeFragment();
                } else if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Login_NationCode", "+853");
                    setFragmentResult(Activity.RESULT_OK, bundle);
                    closeFragment();
                }
            }
        });
        rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) {
                    SelectAddrEvent selectAddrEvent = new SelectAddrEvent();
                    selectAddrEvent.setCode("+852");
                    EventBus.getDefault().post(selectAddrEvent);
                    closeFragment();
                } else if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Login_NationCode", "+852");
                    setFragmentResult(Activity.RESULT_OK, bundle);
                    closeFragment();
                }
            }
        });
        rl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) {
                    SelectAddrEvent selectAddrEvent = new SelectAddrEvent();
                    selectAddrEvent.setCode("+886");
                    EventBus.getDefault().post(selectAddrEvent);
                    closeFragment();
                } else if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Login_NationCode", "+886");
                    setFragmentResult(Activity.RESULT_OK, bundle);
                    closeFragment();
                }
            }
        });

        return view;
    }

    @Override
    protected void initData() {
        // The order matters. The list is filled, then sorted by SelectAddrBean's natural ordering
        // so that equal initial letters end up adjacent for the headings, and only then handed to
        // the adapter.
        super.initData();
        fillList();
        Collections.sort(cityList);
        mAdapter.setList(cityList);
    }

    private void fillList() {
        // The anonymous TypeToken subclass keeps the generic List<SelectAddrBean> type, which a
        // plain class literal would lose to erasure.
        Type listType = new TypeToken<List<SelectAddrBean>>() {
        }.getType();
        Gson gson = new Gson();
        // This replaces the field's reference rather than adding to the existing list.
        cityList = gson.fromJson(getJson("nationCode.json", mActivity), listType);
    }

    /**
     * 获取assets里面的json
     */
    public static String getJson(String fileName, Context context) {
        // Lines are concatenated with no separator. That still yields valid JSON, since line
        // breaks between tokens are only whitespace.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // Try-with-resources closes the reader and the underlying asset stream even when
            // readLine throws.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            // On failure the error is only printed, and whatever text was read so far is returned,
            // which may be none.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
