/*
 * A RelativeLayout that inflates the apps grid layout and shows a list of AppBean entries through
 * an AppsAdapter. The list starts with two fixed entries, and callers can append more or reset
 * back to those two; each change notifies the adapter so the grid redraws.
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

public class ChatSimpleAppsGridView extends RelativeLayout {
    private static final String TAG = "SimpleAppsGridView";
    protected View view;
    private AppsAdapter mAdapter;
    private ArrayList<AppBean> mAppBeanList;

    public ChatSimpleAppsGridView(Context context) {
        this(context, null);
    }


    public ChatSimpleAppsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater != null ? inflater.inflate(R.layout.view_apps, this) : null;
        init();
    }

    /**
     * Fills the list before building the adapter, so the grid's first draw already has the two
     * fixed entries. The adapter gets this list instance, and later methods change it and then
     * call notifyDataSetChanged.
     */
    protected void init() {
        GridView gridView = (GridView) view.findViewById(R.id.gv_apps);
        mAppBeanList = new ArrayList<>();
        addCommonFuncList();
        mAdapter = new AppsAdapter(getContext(), mAppBeanList);
        gridView.setAdapter(mAdapter);
    }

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
     * The constant 2 matches the number of entries addCommonFuncList adds, so the two must change
     * together.
     */
    public int getCommonAppsSize() {
        return 2;
    }

    /**
     * Clearing first keeps the fixed entries from being added twice, and it also drops every
     * appended entry.
     */
    public void resetData() {
        mAppBeanList.clear();
        addCommonFuncList();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A null or empty list is ignored without a notify. New entries are appended after the
     * existing ones rather than replacing them.
     */
    public void setNewData(ArrayList<AppBean> appList) {
        if (!CollectionHelp.isNullOrEmpty(appList)) {
            mAppBeanList.addAll(appList);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void addData(AppBean appBean) {
        mAppBeanList.add(appBean);
        // Logs the new size, for example 3 after one add to a freshly built view.
        MLog.i(TAG, "addData: " + mAppBeanList.size());
        mAdapter.notifyDataSetChanged();
    }

    public void addData(ArrayList<AppBean> addList) {
        if (!CollectionHelp.isNullOrEmpty(addList)) {
            mAppBeanList.addAll(addList);
            mAdapter.notifyDataSetChanged();
        }
    }

}
