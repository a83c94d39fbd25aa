/*
 * Renders blacklist entries with the item_blacklist layout and supports paging through
 * LoadMoreModule.
 */
package com.pelrorix.www.ui.main.mine.blacklist;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.roundcornerimageview;

public class BlackListAdapter extends BaseQuickAdapter<BlackBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    public BlackListAdapter() {
        super(R.layout.item_blacklist);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackBean.ResultBean item) {
        TextView tv_user_name = helper.getView( R.id.tv_user_name);
        roundcornerimageview im_icon = helper.getView(R.id.im_icon);

        tv_user_name.setText(item.getNickname());
        //加载圆形头像
        GlideImageLoader.loadCircularImagea(item.getHeadPortrait(), im_icon);


    }
}
