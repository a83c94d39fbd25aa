/*
 * Binds one revenue record per row of item_revenuedetails: the user nickname, the content, the
 * creation time, the balance and the price, each amount prefixed with ¥ after
 * StringHelper.FormatNumber, and the avatar loaded as a circular image. Implementing
 * LoadMoreModule enables the load-more module that RevenueDetailsFragment reaches through
 * getLoadMoreModule() for paging.
 */
package com.pelrorix.www.ui.main.mine.wallet.revenuedetails;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.mine.wallet.bill.RevenueOrderBean;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.roundcornerimageview;

public class RevenueDetailsAdapter extends BaseQuickAdapter<RevenueOrderBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Every row uses the single layout item_revenuedetails; rows arrive later through setList or
     * addData from the fragment.
     */
    public RevenueDetailsAdapter() {
        super(R.layout.item_revenuedetails);

    }
        @Override
        protected void convert (BaseViewHolder helper, RevenueOrderBean.ResultBean item){
            TextView tv_user_name = helper.getView(R.id.tv_user_name);
            TextView tv_contont = helper.getView(R.id.tv_contont);
            TextView tv_time = helper.getView(R.id.tv_time);
            TextView tv_Rechargebalance = helper.getView(R.id.tv_Rechargebalance);
            TextView tv_price = helper.getView(R.id.tv_price);
            tv_user_name.setText(item.getNickname());
            tv_contont.setText(item.getContent());
            tv_time.setText(item.getCreateTime());
            tv_Rechargebalance.setText("¥"+StringHelper.FormatNumber(item.getBalance()));
            tv_price.setText("¥"+StringHelper.FormatNumber(item.getPrice()));
            // The avatar view is the project's rounded image widget; loadCircularImagea receives
            // the head portrait URL and the view to fill.
            roundcornerimageview im_userIcon = helper.getView(R.id.im_userIcon);
            GlideImageLoader.loadCircularImagea(item.getHeadPortrait(),im_userIcon);

        }


    }
