/*
 * Renders psychological test entries as rows of item_psychologicaltest: each
 * PsychologicalBean.ResultBean fills a title, a subtitle, a count formatted by
 * NumberUtils.conversion and an image loaded through GlideImageLoader. Implementing LoadMoreModule
 * gives the fragment getLoadMoreModule() for paging, and the row's bt_testnow button is wired up
 * by the fragment.
 */
package com.pelrorix.www.ui.main.home.second.historytest;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.home.second.psychologicaltest.PsychologicalBean;
import com.pelrorix.www.util.NumberUtils;
import com.pelrorix.www.util.glide.GlideImageLoader;

public class HistoryTestAdapter extends BaseQuickAdapter<PsychologicalBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    public HistoryTestAdapter() {
        super(R.layout.item_psychologicaltest);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, PsychologicalBean.ResultBean item) {
        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        TextView tv_ftitle = baseViewHolder.getView(R.id.tv_ftitle);
        TextView tv_number = baseViewHolder.getView(R.id.tv_number);
        ShapeableImageView im_icon = baseViewHolder.getView(R.id.im_icon);
        tv_title.setText(item.getTitle());
        tv_ftitle.setText(item.getSubtitle());
        // Appending an empty string yields a String, so setText(CharSequence) is chosen; a bare
        // int would pick setText(int) and be read as a resource id.
        tv_number.setText(NumberUtils.conversion(item.getTestCount(),1)+"");
        GlideImageLoader.loadListPsychologicalImage(item.getListPicture(),im_icon);
    }
}
