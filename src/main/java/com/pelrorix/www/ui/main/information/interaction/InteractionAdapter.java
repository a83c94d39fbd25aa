/*
 * Binds each interaction notification row from the server into the item layout: its content text,
 * a marker view shown only while the row is unread, the creation time formatted from its
 * timestamp, and a title chosen from the row's type. Implementing LoadMoreModule lets the owning
 * list attach paged loading to this adapter.
 */
package com.pelrorix.www.ui.main.information.interaction;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.widget.TimeUtil;

public class InteractionAdapter extends BaseQuickAdapter<InteractionBean.ResultBean, BaseViewHolder> implements LoadMoreModule {
    public InteractionAdapter() {
        super(R.layout.item_message_interaction);
    }


    @Override
    protected void convert(BaseViewHolder helper, InteractionBean.ResultBean item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView content = helper.getView(R.id.tv_approve_result);
        content.setText(item.getContent());
        View view_message = helper.getView(R.id.view_message);
        // The marker is set to GONE rather than INVISIBLE for read rows, so it takes up no space
        // in the row.
        if (item.isReadStatus()) {
            view_message.setVisibility(View.GONE);
        } else {
            view_message.setVisibility(View.VISIBLE);
        }
        TextView time = helper.getView(R.id.tv_time);
        time.setText(TimeUtil.timeStamp2Date(item.getCreateTime()));
        // Types 3 and 4 share one title, as do 5 and 6; a type outside 2 to 9 leaves the title
        // text as it was.
        switch (item.getType()) {
            case 2:
                title.setText("收到关注");
                break;
            case 3:
                title.setText("收到点赞");
                break;
            case 4:
                title.setText("收到点赞");
                break;
            case 5:
                title.setText("收到打赏");
                break;
            case 6:
                title.setText("收到打赏");
                break;
            case 7:
                title.setText("收到评价");
                break;
            case 8:
                title.setText("收到评论");
                break;
            case 9:
                title.setText("收到回复");
                break;
        }
    }


}
