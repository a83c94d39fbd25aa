/*
 * Binds PlaceanorderBean items into item_dialog_placeanorder rows for a BaseQuickAdapter with
 * load-more support. The row whose position equals the stored click position gets the highlighted
 * background and white text. Every other row gets the plain background, with dark text when isTure
 * is true and light text otherwise.
 */
package com.pelrorix.www.ui.main.information.otherchat;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;

public class PlaceanorderAdapter extends BaseQuickAdapter<PlaceanorderBean, BaseViewHolder> implements LoadMoreModule {

    private BaseActivity mactivity;
    /**
     * -1 matches no row, so nothing is highlighted until setClickPosition is called.
     */
    private int postion = -1;

    public PlaceanorderAdapter(BaseActivity mactivity) {
        super(R.layout.item_dialog_placeanorder);
        this.mactivity = mactivity;
    }


    /**
     * Only stores the position; rows change look when they are next bound, so the caller has to
     * trigger a redraw.
     */
    public void setClickPosition(int position){
        this.postion = position;
    }


    @Override
    protected void convert(BaseViewHolder helper, PlaceanorderBean item) {
        LinearLayout llBg = helper.getView(R.id.ll_bg);
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());
        if (helper.getPosition() == postion){
            llBg.setBackground(mactivity.getDrawable(R.drawable.bg_btn_oval_dp4));
            tvTitle.setTextColor(mactivity.getColor(R.color.white));
        }else{
            if (item.isTure()){
                llBg.setBackground(mactivity.getDrawable(R.drawable.bg_btn_rewards_dp4));
                tvTitle.setTextColor(mactivity.getColor(R.color.color_333333));
            }else{
                llBg.setBackground(mactivity.getDrawable(R.drawable.bg_btn_rewards_dp4));
                tvTitle.setTextColor(mactivity.getColor(R.color.color_E3E3E5));
            }
        }
    }
}
