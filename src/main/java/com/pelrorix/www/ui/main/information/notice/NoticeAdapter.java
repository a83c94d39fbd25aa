/*
 * Binds each row of the notice-category summary list: an unread badge, the last update time, a
 * preview of the latest content, and a category icon and title chosen from the item's type.
 * NoticeFragment creates this adapter and replaces its rows with the category list it fetches.
 * Load-more support comes from the library module the class implements, and every row uses one
 * layout.
 */
package com.pelrorix.www.ui.main.information.notice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.widget.TimeUtil;
import com.pelrorix.www.widget.roundcornerimageview;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> implements LoadMoreModule {


    private BaseActivity mactivity;

    public NoticeAdapter(BaseActivity mactivity){
        super(R.layout.item_notice);
        this.mactivity=mactivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        roundcornerimageview im_userIcon= helper.getView(R.id.im_userIcon);
        TextView tv_user_name=helper.getView(R.id.tv_user_name);
        TextView tv_contont=helper.getView(R.id.tv_contont);
        FrameLayout fl_left=helper.getView(R.id.fl_left);
        TextView tv_timetime=helper.getView(R.id.tv_timetime);
        TextView txt_noread=helper.getView(R.id.txt_noread);

        // Rows are recycled, so both branches set the badge's visibility. A count of 0 or less
        // hides it; otherwise StringHelper.setUnmber formats the count for display.
        if(item.getNotReadCount()>0){
            txt_noread.setVisibility(View.VISIBLE);
            txt_noread.setText(StringHelper.setUnmber(item.getNotReadCount()));
        }else {
            txt_noread.setVisibility(View.GONE);
        }
        // An empty time clears the text rather than skipping it, so a recycled row never shows the
        // previous item's time.
        if(!StringHelper.isEmpty(item.getUpdateTime())) {
            tv_timetime.setText(TimeUtil.timeStamp2Date(item.getUpdateTime()));
        }else{
            tv_timetime.setText("");
        }
        // Empty content falls back to a fixed placeholder message instead of leaving the view
        // blank.
        if(!StringHelper.isEmpty(item.getContent())) {
            tv_contont.setText(item.getContent());
        }else{
            tv_contont.setText("暂时没有新的消息哦");
        }
        // Only types 1, 2 and 3 set an icon and title. They match the types NoticeFragment routes
        // on click, and any other value leaves both views as they were.
        if(item.getType()==1){
            im_userIcon.setImageResource(R.mipmap.notice_system);
            tv_user_name.setText("系统通知");
        }else if(item.getType()==2){
            im_userIcon.setImageResource(R.mipmap.notice_purchase);
            tv_user_name.setText("购买通知");
        }else if(item.getType()==3){
            im_userIcon.setImageResource(R.mipmap.notice_order);
            tv_user_name.setText("订单通知");
        }



    }




}
