/*
 * Binds one order notice row: the creation time converted by TimeUtil.timeStamp2Date, the content
 * text, and a title chosen from the numeric type. Each type from 40 to 49 also hides the evaluate
 * button, which OrderNotificationFragment registers as a clickable child view.
 */
package com.pelrorix.www.ui.main.information.notice;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.widget.TimeUtil;

public class OrderNotificationAdapter extends BaseQuickAdapter<OrderNoticeBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    private static final String TAG = "CaseFilterAdapter";

    public OrderNotificationAdapter() {
        super(R.layout.item_ordernotion_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder holder, final OrderNoticeBean.ResultBean vo) {
        TextView tv_time = holder.getView(R.id.tv_time);
        // The timestamp is converted to a date string on every bind; no formatted value is kept on
        // the bean.
        tv_time.setText(TimeUtil. timeStamp2Date(vo.getCreateTime()));
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_evaluate_content = holder.getView(R.id.tv_approve_result);
        tv_evaluate_content.setText(vo.getContent());
        TextView tv_evaluate = holder.getView(R.id.tv_evaluate);
        // Types 40 to 44 each get their own title, while 45 to 49 share one reminder title. A type
        // outside 40 to 49 sets neither the title nor the button's visibility, so a recycled row
        // keeps its earlier state.
        if (vo.getType() == 40) {//下单成功
            tv_title.setText("下单成功");
            tv_evaluate.setVisibility(View.GONE);
        } else if(vo.getType() == 41) {
            tv_title.setText("订单完成");
            tv_evaluate.setVisibility(View.GONE);
        } else if(vo.getType() == 42) {
            tv_title.setText("评价提醒");
            tv_evaluate.setVisibility(View.GONE);
        } else if(vo.getType() == 43) {//退款成功
            tv_title.setText("退款成功");
            tv_evaluate.setVisibility(View.GONE);
        } else if(vo.getType() == 44) {
            tv_title.setText("订单中断");
            tv_evaluate.setVisibility(View.GONE);
        } else if(vo.getType() == 45) {
            tv_title.setText("订单提醒");
            tv_evaluate.setVisibility(View.GONE);
        } else if(vo.getType() == 46) {
            tv_title.setText("订单提醒");
            tv_evaluate.setVisibility(View.GONE);
        } else if(vo.getType() == 47) {
            tv_title.setText("订单提醒");
            tv_evaluate.setVisibility(View.GONE);
        } else if(vo.getType() == 48) {
            tv_title.setText("订单提醒");
            tv_evaluate.setVisibility(View.GONE);
        } else if(vo.getType() == 49) {
            tv_title.setText("订单提醒");
            tv_evaluate.setVisibility(View.GONE);
        }

    }

}
