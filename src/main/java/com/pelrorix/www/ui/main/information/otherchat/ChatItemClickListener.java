/*
 * Routes taps, child taps and long presses on chat message rows to the owning Fragment_OtherChat.
 * A tap plays audio through the fragment or opens the picture viewer with the image's URLs. A tap
 * on the retransmission icon resends the message. A long press builds a popup list whose entries
 * depend on the message type and direction. The chosen entry copies the text, deletes the message
 * from local history and from fragment.mMsgList, or starts a revoke whose result
 * RevokeTextCallback or RevokeImageCallback handles; because rows are one ahead of list indexes,
 * deletes remove index getLayoutPosition() - 1.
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
import java.util.List;

class ChatItemClickListener implements OnItemClickListener {
        /**
         * The owning chat screen. Every handler here reads its mActivity, mMsgList and
         * mListAdapter or calls its toast, play and send methods, and the revoke callbacks reach
         * it through this field too.
         */
        final Fragment_OtherChat fragment;

        ChatItemClickListener(final Fragment_OtherChat fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(RViewHolder helper, IMMessage message) {
            // Only audio and image taps do anything; text and every other type fall through to
            // default with no action.
            switch (message.getMsgType()) {
                case audio:
                    fragment.playAudio(helper, message);
                    break;
                case image:
                    List<String> imgs = new ArrayList<>();
                    // The cast assumes an image message carries an ImageAttachment. Both the
                    // original URL and the thumbnail URL are read before deciding which ones the
                    // viewer gets.
                    String url = ((ImageAttachment) message.getAttachment()).getUrl();
                    String thumb = ((ImageAttachment) message.getAttachment()).getThumbUrl();
                    imgs.add(url);
                    // When the attachment has finished transferring and has an original URL, the
                    // viewer gets a one-entry list holding just that URL, with 0 under the "type"
                    // key.
                    if (AttachStatusEnum.transferred == message.getAttachStatus() && !TextUtils.isEmpty(url)) {
                        Bundle b = new Bundle();
                        b.putInt("type", 0);
                        // The cast holds because imgs was created as an ArrayList.
                        b.putStringArrayList("data", (ArrayList<String>) imgs);
                        PuppetFragmentContainerActivity.start(fragment.mActivity, ViewPictureFragment.class.getName(), b);
                    } else {
                        // Otherwise the list becomes [original URL, thumbnail URL], and the viewer
                        // opens only if the thumbnail is non-empty; if that is empty too, the tap
                        // does nothing.
                        if (!TextUtils.isEmpty(thumb)) {
                            imgs.add(thumb);
                            Bundle b = new Bundle();
                            b.putInt("type", 0);
                            b.putStringArrayList("data", (ArrayList<String>) imgs);
                            PuppetFragmentContainerActivity.start(fragment.mActivity, ViewPictureFragment.class.getName(), b);
                        }
                    }

                    break;
                default:
                    break;
            }

        }

        @Override
        public void onChildClick(View v, IMMessage message) {
            // Child clicks from any other view are ignored. The null second argument is handed
            // unchanged to sendRetransmissionMessage.
            if (v.getId() == R.id.im_retransmission) {
                //调用发送，相当于重新发送失败消息
                fragment.sendRetransmissionMessage(message,null);
            }
        }

        @Override
        public void onLongClick(View v, RViewHolder helper, IMMessage message) {
            ArrayList<ChatMsgFuncPop> pops;
            // Menu entries: own text gets copy, withdraw, delete; received text gets copy, delete;
            // own image gets withdraw, delete; received image gets delete only. Entries appear in
            // the order they are added to the list.
            switch (message.getMsgType()) {
                case text: //复制、撤回、删除

                    if (message.getDirect() == MsgDirectionEnum.Out) {
                        //自己发的
                        pops = new ArrayList<>();
                        ChatMsgFuncPop copy = new ChatMsgFuncPop();
                        copy.setType(ChatMsgFuncPop.COPY);
                        ChatMsgFuncPop revoke = new ChatMsgFuncPop();
                        revoke.setType(ChatMsgFuncPop.WITHDRAW);
                        ChatMsgFuncPop delete = new ChatMsgFuncPop();
                        delete.setType(ChatMsgFuncPop.DELETE);
                        pops.add(copy);
                        pops.add(revoke);
                        pops.add(delete);
                        if (!CollectionHelp.isNullOrEmpty(pops)) {
                            fragment.showLongMsgItemPop(v, pops)
                                    .setSelectListener(type -> {
                                            // Copy converts the stored content with utf8ToString
                                            // before putting it on the clipboard; empty content
                                            // skips both the copy and any toast.
                                            if (type == ChatMsgFuncPop.COPY) {
                                                //复制
                                                if (!StringHelper.isEmpty(message.getContent())) {
                                                    if (StringHelper.copy(StringHelper.utf8ToString(message.getContent()), fragment.mActivity)) {
                                                        fragment.toast("已复制");
                                                    } else {
                                                        fragment.toast("复制失败");
                                                    }
                                                }

                                            } else if (type == ChatMsgFuncPop.DELETE) {
                                                //删除
                                                NIMClient.getService(MsgService.class)
                                                        .deleteChattingHistory(message, false);
                                                // Deleting removes the list entry one below the
                                                // row's layout position, matching the adapter's
                                                // position - 1 indexing: the row at layout position
                                                // 3 removes mMsgList index 2. The full
                                                // notifyDataSetChanged redraws every row, since the
                                                // later rows shift up.
                                                fragment.mMsgList.remove(helper.getLayoutPosition() - 1);
                                                fragment.mListAdapter.notifyDataSetChanged();
                                            } else if (type == ChatMsgFuncPop.WITHDRAW) {
                                                //撤回
                                                RevokeTextCallback callback = new RevokeTextCallback(ChatItemClickListener.this, message,helper);
                                                // The revoke is asynchronous and the list is not
                                                // touched here; RevokeTextCallback removes the
                                                // message and refreshes only after the server
                                                // reports code 200.
                                                NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(callback);
                                            }
                                    });
                        }

                    } else {
                        //别人发的
                        pops = new ArrayList<>();
                        // Received text has no withdraw entry, so only copy and delete can be
                        // selected.
                        ChatMsgFuncPop funcPop = new ChatMsgFuncPop();
                        funcPop.setType(ChatMsgFuncPop.COPY);
                        ChatMsgFuncPop delete = new ChatMsgFuncPop();
                        delete.setType(ChatMsgFuncPop.DELETE);
                        pops.add(funcPop);
                        pops.add(delete);
                        if (!CollectionHelp.isNullOrEmpty(pops)) {
                            fragment.showLongMsgItemPop(v, pops)
                                    .setSelectListener(type -> {
                                            //复制
                                            if (type == ChatMsgFuncPop.COPY) {
                                                if (!StringHelper.isEmpty(message.getContent())) {
                                                    if (StringHelper.copy(StringHelper.utf8ToString(message.getContent()), fragment.mActivity)) {
                                                        fragment.toast("已复制");
                                                    } else {
                                                        fragment.toast("复制失败");
                                                    }
                                                }

                                                //删除
                                            } else if (type == ChatMsgFuncPop.DELETE) {
                                                // Same delete as for own text: local history first,
                                                // then the list entry at layout position - 1 and a
                                                // full refresh.
                                                NIMClient.getService(MsgService.class)
                                                        .deleteChattingHistory(message, false);
                                                fragment.mMsgList.remove(helper.getLayoutPosition() - 1);
                                                fragment.mListAdapter.notifyDataSetChanged();
                                            }
                                    });
                        }

                    }

                    break;
                // Images have no copy entry. Own images list revoke above delete, because revoke is
                // added before delete.
                case image://撤回、删除

                    if (message.getDirect() == MsgDirectionEnum.Out) {
                        //自己发的
                        pops = new ArrayList<>();
                        ChatMsgFuncPop delete = new ChatMsgFuncPop();
                        delete.setType(ChatMsgFuncPop.DELETE);
                        ChatMsgFuncPop revoke = new ChatMsgFuncPop();
                        revoke.setType(ChatMsgFuncPop.WITHDRAW);
                        pops.add(revoke);
                        pops.add(delete);

                        if (!CollectionHelp.isNullOrEmpty(pops)) {
                            // Withdraw here hands the result to RevokeImageCallback, which does
                            // the same tip save and list removal as the text callback.
                            fragment.showLongMsgItemPop(v, pops)
                                    .setSelectListener(type -> {
                                            if (type == ChatMsgFuncPop.DELETE) {
                                                NIMClient.getService(MsgService.class)
                                                        .deleteChattingHistory(message, false);
                                                fragment.mMsgList.remove(helper.getLayoutPosition() - 1);
                                                fragment.mListAdapter.notifyDataSetChanged();
                                            } else if (type == ChatMsgFuncPop.WITHDRAW) {
                                                //撤回
                                                NIMClient.getService(MsgService.class).revokeMessage(message)
                                                        .setCallback(new RevokeImageCallback(ChatItemClickListener.this, message,helper));
                                            }
                                    });
                        }

                    } else {
                        //收到的别人的
                        pops = new ArrayList<>();
                        // A received image offers delete only, with no copy or withdraw.
                        ChatMsgFuncPop delete = new ChatMsgFuncPop();
                        delete.setType(ChatMsgFuncPop.DELETE);
                        pops.add(delete);
                        if (!CollectionHelp.isNullOrEmpty(pops)) {
                            fragment.showLongMsgItemPop(v, pops)
                                    .setSelectListener(type -> {
                                            if (type == ChatMsgFuncPop.DELETE) {
                                                NIMClient.getService(MsgService.class)
                                                        .deleteChattingHistory(message, false);
                                                fragment.mMsgList.remove(helper.getLayoutPosition() - 1);
                                                fragment.mListAdapter.notifyDataSetChanged();
                                            }
                                    });
                        }

                    }


                    break;
                // Audio and every other type get no popup on a long press.
                default:
                    break;
            }

        }

    }
