/*
 * Binds each order row into item_income: a title chosen from the row's numeric type, the creation
 * time, and the price and balance formatted by StringHelper.FormatNumber. LoadMoreModule supplies
 * the load-more support that IncomeFragment pages with.
 */
package com.pelrorix.www.ui.main.mine.wallet.bill;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.util.StringHelper;

public class IncomeAdapter extends BaseQuickAdapter<RevenueOrderBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    public IncomeAdapter() {
        super(R.layout.item_income);
    }

    @Override
    protected void convert(BaseViewHolder helper, RevenueOrderBean.ResultBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        // 1是支付宝 2是微信 3是苹果
        TextView tv_number = helper.getView(R.id.tv_number);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_price = helper.getView(R.id.tv_price);
        // Types 4, 5 and 6 give a supplementary-order recharge, a gifted recharge and a successful
        // refund; for any other type this call does not set the title text.
        if (item.getType() == 1) {
            tv_title.setText("支付宝充值");
        } else if (item.getType() == 2) {
            tv_title.setText("微信充值");
        } else if (item.getType() == 3) {
            tv_title.setText("苹果充值");
        } else if (item.getType() == 4) {
            tv_title.setText("补单充值");
        } else if (item.getType() == 5) {
            tv_title.setText("赠送充值");
        } else if (item.getType() == 6) {
            tv_title.setText("退款成功");
        }
        tv_time.setText(item.getCreateTime());
        // The price is shown in tv_number and the balance in tv_price.
        tv_number.setText(StringHelper.FormatNumber(item.getPrice()));
        tv_price.setText(StringHelper.FormatNumber(item.getBalance()));
    } 
}
