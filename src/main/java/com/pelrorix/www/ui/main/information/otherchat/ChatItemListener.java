/*
 * Handles plain taps, child-view taps and long presses on rows of a one-to-one chat list, and acts
 * on the message through the Fragment_ChatOrdinaryUser it is built with. A tap plays audio, or
 * opens ViewPictureFragment through PuppetFragmentContainerActivity for images. A tap on the
 * resend view hands the message back to the fragment. A long press builds a list of ChatMsgFuncPop
 * actions that depends on message type and direction and shows it through the fragment; the chosen
 * action copies, deletes or revokes the message. Delete and revoke both edit the fragment's
 * mMsgList and then refresh its mListAdapter, so those two members are the state shared with the
 * fragment.
 */
package com.pelrorix.www.ui.main.information.otherchat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.information.customerservice.ChatMsgFuncPop;
import com.pelrorix.www.ui.main.information.customerservice.OnItemClickListener;
import com.pelrorix.www.ui.main.information.customerservice.RViewHolder;
import com.pelrorix.www.ui.viewpicture.ViewPictureFragment;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.StringHelper;

import java.util.ArrayList;

/**
 * @Description :消息列表的点击与长按操作弹窗选择的监听
 */
class ChatItemListener implements OnItemClickListener {
    /**
     * Owning screen; every action here reaches the activity, toasts, message list and adapter
     * through this one reference.
     */
    final  Fragment_ChatOrdinaryUser fragment;

    ChatItemListener(Fragment_ChatOrdinaryUser fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RViewHolder holder, IMMessage data) {
        // A plain tap does something only for audio and image messages; every other type falls to
        // the default branch and nothing happens.
        switch (data.getMsgType()){
            case audio:
                // Playback is delegated to the fragment, together with the tapped row's holder.
                fragment.playAudio(holder, data);
                break;
            case image:
                ArrayList<String> urls = new ArrayList<>();
                // Both the full URL and the thumbnail URL come from the same attachment; the cast
                // relies on an image message carrying an ImageAttachment.
                String url = ((ImageAttachment) data.getAttachment()).getUrl();
                String thumbPath = ((ImageAttachment)data.getAttachment()).getThumbUrl();
                urls.add(url);
                // The full image is shown alone only when the attachment has finished transferring
                // and has a URL; the viewer then gets a one-entry list such as [url].
                if (data.getAttachStatus() == AttachStatusEnum.transferred && !TextUtils.isEmpty(url)) {
                    Bundle bundle = new Bundle();
                    // Both branches write the same two keys, type 0 and the data list, so the
                    // viewer receives one bundle layout either way.
                    bundle.putInt("type", 0);
                    bundle.putStringArrayList("data", urls);
                    PuppetFragmentContainerActivity.start(fragment.mActivity, ViewPictureFragment.class.getName(), bundle);
                } else if (!TextUtils.isEmpty(thumbPath)){
                    urls.add(thumbPath);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putStringArrayList("data", urls);
                    PuppetFragmentContainerActivity.start(fragment.mActivity, ViewPictureFragment.class.getName(), bundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the resend view inside a row is handled; clicks on any other child id are ignored, and
     * the null second argument goes to the fragment's resend method as is.
     */
    @Override
    public void onChildClick(View view, IMMessage data) {
        //  重发消息
        if (view.getId() == R.id.im_retransmission) {
            fragment.sendRetransmissionMessage(data, null);
        }
    }

    /**
     * 长按弹窗
     */
    @Override
    public void onLongClick(View view, RViewHolder holder, IMMessage data) {
        // The offered actions depend on type and direction: outgoing text gets copy, withdraw and
        // delete; incoming text gets copy and delete; outgoing image gets withdraw and delete;
        // incoming image gets delete only; other types show no popup.
        switch (data.getMsgType()) {
            case text:
                if (data.getDirect() == MsgDirectionEnum.Out) {
                    // Entries are added in the order the popup lists them: copy, then withdraw,
                    // then delete.
                    ArrayList<ChatMsgFuncPop> pop2 = new ArrayList<ChatMsgFuncPop>();
                    ChatMsgFuncPop copy = new ChatMsgFuncPop();
                    copy.setType(ChatMsgFuncPop.COPY);
                    ChatMsgFuncPop retractId = new ChatMsgFuncPop();
                    retractId.setType(ChatMsgFuncPop.WITHDRAW);
                    ChatMsgFuncPop delete = new ChatMsgFuncPop();
                    delete.setType(ChatMsgFuncPop.DELETE);
                    pop2.add(copy);
                    pop2.add(retractId);
                    pop2.add(delete);
                    if (!CollectionHelp.isNullOrEmpty(pop2)) {
                        // The popup returned by the fragment reports the chosen entry's type
                        // constant, and the lambda matches it against COPY, DELETE and WITHDRAW.
                        fragment.showLongMsgItemPop(view, pop2).setSelectListener(type -> {
                            if (type == ChatMsgFuncPop.COPY) {
                                //  复制消息
                                if (!StringHelper.isEmpty(data.getContent())){
                                    // Empty content skips the copy with no toast at all; otherwise
                                    // the content goes through utf8ToString before copying, and
                                    // the boolean result picks the success or the failure toast.
                                    if (StringHelper.copy(StringHelper.utf8ToString(data.getContent()), fragment.mActivity)) {
                                        fragment.toast("已复制");
                                    } else {
                                        fragment.toast("复制失败");
                                    }
                                }
                            } else if (type == ChatMsgFuncPop.DELETE){
                                //  删除消息
                                NIMClient.getService(MsgService.class).deleteChattingHistory(data, false);
                                // The stored message is deleted first, then the row is dropped by
                                // position: the list index is the holder's layout position minus
                                // one, so a row at layout position 3 removes mMsgList entry 2.
                                fragment.mMsgList.remove(holder.getLayoutPosition() - 1);
                                // A full refresh follows because the backing list was changed
                                // directly rather than through the adapter.
                                fragment.mListAdapter.notifyDataSetChanged();
                            } else if (type == ChatMsgFuncPop.WITHDRAW){
                                //  撤回消息
                                NIMClient.getService(MsgService.class).revokeMessage(data)
                                .setCallback(new RequestCallbackWrapper<Void>() {
                                                 @Override
                                                 public void onResult(int code, Void result, Throwable exception) {
                                                     // Only result code 200 counts as a successful
                                                     // revoke; any other code shows the failure toast and
                                                     // leaves the list unchanged.
                                                     if (code == 200){
                                                         fragment.toast("撤回成功");
                                                         LogUtilss.logi("chatdebug","撤回sessid:"+data.getSessionId());
                                                         // A local tip in the same peer session takes the
                                                         // revoked message's place in history; it is marked
                                                         // as sent and excluded from the unread count, so it
                                                         // does not appear as a new message.
                                                         IMMessage tipMessage = MessageBuilder.createTipMessage(data.getSessionId(), SessionTypeEnum.P2P);
                                                         tipMessage.setContent("您撤回了一条消息");
                                                         tipMessage.setStatus(MsgStatusEnum.success);
                                                         CustomMessageConfig config = new CustomMessageConfig();
                                                         config.enableUnreadCount = false;
                                                         tipMessage.setConfig(config);
                                                         // The tip takes the revoked message's own time, so it
                                                         // sorts where that message stood.
                                                         NIMClient.getService(MsgService.class).saveMessageToLocalEx(tipMessage, true, data.getTime());
                                                         // Here the message is removed by object rather than
                                                         // by row position, so the removal does not depend on
                                                         // where the holder sits when the callback runs.
                                                         fragment.mMsgList.remove(data);
                                                         fragment.mListAdapter.notifyDataSetChanged();
                                                     } else{
                                                         fragment.toast("消息撤回失败");
                                                     }

                                                 }
                                             }
                                );
                            }
                        });
                    }
                } else {
                    // Incoming text cannot be withdrawn, so only copy and delete are offered, in
                    // that order.
                    ArrayList<ChatMsgFuncPop> pop2 = new ArrayList<ChatMsgFuncPop>();
                    ChatMsgFuncPop copy = new ChatMsgFuncPop();
                    copy.setType(ChatMsgFuncPop.COPY);
                    ChatMsgFuncPop delete = new ChatMsgFuncPop();
                    delete.setType(ChatMsgFuncPop.DELETE);
                    pop2.add(copy);
                    pop2.add(delete);
                    if (!CollectionHelp.isNullOrEmpty(pop2)) {
                        // The same two handlers as the outgoing branch, checked in the other
                        // order; the result does not depend on that order.
                        fragment.showLongMsgItemPop(view, pop2).setSelectListener(type -> {
                            if (type == ChatMsgFuncPop.DELETE){
                                //  删除消息
                                NIMClient.getService(MsgService.class).deleteChattingHistory(data, false);
                                // Uses the same layout-position-minus-one mapping as the outgoing
                                // delete handler.
                                fragment.mMsgList.remove(holder.getLayoutPosition() - 1);
                                fragment.mListAdapter.notifyDataSetChanged();
                            } else if (type == ChatMsgFuncPop.COPY){
                                //  复制消息
                                if (!StringHelper.isEmpty(data.getContent())){
                                    if (StringHelper.copy(StringHelper.utf8ToString(data.getContent()), fragment.mActivity)) {
                                        fragment.toast("已复制");
                                    } else {
                                        fragment.toast("复制失败");
                                    }
                                }
                            }
                        });
                    }
                }
                break;
            case image:
                // Images get no copy entry; an outgoing image may be withdrawn as well as deleted.
                if (data.getDirect() == MsgDirectionEnum.Out) {
                    ArrayList<ChatMsgFuncPop> pop2 = new ArrayList<ChatMsgFuncPop>();
                    ChatMsgFuncPop retractId = new ChatMsgFuncPop();
                    retractId.setType(ChatMsgFuncPop.WITHDRAW);
                    ChatMsgFuncPop delete = new ChatMsgFuncPop();
                    delete.setType(ChatMsgFuncPop.DELETE);
                    pop2.add(retractId);
                    pop2.add(delete);
                    if (!CollectionHelp.isNullOrEmpty(pop2)) {
                        fragment.showLongMsgItemPop(view, pop2).setSelectListener(type -> {
                            if (type == ChatMsgFuncPop.DELETE){
                                //  删除消息
                                NIMClient.getService(MsgService.class).deleteChattingHistory(data, false);
                                // Deletes the stored message and removes list index layout
                                // position minus one, matching the text branches.
                                fragment.mMsgList.remove(holder.getLayoutPosition() - 1);
                                fragment.mListAdapter.notifyDataSetChanged();
                            }else if (type == ChatMsgFuncPop.WITHDRAW){
                                //  撤回消息
                                NIMClient.getService(MsgService.class).revokeMessage(data)
                                        .setCallback(new RequestCallbackWrapper<Void>() {
                                                         @Override
                                                         public void onResult(int code, Void result, Throwable exception) {
                                                             // Same revoke flow as the text branch: code 200
                                                             // saves the tip and removes the message from the
                                                             // list, and any other code only shows the failure
                                                             // toast.
                                                             if (code == 200){
                                                                 fragment.toast("撤回成功");
                                                                 LogUtilss.logi("chatdebug","撤回sessid:"+data.getSessionId());
                                                                 IMMessage tipMessage = MessageBuilder.createTipMessage(data.getSessionId(), SessionTypeEnum.P2P);
                                                                 tipMessage.setContent("您撤回了一条消息");
                                                                 tipMessage.setStatus(MsgStatusEnum.success);
                                                                 CustomMessageConfig config = new CustomMessageConfig();
                                                                 config.enableUnreadCount = false;
                                                                 tipMessage.setConfig(config);
                                                                 // Like the text branch, this tip takes the revoked
                                                                 // message's own time, so it sorts where that message
                                                                 // stood.
                                                                 NIMClient.getService(MsgService.class).saveMessageToLocalEx(tipMessage, true, data.getTime());
                                                                 // Removal by object again, followed by a full
                                                                 // adapter refresh.
                                                                 fragment.mMsgList.remove(data);
                                                                 fragment.mListAdapter.notifyDataSetChanged();
                                                             } else{
                                                                 fragment.toast("消息撤回失败");
                                                             }

                                                         }
                                                     }
                                        );
                            }
                        });
                    }
                } else {
                    // An incoming image can only be deleted, so the popup holds a single entry.
                    ArrayList<ChatMsgFuncPop> pop2 = new ArrayList<ChatMsgFuncPop>();
                    ChatMsgFuncPop delete = new ChatMsgFuncPop();
                    delete.setType(ChatMsgFuncPop.DELETE);
                    pop2.add(delete);
                    if (!CollectionHelp.isNullOrEmpty(pop2)) {
                        fragment.showLongMsgItemPop(view, pop2).setSelectListener(type -> {
                            if (type == ChatMsgFuncPop.DELETE){
                                //  删除消息
                                NIMClient.getService(MsgService.class).deleteChattingHistory(data, false);
                                // Deletes the stored message, then removes list index layout
                                // position minus one, as in the other branches.
                                fragment.mMsgList.remove(holder.getLayoutPosition() - 1);
                                fragment.mListAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
                break;
            // Any other message type, audio included, shows no long-press popup.
            default:
                break;
        }
    }
}
