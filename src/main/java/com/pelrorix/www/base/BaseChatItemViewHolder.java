/*
 * Defines the RecyclerView view holders for chat rows: an empty row, a centred notice row, and
 * left and right message rows. Each holder looks up its child views by id once, in its
 * constructor, and keeps them in public final fields so that bind code can fill them without
 * searching the view tree again. The left and right holders take one click listener and one
 * long-click listener from the caller and attach them to chosen children. Rows built with the same
 * listener instances share them, so a listener tells rows apart only by the View it is handed.
 */
package com.pelrorix.www.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorix.www.R;
import com.pelrorix.www.widget.ChatAvatarView;

/**
 * Holds no state of its own; it only groups the static nested holder classes.
 */
public class BaseChatItemViewHolder {

    /**
     * 接收空白部分
     */
    public static class BaseChatNullViewViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looks up no children, because nothing in this row is filled or wired by code.
         */
        public BaseChatNullViewViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * 中间
     */
    public static class BaseChatCenterViewHolder extends RecyclerView.ViewHolder {
        public final TextView noticeView;
        public final TextView tvRecall;


        public BaseChatCenterViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null when the inflated layout lacks an id, so a layout used
            // with this holder without R.id.tv_recall leaves tvRecall null.
            noticeView = (TextView) itemView.findViewById(R.id.notice_item_view);
            tvRecall = itemView.findViewById(R.id.tv_recall);
        }
    }
    /**
     * 左侧
     */
    public static class BaseChatLeftViewHolder extends RecyclerView.ViewHolder {
        public final ChatAvatarView flRecyclerItemChatAvatar;
        public final TextView tvContent;
        public final LinearLayout llVoice;
        public final LinearLayout llVoiceSign;
        public final FrameLayout flContent;
        public final ImageView ivFileImg;
        public final TextView tvVoiceTime;

        /**
         * Every id looked up here must exist in the inflated layout, because the listener calls
         * below dereference five of these views and would throw NullPointerException on a missing
         * one.
         */
        public BaseChatLeftViewHolder(View itemView, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
            super(itemView);
            flRecyclerItemChatAvatar = (ChatAvatarView) itemView.findViewById(R.id.flRecyclerItemChatAvatar);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            flContent = (FrameLayout) itemView.findViewById(R.id.fl_content);
            llVoice = (LinearLayout) itemView.findViewById(R.id.ll_voice);
            tvVoiceTime = (TextView) itemView.findViewById(R.id.tv_voice_time);
            llVoiceSign = (LinearLayout) itemView.findViewById(R.id.ll_voice_sign);
            ivFileImg = (ImageView) itemView.findViewById(R.id.iv_fileImg);

            // The avatar and the voice area get both listeners, while the text content and file
            // image get only the long-click listener; flContent, tvVoiceTime and llVoiceSign get
            // none.
            flRecyclerItemChatAvatar.setOnClickListener(onClickListener);
            tvContent.setOnLongClickListener(onLongClickListener);
            flRecyclerItemChatAvatar.setOnLongClickListener(onLongClickListener);
            ivFileImg.setOnLongClickListener(onLongClickListener);
            llVoice.setOnClickListener(onClickListener);
            llVoice.setOnLongClickListener(onLongClickListener);
        }
    }

    /**
     * 右侧
     */
    public static class BaseChatRightViewHolder extends RecyclerView.ViewHolder {
        /**
         * pbSending and ivMsgStatus exist only in the right-hand holder.
         */
        public final ProgressBar pbSending;
        public final ChatAvatarView flRecyclerItemChatAvatar;
        public final TextView tvContent;
        public final ImageView ivMsgStatus;
        public final LinearLayout llVoice;
        public final LinearLayout llVoiceSign;
        public final FrameLayout flContent;
        public final ImageView ivFileImg;
        public final TextView tvVoiceTime;

        public BaseChatRightViewHolder(View itemView, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
            super(itemView);
            flRecyclerItemChatAvatar = (ChatAvatarView) itemView.findViewById(R.id.flRecyclerItemChatAvatar);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            ivMsgStatus = (ImageView) itemView.findViewById(R.id.iv_msg_status);
            flContent = (FrameLayout) itemView.findViewById(R.id.fl_content);
            tvVoiceTime = (TextView) itemView.findViewById(R.id.tv_voice_time);
            llVoice = (LinearLayout) itemView.findViewById(R.id.ll_voice);
            llVoiceSign = (LinearLayout) itemView.findViewById(R.id.ll_voice_sign);
            ivFileImg = (ImageView) itemView.findViewById(R.id.iv_fileImg);
            pbSending = (ProgressBar) itemView.findViewById(R.id.pb_sending);

            // Unlike the left holder, ivMsgStatus also receives the click listener, while
            // pbSending, flContent, tvVoiceTime and llVoiceSign receive no listener.
            ivMsgStatus.setOnClickListener(onClickListener);
            ivFileImg.setOnLongClickListener(onLongClickListener);
            flRecyclerItemChatAvatar.setOnClickListener(onClickListener);
            tvContent.setOnLongClickListener(onLongClickListener);
            flRecyclerItemChatAvatar.setOnLongClickListener(onLongClickListener);
            llVoice.setOnClickListener(onClickListener);
            llVoice.setOnLongClickListener(onLongClickListener);
        }
    }


}
