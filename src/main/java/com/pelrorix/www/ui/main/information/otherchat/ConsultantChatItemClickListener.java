/*
 * Handles taps, child-button taps and long presses on rows of the consultant chat list, acting on
 * the IMMessage bound to each row. Image taps open a picture viewer activity, audio taps go to the
 * fragment's player, and the retransmission button resends a message. Long presses build a menu
 * whose entries depend on message type and direction. Delete removes the message from local
 * history and from the fragment's list by row position, while withdraw asks the IM service to
 * revoke it and hands the answer to a revoke callback that removes the message by identity.
 */
package com.pelrorix.www.ui.main.information.otherchat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.information.customerservice.ChatMsgFuncPop;
import com.pelrorix.www.ui.main.information.customerservice.OnItemClickListener;
import com.pelrorix.www.ui.main.information.customerservice.RViewHolder;
import com.pelrorix.www.ui.viewpicture.ViewPictureFragment;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.StringHelper;

import java.util.ArrayList;

class ConsultantChatItemClickListener implements OnItemClickListener{
  /**
   * The owning fragment, whose activity, message list, adapter and helpers every handler uses.
   */
  final  Fragment_ChatConsultantUser  fragment;
  ConsultantChatItemClickListener(final  Fragment_ChatConsultantUser  fragment){
        this.fragment=fragment;
  }
    /**
     * Dispatches a row tap by message type; text taps do nothing, and types other than text, image
     * and audio are ignored.
     */
    @Override
    public void onItemClick(RViewHolder holder, final IMMessage  message) {
        switch (message.getMsgType()){
            case text:
                break;
            case image:
                // The full-size URL goes in first, whichever branch later opens the viewer.
                ArrayList<String> list_url = new ArrayList<String>();
                // Both casts assume an image message always carries an ImageAttachment.
                String path = ((ImageAttachment) message.getAttachment()).getUrl();
                String thumbPath = ((ImageAttachment) message.getAttachment()).getThumbUrl();
                list_url.add(path);
                // The full image is used only when the attachment has finished transferring and
                // has a URL; otherwise the thumbnail is tried, and if neither URL is usable the
                // tap does nothing.
                if (message.getAttachStatus() == AttachStatusEnum.transferred && !TextUtils.isEmpty(path)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putStringArrayList("data", list_url);
                    PuppetFragmentContainerActivity.start(fragment.mActivity, ViewPictureFragment.class.getName(), bundle);
                }else if(!TextUtils.isEmpty(thumbPath)){
                    // In this fallback the list holds two entries, the full URL (possibly empty)
                    // and then the thumbnail, e.g. [url, thumbUrl].
                    list_url.add(thumbPath);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putStringArrayList("data", list_url);
                    PuppetFragmentContainerActivity.start(fragment.mActivity, ViewPictureFragment.class.getName(), bundle);
                }
            break;
            case audio:
                fragment.playAudio(holder,message);
                break;
        }
    }

    /**
     * Only the retransmission button reacts; the message is resent with null as the second
     * argument.
     */
    @Override
    public void onChildClick(View v, IMMessage iMMessage) {
        if (v.getId() == R.id.im_retransmission) {
            fragment.sendRetransmissionMessage(iMMessage, null);
        }
    }

    /**
     * Outgoing text gets copy, withdraw and delete; incoming text gets copy and delete; outgoing
     * image gets withdraw and delete; incoming image gets delete only. Other types get no menu.
     * The order in which items are added is the order passed to the popup.
     */
    @Override
    public void onLongClick(View v,final  RViewHolder holder,final  IMMessage message) {
        switch (message.getMsgType()) {
            case text:
                if (message.getDirect() == MsgDirectionEnum.Out) {
                    ArrayList<ChatMsgFuncPop> mGroupPopList = new ArrayList<>();
                    ChatMsgFuncPop copy = new ChatMsgFuncPop();
                    copy.setType(ChatMsgFuncPop.COPY);
                    ChatMsgFuncPop revoke = new ChatMsgFuncPop();
                    revoke.setType(ChatMsgFuncPop.WITHDRAW);
                    ChatMsgFuncPop delete = new ChatMsgFuncPop();
                    delete.setType(ChatMsgFuncPop.DELETE);
                    mGroupPopList.add(copy);
                    mGroupPopList.add(revoke);
                    mGroupPopList.add(delete);
                    if (!CollectionHelp.isNullOrEmpty(mGroupPopList)) {
                        // The popup returns a handle whose select listener receives the chosen
                        // item's type.
                        fragment.showLongMsgItemPop(v, mGroupPopList).setSelectListener((type) -> {
                            if (type == ChatMsgFuncPop.COPY) {
                                // Empty content is skipped without a toast; otherwise the content
                                // is passed through utf8ToString before copying, and the toast
                                // reports whether copying succeeded.
                                if (!StringHelper.isEmpty(message.getContent())) {
                                    if (StringHelper.copy(StringHelper.utf8ToString(message.getContent()), fragment.mActivity)) {
                                        fragment.toast("已复制");
                                    } else {
                                        fragment.toast("复制失败");
                                    }
                                }
                            } else if (type == ChatMsgFuncPop.DELETE) {
                                // Deletion clears local history first, then the in-memory list,
                                // then does a full adapter refresh.
                                NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                // The list index is the row's layout position minus one, e.g. a
                                // row at position 5 removes mMsgList index 4. List and rows stay
                                // in step only while that one-row offset holds.
                                fragment.mMsgList.remove(holder.getLayoutPosition() - 1);
                                fragment.mListAdapter.notifyDataSetChanged();
                            } else if (type == ChatMsgFuncPop.WITHDRAW) {
                                // Revocation is asynchronous. Because the lambda does not rebind
                                // this, it passes the item listener, and the callback also gets
                                // the message and the holder so that it can update the list when
                                // the server answers.
                                NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new ConsultantRevokeTextCallback(this, message, holder));
                            }
                        });
                    }
                } else {
                    // Incoming text offers no withdraw entry, only copy and delete.
                    ArrayList<ChatMsgFuncPop> mGroupPopList = new ArrayList<>();
                    ChatMsgFuncPop copy = new ChatMsgFuncPop();
                    copy.setType(ChatMsgFuncPop.COPY);
                    ChatMsgFuncPop delete = new ChatMsgFuncPop();
                    delete.setType(ChatMsgFuncPop.DELETE);
                    mGroupPopList.add(copy);
                    mGroupPopList.add(delete);
                    if (!CollectionHelp.isNullOrEmpty(mGroupPopList)) {
                        fragment.showLongMsgItemPop(v, mGroupPopList).setSelectListener((type) -> {
                            if (type == ChatMsgFuncPop.DELETE) {
                                NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                // Same position-based removal as for outgoing text.
                                fragment.mMsgList.remove(holder.getLayoutPosition() - 1);
                                fragment.mListAdapter.notifyDataSetChanged();
                            } else if (type == ChatMsgFuncPop.COPY) {
                                if (!StringHelper.isEmpty(message.getContent())) {
                                    if (StringHelper.copy(StringHelper.utf8ToString(message.getContent()), fragment.mActivity)) {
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
                // Images offer no copy entry.
                if (message.getDirect() == MsgDirectionEnum.Out) {
                    ArrayList<ChatMsgFuncPop> mGroupPopList = new ArrayList<>();
                    ChatMsgFuncPop revoke = new ChatMsgFuncPop();
                    revoke.setType(ChatMsgFuncPop.WITHDRAW);
                    ChatMsgFuncPop delete = new ChatMsgFuncPop();
                    delete.setType(ChatMsgFuncPop.DELETE);
                    mGroupPopList.add(revoke);
                    mGroupPopList.add(delete);
                    if (!CollectionHelp.isNullOrEmpty(mGroupPopList)) {
                        fragment.showLongMsgItemPop(v, mGroupPopList).setSelectListener((type) -> {
                            if (type == ChatMsgFuncPop.DELETE) {
                                NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                fragment.mMsgList.remove(holder.getLayoutPosition() - 1);
                                fragment.mListAdapter.notifyDataSetChanged();
                            } else if (type == ChatMsgFuncPop.WITHDRAW) {
                                // Image revokes use their own callback class, with the same
                                // arguments as text.
                                NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new ConsultantRevokeImageCallback(this, message, holder));
                            }
                        });
                    }
                } else {
                    // An incoming image offers only delete.
                    ArrayList<ChatMsgFuncPop> mGroupPopList = new ArrayList<>();
                    ChatMsgFuncPop delete = new ChatMsgFuncPop();
                    delete.setType(ChatMsgFuncPop.DELETE);
                    mGroupPopList.add(delete);
                    if (!CollectionHelp.isNullOrEmpty(mGroupPopList)) {
                        fragment.showLongMsgItemPop(v, mGroupPopList).setSelectListener((type) -> {
                            if (type == ChatMsgFuncPop.DELETE) {
                                NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                fragment.mMsgList.remove(holder.getLayoutPosition() - 1);
                                fragment.mListAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }

                break;
        }
    }
}
