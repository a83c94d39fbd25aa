/*
 * Binds each order row into item_expenditure: nickname, content and creation time as given,
 * balance and price passed through StringHelper.FormatNumber, and the head portrait loaded by
 * GlideImageLoader. Implementing LoadMoreModule gives the adapter the getLoadMoreModule() that
 * ExpenditureFragment uses for paging.
 */
package com.pelrorix.www.ui.main.mine.wallet.bill;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.roundcornerimageview;

public class ExpenditureAdapter extends BaseQuickAdapter<RevenueOrderBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    public ExpenditureAdapter() {
        super(R.layout.item_expenditure);
    }

    @Override
    protected void convert(BaseViewHolder helper, RevenueOrderBean.ResultBean item) {
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        tv_user_name.setText(item.getNickname());
        TextView tv_contont = helper.getView(R.id.tv_contont);
        tv_contont.setText(item.getContent());
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(item.getCreateTime());
        // The balance goes into tv_Rechargebalance and the price into tv_price, and both are
        // formatted the same way.
        TextView tv_Rechargebalance = helper.getView(R.id.tv_Rechargebalance);
        tv_Rechargebalance.setText(StringHelper.FormatNumber(item.getBalance()));
        TextView tv_price = helper.getView(R.id.tv_price);
        tv_price.setText(StringHelper.FormatNumber(item.getPrice()));
        roundcornerimageview im_userIcon = helper.getView(R.id.im_userIcon);
        // The head portrait URL is loaded into a roundcornerimageview through loadCircularImagea.
        GlideImageLoader.loadCircularImagea(item.getHeadPortrait(),im_userIcon);
    } 
}
