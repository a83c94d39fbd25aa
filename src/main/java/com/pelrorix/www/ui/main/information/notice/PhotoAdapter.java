/*
 * Shows a list of image URLs, one ShapeableImageView per row, each loaded through
 * GlideImageLoader's home-recommend loader. The URL strings are the adapter's items, so callers
 * add rows with setList or addData.
 */
package com.pelrorix.www.ui.main.information.notice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;
import com.pelrorix.www.util.glide.GlideImageLoader;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public PhotoAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, String imgUrl) {
        ShapeableImageView sivImg = holder.getView(R.id.image);
        // Each bind starts a load of this row's URL into the view that is being reused.
        GlideImageLoader.loadHomeRecommendImage(imgUrl, sivImg);
    }
}
