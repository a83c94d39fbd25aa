/*
 * Binds a shared list of NIM messages to chat rows and picks each row's layout from whether it is
 * a time bar, its message type and its direction. The view type is the layout id itself, so
 * onCreateViewHolder inflates it directly. Positions are shifted by one because MsgRecyclerView
 * wraps this adapter behind a header row, and getItemCount reports the bare list size, to which
 * the wrapper adds one. Clicks, long presses and resend taps go to a single OnItemClickListener
 * set from outside.
 */
package com.pelrorix.www.ui.main.information.customerservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelrorix.www.R;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.keyboard.SimpleCommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 聊天消息列表（文本、图片、语音、撤回提示和时间条）。位置 0 是 MsgRecyclerView 的加载头，位置 p 对应消息 p - 1。
 * 点击消息内容回调 onItemClick，长按回调 onLongClick，点击重发图标回调 onChildClick。
 */
public class MessageListAdapter extends RecyclerView.Adapter<RViewHolder> {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final ChatUtils mChatUtils;
    /**
     * Held by reference rather than copied, so changes made by its owner appear on the next bind;
     * this adapter only reads it.
     */
    private final List<IMMessage> mMessageList;
    /**
     * Time bars show month-day and hour:minute with no year, in the device's default locale and
     * time zone.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Avatar sources: mRightHead is used for outgoing rows and mLeftHead for incoming rows.
     */
    private final String mRightHead;
    private final String mLeftHead;
    private OnItemClickListener mItemClickListener;

    public MessageListAdapter(Context context, List<IMMessage> messageList, ChatSession chatSession, String rightHead, String leftHead) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mChatUtils = new ChatUtils(context);
        mMessageList = messageList;
        mRightHead = rightHead;
        mLeftHead = leftHead;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        IMMessage message = mMessageList.get(position - 1);
        // A null uuid marks the time bars made by ChatMsgHandler.createTimeMessage.
        if (message.getUuid() == null) {
            return R.layout.item_msg_list_time;
        }
        boolean left = message.getDirect() == MsgDirectionEnum.In;
        switch (message.getMsgType()) {
            case text:
                return left ? R.layout.item_msg_text_left : R.layout.item_msg_text_right;
            case image:
                return left ? R.layout.item_msg_img_left : R.layout.item_msg_img_right;
            case audio:
                return left ? R.layout.item_msg_audio_left : R.layout.item_msg_audio_right;
            // Tip rows use one layout for both directions; bindMsgView chooses the text by
            // direction.
            case tip:
                return R.layout.item_msg_list_withdrawtip;
            default:
                // 暂不支持的消息类型按文本显示
                return left ? R.layout.item_msg_text_left : R.layout.item_msg_text_right;
        }
    }

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a layout resource id from getItemViewType, for example
        // R.layout.item_msg_img_left for an incoming image.
        return new RViewHolder(mContext, mInflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        IMMessage message = mMessageList.get(position - 1);
        if (message.getUuid() == null) {
            holder.setText(R.id.tv_msg_time, mDateFormat.format(new Date(message.getTime())));
        } else {
            bindMsgView(holder, message);
        }
    }

    @Override
    public int getItemCount() {
        // This count excludes the header row; MsgRecyclerView's wrapper reports this number plus
        // one.
        return mMessageList.size();
    }

    private void bindMsgView(RViewHolder holder, IMMessage message) {
        boolean left = message.getDirect() == MsgDirectionEnum.In;
        if (message.getMsgType() == MsgTypeEnum.tip) {
            // An incoming tip shows a fixed notice, while an outgoing one shows the message's own
            // content.
            holder.getTextView(R.id.tv_msg_withdrawtip).setText(left ? "对方撤回了一条消息" : message.getContent());
            return;
        }
        ImageView ivHead = holder.getImageView(R.id.iv_head_picture);
        // Layouts that have no avatar view return null here and are skipped.
        if (ivHead != null) {
            GlideImageLoader.loadCircleCrop(left ? mLeftHead : mRightHead, ivHead);
        }

        View content;
        switch (message.getMsgType()) {
            case image:
                content = holder.getImageView(R.id.iv_msg_img);
                // Loads the thumbnail URL of the image attachment, not the full image.
                GlideImageLoader.loadChatImage(((ImageAttachment) message.getAttachment()).getThumbUrl(), (ImageView) content);
                break;
            case audio:
                content = holder.getView(R.id.layout_audio_msg);
                AudioAttachment audio = (AudioAttachment) message.getAttachment();
                // The duration is in milliseconds and is shown in whole seconds, with a minimum of
                // 1: 400 ms shows 1 second, and 2500 ms shows 2 seconds because of integer
                // division.
                holder.setText(R.id.tv_audio_time, Math.max(1, audio.getDuration() / 1000) + "\"");
                // The sound icon is set on every bind, so a recycled holder does not keep the
                // image a previous message left there.
                holder.getImageView(R.id.iv_audio_sound).setImageResource(left ? R.mipmap.sound_left_0 : R.mipmap.voice_right_three);
                break;
            default:
                TextView textView = holder.getTextView(R.id.tv_chat_msg);
                content = textView;
                if (message.getMsgType() == MsgTypeEnum.text) {
                    SimpleCommonUtils.spannableEmoticonFilter(textView, StringHelper.utf8ToString(message.getContent()));
                } else {
                    textView.setText("[暂不支持的消息]");
                }
                break;
        }
        // Listeners are set again on every bind because holders are recycled; each lambda captures
        // this message, so a click reports the row's current message.
        content.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(holder, message);
            }
        });
        content.setOnLongClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onLongClick(v, holder, message);
            }
            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        });

        boolean transferring = mChatUtils.isTransferring(message);
        holder.setVisible(R.id.progress_status, transferring);
        View retransmission = holder.getView(R.id.im_retransmission);
        if (retransmission != null) {
            // The resend icon shows only for outgoing messages that are neither transferring nor
            // successful according to ChatUtils; incoming rows never show it.
            retransmission.setVisibility(!left && !transferring && !mChatUtils.isSendSuccess(message) ? View.VISIBLE : View.GONE);
            retransmission.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onChildClick(v, message);
                }
            });
        }
    }
}
