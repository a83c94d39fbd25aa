/*
 * Binds the same two row kinds as the case filter list, section titles and selectable labels, but
 * styles labels only by selection, with no icons.
 */
package com.pelrorix.www.ui.consultant;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;

public class ConsultingAdapter extends BaseMultiItemQuickAdapter<CaseBean, BaseViewHolder> {

    private static final String TAG = "CaseFilterAdapter";

    public ConsultingAdapter() {
        // A null list starts the adapter empty. Rows get their layout from the type registered
        // here: 1 for titles and 2 for labels.
        super(null);
        //普通的标题
        addItemType(TYPE_NAME, R.layout.recycler_item_concept_title);
        //筛选项
        addItemType(LABEL, R.layout.recycler_item_case_filter_label);
    }

    //普通标题的type
    public final static int TYPE_NAME = 1;
    //标签
    public final static int LABEL = 2;

    @Override
    protected void convert(BaseViewHolder helper, CaseBean item) {

        switch (helper.getItemViewType()) {
            case TYPE_NAME:
                helper.setText(R.id.tv_titleItem, item.getTypeName());
                break;
            case LABEL:
                TextView tvLabel = helper.getView(R.id.tvRecyclerItemCaseFilterLabelContent);
                // Selected labels use white text on label_radius15_check_bg, and others use
                // color_666666 on label_radius15_uncheck_bg. Both branches set both values, so a
                // recycled view never keeps the previous state.
                if (item.isSelect()) {
                    tvLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    tvLabel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.label_radius15_check_bg));
                } else {
                    tvLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                    tvLabel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.label_radius15_uncheck_bg));
                }
                tvLabel.setText(item.getValue());
                break;
        }
    }

}
