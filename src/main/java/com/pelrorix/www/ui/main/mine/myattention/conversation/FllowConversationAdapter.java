/*
 * Renders one row per followed topic on the shared item_fllowuser layout. Each row shows the topic
 * title in the name text, the topic image loaded as a circle, and a follow button whose text,
 * colour and background depend on the item's isSelect flag. Implementing LoadMoreModule gives the
 * owning fragment access to getLoadMoreModule for paging.
 */
package com.pelrorix.www.ui.main.mine.myattention.conversation;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.roundcornerimageview;

public class FllowConversationAdapter extends BaseQuickAdapter<TopicConcernBean.ResultBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used only to resolve the button's colours and drawables.
     */
    private BaseActivity mactivity;

    public FllowConversationAdapter(BaseActivity mactivity) {
        super(R.layout.item_fllowuser);
        this.mactivity = mactivity;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, TopicConcernBean.ResultBean item) {
        TextView mTVName = viewHolder.getView(R.id.tv_user_name);

        roundcornerimageview imIcon = viewHolder.getView(R.id.im_icon);
        mTVName.setText(item.getTitle());
        GlideImageLoader.loadCircularImagea(item.getTopicImg(), imIcon);

        TextView tvfllow = viewHolder.getView(R.id.tv_fllow);
        // convert runs again after notifyItemChanged, so the fragment only has to flip isSelect
        // and notify to switch the button between the grey followed style and the blue follow
        // style.
        if (item.isSelect()) {
            tvfllow.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
            tvfllow.setBackground(mactivity.getDrawable(R.drawable.bg_hse_48dp));
            tvfllow.setText("已关注");
        } else {
            tvfllow.setTextColor(mactivity.getColor(R.color.white));
            tvfllow.setBackground(mactivity.getDrawable(R.drawable.bg_blue_48dp));
            tvfllow.setText("关注");
        }
    }


}
