/*
 * Renders hypnotic audio entries as item_hypnoticaudio rows: a title, a play count formatted by
 * NumberUtils.conversion, and an image loaded with the same GlideImageLoader method the test list
 * uses. LoadMoreModule gives the fragment getLoadMoreModule() for paging.
 */
package com.pelrorix.www.ui.main.home.second.hypnoticaudio;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;
import com.pelrorix.www.util.NumberUtils;
import com.pelrorix.www.util.glide.GlideImageLoader;

public class HypnoticAudioAdapter extends BaseQuickAdapter<HypnoticaudioBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    public HypnoticAudioAdapter() {
        super(R.layout.item_hypnoticaudio);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HypnoticaudioBean.ResultBean item) {
        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        TextView tv_number = baseViewHolder.getView(R.id.tv_number);
        ShapeableImageView im_icon = baseViewHolder.getView(R.id.im_icon);
        tv_title.setText(item.getTitle());
        // The empty-string concatenation produces a String, keeping setText(int) and its
        // resource-id lookup out of play.
        tv_number.setText(NumberUtils.conversion(item.getPlayCount(),1)+"");
        GlideImageLoader.loadListPsychologicalImage(item.getListPicture(),im_icon);
    }
}
