/*
 * Shows string items as item_square cells: convert gives each string and the cell's image view to
 * GlideImageLoader.loadHomeRecommendImage, and LoadMoreModule lets the list load further pages.
 */
package com.pelrorix.www.ui.main.question.listtopic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.util.glide.GlideImageLoader;

public class SquaredTopAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public SquaredTopAdapter() {
        super(R.layout.item_square);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideImageLoader.loadHomeRecommendImage(item, helper.getView(R.id.image));
    }

}
