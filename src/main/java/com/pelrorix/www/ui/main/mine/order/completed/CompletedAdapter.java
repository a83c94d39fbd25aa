/*
 * Binds one completed-order row from an OrderBean.ResultBean into the item_completed layout:
 * avatar, nickname, price, title and creation time. Each bind reads the signed-in user's type from
 * the hosting activity. That type, together with the order status, decides which of three action
 * views is shown: tv_complettk, tv_completrefund or tv_completchat. For user type 1 a fixed paid
 * label and a waiter-type label are shown. For other types the right label is shown instead and
 * the type label is hidden. LoadMoreModule gives the adapter load-more support for paging.
 */
package com.pelrorix.www.ui.main.mine.order.completed;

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

public class CompletedAdapter extends BaseQuickAdapter<OrderBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read on every bind for the current user, so the branch chosen can change between binds.
     */
    private BaseActivity mActivity;

    public CompletedAdapter(BaseActivity mActivity) {
        super(R.layout.item_completed);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ResultBean item) {

        ShapeableImageView im_userIcon = helper.getView(R.id.im_userIcon);
        GlideImageLoader.loadSeriesListImage(item.getHeadPortrait(), im_userIcon);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_user_type = helper.getView(R.id.tv_user_type);
        TextView tv_complettk = helper.getView(R.id.tv_complettk);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_left = helper.getView(R.id.tv_left);
        TextView tv_right = helper.getView(R.id.tv_right);
        TextView tv_completchat = helper.getView(R.id.tv_completchat);
        TextView tv_completrefund = helper.getView(R.id.tv_completrefund);
        // Rows are recycled, so every branch sets the visibility of all three action views.
        // Without that, a reused row would keep the last item's buttons. For example, user type 1
        // with status 6 leaves only tv_completrefund visible.
        if (mActivity.getUserInfo().getUserType() == 1) {
            tv_left.setVisibility(View.VISIBLE);
            // Unlike the label on the closed-order list, this text does not depend on the status.
            tv_left.setText("实付");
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
            // For user type 1, status 7 shows tv_complettk and status 6 shows tv_completrefund.
            // Any other status hides all three views.
            if (item.getOrderStatus() == 7) {
                tv_complettk.setVisibility(View.VISIBLE);
                // The text is set on each bind with status 7, not left to the layout.
                tv_complettk.setText("退款中");
                tv_completrefund.setVisibility(View.GONE);
                tv_completchat.setVisibility(View.GONE);
            } else if (item.getOrderStatus() == 6) {
                tv_complettk.setVisibility(View.GONE);
                tv_completrefund.setVisibility(View.VISIBLE);
                tv_completchat.setVisibility(View.GONE);
            } else {
                tv_complettk.setVisibility(View.GONE);
                tv_completrefund.setVisibility(View.GONE);
                tv_completchat.setVisibility(View.GONE);
            }
        } else {
            tv_left.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
            // Only the visibility of tv_user_type is changed here, so its text from an earlier
            // bind stays.
            tv_user_type.setVisibility(View.GONE);
            // For other user types, status 7 shows tv_complettk. Every other status, including 6,
            // shows tv_completchat instead.
            if (item.getOrderStatus() == 7) {
                tv_complettk.setVisibility(View.VISIBLE);
                tv_complettk.setText("退款中");
                tv_completrefund.setVisibility(View.GONE);
                tv_completchat.setVisibility(View.GONE);
            } else {
                tv_complettk.setVisibility(View.GONE);
                tv_completrefund.setVisibility(View.GONE);
                tv_completchat.setVisibility(View.VISIBLE);
            }
        }
        tv_user_name.setText(item.getNickname());
        // The price is shown as the bean holds it, with no formatting applied here.
        tv_price.setText(item.getPrice());

        // Only order types 1, 2 and 4 set a title. Other types clear the title.
        if (item.getOrderType() == 1) {
            // Each title joins a fixed prefix with the product minutes. Type 1 with 15 gives
            // "图文15分钟".
            tv_title.setText("图文" + item.getProductMinute() + "分钟");
        } else if (item.getOrderType() == 2) {
            tv_title.setText("语音" + item.getProductMinute() + "分钟");
        } else if (item.getOrderType() == 4) {
            tv_title.setText("视频" + item.getProductMinute() + "分钟");
        } else {
            tv_title.setText("");
        }
        // The creation time is set as given, after the title.
        tv_time.setText(item.getCreateTime());

    }
}
