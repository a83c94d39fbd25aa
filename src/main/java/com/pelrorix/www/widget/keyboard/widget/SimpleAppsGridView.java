/*
 * Shows a grid of app entries backed by one list that the GridView's AppsAdapter also holds. The
 * constructor inflates the layout into this view and calls init, which builds the list, seeds two
 * default entries (ids 0 and 1) and binds the adapter. Each later mutation edits that shared list
 * and then calls notifyDataSetChanged so the grid redraws.
 */
package com.pelrorix.www.widget.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.pelrorix.www.R;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.MLog;
import com.pelrorix.www.widget.keyboard.adapter.AppsAdapter;
import com.pelrorix.www.widget.keyboard.data.AppBean;

import java.util.ArrayList;

public class SimpleAppsGridView extends RelativeLayout {



    private static final String TAG = "SimpleAppsGridView";
    protected View view;
    private ArrayList<AppBean> mAppBeanList;
    private AppsAdapter mAdapter;

    public SimpleAppsGridView(Context context) {
        this(context, null);
    }

    public SimpleAppsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);


        LayoutInflater inflaterLeft = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflaterLeft != null) {
            // Inflating with this as root attaches the layout's children directly to this view;
            // init reads the grid from view.
            view = inflaterLeft.inflate(R.layout.view_apps, this);
        }
        init();
    }

    /**
     * The list must exist and hold the defaults before the adapter is built, because the adapter
     * is given this same list instance.
     */
    protected void init() {
        GridView gridView = view.findViewById(R.id.gv_apps);
        mAppBeanList = new ArrayList<>();
        addCommonFuncList();
        mAdapter = new AppsAdapter(getContext(), mAppBeanList);
        gridView.setAdapter(mAdapter);
    }

    /**添加默认的两个常用功能项*/
    public void addCommonFuncList() {
        mAppBeanList.add(new AppBean(0, R.mipmap.chat_more_album, getContext().getString(R.string.btn_text_photo)));
        mAppBeanList.add(new AppBean(1, R.mipmap.chat_more_screen, getContext().getString(R.string.btn_text_screen)));
    }

    public AppsAdapter getAppsAdapter() {
        return mAdapter;
    }

    public ArrayList<AppBean> getAppsBeanList() {
        return mAppBeanList;
    }

    /**
     * Restores the initial state: added entries are dropped and only the two default entries
     * remain.
     */
    public void resetData() {
        mAppBeanList.clear();
        addCommonFuncList();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so the defaults stay; null or empty input changes nothing and
     * skips the redraw.
     */
    public void setNewData(ArrayList<AppBean> data) {
        if (!CollectionHelp.isNullOrEmpty(data)) {
            mAppBeanList.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }


    public void addData(AppBean appBean) {
        mAppBeanList.add(appBean);
        MLog.i(TAG, "addData: "+mAppBeanList.size());

        mAdapter.notifyDataSetChanged();
    }

    public void addData(ArrayList<AppBean> data) {
        if (!CollectionHelp.isNullOrEmpty(data)) {
            mAppBeanList.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 获取默认的常用应用长度
     */
    public int getCommonAppsSize() {
        // Matches the two entries added by addCommonFuncList, so the two must change together.
        return 2;
    }
}
