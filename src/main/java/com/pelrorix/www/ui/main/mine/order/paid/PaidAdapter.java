/*
 * Binds one unpaid order per row of a list whose load-more paging is driven by the fragment. Which
 * views show depends on the signed-in user's type: type 1 sees the left label, pay and cancel
 * buttons and an order-kind label, and any other type sees the right label and a chat button.
 * Every row then gets the nickname, price, a title built from order type and minutes, the creation
 * time, an auto-close note and the avatar. The activity is read on every bind, so the user type is
 * checked fresh for each row.
 */
package com.pelrorix.www.ui.main.mine.order.paid;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.ui.main.mine.order.OrderBean;
import com.pelrorix.www.util.glide.GlideImageLoader;

public class PaidAdapter extends BaseQuickAdapter<OrderBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used only to read the signed-in user's type each time a row is bound.
     */
    private BaseActivity mActivity;

    public PaidAdapter(BaseActivity activity) {
        super(R.layout.item_paid);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ResultBean bean) {
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_finish_time = helper.getView(R.id.tv_finish_time);
        TextView tv_left = helper.getView(R.id.tv_left);
        TextView tv_right = helper.getView(R.id.tv_right);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_paidpay = helper.getView(R.id.tv_paidpay);
        TextView tv_paidchat = helper.getView(R.id.tv_paidchat);
        TextView tv_user_type = helper.getView(R.id.tv_user_type);
        TextView tv_cancel = helper.getView(R.id.tv_cancel);
        // Each toggled view gets its visibility in both branches because rows are recycled. A
        // holder last bound under the other layout would otherwise keep stale visibility.
        if (mActivity.getUserInfo().getUserType() == 1){
            tv_left.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.GONE);
            tv_paidpay.setVisibility(View.VISIBLE);
            tv_paidchat.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.VISIBLE);
            tv_user_type.setVisibility(View.VISIBLE);
            // Waiter user type 2 and 3 each get a fixed label. Any other value sets empty text so
            // a recycled row does not keep the previous label.
            if (bean.getWaiterUserType() == 2){
                tv_user_type.setText("咨询订单");
            }else if (bean.getWaiterUserType() == 3){
                tv_user_type.setText("倾诉订单");
            }else {
                tv_user_type.setText("");
            }
        }else {
            tv_left.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.GONE);
            tv_paidpay.setVisibility(View.GONE);
            tv_paidchat.setVisibility(View.VISIBLE);
            tv_user_type.setVisibility(View.GONE);
        }
        tv_user_name.setText(bean.getNickname());
        tv_price.setText(bean.getPrice());
        // The title is a kind word plus the minutes. For example, order type 2 with product minute
        // 30 gives "语音30分钟". Only order types 1, 2 and 4 get a title; others get an empty one.
        if (bean.getOrderType() == 1){
            tv_title.setText("图文"+bean.getProductMinute()+"分钟");
        }else if (bean.getOrderType() == 2){
            tv_title.setText("语音"+bean.getProductMinute()+"分钟");
        }else if (bean.getOrderType() == 4){
            tv_title.setText("视频"+bean.getProductMinute()+"分钟");
        }else {
            tv_title.setText("");
        }
        tv_time.setText(bean.getCreateTime());
        // The end pay time is wrapped in a fixed sentence, so a time of 12:30 gives
        // "订单到12:30自动关闭".
        tv_finish_time.setText("订单到"+bean.getEndPayTime()+"自动关闭");
        ShapeableImageView im_userIcon = helper.getView(R.id.im_userIcon);
        GlideImageLoader.loadSeriesListImage(bean.getHeadPortrait(), im_userIcon);
    }
}
