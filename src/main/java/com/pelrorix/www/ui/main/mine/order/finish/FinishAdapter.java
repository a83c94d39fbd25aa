/*
 * Binds each order to an item_finish row, with a layout that depends on whether the signed-in
 * account has user type 1 or another type. Type 1 shows the paid label, an order tag taken from
 * the waiter type, and a review button for order statuses 3, 10 or 11. Other types hide those and
 * show a view-review button only for status 12. Rows are recycled, so every branch sets visibility
 * and text both ways. Implementing LoadMoreModule gives the adapter a load-more footer.
 */
package com.pelrorix.www.ui.main.mine.order.finish;

import android.annotation.SuppressLint;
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

import org.jetbrains.annotations.NotNull;

public class FinishAdapter extends BaseQuickAdapter<OrderBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used only to read the current user's type on each bind.
     */
    private BaseActivity mActivity;

    public FinishAdapter(BaseActivity activity) {
        super(R.layout.item_finish);
        mActivity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, OrderBean.ResultBean data) {
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvUserType = helper.getView(R.id.tv_user_type);
        TextView tvPrice = helper.getView(R.id.tv_price);
        ShapeableImageView imUserIcon = helper.getView(R.id.im_userIcon);
        // The avatar is loaded before the branches, so every row gets it whatever the user type.
        GlideImageLoader.loadSeriesListImage(data.getHeadPortrait(), imUserIcon);

        TextView tvLeft = helper.getView(R.id.tv_left);
        TextView tvRight = helper.getView(R.id.tv_right);
        TextView tvFinishRight = helper.getView(R.id.tv_finish_right);
        // The user type is read for each row on every bind, so a change of account shows on the
        // next redraw.
        if (mActivity.getUserInfo().getUserType() == 1) {
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText("实付");
            tvRight.setVisibility(View.GONE);
            tvUserType.setVisibility(View.VISIBLE);
            // For other waiter types the tag text is cleared, because rows are reused.
            if(data.getWaiterUserType()==2){
                tvUserType.setText("咨询订单");
            }else if(data.getWaiterUserType()==3){
                tvUserType.setText("倾诉订单");
            }else{
                tvUserType.setText("");
            }

            // Visibility is set in both cases because a reused row may still show the button from
            // an earlier order.
            if(data.getOrderStatus()==3||data.getOrderStatus()==10||data.getOrderStatus()==11){
                tvFinishRight.setVisibility(View.VISIBLE);
                tvFinishRight.setText("立即评价");
            }else{
                tvFinishRight.setVisibility(View.GONE);
            }
        }else{
            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            tvUserType.setVisibility(View.GONE);
            if(data.getOrderStatus()==12){
                tvFinishRight.setVisibility(View.VISIBLE);
                tvFinishRight.setText("查看评价");
            }else{
                tvFinishRight.setVisibility(View.GONE);
            }
        }

        tvUserName.setText(data.getNickname());
        tvPrice.setText(data.getPrice());
        // Order types 1, 2 and 4 give text, voice and video titles with the minute count. For
        // example, type 2 with 30 minutes gives "语音30分钟". Other types clear the title.
        if (data.getOrderType() == 1) {
            tvTitle.setText("图文" + data.getProductMinute() + "分钟");
        } else if (data.getOrderType() == 2) {
            tvTitle.setText("语音" + data.getProductMinute() + "分钟");
        } else if (data.getOrderType() == 4) {
            tvTitle.setText("视频" + data.getProductMinute() + "分钟");
        } else {
            tvTitle.setText("");
        }
        // The creation time is shown as the bean's string, without formatting.
        tvTime.setText(data.getCreateTime());

    }
}
