/*
 * Binds one closed-order row from an OrderBean.ResultBean into the item_close layout, filling
 * avatar, nickname, price, title and creation time. Each bind reads the signed-in user's type from
 * the hosting activity. User type 1 gets a paid-amount label on the left and a waiter-type label.
 * Every other type gets a received-amount label on the right and no type label. Implementing
 * LoadMoreModule gives the adapter the load-more support that CloseFragment uses for paging.
 */
package com.pelrorix.www.ui.main.mine.order.close;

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

public class CloseAdapter extends BaseQuickAdapter<OrderBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Asked for the current user on every bind, so a change of user type shows up the next time a
     * row is rebound.
     */
    private BaseActivity mActivity;

    public CloseAdapter(BaseActivity mActivity) {
        super(R.layout.item_close);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ResultBean item) {

        TextView tv_ytk = helper.getView(R.id.tv_ytk);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_user_type = helper.getView(R.id.tv_user_type);
        TextView tv_price = helper.getView(R.id.tv_price);
        ShapeableImageView im_userIcon = helper.getView(R.id.im_userIcon);
        GlideImageLoader.loadSeriesListImage(item.getHeadPortrait(), im_userIcon);

        TextView tv_left = helper.getView(R.id.tv_left);
        TextView tv_right = helper.getView(R.id.tv_right);

        // Rows are recycled, so both branches set the visibility of tv_left, tv_right,
        // tv_user_type and tv_ytk on every bind. Without that, a reused row would keep the
        // previous item's state.
        if (mActivity.getUserInfo().getUserType() == 1) {
            tv_left.setVisibility(View.VISIBLE);
            // Statuses 4 and 5 share one label. Every other status gets the other label.
            if (item.getOrderStatus() == 4 || item.getOrderStatus() == 5) {
                tv_left.setText("应付");
            } else {
                tv_left.setText("实付");
            }
            tv_right.setVisibility(View.GONE);
            tv_user_type.setVisibility(View.VISIBLE);
            // Only waiter types 2 and 3 set a label. Any other value clears it.
            if (item.getWaiterUserType() == 2) {
                tv_user_type.setText("咨询订单");
            } else if (item.getWaiterUserType() == 3) {
                tv_user_type.setText("倾诉订单");
            } else {
                tv_user_type.setText("");
            }
            // tv_ytk shows only for status 8, the same rule as in the other branch.
            if (item.getOrderStatus() == 8) {
                tv_ytk.setVisibility(View.VISIBLE);
            } else {
                tv_ytk.setVisibility(View.GONE);
            }
        } else {
            tv_right.setVisibility(View.VISIBLE);
            // Same status split as the left label: 4 or 5 picks the first text, any other status
            // the second.
            if (item.getOrderStatus() == 4 || item.getOrderStatus() == 5) {
                tv_right.setText("应收¥");
            } else {
                tv_right.setText("实收¥");
            }
            tv_left.setVisibility(View.GONE);
            // Hiding tv_user_type is enough here, so its text from an earlier bind is left as it
            // was.
            tv_user_type.setVisibility(View.GONE);
            if (item.getOrderStatus() == 8) {
                tv_ytk.setVisibility(View.VISIBLE);
            } else {
                tv_ytk.setVisibility(View.GONE);
            }
        }
        tv_user_name.setText(item.getNickname());
        tv_price.setText(item.getPrice());
        // Only order types 1, 2 and 4 set a title, each with the product minutes, e.g. type 2 with
        // 30 gives "语音30分钟". Other types clear the title.
        if (item.getOrderType() == 1) {
            tv_title.setText("图文" + item.getProductMinute() + "分钟");
        } else if (item.getOrderType() == 2) {
            tv_title.setText("语音" + item.getProductMinute() + "分钟");
        } else if (item.getOrderType() == 4) {
            tv_title.setText("视频" + item.getProductMinute() + "分钟");
        } else {
            tv_title.setText("");
        }
        // The creation time is shown exactly as the bean holds it, with no formatting.
        tv_time.setText(item.getCreateTime());

    }
}
