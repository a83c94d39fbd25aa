/*
 * Renders one row per followed user on the item_fllowuser layout. Each row shows the nickname, the
 * head portrait loaded as a circle, and a follow button styled by the item's isCheck flag.
 * Implementing LoadMoreModule gives FollowUserFragment the load-more module it pages with, and
 * rows are rebound through convert whenever the fragment notifies a change.
 */
package com.pelrorix.www.ui.main.mine.myattention.user;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.ui.main.mine.blacklist.BlackBean;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.roundcornerimageview;

public class FllowUserAdapter extends BaseQuickAdapter<BlackBean.ResultBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used only to resolve the button's colours and drawables.
     */
    private BaseActivity mactivity;

    public FllowUserAdapter(BaseActivity mactivity) {
        super(R.layout.item_fllowuser);
        this.mactivity = mactivity;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, BlackBean.ResultBean item) {
        TextView mTVName = viewHolder.getView(R.id.tv_user_name);

        roundcornerimageview imIcon = viewHolder.getView(R.id.im_icon);
        mTVName.setText(item.getNickname());
        GlideImageLoader.loadCircularImagea(item.getHeadPortrait(), imIcon);

        TextView tvfllow = viewHolder.getView(R.id.tv_fllow);
        // When isCheck is true the button gets the grey followed style with bg_eee_48dp; otherwise
        // it gets the blue follow style. The fragment flips this flag on follow, on unfollow and
        // on each FollowUserEvent.
        if (item.isCheck()) {
            tvfllow.setText("已关注");
            tvfllow.setBackground(mactivity.getDrawable(R.drawable.bg_eee_48dp));
            tvfllow.setTextColor(mactivity.getColor(R.color.color_B7B7B8));
        } else {
            tvfllow.setText("关注");
            tvfllow.setBackground(mactivity.getDrawable(R.drawable.bg_blue_48dp));
            tvfllow.setTextColor(mactivity.getColor(R.color.colorWhite));
        }
    }


}
