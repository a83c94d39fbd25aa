/*
 * Feeds a RecyclerView with string items: each cell inflates item_square, and convert passes the
 * string and the cell's image view to GlideImageLoader, while LoadMoreModule adds the adapter
 * library's load-more support.
 */
package com.pelrorix.www.ui.main.question.listtopic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.util.glide.GlideImageLoader;

public class SquaredFollowAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public SquaredFollowAdapter() {
        super(R.layout.item_square);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideImageLoader.loadHomeRecommendImage(item, helper.getView(R.id.image));
    }

}
