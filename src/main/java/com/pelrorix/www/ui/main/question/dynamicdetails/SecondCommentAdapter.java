/*
 * List adapter for second-level replies under a comment, bound into item_secondcomment rows. Each
 * row shows the avatar, the formatted creation time, a sex icon, the nickname and the content. A
 * reply with no receiver nickname shows its content as plain text with long click turned off. A
 * reply that has a receiver builds the text "回复@name：content" through StringEditUtil. In that text
 * the @name segment opens the receiver's profile, and a long press either opens the fragment's
 * delete or report dialog for a logged-in user or prompts a login.
 */
package com.pelrorix.www.ui.main.question.dynamicdetails;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.ui.main.question.dynamicdetails.dialogdynamicdetails.DynamicDetailsDialogFragment;
import com.pelrorix.www.ui.main.question.dynamicdetails.dialogdynamicdetails.TwoLevelCommentListBean;
import com.pelrorix.www.util.LoginUserHelp;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.TimeUtil;
import com.pelrorix.www.widget.roundcornerimageview;

public class SecondCommentAdapter extends BaseQuickAdapter<TwoLevelCommentListBean.ResultBean, BaseViewHolder>
        implements LoadMoreModule {
     /**
      * Fragment that receives the delete or report request from a long press on a reply.
      */
     private DynamicDetailsDialogFragment fragment;
    private BaseActivity mactivity;

    public SecondCommentAdapter(BaseActivity activity, DynamicDetailsDialogFragment fragment) {
        super(R.layout.item_secondcomment);
        this.mactivity = activity;
        this.fragment=fragment;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, TwoLevelCommentListBean.ResultBean bean) {
        roundcornerimageview im_userIcon = holder.getView(R.id.im_userIcon);
        GlideImageLoader.loadUser24IconImagea(bean.getHeadPortrait(), im_userIcon);
        TextView tv_time = holder.getView(R.id.tv_time);
        // createTime is parsed with Long.valueOf, which throws NumberFormatException for a null or
        // non-numeric string.
        tv_time.setText(TimeUtil.format(Long.valueOf(bean.getCreateTime())));
        ImageView im_sex = holder.getView(R.id.im_sex);
        // Sex 0 shows the female icon and 1 the male icon. Any other value clears the icon.
        if (bean.getSex() == 0) {
            im_sex.setImageResource(R.mipmap.information_female);
        } else if (bean.getSex() == 1) {
            im_sex.setImageResource(R.mipmap.information_male);
        } else {
            im_sex.setImageDrawable(null);
        }

        TextView tv_contont = holder.getView(R.id.tv_contont);
        TextView tv_user_name = holder.getView(R.id.tv_user_name);
        tv_user_name.setText(bean.getNickname());
        // Rows are recycled, so the long-click listener set by a reply with a receiver has to be
        // removed explicitly here.
        if (StringHelper.isEmpty(bean.getReceiverNickname())) {
            tv_contont.setText(bean.getContent());
            tv_contont.setOnLongClickListener(null);
            tv_contont.setLongClickable(false);
        } else {
            View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // getItemPosition(bean) is evaluated at the time of the press, so it follows
                    // the reply even if rows have moved since binding.
                    if (LoginUserHelp.isLogin(mactivity)) {
                        // 2 and the reply's data index are passed on unchanged to the
                        // fragment.
                        fragment.  showDeleteOrReportDialog(bean.getId(), bean.getUserId(), 2
                                , getItemPosition(bean));
                    } else{
                        LoginUserHelp.DialogLogin(mactivity);
                    }

                    // Returning false reports the long press as not consumed.
                    return false;
                }
            };
            tv_contont.setOnLongClickListener(longClickListener);
            // Each segment is located by its first occurrence in the full string and colored. The
            // 回复 segment has no click handler, so a tap on it does nothing. setTextOnTextView also
            // sets LinkMovementMethod on the view.
            StringEditUtil.setTextOnTextView(tv_contont, "回复@" + bean.getReceiverNickname() + "：" + bean.getContent(),
                    new StringEditUtil("@" + bean.getReceiverNickname(),
                            mactivity.getResources().getColor(R.color.color_7B5CF3), new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            LoginUserHelp.getOtherUserInfo(mactivity, bean.getReceiverUserId());
                        }
                    }),
                    new StringEditUtil("回复",
                            mactivity.getResources().getColor(R.color.color_333333), null),
                    new StringEditUtil("：" + bean.getContent(),
                            mactivity.getResources().getColor(R.color.color_333333), new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // The long-click listener is set on the whole TextView for the
                            // comment currently bound to this row.
                            widget.setOnLongClickListener(longClickListener);
                        }
                    })
                   );

        }
    }
}
