/*
 * Renders the chat message list for a RecyclerView, binding each row from the entry at index
 * position - 1. An entry with a null UUID is drawn as a time separator. Any other entry is mapped
 * from its direction and type to an internal code, and that code to a layout resource id, which
 * also serves as the view type, so onCreateViewHolder inflates the view type directly. Binding
 * sets the avatar from the left or right URL, fills in text or thumbnail content, shows sending
 * progress or the retransmission icon, and forwards taps and long presses to the listener set
 * through setOnItemClickListener.
 */
package com.pelrorix.www.ui.main.information.otherchat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.information.customerservice.ChatSession;
import com.pelrorix.www.ui.main.information.customerservice.ChatUtils;
import com.pelrorix.www.ui.main.information.customerservice.OnItemClickListener;
import com.pelrorix.www.ui.main.information.customerservice.RViewHolder;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.glide.GlideImageLoader;
import com.pelrorix.www.widget.keyboard.SimpleCommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 每条消息的具体内容展示及处理
 */
public class MessageListUserAdapter extends RecyclerView.Adapter<RViewHolder> {

    /**
     * The high half marks direction (0x0002 incoming, drawn on the left; 0x0003 outgoing, drawn on
     * the right) and the low half the kind, in the same order on both sides, so MSG_IMG_L and
     * MSG_IMG_R differ only in the high half.
     */
    private static final int MSG_TEXT_L = 0x00020000;
    private static final int MSG_IMG_L = 0x00020001;
    private static final int MSG_AUDIO_L = 0x00020002;
    private static final int MSG_VIDEO_L = 0x00020003;
    private static final int MSG_LOC_L = 0x00020004;
    private static final int MSG_TIP_L = 0x00020005;
    private static final int MSG_TEXT_R = 0x00030000;
    private static final int MSG_IMG_R = 0x00030001;
    private static final int MSG_AUDIO_R = 0x00030002;
    private static final int MSG_VIDEO_R = 0x00030003;
    private static final int MSG_LOC_R = 0x00030004;
    private static final int MSG_TIP_R = 0x00030005;

    private Context mContext;
    private LayoutInflater mInflater;
    private ChatUtils mChatUtils;

    /**
     * Held as passed in, not copied, so removals others make on the same list object show once
     * they call a notify method.
     */
    private List<IMMessage> mMessageList;
    private ChatSession mChatSession;

    /**
     * Formats month, day and 24-hour time with no year, using the default locale.
     */
    private SimpleDateFormat mDateFormat;

    /**
     * Avatar URL for outgoing messages; liftHead below holds the one for incoming messages.
     */
    private String rightHead = "";
    private String liftHead = "";

    public MessageListUserAdapter(Context c, List<IMMessage> messageList, ChatSession chatSession,String righthead,String lifthead) {
        mContext = c;
        mInflater = LayoutInflater.from(c);
        mChatUtils = new ChatUtils(c);
        mMessageList = messageList;
        mChatSession = chatSession;
        mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        rightHead = righthead;
        liftHead = lifthead;
    }

    /**
     * The returned value is a layout resource id rather than a small index, which is why
     * onCreateViewHolder can pass viewType straight to the inflater.
     */
    @Override
    public int getItemViewType(int position) {
        //Time items
        if (mMessageList.get(position - 1).getUuid() == null) {
            return R.layout.item_msg_list_time;
        }
        //Message items
        else {
            // For example, an incoming text maps to MSG_TEXT_L and then to item_msg_text_left,
            // while an outgoing video maps to MSG_VIDEO_R, which has no layout case and so gets
            // the time layout.
            return getViewLayoutId(getMsgViewType(mMessageList.get(position - 1).getDirect(), mMessageList.get(position - 1).getMsgType()));
        }
    }

    @Override
    public RViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RViewHolder(mContext, mInflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(RViewHolder holder, int position) {
        // Uses the same null-UUID test as getItemViewType, so each row binds against the layout it
        // was created with.
        if (mMessageList.get(position - 1).getUuid() == null) {
            //Time items
            holder.setText(R.id.tv_msg_time, mDateFormat.format(new Date(mMessageList.get(position - 1).getTime())));
        } else {
            //Message items
            bindMsgView(holder, mMessageList.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    private void bindMsgView(final RViewHolder holder, final IMMessage message) {
        // May be null when the inflated layout has no avatar view, which is why both branches
        // check before loading.
        ImageView ivHead = holder.getImageView(R.id.iv_head_picture);

        if (message.getDirect() == MsgDirectionEnum.In) {
            //这个是别人的
            if (ivHead != null) {
             GlideImageLoader.loadCircleCrop(liftHead,ivHead);
            }
        } else {
            //这个是自己的
            if (ivHead != null) {
               GlideImageLoader.loadCircleCrop(rightHead,ivHead);
            }
        }

        //消息内容相关处理
        switch (getMsgViewType(message.getDirect(), message.getMsgType())) {
            case MSG_TEXT_L:
            case MSG_TEXT_R:
                final TextView textView = holder.getTextView(R.id.tv_chat_msg);
                // The content passes through utf8ToString and then the emoticon filter, which sets
                // the TextView's text with emoticon spans.
                SimpleCommonUtils.spannableEmoticonFilter(textView, StringHelper.utf8ToString(message.getContent()));
                //点击事件
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(holder, message);
                        }
                    }
                });

                holder.getImageView(R.id.im_retransmission);
                textView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onLongClick(v, holder, message);
                        }
                        // Returning true consumes the long press, so the text's click listener
                        // does not also fire for the same touch.
                        return true;
                    }
                });

                // Both indicators are set on every bind because holders are recycled and could
                // keep another message's state. While transferring, the progress view shows;
                // otherwise a message that did not send successfully shows the retransmission
                // icon.
                holder.setVisible(R.id.im_retransmission, false);
                if (mChatUtils.isTransferring(message)) {
                    holder.setVisible(R.id.progress_status, true);
                } else {
                    holder.setVisible(R.id.progress_status, false);
                    if (!mChatUtils.isSendSuccess(message)) {
                        holder.setVisible(R.id.im_retransmission, true);
                    }
                }

                break;

            case MSG_IMG_L:
            case MSG_IMG_R:
                ImageAttachment attachment = (ImageAttachment) message.getAttachment();
                ImageView mIvMsgImg = holder.getImageView(R.id.iv_msg_img);

                // Only the thumbnail is loaded into the bubble; ChatItemClickListener picks the
                // original or the thumbnail URL when the image is tapped.
                String thumbnailUrl = attachment.getThumbUrl();

                GlideImageLoader.loadChatImage(thumbnailUrl, mIvMsgImg);

                mIvMsgImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(holder, message);
                        }
                    }
                });

                mIvMsgImg.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onLongClick(v, holder, message);
                        }
                        return true;
                    }
                });

                holder.setVisible(R.id.im_retransmission, false);
                if (mChatUtils.isTransferring(message)) {
                    holder.setVisible(R.id.progress_status, true);
                } else {
                    holder.setVisible(R.id.progress_status, false);
                    if (!mChatUtils.isSendSuccess(message)) {
                        holder.setVisible(R.id.im_retransmission, true);
                    }
                }
                break;

            // Incoming tips say that the other side revoked and ignore the message content. Outgoing tips show
            // their stored content, such as the text the revoke callbacks write.
            case MSG_TIP_L:
                holder.getTextView(R.id.tv_msg_withdrawtip).setText("对方撤回了一条消息");
                break;
            case MSG_TIP_R:
                holder.getTextView(R.id.tv_msg_withdrawtip).setText(message.getContent());
                break;
            // Audio, video, location and unmapped types end up here, so their rows get only the
            // avatar set above.
            default:
                break;
        }

    }

    /**
     * Returns 0 for any type not listed, such as a custom message, and getViewLayoutId turns 0
     * into the time layout.
     */
    private int getMsgViewType(MsgDirectionEnum direction, MsgTypeEnum type) {
        if (direction == MsgDirectionEnum.In) {
            if (type == MsgTypeEnum.text) {
                return MSG_TEXT_L;
            } else if (type == MsgTypeEnum.image) {
                return MSG_IMG_L;
            } else if (type == MsgTypeEnum.audio) {
                return MSG_AUDIO_L;
            } else if (type == MsgTypeEnum.video) {
                return MSG_VIDEO_L;
            } else if (type == MsgTypeEnum.location) {
                return MSG_LOC_L;
            } else if (type == MsgTypeEnum.tip) {
                return MSG_TIP_L;
            }
        } else {
            if (type == MsgTypeEnum.text) {
                return MSG_TEXT_R;
            } else if (type == MsgTypeEnum.image) {
                return MSG_IMG_R;
            } else if (type == MsgTypeEnum.audio) {
                return MSG_AUDIO_R;
            } else if (type == MsgTypeEnum.video) {
                return MSG_VIDEO_R;
            } else if (type == MsgTypeEnum.location) {
                return MSG_LOC_R;
            } else if (type == MsgTypeEnum.tip) {
                return MSG_TIP_R;
            }
        }
        return 0;
    }

    /**
     * Null until setOnItemClickListener is called. While it is null, every tap and long press is
     * ignored, though long presses are still consumed.
     */
    private  OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }

    /**
     * Starts from the time layout, so video, location and 0 codes, which have no case, render with
     * it.
     */
    private int getViewLayoutId(int viewType) {
        int layoutId = R.layout.item_msg_list_time;
        switch (viewType) {
            case MSG_TEXT_L:
                layoutId = R.layout.item_msg_text_left;
                break;
            case MSG_IMG_L:
                layoutId = R.layout.item_msg_img_left;
                break;
            case MSG_AUDIO_L:
                layoutId = R.layout.item_msg_audio_left;
                break;
            case MSG_TEXT_R:
                layoutId = R.layout.item_msg_text_right;
                break;
            case MSG_IMG_R:
                layoutId = R.layout.item_msg_img_right;
                break;
            case MSG_AUDIO_R:
                layoutId = R.layout.item_msg_audio_right;
                break;
            // Both tip directions share one layout; only the text set in bindMsgView differs.
            case MSG_TIP_L:
                layoutId = R.layout.item_msg_list_withdrawtip;
                break;
            case MSG_TIP_R:
                layoutId = R.layout.item_msg_list_withdrawtip;
                break;
        }
        return layoutId;
    }



}
