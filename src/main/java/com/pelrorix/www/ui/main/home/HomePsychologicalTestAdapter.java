/*
 * Binds each HomePsychologicalBean to an item_homepsychologicaltest row, showing its title, its
 * list picture via GlideImageLoader, a count of people tested, and a price that switches to a free
 * label when the price is zero.
 */
package com.pelrorix.www.ui.main.home;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;
import com.pelrorix.www.util.NumberUtils;
import com.pelrorix.www.util.glide.GlideImageLoader;

public class HomePsychologicalTestAdapter extends BaseQuickAdapter<HomePsychologicalBean, BaseViewHolder> {
    public HomePsychologicalTestAdapter() {
        super(R.layout.item_homepsychologicaltest);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomePsychologicalBean dataBean) {
        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        TextView tv_price = baseViewHolder.getView(R.id.tv_price);
        TextView tv_view = baseViewHolder.getView(R.id.tv_view);
        TextView tv_series = baseViewHolder.getView(R.id.tv_series);
        // A price that equals 0 or the text "0.0" hides tv_view and shows "免费" (free); any other
        // value is shown as it is, with tv_view visible. Both branches set the visibility because
        // rows are recycled.
        if (dataBean.getPrice().equals(0) || dataBean.getPrice().equals("0.0")){
            tv_view.setVisibility(View.GONE);
            tv_price.setText("免费");
        }else {
            tv_view.setVisibility(View.VISIBLE);
            tv_price.setText(dataBean.getPrice());
        }
        // The converted count is followed by "人已测", meaning that many people have taken the test.
        tv_series.setText(NumberUtils.conversion(dataBean.getTestCount(),1)+"人已测");
        ShapeableImageView iv_icon = baseViewHolder.getView(R.id.im_icon);
        tv_title.setText(dataBean.getTitle());
        GlideImageLoader.loadHomePsychologicalImage(dataBean.getListPicture(),iv_icon);
    }
}
