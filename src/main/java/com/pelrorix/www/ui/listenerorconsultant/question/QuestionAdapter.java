/*
 * Row adapter for SeriesBean items, each drawn with the item_questionandanswer layout.
 */
package com.pelrorix.www.ui.listenerorconsultant.question;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.bean.SeriesBean;

public class QuestionAdapter extends BaseQuickAdapter<SeriesBean, BaseViewHolder> {

    public QuestionAdapter() {
        super(R.layout.item_questionandanswer);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesBean item) {

    }
}
