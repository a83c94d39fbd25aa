/*
 * Binds each psychological-test record to one item_psychologicaltest row. The row shows the title,
 * the subtitle, a formatted test count and a list picture loaded through GlideImageLoader.
 * Implementing LoadMoreModule gives the owning list a load-more module for paging.
 */
package com.pelrorix.www.ui.main.home.second.psychologicaltest;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;
import com.pelrorix.www.util.NumberUtils;
import com.pelrorix.www.util.glide.GlideImageLoader;

/**
 * 心理测试
 */
public class PsychologicalTestAdapter extends BaseQuickAdapter<PsychologicalBean.ResultBean, BaseViewHolder> implements LoadMoreModule {


    public PsychologicalTestAdapter() {
        super(R.layout.item_psychologicaltest);
    }


    @Override
    protected void convert(BaseViewHolder holder, PsychologicalBean.ResultBean item) {
        // Views are looked up on every bind, so each recycled row is fully overwritten with the
        // current item's values.
        TextView tv_title = holder.getView(R.id.tv_title);

        TextView tv_ftitle = holder.getView(R.id.tv_ftitle);

        TextView tv_number = holder.getView(R.id.tv_number);

        ShapeableImageView im_icon = holder.getView(R.id.im_icon);

        tv_title.setText(item.getTitle());

        tv_ftitle.setText(item.getSubtitle());

        // The empty-string prefix makes the argument a String, so setText always gets text and
        // never a value that could be read as a string resource id.
        tv_number.setText("" + NumberUtils.conversion(item.getTestCount(), 1));

        GlideImageLoader.loadListPsychologicalImage(item.getListPicture(), im_icon);

    }

}
