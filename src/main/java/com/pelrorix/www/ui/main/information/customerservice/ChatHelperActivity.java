/*
 * Runs a one-to-one chat screen on the NetEase IM SDK. It sends text with emoticons, recorded
 * voice, and gallery or camera images, and shows incoming messages and status changes from SDK
 * observers. It also loads older history through ChatMsgHandler. Everything displayed lives in
 * mMsgList, which is shared by the send path, the observers and the history loader; each mutation
 * is followed by a notify call on the adapter and often a scroll to the end. iniData must build
 * the session, the list and the observers before registering them and loading history, and
 * onDestroy unregisters the same observer instances.
 */
package com.pelrorix.www.ui.main.information.customerservice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingEditActivity;
import com.pelrorix.www.databinding.ActivityChathelpBinding;
import com.pelrorix.www.ui.viewpicture.ViewPictureFragment;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.FileUtils;
import com.pelrorix.www.util.GlideEngine;
import com.pelrorix.www.util.LogUtilss;
import com.pelrorix.www.util.StringHelper;
import com.pelrorix.www.util.UriUtils;
import com.pelrorix.www.util.permiss.PermissionInterceptor;
import com.pelrorix.www.widget.keyboard.SimpleCommonUtils;
import com.pelrorix.www.widget.keyboard.XhsEmoticonsKeyBoard;
import com.pelrorix.www.widget.keyboard.data.EmoticonEntity;
import com.pelrorix.www.widget.keyboard.interfaces.EmoticonClickListener;
import com.pelrorix.www.widget.keyboard.widget.FuncLayout;
import com.pelrorix.www.widget.keyboard.widget.SimpleAppsGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the history loader's callback: ChatMsgHandler reports back through loadSuccess and
 * loadFail with whatever was fetched before the anchor message.
 */
public class ChatHelperActivity extends BaseViewBindingEditActivity<ActivityChathelpBinding> implements ChatMsgHandler.OnLoadMsgListener {
    /**
     * Gap in milliseconds (10 × 60 × 1000) that a new message must exceed over the previous list
     * entry before a time divider entry is inserted ahead of it.
     */
    private static final long TEN_MINUTE = 600000;
    private MessageListAdapter mListAdapter;
    private ChatMsgHandler mChatHandler;
    /**
     * Holds both real messages and the time divider entries built by createTimeMessage, in display
     * order; it is handed to the adapter, and every change here is followed by a notify call.
     */
    private List<IMMessage> mMsgList;
    private MsgRecyclerView mRecyclerView;
    private XhsEmoticonsKeyBoard mEkbar;
    private LinearLayout toolbar_left_item;
    private SimpleAppsGridView mSimpleAppsGridView;
    private LinearLayoutManager mLayoutManager;
    private AudioPlayHandler mAudioPlayHandler;
    private ChatSession mChatSession;

    /**
     * These observers are created in initListener and must stay the same instances, because
     * onDestroy unregisters them by passing the same references with false.
     */
    private Observer<List<IMMessage>> mMsgReceiveObserver;
    private Observer<IMMessage> msgStatusObserver;
    private Observer<AttachmentProgress> attachmentProgressObserver;
    /**
     * Together with mPlayId, tracks which voice message is playing so that a second tap on the
     * same item stops it instead of restarting it.
     */
    private boolean isAudioPlay = false;
    private String mPlayId = "";

    @Override
    protected void bindView() {
        // Tapping the toolbar's left item just closes the screen.
        toolbar_left_item = mViewBind.toolbarLeft;
        toolbar_left_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mEkbar = mViewBind.ekBar;
        mRecyclerView = mViewBind.recyclerView;
    }

    @Override
    protected void iniData() {
        // The order matters: the session must exist before initMsgList hands it to the adapter,
        // and the observers must be built by initListener before the registration calls below pass
        // them to the SDK.
        initButtom();
        createChatSession();
        initMsgList();
        initListener();
        // The true flag registers each observer with the SDK; events can start arriving as soon as
        // this happens, so mMsgList and the adapter must already exist.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mMsgReceiveObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(msgStatusObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(attachmentProgressObserver, true);
        // Runs last because it needs mChatHandler and the empty mMsgList that the steps above
        // created.
        loadMessage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Wires the emoticon keyboard: the emoticon adapter, the extra function grid, pop and close
     * callbacks, and the send, voice-record and layout-size listeners that route into this
     * activity's methods.
     */
    private void initButtom() {
        SimpleCommonUtils.initEmoticonsEditText(mEkbar.getEtChat());
        mEkbar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        mEkbar.addFuncView(addChatFuncView());
        mEkbar.addOnFuncKeyBoardListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void onFuncPop(int height) {
                onKeyboardFuncPop(height);
            }

            @Override
            public void onFuncClose() {
                onKeyboardFuncClose();
            }
        });
        // Whenever the input box changes size, the list is scrolled to the end so the newest
        // message stays visible above the keyboard.
        mEkbar.getEtChat().setOnSizeChangedListener(this::ekbarOnSizeChanged);
        // The text is read at the moment of the click and passed by value, so later edits to the
        // box do not change the message being sent.
        mEkbar.getBtnSend().setOnClickListener(view -> onSendBtnClick(mEkbar.getEtChat().getText().toString()));
        mEkbar.getBtnVoice().setAudioFinishRecorderListener(this::audioFinishRecorder);
        mEkbar.setOnMaxParentHeightChangeListener(this::ekbarMaxParentHeightChange);
    }

    /**
     * Only writes a log line; it changes no layout.
     */
    public void ekbarMaxParentHeightChange(int maxParentHeight) {
        LogUtilss.logi("wjkwjk", "123");
    }

    private void onSendBtnClick(String msg) {
        // Text goes through the same sendMessage path as images and audio, so it gets the same
        // divider and scroll handling.
        IMMessage textMessage = mChatHandler.createTextMessage(msg);
        sendMessage(textMessage, null);
    }

    private void selectPicture(int maxSelectNum) {
        // Both storage permissions are requested together; the gallery opens only when every
        // requested permission was granted.
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant (all false) silently does nothing, and no message is
                        // sent.
                        if (all) {
                            PictureSelector.create(ChatHelperActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(maxSelectNum)
                                    .isCompress(true)
                                    .isCamera(false)
                                    .isEnableCrop(false)
                                    .minimumCompressSize(5120)
                                    .compressQuality(80)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // An empty or null selection ends here without sending
                                            // anything.
                                            if (CollectionHelp.isNull(result)) {
                                                return;
                                            }
                                            // Each picked image becomes its own message, sent in
                                            // selection order, so each one gets its own divider
                                            // check against the entry appended just before it.
                                            for (int i = 0; i < result.size(); i++) {
                                                // The compressed copy is sent rather than the
                                                // original; its path is parsed as a Uri and resolved
                                                // to a file path by UriUtils.
                                                Uri uri = Uri.parse(result.get(i).getCompressPath());
                                                IMMessage imageMessage = mChatHandler.createImageMessage(UriUtils.getRealFilePath(ChatHelperActivity.this, uri));
                                                sendMessage(imageMessage, null);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                            // Closing the picker without a choice shows a
                                            // cancellation toast.
                                            toast("已取消");
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Appends the message to the list locally before the network send, so it shows at once;
     * compressImageFile is deleted only after a successful send, and callers pass null when they
     * have nothing to delete.
     */
    private void sendMessage(IMMessage imMessage, File compressImageFile) {
        int oldSize = mMsgList.size();
        // A divider goes in front of the very first message, or whenever the gap from the last
        // entry exceeds TEN_MINUTE. Example: last entry at 1,000 ms and new message at 602,000 ms
        // gives 601,000 > 600,000, so a divider is added; a gap of exactly 600,000 adds none.
        if (!mMsgList.isEmpty()) {
            if (imMessage.getTime() - mMsgList.get(mMsgList.size() - 1).getTime() > TEN_MINUTE) {
                mMsgList.add(mChatHandler.createTimeMessage(imMessage));
            }
        } else {//第一条消息
            mMsgList.add(mChatHandler.createTimeMessage(imMessage));
        }
        mMsgList.add(imMessage);
        // Adapter positions are treated as list index plus one, as notifyItemChanged(i + 1) also
        // assumes. Example: oldSize 5 with a divider added gives size 7 and notifies 2 items from
        // position 6.
        mListAdapter.notifyItemRangeInserted(oldSize + 1, mMsgList.size() - oldSize);
        LogUtilss.logi("wjkwjk", mMsgList.size() + "");
        // The false flag tells the SDK this is a first send, not a resend; the outcome arrives
        // asynchronously through the callback below.
        NIMClient.getService(MsgService.class).sendMessage(imMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtilss.logi("wjkwjk", "云信消息发送成功");
                // The input is cleared only after a successful text send, so failed text stays in
                // the box.
                if (imMessage.getMsgType() == MsgTypeEnum.text) {
                    mEkbar.getEtChat().setText("");
                }
                // Scrolling to mMsgList.size() targets the last adapter position under the
                // plus-one offset.
                mLayoutManager.scrollToPosition(mMsgList.size());
                // Only the voice path passes a file here, so the recorded audio is removed once
                // the SDK has accepted it; on failure or exception it is kept.
                if (compressImageFile != null) {
                    FileUtils.deleteFile2(compressImageFile);
                }
            }

            @Override
            public void onFailed(int code) {
                // A failed send leaves the message in the list; its displayed state changes only
                // if msgStatusObserver later reports a new status for its uuid.
                LogUtilss.logi("wjkwjk", "云信消息发送失败: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                // An exception without a message is neither logged nor shown.
                if (!StringHelper.isEmpty(exception.getMessage())) {
                    LogUtilss.logi("wjkwjk", "云信消息发送异常: " + exception.getMessage());
                    toast(exception.getMessage());
                }
            }
        });
    }

    /**
     * Resends a message that is already in the list, so nothing is appended or divided here;
     * unlike sendMessage, the file is deleted on every outcome.
     */
    private void sendRetransmissionMessage(IMMessage imMessage, File compressImageFile) {
        // The true flag marks this call to the SDK as a resend of an existing message.
        NIMClient.getService(MsgService.class).sendMessage(imMessage, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // The whole list is refreshed because the resent item's position is not tracked
                // here.
                mListAdapter.notifyDataSetChanged();
                LogUtilss.logi("wjkwjk", "云信消息重发成功");
                if (compressImageFile != null) {
                    FileUtils.deleteFile2(compressImageFile);
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtilss.logi("wjkwjk", "云信消息重发失败: " + code);
                // The file is cleaned up even when the resend fails, so a later retry through this
                // path would have no local copy to rely on.
                if (compressImageFile != null) {
                    FileUtils.deleteFile2(compressImageFile);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (compressImageFile != null) {
                    FileUtils.deleteFile2(compressImageFile);
                }
                if (!StringHelper.isEmpty(exception.getMessage())) {
                    LogUtilss.logi("wjkwjk", "云信消息重发异常: " + exception.getMessage());
                    toast(exception.getMessage());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the SDK which conversation is open while the screen is visible; onPause clears it
        // again.
        NIMClient.getService(MsgService.class).setChattingAccount(mChatSession.getChatAccount(), mChatSession.getSessionType());
        AudioPlayManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the chatting account to none so that no conversation counts as open while the
        // screen is in the background.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        AudioPlayManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering uses the exact observer instances registered in iniData, with false
        // instead of true.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mMsgReceiveObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(msgStatusObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(attachmentProgressObserver, false);
        AudioPlayManager.release();
        // Picture selector cache is kept until the screen is destroyed, since pending and failed
        // image sends still read the compressed copies.
        PictureCacheManager.deleteAllCacheDirFile(ChatHelperActivity.this);
    }

    private void onKeyboardFuncClose() {
        LogUtilss.logi("wjkwjk", "键盘关闭");
    }

    /**
     * Called by the voice button when recording finishes; the recorded file is passed on so that
     * sendMessage can delete it after a successful send.
     */
    public void audioFinishRecorder(float seconds, File file) {
        // The cast applies after the multiply, so 2.7 s becomes 2700 ms.
        IMMessage audioMessage = mChatHandler.createAudioMessage(file.getPath(), (long) (seconds * 1000));
        sendMessage(audioMessage, file);
    }

    public void ekbarOnSizeChanged(int w, int h, int oldw, int oldh) {
        // The size callback's dimensions are ignored; any resize simply triggers a scroll to the
        // end.
        scrollToBottom();
    }

    public View addChatFuncView() {
        mSimpleAppsGridView = new SimpleAppsGridView(ChatHelperActivity.this);
        mSimpleAppsGridView.getAppsAdapter().setOnItemClickListener(this::funcViewClick);
        return mSimpleAppsGridView;
    }

    /**
     * Grid position 0 opens the gallery with up to 9 images, position 1 opens the camera, and any
     * other position does nothing.
     */
    public void funcViewClick(View view, int pos) {
        switch (pos) {
            case 0:
                selectPicture(9);
                break;
            case 1:
                photograph();
                break;
        }
    }

    /**
     * Works like selectPicture but requests only the camera permission and takes a single captured
     * photo, which goes through the same compress-and-send path.
     */
    private void photograph() {
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // 进入相机
                            PictureSelector.create(ChatHelperActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .isCompress(true)
                                    .isEnableCrop(false)
                                    .minimumCompressSize(5120)
                                    .compressQuality(80)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> resultList) {
                                            // Only the first result is used, since the camera
                                            // returns one picture per capture.
                                            Uri uri = Uri.parse(resultList.get(0).getCompressPath());
                                            IMMessage imageMessage = mChatHandler.createImageMessage(UriUtils.getRealFilePath(ChatHelperActivity.this, uri));
                                            sendMessage(imageMessage, null);
                                        }

                                        @Override
                                        public void onCancel() {
                                            toast("已取消");
                                        }
                                    });
                        }
                    }
                });
    }

    public void onKeyboardFuncPop(int height) {
        scrollToBottom();
    }

    public void scrollToBottom() {
        // Targets the last adapter position under the plus-one offset; for example, a 10-entry
        // list scrolls to position 10.
        mLayoutManager.scrollToPosition(mMsgList.size());
    }

    /**
     * Handles the emoticon panel: the delete key removes text through SimpleCommonUtils, and a
     * picked EmoticonEntity has its content inserted at the cursor.
     */
    public EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            // The delete-key branch runs before the null check, so it works even when o is null.
            if (isDelBtn) {
                SimpleCommonUtils.delClick(mEkbar.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                String content = null;
                // Objects of any other type leave content null and are ignored by the empty check
                // that follows.
                if (o instanceof EmoticonEntity) {
                    content = ((EmoticonEntity) o).getContent();
                }

                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // The text is inserted at the selection start, so any selected text is kept and
                // the emoticon goes before it.
                int index = mEkbar.getEtChat().getSelectionStart();
                Editable editable = mEkbar.getEtChat().getText();
                editable.insert(index, content);
            }
        }
    };

    private void initListener() {
        mMsgReceiveObserver = new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> imMessages) {
                // Only the first message of the incoming batch decides whether a divider is
                // needed, and only when it belongs to this P2P chat; the rest of the batch is
                // never checked against the gap.
                if (mMsgList.isEmpty()) {
                    if (imMessages.get(0).getSessionType() == SessionTypeEnum.P2P && imMessages.get(0).getSessionId().equals(mChatSession.getChatAccount())) {
                        mMsgList.add(mChatHandler.createTimeMessage(imMessages.get(0)));
                    }
                } else {
                    IMMessage imMessage = mMsgList.get(mMsgList.size() - 1);
                    // Example: last entry at 5,000 ms and first incoming at 700,000 ms gives
                    // 695,000 > 600,000, so a divider goes in before the batch.
                    if (imMessages.get(0).getSessionType() == SessionTypeEnum.P2P && imMessages.get(0).getSessionId().equals(mChatSession.getChatAccount()) && imMessages.get(0).getTime() - imMessage.getTime() > TEN_MINUTE) {
                        mMsgList.add(mChatHandler.createTimeMessage(imMessages.get(0)));
                    }
                }
                // Counts how many messages in the batch belong to this chat; messages for other
                // sessions are dropped.
                int i = 0;
                for (IMMessage imMessage : imMessages) {
                    if (imMessage.getSessionType() == SessionTypeEnum.P2P && imMessage.getSessionId().equals(mChatSession.getChatAccount())) {
                        mMsgList.add(imMessage);
                        i++;
                    }
                }
                // If nothing in the batch matched, the adapter is not refreshed; a divider may
                // still have been added, and it will show on the next refresh.
                if (i > 0) {
                    mListAdapter.notifyDataSetChanged();
                    mLayoutManager.scrollToPosition(mMsgList.size());
                }
            }
        };
        // Applies SDK status updates to the list entry with the same uuid, changing the existing
        // object in place rather than replacing it.
        msgStatusObserver = new Observer<IMMessage>() {
            @Override
            public void onEvent(IMMessage imMessage) {
                // The search runs from the end, where recently sent messages sit, and stops at the
                // first match.
                for (int i = mMsgList.size() - 1; i >= 0; i--) {
                    // Entries with an empty uuid are skipped; loadMessage likewise steps past such
                    // an entry at the head when choosing an anchor.
                    if (!TextUtils.isEmpty(mMsgList.get(i).getUuid()) && mMsgList.get(i).getUuid().equals(imMessage.getUuid())) {
                        mMsgList.get(i).setStatus(imMessage.getStatus());
                        mMsgList.get(i).setAttachStatus(imMessage.getAttachStatus());
                        mListAdapter.notifyItemChanged(i + 1);
                        break;
                    }
                }
            }
        };
        // The progress observer is registered and unregistered like the others, but its handler
        // does nothing.
        attachmentProgressObserver = new Observer<AttachmentProgress>() {
            @Override
            public void onEvent(AttachmentProgress attachmentProgress) {

            }
        };
    }

    /**
     * Must run after createChatSession, because the adapter is built with mChatSession; it assumes
     * the RecyclerView already has a LinearLayoutManager set, since the cast would fail otherwise.
     */
    private void initMsgList() {
        mLayoutManager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
        mMsgList = new ArrayList<>();
        // The adapter receives mMsgList itself, which is why every change elsewhere is followed by
        // a notify call instead of a new list.
        mListAdapter = new MessageListAdapter(ChatHelperActivity.this, mMsgList, mChatSession, "", "");
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(RViewHolder holder, IMMessage imMessage) {
                switch (imMessage.getMsgType()) {
                    case image: {
                        // The viewer gets the full image path first; the thumbnail is added as a
                        // second entry only when the transfer has not finished.
                        List<String> showList = new ArrayList<>();
                        String path = ((ImageAttachment) imMessage.getAttachment()).getPath();
                        String thumbPath = ((ImageAttachment) imMessage.getAttachment()).getThumbPath();
                        showList.add(path);
                        // A transferred image with a known path opens the viewer with that single
                        // path; otherwise the viewer opens only if a thumbnail path exists, and
                        // nothing happens if neither condition holds.
                        if (imMessage.getAttachStatus() == AttachStatusEnum.transferred && !TextUtils.isEmpty(path)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 0);
                            bundle.putStringArrayList("data", (ArrayList<String>) showList);
                            PuppetFragmentContainerActivity.start(ChatHelperActivity.this, ViewPictureFragment.class.getName(), bundle);
                        } else {
                            if (!TextUtils.isEmpty(thumbPath)) {
                                showList.add(thumbPath);
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 0);
                                bundle.putStringArrayList("data", (ArrayList<String>) showList);
                                PuppetFragmentContainerActivity.start(ChatHelperActivity.this, ViewPictureFragment.class.getName(), bundle);
                            }
                        }
                    }
                    break;
                    case audio:
                        playAudio(holder, imMessage);
                        break;
                }
            }

            @Override
            public void onChildClick(View view, IMMessage imMessage) {
                int id = view.getId();
                // Only the retransmission icon inside an item reacts; clicks on other child views
                // are ignored.
                if (id == R.id.im_retransmission) {
                    sendRetransmissionMessage(imMessage, null);
                }
            }

            @Override
            public void onLongClick(View view, RViewHolder holder, IMMessage imMessage) {
                switch (imMessage.getMsgType()) {
                    case image:
                        toast("长按图片");
                        break;
                    case video:
                        break;
                    case audio:
                        toast("长按语音");
                        break;
                    case text:
                        // Text messages get a popup with copy and delete; image and audio messages
                        // only show a toast, and video and file messages do nothing.
                        List<ChatMsgFuncPop> funcPopList = new ArrayList<>();
                        ChatMsgFuncPop copyFunc = new ChatMsgFuncPop();
                        copyFunc.setType(ChatMsgFuncPop.COPY);
                        ChatMsgFuncPop deleteFunc = new ChatMsgFuncPop();
                        deleteFunc.setType(ChatMsgFuncPop.DELETE);
                        funcPopList.add(copyFunc);
                        funcPopList.add(deleteFunc);
                        if (!CollectionHelp.isNullOrEmpty(funcPopList)) {
                            showLongMsgItemPop(view, funcPopList).setSelectListener(type -> {
                                // The type is compared against the type values set above: 1
                                // copies the text, 5 deletes it from local history.
                                if (type == ChatMsgFuncPop.COPY) {
                                    if (!StringHelper.isEmpty(imMessage.getContent())) {
                                        boolean flag = StringHelper.copy(StringHelper.utf8ToString(imMessage.getContent()), ChatHelperActivity.this);
                                        if (flag)
                                            toast("已复制");
                                        else
                                            toast("复制失败");
                                    }
                                } else if (type == ChatMsgFuncPop.DELETE) {
                                    // Removes the message from the SDK's local history and then
                                    // from the list; the full refresh follows because the removed
                                    // position is not looked up.
                                    NIMClient.getService(MsgService.class).deleteChattingHistory(imMessage, false);
                                    mMsgList.remove(imMessage);
                                    mListAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case file:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mListAdapter);
    }

    /**
     * Builds and measures the popup before showing it, then positions it against the anchor by
     * where the anchor sits on screen. Example: on a 2000 px tall display, an anchor top at 1200
     * is past 1000, so the first variant with a -10 offset is used.
     */
    public ChatMsgLongPopup showLongMsgItemPop(View anchorView, List<ChatMsgFuncPop> funcPopList) {
        ChatMsgLongPopup chatMsgLongPopup = new ChatMsgLongPopup(funcPopList, ChatHelperActivity.this);
        chatMsgLongPopup.setContext(this).apply();
        chatMsgLongPopup.computeMeasureContentView();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // Compares the anchor's top on screen with half the display height to choose between the
        // two placements.
        if (location[1] > getResources().getDisplayMetrics().heightPixels / 2) {
            chatMsgLongPopup.showAtAnchorView(anchorView, 1, 0, 0, -10);
        } else {
            chatMsgLongPopup.showAtAnchorView(anchorView, 2, 0, 0, 10);
        }
        return chatMsgLongPopup;
    }

    /**
     * Toggles playback: a tap on the playing item stops it, while a tap on another item stops the
     * current one and starts the new one.
     */
    public void playAudio(final RViewHolder holder, final IMMessage message) {
        // mAudioPlayHandler is non-null here, because isAudioPlay only becomes true in onPlay,
        // which runs after the handler has been created below.
        if (isAudioPlay) {
            AudioPlayManager.pause();
            AudioPlayManager.release();
            mAudioPlayHandler.stopAnimTimer();
            isAudioPlay = false;
            // Matching uuids mean this tap only turns off the current playback, so the method
            // returns without starting anything.
            if (message.getUuid().equals(mPlayId)) {
                mPlayId = "";
                return;
            }
        }
        // The handler is created lazily on the first play attempt and reused afterwards.
        if (mAudioPlayHandler == null) {
            mAudioPlayHandler = new AudioPlayHandler();
        }
        final AudioAttachment audioAttachment = (AudioAttachment) message.getAttachment();
        // A missing attachment or an empty local path shows an error toast and starts nothing.
        if (audioAttachment == null || TextUtils.isEmpty(audioAttachment.getPath())) {
            toast("音频附件失效，播放失败！");
            return;
        }
        final ImageView iconView = holder.getImageView(R.id.iv_audio_sound);
        // The direction is passed to the animation so incoming and outgoing bubbles animate their
        // own icon style.
        final boolean isLeft = message.getDirect() == MsgDirectionEnum.In;
        final String audioFilePath = audioAttachment.getPath();
        AudioPlayManager.playAudio(ChatHelperActivity.this, audioFilePath, new AudioPlayManager.OnPlayAudioListener() {
            @Override
            public void onPlay() {
                isAudioPlay = true;
                // The playing id is recorded only once playback really starts; onComplete and
                // onError both clear it.
                mPlayId = message.getUuid();
                mAudioPlayHandler.startAudioAnim(iconView, isLeft);
            }

            @Override
            public void onComplete() {
                // Finishing normally resets the same state as a manual stop, so the next tap
                // starts fresh.
                isAudioPlay = false;
                mPlayId = "";
                mAudioPlayHandler.stopAnimTimer();
            }

            @Override
            public void onError(String error) {
                isAudioPlay = false;
                mPlayId = "";
                mAudioPlayHandler.stopAnimTimer();
                toast(error);
            }
        });
    }

    /**
     * Picks the anchor message for a history fetch; the results arrive in loadSuccess, which
     * prepends them.
     */
    private void loadMessage() {
        if (mMsgList.isEmpty()) {
            // An empty message stamped with the current time lets the handler fetch the most
            // recent history before now.
            IMMessage emptyMessage = MessageBuilder.createEmptyMessage(mChatSession.getSessionId(), mChatSession.getSessionType(), System.currentTimeMillis());
            mChatHandler.loadMessage(emptyMessage, this);
        } else {
            IMMessage imMessage = mMsgList.get(0);
            // When the head entry has no uuid, the next entry is used as the anchor instead; this
            // assumes a second entry exists.
            if (TextUtils.isEmpty(imMessage.getUuid())) {
                imMessage = mMsgList.get(1);
            }
            mChatHandler.loadMessage(imMessage, this);
        }
    }

    /**
     * Binds the screen to one fixed P2P session, using the same id for both the session id and the
     * chat account, which the observers compare incoming messages against.
     */
    private void createChatSession() {
        mChatSession = new ChatSession();
        mChatSession.setSessionId("10006487");
        mChatSession.setSessionType(SessionTypeEnum.P2P);
        mChatSession.setChatAccount("10006487");
        mChatHandler = new ChatMsgHandler(this, mChatSession);
    }

    /**
     * Puts the given id under the "targetId" extra before starting the screen; the plain overload
     * below passes no extra.
     */
    public static void start(Context context, String googs_id) {
        Intent intent = new Intent(context, ChatHelperActivity.class);
        intent.putExtra("targetId", googs_id);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChatHelperActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initImmersionBar() {
        // Dark status-bar text on matching status and navigation bar colours, with the content
        // fitted to the system windows.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .statusBarColor(R.color.color_F5F2FB)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void loadSuccess(List<IMMessage> msgList, IMMessage anchor) {
        // Loaded history is passed through dealLoadMessage and inserted at index 0, ahead of
        // everything already shown; an empty result changes nothing.
        if (!msgList.isEmpty()) {
            mMsgList.addAll(0, mChatHandler.dealLoadMessage(msgList, anchor));
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadFail(String errorStr) {
        // A failed load only shows the error text; the list is left as it is.
        toast(errorStr);
    }
}
