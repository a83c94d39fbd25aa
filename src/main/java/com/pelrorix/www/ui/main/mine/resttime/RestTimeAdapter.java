/*
 * Binds each TimeBean to an item_resttime row, and its LoadMoreModule lets the hosting list switch
 * load-more on and off.
 */
package com.pelrorix.www.ui.main.mine.resttime;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;

public class RestTimeAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> implements LoadMoreModule {
    public RestTimeAdapter() {
        super(R.layout.item_resttime);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeBean bean) {
        TextView tv_time = helper.getView(R.id.tv_time);
        // Shows the slot as start and end joined by a dash, e.g. 12:00-13:00.
        tv_time.setText(bean.getStartTime()+"-"+bean.getEndTime());

    }
}
