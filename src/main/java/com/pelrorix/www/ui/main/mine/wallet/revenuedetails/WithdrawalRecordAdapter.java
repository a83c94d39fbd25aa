/*
 * Binds one withdrawal record per row of item_withdrawalrecord: the creation time, the CNY amount
 * formatted with a ¥ prefix, and a status label whose text and colour depend on getStatus(). It
 * reuses RevenueOrderBean.ResultBean, the same item type as the revenue list.
 */
package com.pelrorix.www.ui.main.mine.wallet.revenuedetails;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.ui.main.mine.wallet.bill.RevenueOrderBean;
import com.pelrorix.www.util.StringHelper;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<RevenueOrderBean.ResultBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Held only to resolve colour resources for the status label.
     */
    private BaseActivity mactivity;

    public WithdrawalRecordAdapter(BaseActivity mActivity) {
        super(R.layout.item_withdrawalrecord);
        this.mactivity=mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RevenueOrderBean.ResultBean item) {
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_Rechargebalance = helper.getView(R.id.tv_Rechargebalance);
        tv_time.setText(item.getCreateTime());
        tv_Rechargebalance.setText("¥"+ StringHelper.FormatNumber(item.getAmountCny()));

        // Status 1 shows in-progress in color_FEB61D, 2 shows completed in color_999999, and 3 or
        // 4 shows failed in color_e02021. Any other value sets neither text nor colour, so the row
        // keeps whatever its layout or a previously bound item left.
        if(item.getStatus()==1){
            tv_type.setTextColor(mactivity.getColor(R.color.color_FEB61D));
            tv_type.setText("提现中");
        }else if(item.getStatus()==2){
            tv_type.setTextColor(mactivity.getColor(R.color.color_999999));
            tv_type.setText("已完成");
        }else if(item.getStatus()==3||item.getStatus()==4){
            tv_type.setTextColor(mactivity.getColor(R.color.color_e02021));
            tv_type.setText("提现失败");
        }

    }
}
