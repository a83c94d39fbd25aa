/*
 * Binds each recommended-topic row: the title, follower and post counts shortened by
 * NumberUtils.conversion, the topic image loaded through GlideImageLoader, and a follow button
 * whose look comes from the bean. The button holds no state of its own. ConversationFragment
 * routes taps on tv_del to its follow request, changes the bean's concern flag and count, and
 * calls notifyItemChanged so that convert redraws the row.
 */
package com.pelrorix.www.ui.main.question.conversation;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.ui.main.mine.myattention.conversation.TopicConcernBean;
import com.pelrorix.www.util.NumberUtils;
import com.pelrorix.www.util.glide.GlideImageLoader;

public class ConversationAdapter extends BaseQuickAdapter<TopicConcernBean.ResultBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The activity is kept only to resolve the follow button's colors and drawables when a row is
     * bound.
     */
    private BaseActivity mactivity;

    public ConversationAdapter(BaseActivity mactivity) {
        super(R.layout.item_conversation);
        this.mactivity = mactivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicConcernBean.ResultBean s) {
        TextView tv_title = holder.getView(R.id.tv_title);
        tv_title.setText(s.getTitle());

        TextView tv_rm_num = holder.getView(R.id.tv_gz);
        tv_rm_num.setText("关注 " + NumberUtils.conversion(s.getFocusNumber(), 1) + "  动态 " + NumberUtils.conversion(s.getDynamicNumber(), 1));

        ShapeableImageView im_icon = holder.getView(R.id.im_icon);
        GlideImageLoader.loadQaSmallImagea(s.getTopicImg(), im_icon);

        TextView tv_del = holder.getView(R.id.tv_del);

        // The label, text color and background all depend on isConcern alone, so a row always
        // shows either the grey "followed" style or the blue "follow" style.
        if (s.isConcern()) {
            tv_del.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
            tv_del.setBackground(mactivity.getDrawable(R.drawable.bg_hse_48dp));
            tv_del.setText("已关注");
        } else {
            tv_del.setTextColor(mactivity.getColor(R.color.white));
            tv_del.setBackground(mactivity.getDrawable(R.drawable.bg_blue_48dp));
            tv_del.setText("关注");
        }
    }
}
