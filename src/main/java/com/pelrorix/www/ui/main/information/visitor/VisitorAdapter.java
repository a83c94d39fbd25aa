/*
 * Binds each visitor record to a row: circular avatar, nickname, a visit time formatted from the
 * creation timestamp, and a dot shown only for unread visits. Implementing LoadMoreModule gives
 * the adapter the load-more module that VisitorFragment uses for paging.
 */
package com.pelrorix.www.ui.main.information.visitor;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.TimeUtil;
import com.pelrorix.www.widget.roundcornerimageview;

public class VisitorAdapter extends BaseQuickAdapter<VisitorBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    private static final String TAG = "CaseFilterAdapter";

    public VisitorAdapter() {
        super(R.layout.item_message_visitor);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorBean.ResultBean item) {

        roundcornerimageview im_userIcon;
        im_userIcon = helper.getView(R.id.im_userIcon);
        GlideImageLoader.loadCircularImagea(item.getHeadPortrait(), im_userIcon);

        //设置用户昵称
        TextView tv_user_name;
        tv_user_name = helper.getView(R.id.tv_user_name);
        tv_user_name.setText(item.getNickname());
        //时间
        TextView tv_visitor_time;
        tv_visitor_time = helper.getView(R.id.tv_visitor_time);
        tv_visitor_time.setText(TimeUtil.timeStamp2Date(item.getCreateTime()));

        View view_message;
        view_message = helper.getView(R.id.view_message);
        // Setting visibility in both branches keeps a recycled row from showing the previous
        // visitor's unread dot; read rows use GONE so the dot takes no space.
        if (item.isReadStatus()){
            view_message.setVisibility(View.GONE);
        }else {
            view_message.setVisibility(View.VISIBLE);
        }
    }
}
