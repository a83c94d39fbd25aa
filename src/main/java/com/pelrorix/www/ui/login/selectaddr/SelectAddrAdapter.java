/*
 * Binds each country or region entry to a row showing its name and its dialing code with a "+" in
 * front. It also shows an initial-letter heading, but only when that letter differs from the
 * previous row's, so rows that share a letter form one group under a single heading.
 */
package com.pelrorix.www.ui.login.selectaddr;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.bean.SelectAddrBean;

public class SelectAddrAdapter extends BaseQuickAdapter<SelectAddrBean, BaseViewHolder> {

    public SelectAddrAdapter() {
        super(R.layout.item_selectaddr);
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectAddrBean item) {
        TextView tv_first_letter = helper.getView(R.id.tv_first_letter);
        String firstLetter = item.getCity_initial_letter();
        // position 0 is the header view, so the previous data item sits at index position - 2
        if (helper.getLayoutPosition() > 1) {
            // For layout position 3 the row is data index 2 and its predecessor is data index 1.
            // Grouping is only right if entries with equal letters sit next to each other in the
            // data.
            String previousLetter = getData().get(helper.getLayoutPosition() - 2).getCity_initial_letter();
            if (firstLetter.equals(previousLetter)) {
                // Rows are recycled, so a row that showed a heading before must hide it explicitly
                // here.
                tv_first_letter.setVisibility(View.GONE);
            } else {
                tv_first_letter.setVisibility(View.VISIBLE);
                tv_first_letter.setText(firstLetter);
            }
        } else {
            // Layout position 1 is the first data row, which has no predecessor, so it always
            // shows its heading.
            tv_first_letter.setVisibility(View.VISIBLE);
            tv_first_letter.setText(firstLetter);
        }

        TextView TvName = helper.getView(R.id.tv_name);
        String Cityname = item.getZh();
        TvName.setText(Cityname);

        TextView TvCode = helper.getView(R.id.tv_code);
        String Countrycode = item.getCode();
        TvCode.setText("+" + Countrycode);
    }
}
