/*
 * Binds each HypnoticaudioBean to an item_home_hypnoticaudio row, showing its title, its play
 * count passed through NumberUtils.conversion, and its list picture loaded via GlideImageLoader.
 */
package com.pelrorix.www.ui.main.home;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;
import com.pelrorix.www.util.NumberUtils;
import com.pelrorix.www.util.glide.GlideImageLoader;

public class HomeHypnoticAudioAdapter extends BaseQuickAdapter<HypnoticaudioBean, BaseViewHolder> {
    public HomeHypnoticAudioAdapter() {
        super(R.layout.item_home_hypnoticaudio);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, HypnoticaudioBean dataBean) {
        TextView tv_title = baseViewHolder.getView(R.id.tv_hypnoticTitle);
        TextView tv_number = baseViewHolder.getView(R.id.tv_number);
        // Appending "" turns the conversion result into a String, so setText receives text rather
        // than an int resource id.
        tv_number.setText(NumberUtils.conversion(dataBean.getPlayCount(),1)+"");
        tv_title.setText(dataBean.getTitle());
        ShapeableImageView iv_icon = baseViewHolder.getView(R.id.im_icon);
        GlideImageLoader.loadHomeHypnoticaudioImage(dataBean.getListPicture(),iv_icon);
    }
}
