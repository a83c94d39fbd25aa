/*
 * Binds each BackDataBean to an item_add_label row, showing its name followed by "#" on a rounded
 * background. The text colour comes from the type fixed at construction, and LoadMoreModule adds
 * the library's load-more support to the list.
 */
package com.pelrorix.www.ui.main.question.send;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.question.selectlabel.BackDataBean;

public class AddLabelAdapter extends BaseQuickAdapter<BackDataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Text colour selector: 1 gives color_666666, 2 gives color_7B5CF3, and any other value sets
     * no colour, leaving the layout's own.
     */
    private int type;

    public AddLabelAdapter(int type) {
        super(R.layout.item_add_label);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BackDataBean item) {
        TextView tvRecyclerItemCaseFilterLabelContent = helper.getView(R.id.tvRecyclerItemCaseFilterLabelContent);
        tvRecyclerItemCaseFilterLabelContent.setText(item.getName() + "#");
        if (type == 1) {
            tvRecyclerItemCaseFilterLabelContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        } else if (type == 2) {
            tvRecyclerItemCaseFilterLabelContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7B5CF3));
        }
        // The background is the same unchecked drawable whatever the type, so only the colour
        // differs between types.
        tvRecyclerItemCaseFilterLabelContent.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.label_radius15_uncheck_bg));
    }
}
