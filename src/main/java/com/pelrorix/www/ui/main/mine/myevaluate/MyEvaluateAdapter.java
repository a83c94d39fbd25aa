/*
 * Binds each evaluation row: avatar, nickname, time, star rating and comment text, plus a reply
 * block that is shown only when the row has non-empty reply content. The adapter uses the
 * item_evaluate layout and carries LoadMoreModule so the hosting list can page through it.
 */
package com.pelrorix.www.ui.main.mine.myevaluate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.listenerorconsultant.evaluate.ExpandLayout;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.RatingBar;
import com.pelrorix.www.widget.roundcornerimageview;

public class MyEvaluateAdapter extends BaseQuickAdapter<EvaluateBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    public MyEvaluateAdapter() {
        super(R.layout.item_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateBean.ResultBean item) {
        roundcornerimageview im_userIcon = helper.getView(R.id.im_userIcon);
        GlideImageLoader.loadUser24IconImagea(item.getHeadPortrait(), im_userIcon);

        ((TextView) helper.getView(R.id.tv_user_name)).setText(item.getNickname());
        ((TextView) helper.getView(R.id.tv_time)).setText(item.getCreateTime());

        ((ExpandLayout) helper.getView(R.id.tv_describe)).setContent(item.getComment());//评价内容

        RelativeLayout rl_hf = helper.getView(R.id.rl_hf);//回复
        TextView tv_hf_name = helper.getView(R.id.tv_hf_name);//回复人
        TextView tv_hf_time = helper.getView(R.id.tv_hf_time);//回复时间
        ExpandLayout tv_hf_describe = helper.getView(R.id.tv_hf_describe);//回复内容

        RatingBar rb = helper.getView(R.id.rb);
        rb.setClickable(false);
        // The score is halved for the star widget, so a score of 7 shows 3.5 stars; clicks are
        // disabled so the widget only displays the value.
        rb.setStar(item.getScore() / 2.0f);

        // Visibility is set in both branches because recycled views keep the previous row's state;
        // without GONE here an unanswered row could show an earlier row's reply.
        if (!StringHelper.isEmpty(item.getReplyContent())) {//已回复
            rl_hf.setVisibility(View.VISIBLE);
            tv_hf_name.setText(item.getWaiterNickname());
            tv_hf_time.setText(item.getReplyTime());
            tv_hf_describe.setContent(item.getReplyContent());
        } else {//未回复
            rl_hf.setVisibility(View.GONE);
        }

    }

}
