/*
 * Renders recharge price tiles from RechageBean items, showing each item's number and giving the
 * selected look to the tile whose bound position equals the position the fragment set.
 */
package com.pelrorix.www.ui.main.information.recharge;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;

public class RechargeAdapter extends BaseQuickAdapter<RechageBean, BaseViewHolder> {
    private BaseActivity mactivity;
    /**
     * Selected position; -1 highlights no tile until setClickPosition is called.
     */
    private int postion = -1;

    public RechargeAdapter(BaseActivity mactivity) {
        super(R.layout.item_recharge);
        this.mactivity = mactivity;
    }

    /**
     * Only stores the index; the caller must notify the adapter so tiles rebind with the new
     * styling.
     */
    public void setClickPosition(int postion) {
        this.postion = postion;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechageBean item) {
        TextView tv_price;
        tv_price = helper.getView(R.id.tv_price);
        tv_price.setText(item.getNumber());
        LinearLayout ll_buttom;
        ll_buttom = helper.getView(R.id.ll_buttom);
        // Both branches set background and text colour, so a recycled view never keeps a previous
        // tile's selected look.
        if (helper.getPosition() == postion) {
            ll_buttom.setBackground(mactivity.getDrawable(R.drawable.bg_recharge_ture));
            tv_price.setTextColor(mactivity.getResources().getColor(R.color.color_sure_bg));
        } else {
            ll_buttom.setBackground(mactivity.getDrawable(R.drawable.system_notice));
            tv_price.setTextColor(mactivity.getResources().getColor(R.color.color_333333));
        }
    }
}
