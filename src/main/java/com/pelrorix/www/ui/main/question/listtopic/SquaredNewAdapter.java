/*
 * Binds each string item into an item_square cell by handing it, with the cell's image view, to
 * GlideImageLoader.loadHomeRecommendImage; implementing LoadMoreModule lets the list page in more
 * items.
 */
package com.pelrorix.www.ui.main.question.listtopic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.util.glide.GlideImageLoader;

public class SquaredNewAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public SquaredNewAdapter() {
        super(R.layout.item_square);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideImageLoader.loadHomeRecommendImage(item, helper.getView(R.id.image));
    }

}
