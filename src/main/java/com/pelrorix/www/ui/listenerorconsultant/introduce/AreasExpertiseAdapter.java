/*
 * Shows each expertise string as a display-only label: every row hides its delete area and uses
 * the unchecked background and grey text, whatever the string is.
 */
package com.pelrorix.www.ui.listenerorconsultant.introduce;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;

/**
 * 擅长领域的适配器
 */
public class AreasExpertiseAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    /**
     * Activity used only to resolve the drawable and colour for each row.
     */
    private BaseActivity mactivity;

    public AreasExpertiseAdapter(BaseActivity mactivity) {
        super(R.layout.item_professionalskills);
        this.mactivity = mactivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        // Passing true hides the delete view, so no delete control shows in these rows.
        helper.setGone(R.id.fl_del, true);
        TextView mTvContent = helper.getView(R.id.tvRecyclerItemCaseFilterLabelContent);
        mTvContent.setText(bean);

        mTvContent.setBackground(mactivity.getDrawable(R.drawable.label_radius15_uncheck_bg));
        mTvContent.setTextColor(mactivity.getColor(R.color.color_666666));

    }
}
