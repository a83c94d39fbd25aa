/*
 * Lists duration choices, one row per RewardsBean, labelling levels 1, 2 and 3 as 20, 40 and 60
 * minutes, and highlights the single row whose adapter position was passed to setClickPosition.
 */
package com.pelrorix.www.ui.audio;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.ui.main.question.dynamicdetails.RewardsBean;

public class VoiceTimeAdapter extends BaseQuickAdapter<RewardsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Resolves the drawables and colors applied to each row.
     */
    private BaseActivity mactivity;

    private int postion =-1;//选中的位置，-1表示未选中

    public VoiceTimeAdapter(BaseActivity mactivity) {
        super(R.layout.item_dialog_timevoice);
        this.mactivity = mactivity;
    }

    /**
     * Only stores the index; the caller must refresh the adapter, e.g. with notifyDataSetChanged,
     * for rows to redraw with the new highlight.
     */
    public void setClickPosition(int postion){
        this.postion=postion;
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardsBean item) {
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        TextView tv_title = helper.getView(R.id.tv_title);
        // Levels other than 1 to 3 set no text, so the row keeps whatever label the layout or a
        // recycled holder already had.
        if (item.getLevel()==1){
            tv_title.setText("20分钟");
        }else if (item.getLevel()==2){
            tv_title.setText("40分钟");
        }else if (item.getLevel()==3){
            tv_title.setText("60分钟");
        }

        // With the default -1 no position matches, so every row gets the unselected background and
        // dark text.
        if (helper.getPosition()==postion){
            ll_bg.setBackground(mactivity.getDrawable(R.drawable.bg_btn_oval_dp4));
            tv_title.setTextColor(mactivity.getColor(R.color.white));
        }else {
            ll_bg.setBackground(mactivity.getDrawable(R.drawable.bg_btn_rewards_dp4));
            tv_title.setTextColor(mactivity.getColor(R.color.color_333333));
        }
    }

}
