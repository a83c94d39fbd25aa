/*
 * Binds one fan per row of the item_blacklist layout, reusing the blacklist's BlackBean.ResultBean
 * as the row model: the nickname goes into tv_user_name and the head portrait is loaded into
 * im_icon through GlideImageLoader. LoadMoreModule gives the adapter the load-more footer that
 * MyFansFragment drives.
 */
package com.pelrorix.www.ui.main.mine.myfans;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.mine.blacklist.BlackBean;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.roundcornerimageview;

public class MyFansAdapter extends BaseQuickAdapter<BlackBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    public MyFansAdapter() {
        super(R.layout.item_blacklist);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackBean.ResultBean item) {
        TextView name= helper.getView(R.id.tv_user_name);
        roundcornerimageview image=helper.getView(R.id.im_icon);
        name.setText(item.getNickname());
        GlideImageLoader.loadCircularImagea(item.getHeadPortrait(),image);
    }
}
