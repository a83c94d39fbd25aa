/*
 * Binds each HomeRecommendBean to an item_sleeppeacefully row, showing its title and its large
 * picture loaded through GlideImageLoader, with a series label shown only for type 2 items.
 */
package com.pelrorix.www.ui.main.home;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;
import com.pelrorix.www.util.glide.GlideImageLoader;

public class BannerImageAdapter extends BaseQuickAdapter<HomeRecommendBean, BaseViewHolder> {
    public BannerImageAdapter() {
        super(R.layout.item_sleeppeacefully);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeRecommendBean dataBean) {
        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        TextView tv_series = baseViewHolder.getView(R.id.tv_series);
        ShapeableImageView iv_icon = baseViewHolder.getView(R.id.im_icon);
        tv_title.setText(dataBean.getTitle());
        GlideImageLoader.loadHomeSleepImage(dataBean.getLargePicture(), iv_icon);
        // Both branches set the visibility because rows are recycled; a row reused from a type 2
        // item would otherwise keep its series label.
        if (dataBean.getType() == 2){
            tv_series.setVisibility(View.VISIBLE);
        }else{
            tv_series.setVisibility(View.GONE);
        }
    }
}
