/*
 * Fills the same row layout as AddLabelAdapter, but from plain strings, always in color_7B5CF3 on
 * the unchecked background.
 */
package com.pelrorix.www.ui.main.question.send;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;

public class AddLabelListAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    private int type;

    public AddLabelListAdapter() {
        super(R.layout.item_add_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvRecyclerItemCaseFilterLabelContent = helper.getView(R.id.tvRecyclerItemCaseFilterLabelContent);
        // For example, "travel" is shown as "travel#", and a null item is shown as "null#" by
        // string concatenation.
        tvRecyclerItemCaseFilterLabelContent.setText(item + "#");
        tvRecyclerItemCaseFilterLabelContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7B5CF3));
        tvRecyclerItemCaseFilterLabelContent.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.label_radius15_uncheck_bg));
    }
}
