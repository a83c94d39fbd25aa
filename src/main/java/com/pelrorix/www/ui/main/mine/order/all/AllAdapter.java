/*
 * Binds order rows for a multi-type list. Each OrderBean.ResultBean's item type picks one of four
 * layouts: pending payment, completed, finished or closed. convert first fills the fields shared
 * by all layouts, including name, price, title, avatar, time and role-dependent captions. It then
 * switches on the view type to set the buttons and captions that only that layout has. Each branch
 * reads the current user's type from the hosting BaseActivity, so rows render differently for user
 * type 1 than for everyone else, and LoadMoreModule lets the list add paging.
 */
package com.pelrorix.www.ui.main.mine.order.all;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.ui.main.mine.order.OrderBean;
import com.pelrorix.www.util.glide.GlideImageLoader;

/**
 * 全部
 */
public class AllAdapter extends BaseMultiItemQuickAdapter<OrderBean.ResultBean, BaseViewHolder> implements LoadMoreModule {
    private BaseActivity mActivity;

    public AllAdapter(BaseActivity context) {
        // No initial list is passed; rows are supplied later through the adapter's data setters.
        super(null);
        mActivity = context;
        // Item types map to layouts as 1 item_paid, 2 item_completed, 3 item_finish and 4
        // item_close. The switch in convert uses the same numbers, so a new type needs both a
        // layout here and a case there.
        addItemType(1, R.layout.item_paid);
        addItemType(2, R.layout.item_completed);
        addItemType(3, R.layout.item_finish);
        addItemType(4, R.layout.item_close);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ResultBean item) {
        // These views are looked up for every row, so all four layouts must contain each of these
        // ids.
        TextView tv_user_type = helper.getView(R.id.tv_user_type);
        ShapeableImageView im_userIcon = helper.getView(R.id.im_userIcon);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_left = helper.getView(R.id.tv_left);//实付文字
        TextView tv_right = helper.getView(R.id.tv_right); //应收文字

        tv_user_name.setText(item.getNickname());
        tv_price.setText(item.getPrice());

        // The title is the medium plus the duration, so type 2 with 15 minutes gives "语音15分钟".
        // Type 3 and other unlisted types get an empty title.
        if (item.getOrderType() == 1) {
            tv_title.setText("图文" + item.getProductMinute() + "分钟");
        } else if (item.getOrderType() == 2) {
            tv_title.setText("语音" + item.getProductMinute() + "分钟");
        } else if (item.getOrderType() == 4) {
            tv_title.setText("视频" + item.getProductMinute() + "分钟");
        } else {
            tv_title.setText("");
        }
        GlideImageLoader.loadSeriesListImage(item.getHeadPortrait(), im_userIcon);
        tv_time.setText(item.getCreateTime());

        // Type 1 sees the left "paid" caption and a tag reading "咨询订单" (consulting order) or
        // "倾诉订单" (confiding order). Others see the right "receivable" caption and no tag.
        if (mActivity.getUserInfo().getUserType() == 1) {
            tv_left.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.GONE);
            tv_user_type.setVisibility(View.VISIBLE);
            if (item.getWaiterUserType() == 2) {
                tv_user_type.setText("咨询订单");
            } else if (item.getWaiterUserType() == 3) {
                tv_user_type.setText("倾诉订单");
            } else {
                tv_user_type.setText("");
            }
        } else {
            tv_left.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
            tv_user_type.setVisibility(View.GONE);
        }
        // The case numbers match the addItemType numbers, and each case fetches only views that
        // exist in its own layout.
        switch (helper.getItemViewType()) {
            case 1:
                TextView tv_finish_time = helper.getView(R.id.tv_finish_time);
                tv_finish_time.setText("订单到" + item.getEndPayTime() + "自动关闭");

                TextView tv_paidpay = helper.getView(R.id.tv_paidpay);
                TextView tv_paidchat = helper.getView(R.id.tv_paidchat);
                TextView tv_cancel = helper.getView(R.id.tv_cancel);

                // Type 1 gets pay and cancel, and others get chat. Every visibility is set in both
                // branches because a recycled holder keeps the previous row's state.
                if (mActivity.getUserInfo().getUserType() == 1) {
                    tv_paidpay.setVisibility(View.VISIBLE);
                    tv_paidchat.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.VISIBLE);

                } else {
                    tv_paidpay.setVisibility(View.GONE);
                    tv_paidchat.setVisibility(View.VISIBLE);
                    tv_cancel.setVisibility(View.GONE);
                }

                break;

            case 2:
                TextView tv_completchat = helper.getView(R.id.tv_completchat);
                TextView tv_completrefund = helper.getView(R.id.tv_completrefund);
                TextView tv_complettk = helper.getView(R.id.tv_complettk);
                if (mActivity.getUserInfo().getUserType() == 1) {
                    tv_left.setText("实付");
                    // Status 7 shows only the "退款中" (refunding) label, status 6 shows only the
                    // refund button, and any other status hides all three.
                    if (item.getOrderStatus() == 7) {
                        //退款中
                        tv_complettk.setVisibility(View.VISIBLE);
                        tv_complettk.setText("退款中");
                        tv_completchat.setVisibility(View.GONE);
                        tv_completrefund.setVisibility(View.GONE);
                    } else if (item.getOrderStatus() == 6) {
                        tv_complettk.setVisibility(View.GONE);
                        tv_completchat.setVisibility(View.GONE);
                        tv_completrefund.setVisibility(View.VISIBLE);
                    } else {
                        tv_complettk.setVisibility(View.GONE);
                        tv_completchat.setVisibility(View.GONE);
                        tv_completrefund.setVisibility(View.GONE);
                    }

                } else {
                    // For other users, status 7 shows the refunding label; otherwise only the chat
                    // button appears.
                    if (item.getOrderStatus() == 7) {
                        //退款中
                        tv_complettk.setVisibility(View.VISIBLE);
                        tv_complettk.setText("退款中");
                        tv_completchat.setVisibility(View.GONE);
                        tv_completrefund.setVisibility(View.GONE);
                    } else {
                        tv_complettk.setVisibility(View.GONE);
                        tv_completchat.setVisibility(View.VISIBLE);
                        tv_completrefund.setVisibility(View.GONE);
                    }
                }
                break;

            case 3:
                TextView tv_finish_right = helper.getView(R.id.tv_finish_right);
                if (mActivity.getUserInfo().getUserType() == 1) {
                    tv_left.setText("实付");
                    // Type 1 is offered "立即评价" (review now) at statuses 3, 10 and 11. Others get
                    // "查看评价" (view review) only at status 12.
                    if (item.getOrderStatus() == 3 || item.getOrderStatus() == 10 || item.getOrderStatus() == 11) {
                        tv_finish_right.setVisibility(View.VISIBLE);
                        tv_finish_right.setText("立即评价");
                    } else {
                        tv_finish_right.setVisibility(View.GONE);
                    }

                } else {
                    if (item.getOrderStatus() == 12) {
                        tv_finish_right.setVisibility(View.VISIBLE);
                        tv_finish_right.setText("查看评价");
                    } else {
                        tv_finish_right.setVisibility(View.GONE);
                    }
                }


                break;

            case 4:
                TextView tv_ytk = helper.getView(R.id.tv_ytk);
                if (mActivity.getUserInfo().getUserType() == 1) {
                    // Statuses 4 and 5 show the amount due ("应付", or "应收¥" for others) instead of
                    // the amount paid ("实付", or "实收¥"). Status 8 shows the refunded marker for
                    // both roles.
                    if (item.getOrderStatus() == 4 || item.getOrderStatus() == 5) {
                        tv_left.setText("应付");
                    } else {
                        tv_left.setText("实付");
                    }
                    if (item.getOrderStatus() == 8) {
                        tv_ytk.setVisibility(View.VISIBLE);
                    } else {
                        tv_ytk.setVisibility(View.GONE);
                    }

                } else {
                    if (item.getOrderStatus() == 4 || item.getOrderStatus() == 5) {
                        tv_right.setText("应收¥");
                    } else {
                        tv_right.setText("实收¥");
                    }
                    if (item.getOrderStatus() == 8) {
                        tv_ytk.setVisibility(View.VISIBLE);
                    } else {
                        tv_ytk.setVisibility(View.GONE);
                    }
                }


                break;

        }
    }


}
