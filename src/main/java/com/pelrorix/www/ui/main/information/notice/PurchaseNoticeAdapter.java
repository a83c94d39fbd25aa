/*
 * Binds each purchase notice record to one row of the item_purchasenotice layout, for a list that
 * supports paged loading through LoadMoreModule. Each row shows the formatted creation time, the
 * formatted total amount and the count. For order type 1 it also shows a two-colour payment label.
 * The activity passed in is kept only to look up the colour resources for that label.
 */
package com.pelrorix.www.ui.main.information.notice;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.TextViewUtil;
import com.pelrorix.www.widget.TimeUtil;

public class PurchaseNoticeAdapter extends BaseQuickAdapter<PurchaseNoticeBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used only in convert to look up the two label colours, so it must be non-null before any row
     * is bound.
     */
    private BaseActivity mactivity;

    public PurchaseNoticeAdapter(BaseActivity activity) {
        super(R.layout.item_purchasenotice);
        mactivity = activity;
    }

    /**
     * Called for each row as it is shown, including rows reused for a different item, so every
     * view it writes has to be set again on each call.
     */
    @Override
    protected void convert(BaseViewHolder helper, PurchaseNoticeBean.ResultBean item) {
        TextView textView = helper.getView(R.id.tv_time);
        textView.setText(TimeUtil.timeStamp2Date(item.getCreateTime()));
        TextView textView2 = helper.getView(R.id.tv_price);
        textView2.setText(StringHelper.FormatNumber(item.getTotalAmount()));
        TextView textView3 = helper.getView(R.id.tv_number);
        // Appending an empty string converts the number to a String, so it is shown as text.
        textView3.setText(item.getNumber() + "");
        TextView tv_report_object = helper.getView(R.id.tv_report_object);
        // Cleared first because a reused row may still hold the label of an earlier item; rows
        // that fail the checks below must end up blank.
        tv_report_object.setText("");
        // Payment method label is only shown for order type 1
        if (item.getOrderType() == 1) {
            // Only pay types 1, 2, 3, 8 and 9 write the label; any other value leaves the view
            // empty.
            if (item.getPayType() == 1) {
                // Every branch passes the same colour pair and prefix string and differs only in
                // the second string.
                TextViewUtil.setTextViewColor(mactivity.getColor(R.color.color_999999), mactivity.getColor(R.color.color_333333),
                        tv_report_object, "支付方式：", "支付宝支付");
            } else if (item.getPayType() == 2) {
                TextViewUtil.setTextViewColor(mactivity.getColor(R.color.color_999999), mactivity.getColor(R.color.color_333333),
                        tv_report_object, "支付方式：", "微信支付");
            }  else if (item.getPayType() == 3) {
                TextViewUtil.setTextViewColor(mactivity.getColor(R.color.color_999999), mactivity.getColor(R.color.color_333333),
                        tv_report_object, "支付方式：", "Apple支付");
            } else if (item.getPayType() == 8) {
                TextViewUtil.setTextViewColor(mactivity.getColor(R.color.color_999999), mactivity.getColor(R.color.color_333333),
                        tv_report_object, "支付方式：", "赠送充值");
            } else if (item.getPayType() == 9) {
                TextViewUtil.setTextViewColor(mactivity.getColor(R.color.color_999999), mactivity.getColor(R.color.color_333333),
                        tv_report_object, "支付方式：", "补单充值");
            }
        }
    }

}
