/*
 * Renders each audio result item as one item_psychicradio row, with the title, the play count
 * passed through NumberUtils.conversion, and the list picture loaded into the image view by
 * GlideImageLoader. Implementing LoadMoreModule lets the owning fragment reach getLoadMoreModule
 * to drive paging.
 */
package com.pelrorix.www.ui.main.home.second.psychicradio;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.home.second.hypnoticaudio.HypnoticaudioBean;
import com.pelrorix.www.util.NumberUtils;
import com.pelrorix.www.util.glide.GlideImageLoader;

public class PsychicRadioAdapter extends BaseQuickAdapter<HypnoticaudioBean.ResultBean, BaseViewHolder> implements LoadMoreModule {


    public PsychicRadioAdapter() {
        super(R.layout.item_psychicradio);
    }
    @Override
    protected void convert(BaseViewHolder helper, HypnoticaudioBean.ResultBean item) {
        TextView tv_title=helper.getView(R.id.tv_title);
        TextView tv_number=helper.getView(R.id.tv_number);
        ShapeableImageView im_icon=helper.getView(R.id.im_icon);
        tv_title.setText(item.getTitle());
        // Concatenating the result with an empty string turns it into the text passed to setText,
        // whatever type conversion returns.
        tv_number.setText(NumberUtils.conversion(item.getPlayCount(),1)+"");
        GlideImageLoader.loadListPsychologicalImage(item.getListPicture(),im_icon);


    }
}
