/*
 * Binds each sleep record to an item_sleep grid cell: the title, the large picture, and a series
 * label shown only for records of type 2.
 */
package com.pelrorix.www.ui.main.home.second.sleep;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;
import com.pelrorix.www.util.glide.GlideImageLoader;

public class SleepAdapter extends BaseQuickAdapter<SleepBean.ResultBean, BaseViewHolder> implements LoadMoreModule {


    public SleepAdapter() {
        super(R.layout.item_sleep);
    }

    @Override
    protected void convert(BaseViewHolder holder, SleepBean.ResultBean item) {
        TextView tv_title = holder.getView(R.id.tv_title);
        ShapeableImageView im_icon = holder.getView(R.id.im_icon);

        tv_title.setText(item.getTitle());
        GlideImageLoader.loadHomeRecommendImage(item.getLargePicture(), im_icon);
        // Both branches set the label explicitly, so a recycled cell never keeps the series label
        // of the record it showed before.
        if (2 == item.getType()) {
            holder.setGone(R.id.tv_series, false);
        } else {
            holder.setGone(R.id.tv_series, true);
        }
    }

}
