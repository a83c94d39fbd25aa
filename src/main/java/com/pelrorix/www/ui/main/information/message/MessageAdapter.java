package com.pelrorix.www.ui.main.information.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.TimeUtil;
import com.pelrorix.www.widget.roundcornerimageview;

/**
 * Binds one SessionListBean per row of item_message; LoadMoreModule makes getLoadMoreModule()
 * available to the fragment.
 */
public class MessageAdapter extends BaseQuickAdapter<SessionListBean, BaseViewHolder> implements LoadMoreModule {
    private BaseActivity mactivity;

    public MessageAdapter(BaseActivity activity) {
        super(R.layout.item_message);
        mactivity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, SessionListBean item) {
        RelativeLayout rl_top = helper.getView(R.id.rl_top);
        LogUtilss.logi("wjkwjk", "tag" + item.getTag());
        // Tag 1 marks a pinned session and gets a grey row; tag 0 gets a transparent one. Any
        // other tag sets no color.
        if (item.getTag() == 1) {
            rl_top.setBackgroundColor(mactivity.getColor(R.color.color_EEEEEE));
        } else if (item.getTag() == 0) {
            rl_top.setBackgroundColor(mactivity.getColor(R.color.bg_transparent));

        }
        roundcornerimageview im_userIcon = helper.getView(R.id.im_userIcon);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        GlideImageLoader.loadUserIconImagea(item.getHead(), im_userIcon);
        tv_user_name.setText(item.getNick());
        TextView txt_noread = helper.getView(R.id.txt_noread);
        // The unread badge appears only for a positive count; zero or negative hides it.
        if (item.getUnreadCount() > 0) {
            txt_noread.setVisibility(View.VISIBLE);
            txt_noread.setText(StringHelper.setUnmber(item.getUnreadCount()));
        } else {
            txt_noread.setVisibility(View.GONE);
        }
        TextView tv_contont = helper.getView(R.id.tv_contont);
        // Empty content leaves the text view as it is rather than clearing it.
        if (!StringHelper.isEmpty(item.getContent())) {
            tv_contont.setText(item.getContent());
        }
        TextView tv_time = helper.getView(R.id.tv_time);
        if (!StringHelper.isEmpty(item.getTime() + "")) {
            // The timestamp is passed to TimeUtil as a string, not as a number.
            tv_time.setText(TimeUtil.timeStamp2Date(item.getTime() + ""));
        }


    }
}
