/*
 * List adapter that binds RewardsBean items into item_dialog_rewards rows. It uses the same
 * highlight logic as RewardCommentAdapter but a different set of three level titles. The row whose
 * adapter position equals the value given to setClickPosition gets the oval background and white
 * text, and all other rows get the rewards background and dark text. The position is only read in
 * convert, so rows need a refresh after it changes.
 */
package com.pelrorix.www.ui.main.question.dynamicdetails;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;

public class RewardsAdapter extends BaseQuickAdapter<RewardsBean,  BaseViewHolder> implements LoadMoreModule {
    private BaseActivity mactivity;

    /**
     * -1 matches no row, so no row is highlighted before the first setClickPosition call.
     */
    private int postion = -1;
    public RewardsAdapter(BaseActivity activity) {
        super(R.layout.item_dialog_rewards);
        this.mactivity = activity;
    }
    public void setClickPosition(int postion) {
        this.postion = postion;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, RewardsBean item) {
        LinearLayout ll_bg = holder.getView(R.id.ll_bg);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_price = holder.getView(R.id.tv_price);
        // Levels outside 1 to 3 leave the title text unset.
        if (item.getLevel() == 1) {
            tv_title.setText("良好");
        } else if (item.getLevel() == 2) {
            tv_title.setText("优质");
        } else if (item.getLevel() == 3) {
            tv_title.setText("精华");
        }
        tv_price.setText(item.getNumber()+"");
        // Only one row at a time can match, because the stored position is a single int.
        if (holder.getPosition() == postion) {
            ll_bg.setBackground(mactivity.getDrawable(R.drawable.bg_btn_oval_dp8));
            tv_title.setTextColor(mactivity.getColor(R.color.white));
            tv_price.setTextColor(mactivity.getColor(R.color.white));
        } else {
            ll_bg.setBackground(mactivity.getDrawable(R.drawable.bg_btn_rewards_dp8));
            tv_title.setTextColor(mactivity.getColor(R.color.color_333333));
            tv_price.setTextColor(mactivity.getColor(R.color.color_333333));
        }

    }
}
