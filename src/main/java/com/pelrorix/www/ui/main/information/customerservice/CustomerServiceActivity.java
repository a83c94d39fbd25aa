/*
 * Runs a one-to-one chat screen with a single target account on the NetEase IM SDK. It shows text
 * (with emoticons), image and voice messages in one list. Setup builds the session, the adapter
 * and three SDK observers, which onDestroy unregisters again. Outgoing messages are appended to
 * mMsgList, with an optional time divider, before they are sent. Incoming ones are filtered to the
 * chat account and appended, status updates patch the matching entry by uuid, and older history is
 * paged in through ChatMsgHandler, which calls back loadSuccess or loadFail. The adapter has a
 * head view, so list index i is adapter position i + 1 throughout.
 */
package com.pelrorix.www.ui.main.information.customerservice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingEditActivity;
import com.pelrorix.www.databinding.ActivityCustomerserviceBinding;
import com.pelrorix.www.ui.main.mine.setpricr.SoftKeyBoardListener;
import com.pelrorix.www.ui.viewpicture.ViewPictureFragment;
import com.pelrorix.www.util.CollectionHelp;
import com.pelrorix.www.util.FileUtils;
import com.pelrorix.www.util.GlideEngine;
import com.pelrorix.www.util.JsonUtil;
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
 * Implements ChatMsgHandler.OnLoadMsgListener so that history pages come back through loadSuccess
 * and loadFail. mMsgList backs mListAdapter, and every change to it here is followed by a notify
 * call on the adapter.
 */
public class CustomerServiceActivity extends BaseViewBindingEditActivity<ActivityCustomerserviceBinding> implements ChatMsgHandler.OnLoadMsgListener {
    /**
     * 300000 ms is 5 × 60 × 1000. It is the gap threshold for inserting a time divider, used by
     * sendMessage and the receive observer.
     */
    private static final long FIVE_MINUTES = 300000;
    /**
     * True while the function panel (emoticons or apps) is up. onKeyboardFuncPop sets it,
     * onKeyboardFuncClose clears it, and the soft keyboard listener in iniData reads it.
     */
    private boolean isShow;
    private XhsEmoticonsKeyBoard mEkbar;
    private MsgRecyclerView recyclerView;
    /**
     * Messages and time dividers in display order, oldest first: history is prepended at index 0
     * and new messages are appended at the end.
     */
    List<IMMessage> mMsgList;
    private SimpleAppsGridView mSimpleAppsGridView;
    MessageListAdapter mListAdapter;
    private ChatSession mChatSession;
    private ChatMsgHandler mChatHandler;
    private LinearLayoutManager mLayoutManager;
    /**
     * isAudioPlay and mPlayId together track the clip in progress. Both are set in onPlay and
     * reset on completion, on error or by a second tap, which lets playAudio tell a stop tap from
     * a switch to another clip.
     */
    private boolean isAudioPlay = false;
    private AudioPlayHandler mAudioPlayHandler;
    private String mPlayId = "";
    private String title = "";
    private String mTargetId = "";
    /**
     * Avatar values for the two sides, read from the intent and handed to MessageListAdapter.
     */
    private String righthead = "";
    private String lefthead;
    private LinearLayout toolbar_left_item;
    private TextView toolbar_title;

    @Override
    protected void bindView() {
        toolbar_title = mViewBind.toolbarTitle;
        toolbar_title.setText(title);
        toolbar_left_item = mViewBind.toolbarLeft;
        toolbar_left_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEkbar = mViewBind.ekBar;
        recyclerView = mViewBind.recyclerView;
    }

    @Override
    protected void initParams() {
        // The extra keys match those written by start(Context, String, String, String, String).
        // start(Context) writes none, so getStringExtra returns null for each of them.
        mTargetId = getIntent().getStringExtra("targetId");
        title = getIntent().getStringExtra("title");
        righthead = getIntent().getStringExtra("chat_righthead");
        lefthead = getIntent().getStringExtra("chat_lefthead");
        // The target id serves as both session id and chat account, so without it no session can
        // be opened and the screen closes.
        if (StringHelper.isEmpty(mTargetId)) {
            toast("");
            finish();
        }
    }

    @Override
    protected void iniView(Bundle savedInstanceState) {
        // Order matters here. The session and ChatMsgHandler must exist before initMsgList builds
        // the adapter with mChatSession, and initListener must create the observers before they
        // are registered below, or null would be registered.
        initButtom();
        createChatSession(mTargetId);
        initMsgList();
        initListener();
        // The true flag registers each observer; onDestroy passes false with the same observer
        // objects to unregister them.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mMsgReceiveObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(mMsgStatusObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeMessageObserver, true);
    }

    @Override
    protected void iniData() {
        // Runs after the list exists. With an empty list this loads the newest page, anchored at
        // the current time.
        loadMessage();
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtilss.logi("wjkwjk","键盘打开");
                // When the soft keyboard opens while the function panel is up, the panel is hidden
                // so the two are not shown at once.
                if (isShow){
                    mEkbar.getLyKvml().hideAllFuncView();
                }
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtilss.logi("wjkwjk","键盘关闭");
            }
        });
    }

    private void initButtom() {
        //表情 设置
        SimpleCommonUtils.initEmoticonsEditText(mEkbar.getEtChat());
        // Emoticon taps go to emoticonClickListener, which edits the chat EditText at the caret.
        mEkbar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        // Adds the apps grid as the function view; its clicks are routed by position in
        // funcViewClick.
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

        // When the input box resizes, for example by growing to a second line, the list is
        // scrolled to the bottom.
        mEkbar.getEtChat().setOnSizeChangedListener(this::ekbarOnSizeChanged);
        // The send button reads the current text. The box is cleared only after a successful send,
        // in sendMessage.
        mEkbar.getBtnSend().setOnClickListener(view -> onSendBtnClick(mEkbar.getEtChat().getText().toString()));
        // A finished voice recording arrives with its length in seconds and its file, and is
        // handled by audioFinishRecorder.
        mEkbar.getBtnVoice().setAudioFinishRecorderListener(this::audioFinishRecorder);
        mEkbar.setOnMaxParentHeightChangeListener(this::ekbarMaxParentHeightChange);
    }

    /**
     * When isDelBtn is true the click acts as delete at the caret. Otherwise the emoticon text is
     * inserted at the selection start. A null item or an entity with empty content is ignored.
     */
    public EmoticonClickListener emoticonClickListener = (o, actionType, isDelBtn) -> {
        if (isDelBtn) {
            SimpleCommonUtils.delClick(mEkbar.getEtChat());
        } else {
            if (o == null) {
                return;
            }
            String content = null;
            if (o instanceof EmoticonEntity) {
                content = ((EmoticonEntity) o).getContent();
            }

            if (TextUtils.isEmpty(content)) {
                return;
            }
            int index = mEkbar.getEtChat().getSelectionStart();
            mEkbar.getEtChat().getText().insert(index, content);
        }
    };

    public void ekbarMaxParentHeightChange(int parentHeight){
        LogUtilss.logi("wjkwjk","123");
    }

    private void onSendBtnClick(String msg) {
        // ChatMsgHandler wraps the text into an IMMessage for this session, and it is sent with no
        // file to delete.
        IMMessage msgs = mChatHandler.createTextMessage(msg);
        sendMessage(msgs, null);
    }

    private void selectPicture(int countNumber) {
        // Both storage read and write are requested. The gallery opens only when all requested
        // permissions are granted, and countNumber caps the selection (9 from funcViewClick).
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // Images only, up to countNumber, with no camera entry, compressed at
                            // quality 80. The minimum compress size argument is 5 * 1024 = 5120.
                            PictureSelector.create(CustomerServiceActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(countNumber)
                                    .isCompress(true)
                                    .isCamera(false)
                                    .minimumCompressSize(5 * 1024)
                                    .compressQuality(80)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // Each picked image is sent as its own message in
                                            // selection order, so each may get its own time
                                            // divider. The compressed path is resolved to a real
                                            // file path, and no file is passed, so the compressed
                                            // copy stays until onDestroy clears the cache.
                                            if (!CollectionHelp.isNull(result)) {
                                                for (int i = 0; i < result.size(); i++) {
                                                    Uri imageUri = Uri.parse(result.get(i).getCompressPath());
                                                    IMMessage mMessage =
                                                            mChatHandler.createImageMessage(UriUtils.getRealFilePath(CustomerServiceActivity.this, imageUri));
                                                    sendMessage(mMessage, null);
                                                }
                                            }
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

    /**
     * Appends the message locally before sending, so it shows at once with its pending status. A
     * time divider comes first when the list is empty or the gap since the last item exceeds
     * FIVE_MINUTES. The file, if given, is deleted only after a successful send.
     */
    private void sendMessage(IMMessage message, File file) {
        // oldSize is captured before any add, so the notify range covers the divider and the
        // message. For example, with 4 entries and a divider, indices 4 and 5 are new, and
        // positions 5 and 6 are notified (count 2).
        int oldSize = mMsgList.size();
        if (!mMsgList.isEmpty()) {
            long lastTime = mMsgList.get(mMsgList.size() - 1).getTime();
            // The gap test is strict. A message exactly 300000 ms after the last entry gets no
            // divider; one at 300001 ms does.
            if (message.getTime() - lastTime > FIVE_MINUTES) {
                mMsgList.add(mChatHandler.createTimeMessage(message));
            }
        } else {
            mMsgList.add(mChatHandler.createTimeMessage(message));
        }
        mMsgList.add(message);
        // The new entries start at list index oldSize, which is adapter position oldSize + 1 because
        // of the head view.
        mListAdapter.notifyItemRangeInserted(oldSize + 1, mMsgList.size() - oldSize);
        LogUtilss.logi("wjkwjk",""+mMsgList.size());
        // The false flag marks a first send rather than a resend. Status changes during the send
        // reach mMsgStatusObserver, which redraws the row.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtilss.logi("wjkwjk","云信消息发送成功");
                // The input box is cleared on every successful text send.
                if (message.getMsgType() == MsgTypeEnum.text) {
                    mEkbar.getEtChat().setText("");
                }
                // Position mMsgList.size() is the last row because of the head view.
                mLayoutManager.scrollToPosition(mMsgList.size());
                // Only voice recordings pass a file here; text and image sends pass null.
                if (file != null) {
                    FileUtils.deleteFile2(file);
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtilss.logi("wjkwjk","云信消息发送失败: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                // An exception with no message is neither logged nor shown.
                if (!StringHelper.isEmpty(exception.getMessage())) {
                    LogUtilss.logi("wjkwjk","云信消息发送异常: " + exception.getMessage());
                    toast(exception.getMessage());
                }
            }
        });
    }

    /**
     * Resends a message that is already in the list, passing true as the resend flag, so nothing
     * is added to mMsgList, and on success the whole list is redrawn to show the new status.
     * Unlike sendMessage, the given file is deleted on success, failure and exception alike. The
     * only caller in this class, the retransmission button, passes null.
     */
    final void sendRetransmissionMessage(IMMessage message, File file) {
        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                mListAdapter.notifyDataSetChanged();
                LogUtilss.logi("wjkwjk","云信消息重发成功");
                if (file != null) {
                    FileUtils.deleteFile2(file);
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtilss.logi("wjkwjk","云信消息重发失败: " + code);
                if (file != null) {
                    FileUtils.deleteFile2(file);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (file != null) {
                    FileUtils.deleteFile2(file);
                }
                if (!StringHelper.isEmpty(exception.getMessage())) {
                    LogUtilss.logi("wjkwjk","云信消息重发异常: " + exception.getMessage());
                    toast(exception.getMessage());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the SDK which P2P account is on screen while this activity is in front; onPause
        // resets it to none.
        NIMClient.getService(MsgService.class).setChattingAccount(mChatSession.getChatAccount(), mChatSession.getSessionType());
        AudioPlayManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        // Audio is paused together with the screen and resumed in onResume.
        AudioPlayManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same three observer objects that iniView registered.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mMsgReceiveObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(mMsgStatusObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeMessageObserver, false);
        AudioPlayManager.release();
        // Picture selector cache is kept until the screen is destroyed, since pending and failed
        // image sends still read the compressed copies.
        PictureCacheManager.deleteAllCacheDirFile(CustomerServiceActivity.this);
    }

    private void onKeyboardFuncClose() {
        isShow = false;
    }

    public void audioFinishRecorder(float sec, File file) {
        // Seconds become milliseconds by truncation: 2.5 s gives 2500, and 1.2345 s gives 1234.
        // The file is passed so the recording is deleted once the send succeeds.
        IMMessage message = mChatHandler.createAudioMessage(file.getPath(), (long) (sec * 1000));
        sendMessage(message, file);
    }

    /**
     * Called by the input box on resize. It logs the old and new sizes and keeps the newest
     * message in view.
     */
    public void ekbarOnSizeChanged(int w, int h, int oldw, int oldh) {
        LogUtilss.logi("wjkwjk","聊天："+w+"XX"+h+"XX"+oldw+"XX"+oldh);
        scrollToBottom();
    }

    public View addChatFuncView() {
        // The grid is kept in mSimpleAppsGridView, and its item clicks are routed to funcViewClick
        // by position.
        mSimpleAppsGridView = new SimpleAppsGridView(this);
        mSimpleAppsGridView.getAppsAdapter().setOnItemClickListener(this::funcViewClick);
        return mSimpleAppsGridView;
    }

    public void funcViewClick(View view, int position) {
        // Position 0 opens the gallery for up to nine images and position 1 opens the camera.
        // Other positions do nothing.
        switch (position) {
            case 0:
                selectPicture(9);
                break;
            case 1:
                photograph();
                break;
        }
    }

    private void photograph() {
        // Only the camera permission is requested, and the camera opens only when it is granted.
        XXPermissions.with(this)
                // 申请单个权限
                .permission("android.permission.CAMERA")
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // A single capture with compression and no crop. The first result's
                            // compressed path is resolved and sent like a gallery pick, through
                            // sendMessage with no file.
                            PictureSelector.create(CustomerServiceActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .isCompress(true)
                                    .isEnableCrop(false)
                                    .minimumCompressSize(5 * 1024)
                                    .compressQuality(80)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {

                                            Uri imageUri = Uri.parse(result.get(0).getCompressPath());
                                            IMMessage mMessage =
                                                    mChatHandler.createImageMessage(UriUtils.getRealFilePath(CustomerServiceActivity.this, imageUri));
                                            sendMessage(mMessage, null);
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

    public void onKeyboardFuncPop(int keyboardHeight) {
        // Marks the panel as shown for the keyboard listener in iniData, and keeps the last
        // message visible above the panel.
        isShow = true;
        scrollToBottom();
    }

    public void scrollToBottom() {
        // With an empty list there is no row to scroll to, so nothing happens. Otherwise size() is
        // the last adapter position, because of the head view.
        if (!CollectionHelp.isNullOrEmpty(mMsgList)) {
            mLayoutManager.scrollToPosition(mMsgList.size());
        }
    }

    /**
     * Created in initListener, registered in iniView and unregistered in onDestroy.
     */
    private Observer<RevokeMsgNotification> revokeMessageObserver;

    private void initListener() {
        mMsgReceiveObserver = new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> imMessages) {
                // num counts the messages in the batch that belong to this chat. The list is only
                // redrawn when it is above zero.
                int num = 0;
                LogUtilss.logi("wjkwjk","消息接收到:"+JsonUtil.toJsonString(imMessages.get(0)));
                IMMessage lastMsg = null;
                // The divider decision looks only at the batch's first message, and only if it
                // belongs to this P2P account, so a batch led by another session adds no divider
                // even if later items match. With an empty list, a matching first message always
                // gets a divider. Otherwise it needs a gap above FIVE_MINUTES from the current
                // last entry.
                IMMessage firstMsg = imMessages.get(0);
                if (mMsgList.isEmpty()) {
                    if (firstMsg.getSessionType() == SessionTypeEnum.P2P && firstMsg.getSessionId().equals(mChatSession.getChatAccount())) {
                        mMsgList.add(mChatHandler.createTimeMessage(firstMsg));
                    }
                } else {
                    lastMsg = mMsgList.get(mMsgList.size() - 1);
                    if (firstMsg.getSessionType() == SessionTypeEnum.P2P && firstMsg.getSessionId().equals(mChatSession.getChatAccount()) &&
                            firstMsg.getTime() - lastMsg.getTime() > FIVE_MINUTES) {
                        mMsgList.add(mChatHandler.createTimeMessage(firstMsg));
                    }
                }
                // Messages from other accounts or non-P2P sessions are dropped, and matching ones
                // are appended in batch order.
                for (IMMessage message : imMessages) {
                    if (message.getSessionType() == SessionTypeEnum.P2P && message.getSessionId().equals(mChatSession.getChatAccount())) {
                        mMsgList.add(message);
                        num++;
                    }
                }
                if (num > 0) {
                    // The whole list is redrawn because a divider and several messages may have
                    // been added at once.
                    mListAdapter.notifyDataSetChanged();
                    mLayoutManager.scrollToPosition(mMsgList.size());
                }
            }
        };
        mMsgStatusObserver = new Observer<IMMessage>() {
            @Override
            public void onEvent(IMMessage message) {
                // Searches from the newest entry backwards and stops at the first uuid match.
                // Entries with an empty uuid are skipped.
                for (int i = mMsgList.size() - 1; i >= 0; i--) {
                    if (!TextUtils.isEmpty(mMsgList.get(i).getUuid()) && mMsgList.get(i).getUuid().equals(message.getUuid())) {
                        // Status and attachment status are copied onto the object held in the
                        // list, then only that row, at i + 1 for the head view, is redrawn.
                        mMsgList.get(i).setStatus(message.getStatus());
                        mMsgList.get(i).setAttachStatus(message.getAttachStatus());
                        mListAdapter.notifyItemChanged(i + 1);
                        break;
                    }
                }
            }
        };
        // Revocation notifications are only logged; the list is not changed.
        revokeMessageObserver = new Observer<RevokeMsgNotification>() {
            @Override
            public void onEvent(RevokeMsgNotification  message) {
                LogUtilss.logi("wjkwjk","撤回消息:"+message.getMessage());
                LogUtilss.logi("wjkwjk","撤回消息人:"+message.getRevokeAccount());
            }
        };
    }

    /**
     * Both are created in initListener before iniView registers them.
     */
    private Observer<List<IMMessage>> mMsgReceiveObserver;
    private Observer<IMMessage> mMsgStatusObserver;

    /**
     * 初始化消息列表
     */
    private void initMsgList() {
        // The RecyclerView must already carry a LinearLayoutManager. It is cast here, and every
        // later scroll call goes through it.
        mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mMsgList = new ArrayList<IMMessage>();

        mListAdapter = new MessageListAdapter(this, mMsgList, mChatSession,righthead,lefthead);
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, IMMessage message) {
                // Taps on audio rows toggle playback and taps on image rows open the picture
                // viewer. Other types are ignored.
                switch (message.getMsgType()) {
                    case audio:
                        playAudio(holder, message);
                        break;
                    case image:
                        List<String> photoList = new ArrayList<>();
                        String url = ((ImageAttachment) message.getAttachment()).getUrl();
                        String urlthumb = ((ImageAttachment) message.getAttachment()).getThumbUrl();
                        // The full url always goes first. When the attachment is transferred and
                        // the url is set, the url alone is shown. Otherwise, if a thumbnail url
                        // exists, it is appended as a second entry. If neither condition holds,
                        // nothing opens.
                        photoList.add(url);
                        //附件传输完成
                        if (message.getAttachStatus() == AttachStatusEnum.transferred && !TextUtils.isEmpty(url)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 0);
                            bundle.putStringArrayList("data", (ArrayList<String>) photoList);
                            PuppetFragmentContainerActivity.start(CustomerServiceActivity.this, ViewPictureFragment.class.getName(), bundle);
                            //附件未传输完成，追加缩略图
                        } else if (!TextUtils.isEmpty(urlthumb)) {
                            photoList.add(urlthumb);
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 0);
                            bundle.putStringArrayList("data", (ArrayList<String>) photoList);
                            PuppetFragmentContainerActivity.start(CustomerServiceActivity.this, ViewPictureFragment.class.getName(), bundle);
                        }
                        break;
                }
            }

            @Override
            public void onChildClick(View v, IMMessage message) {
                // Only the retransmission icon is handled. It resends the same message object with
                // no file.
                if (v.getId() == R.id.im_retransmission) {
                    sendRetransmissionMessage(message, null);
                }
            }

            @Override
            public void onLongClick(View v, RViewHolder holder, IMMessage message) {
                // The long-press menu depends on type and direction. Outgoing text offers copy
                // (1), revoke (2) and delete (5). Incoming text offers copy and delete. Outgoing
                // images offer revoke and delete. Incoming images offer delete only. The popup
                // reports the chosen entry's type value.
                switch (message.getMsgType()) {
                    case text:
                        if (message.getDirect() == MsgDirectionEnum.Out) {
                            List<ChatMsgFuncPop> funcPops = new ArrayList<>();
                            ChatMsgFuncPop msgFuncPop = new ChatMsgFuncPop();
                            msgFuncPop.setType(ChatMsgFuncPop.COPY);
                            ChatMsgFuncPop msgFuncPopBack = new ChatMsgFuncPop();
                            msgFuncPopBack.setType(ChatMsgFuncPop.WITHDRAW);
                            ChatMsgFuncPop msgFuncPopdelete = new ChatMsgFuncPop();
                            msgFuncPopdelete.setType(ChatMsgFuncPop.DELETE);
                            funcPops.add(msgFuncPop);
                            funcPops.add(msgFuncPopBack);
                            funcPops.add(msgFuncPopdelete);
                            if (!CollectionHelp.isNullOrEmpty(funcPops)) {
                                ChatMsgLongPopup longPopup = showLongMsgItemPop(v, funcPops);
                                longPopup.setSelectListener(type -> {
                                    if (type == ChatMsgFuncPop.COPY) {
                                        if (!StringHelper.isEmpty(message.getContent())) {
                                            // Content is passed through StringHelper.utf8ToString
                                            // before copying, and empty content shows no toast at
                                            // all.
                                            boolean iscopy = StringHelper.copy(StringHelper.utf8ToString(message.getContent()), CustomerServiceActivity.this);
                                            if (iscopy) {
                                                toast("已复制");
                                            } else {
                                                toast("复制失败");
                                            }
                                        }
                                    } else if (type == ChatMsgFuncPop.DELETE) {
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                        // The local record is deleted through the SDK. The row is
                                        // then dropped at its layout position minus one, which is
                                        // its index in mMsgList once the head view is counted out.
                                        mMsgList.remove(holder.getLayoutPosition() - 1);
                                        mListAdapter.notifyDataSetChanged();
                                    } else if (type == ChatMsgFuncPop.WITHDRAW) {
                                        // The revoke result arrives in onResult, where code 200
                                        // counts as success and any other code as failure.
                                        NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallbackWrapper<Void>() {
                                            @Override
                                            public void onResult(int code, Void result, Throwable exception) {
                                                // On a successful revoke, a local tip message is
                                                // saved in place of the original and does not raise
                                                // the unread count. It keeps the revoked message's
                                                // time.
                                                if (code == 200) {
                                                    toast("撤回成功");
                                                    LogUtilss.logi("wjkwjk", "撤回sessid:" + message.getSessionId());
                                                    IMMessage message1 = MessageBuilder
                                                            .createTipMessage(message.getSessionId(), SessionTypeEnum.P2P);
                                                    message1.setContent("您撤回了一条消息");
                                                    message1.setStatus(MsgStatusEnum.success);
                                                    CustomMessageConfig config = new CustomMessageConfig();
                                                    config.enableUnreadCount = false;
                                                    message1.setConfig(config);
                                                    NIMClient.getService(MsgService.class).saveMessageToLocalEx(message1, true, message.getTime());
                                                    // The original is removed by object, not by
                                                    // position. The tip saved above is not added to
                                                    // mMsgList here.
                                                    mMsgList.remove(message);
                                                    mListAdapter.notifyDataSetChanged();
                                                } else {
                                                    toast("消息撤回失败");
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        } else {
                            List<ChatMsgFuncPop> funcPops = new ArrayList<>();
                            ChatMsgFuncPop msgFuncPop = new ChatMsgFuncPop();
                            msgFuncPop.setType(ChatMsgFuncPop.COPY);
                            ChatMsgFuncPop msgFuncPopdelete = new ChatMsgFuncPop();
                            msgFuncPopdelete.setType(ChatMsgFuncPop.DELETE);
                            funcPops.add(msgFuncPop);
                            funcPops.add(msgFuncPopdelete);
                            if (!CollectionHelp.isNullOrEmpty(funcPops)) {
                                ChatMsgLongPopup longPopup = showLongMsgItemPop(v, funcPops);
                                longPopup.setSelectListener(type -> {
                                    if (type == ChatMsgFuncPop.DELETE) {
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                        mMsgList.remove(holder.getLayoutPosition() - 1);
                                        mListAdapter.notifyDataSetChanged();
                                    } else if (type == ChatMsgFuncPop.COPY) {
                                        if (!StringHelper.isEmpty(message.getContent())) {
                                            boolean iscopy = StringHelper.copy(StringHelper.utf8ToString(message.getContent()), CustomerServiceActivity.this);
                                            if (iscopy) {
                                                toast("已复制");
                                            } else {
                                                toast("复制失败");
                                            }
                                        }
                                    }
                                });
                            }
                        }
                        break;
                    case image:
                        if (message.getDirect() == MsgDirectionEnum.Out) {
                            List<ChatMsgFuncPop> funcPops = new ArrayList<>();
                            ChatMsgFuncPop msgFuncPopBack = new ChatMsgFuncPop();
                            msgFuncPopBack.setType(ChatMsgFuncPop.WITHDRAW);
                            ChatMsgFuncPop msgFuncPopdelete = new ChatMsgFuncPop();
                            msgFuncPopdelete.setType(ChatMsgFuncPop.DELETE);
                            funcPops.add(msgFuncPopBack);
                            funcPops.add(msgFuncPopdelete);
                            if (!CollectionHelp.isNullOrEmpty(funcPops)) {
                                ChatMsgLongPopup longPopup = showLongMsgItemPop(v, funcPops);
                                longPopup.setSelectListener(type -> {
                                    if (type == ChatMsgFuncPop.DELETE) {
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                        mMsgList.remove(holder.getLayoutPosition() - 1);
                                        mListAdapter.notifyDataSetChanged();
                                    } else if (type == ChatMsgFuncPop.WITHDRAW) {
                                        NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallbackWrapper<Void>() {
                                            @Override
                                            public void onResult(int code, Void result, Throwable exception) {
                                                if (code == 200) {
                                                    toast("撤回成功");
                                                    LogUtilss.logi("wjkwjk", "撤回sessid:" + message.getSessionId());
                                                    IMMessage message1 = MessageBuilder
                                                            .createTipMessage(message.getSessionId(), SessionTypeEnum.P2P);
                                                    message1.setContent("您撤回了一条消息");
                                                    message1.setStatus(MsgStatusEnum.success);
                                                    CustomMessageConfig config = new CustomMessageConfig();
                                                    config.enableUnreadCount = false;
                                                    message1.setConfig(config);
                                                    // As in the text case, the tip message keeps the
                                                    // revoked image's original time.
                                                    NIMClient.getService(MsgService.class).saveMessageToLocalEx(message1, true, message.getTime());
                                                    // Removed by object, as in the text branch.
                                                    mMsgList.remove(message);
                                                    mListAdapter.notifyDataSetChanged();
                                                } else {
                                                    toast("消息撤回失败");
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                            break;
                        } else {
                            List<ChatMsgFuncPop> funcPops = new ArrayList<>();
                            ChatMsgFuncPop msgFuncPopdelete = new ChatMsgFuncPop();
                            msgFuncPopdelete.setType(ChatMsgFuncPop.DELETE);
                            funcPops.add(msgFuncPopdelete);
                            if (!CollectionHelp.isNullOrEmpty(funcPops)) {
                                ChatMsgLongPopup longPopup = showLongMsgItemPop(v, funcPops);
                                longPopup.setSelectListener(type -> {
                                    if (type == ChatMsgFuncPop.DELETE) {
                                        // Incoming images can only be deleted, and deletion works
                                        // the same way as in the other branches.
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(message, false);
                                        mMsgList.remove(holder.getLayoutPosition() - 1);
                                        mListAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                        break;
                }

            }
        });
        recyclerView.setAdapter(mListAdapter);
        // Pulling at the top of the list loads the page before the current first message, through
        // loadMessage.
        recyclerView.setLoadingListener(new MsgRecyclerView.OnLoadingListener() {
            @Override
            public void loadPreMessage() {
                loadMessage();
            }
        });
    }


    public ChatMsgLongPopup showLongMsgItemPop(View anchorView, List<ChatMsgFuncPop> optionNames) {
        // The content view is measured before placement, and the anchor's top y on screen then
        // picks the side.
        ChatMsgLongPopup longPopup = new ChatMsgLongPopup(optionNames, this);
        longPopup.setContext(this).apply();
        longPopup.computeMeasureContentView();
        int[] anchorScreenLocation = new int[2];
        anchorView.getLocationOnScreen(anchorScreenLocation);
        // For example, on a 2000 px tall display the threshold is 1000. An item at y 1200 gets the
        // popup above it with a -10 offset, and an item at y 400 gets it below with +10.
        if (anchorScreenLocation[1] > getResources().getDisplayMetrics().heightPixels / 2) {
            //锚点在屏幕下半部分，弹窗显示在锚点上方
            longPopup.showAtAnchorView(anchorView, 1, 0, 0, -10);
        } else {
            //锚点在屏幕上半部分，弹窗显示在锚点下方
            longPopup.showAtAnchorView(anchorView, 2, 0, 0, 10);
        }
        return longPopup;
    }

    public void playAudio(final RViewHolder holder, final IMMessage message) {
        // A tap while something plays always stops it first. If the tapped message is the one
        // playing, the tap was a stop and the method returns; otherwise it goes on to play the new
        // clip. mAudioPlayHandler is non-null here, since isAudioPlay only becomes true in onPlay
        // after it was created.
        if (isAudioPlay) {
            AudioPlayManager.pause();
            AudioPlayManager.release();
            mAudioPlayHandler.stopAnimTimer();
            isAudioPlay = false;
            if (message.getUuid().equals(mPlayId)) {
                mPlayId = "";
                return;
            }
        }
        // Created on first use and then reused for every later clip.
        if (mAudioPlayHandler == null) {
            mAudioPlayHandler = new AudioPlayHandler();
        }
        AudioAttachment attachment = (AudioAttachment) message.getAttachment();
        // Playback needs a local path. A missing attachment or an empty path shows an error toast
        // and plays nothing.
        if (attachment == null || TextUtils.isEmpty(attachment.getPath())) {
            toast("音频附件失效，播放失败！");
            return;
        }
        final ImageView imageView = holder.getImageView(R.id.iv_audio_sound);
        final boolean isLeft = message.getDirect() == MsgDirectionEnum.In;
        AudioPlayManager.playAudio(this, attachment.getPath(), new AudioPlayManager.OnPlayAudioListener() {
            @Override
            public void onPlay() {
                // The playing state and uuid are set only once playback has started, and the sound
                // icon of the tapped row is animated, with incoming messages passed as isLeft.
                isAudioPlay = true;
                mPlayId = message.getUuid();
                mAudioPlayHandler.startAudioAnim(imageView, isLeft);
            }

            @Override
            public void onComplete() {
                isAudioPlay = false;
                mPlayId = "";
                mAudioPlayHandler.stopAnimTimer();
            }

            @Override
            public void onError(String message) {
                isAudioPlay = false;
                mPlayId = "";
                mAudioPlayHandler.stopAnimTimer();
                toast(message);
            }
        });
    }

    private void loadMessage() {
        IMMessage firstMessage;
        // With an empty list the anchor is an empty message at the current time, so the newest
        // page is loaded. With two or more entries, the first entry is the anchor, or the second
        // if the first has no uuid. A list of exactly one entry starts no load.
        if (mMsgList.isEmpty()) {
            firstMessage = MessageBuilder.createEmptyMessage(mChatSession.getSessionId(), mChatSession.getSessionType(), System.currentTimeMillis());
            mChatHandler.loadMessage(firstMessage, this);
        } else if (mMsgList.size() > 1) {
            firstMessage = mMsgList.get(0);
            if (TextUtils.isEmpty(firstMessage.getUuid())) {
                firstMessage = mMsgList.get(1);
            }
            mChatHandler.loadMessage(firstMessage, this);
        }
    }

    private void createChatSession(String targetId) {
        // Session id and chat account are both the target id, and the type is P2P. The receive
        // filter and onResume read getChatAccount. ChatMsgHandler is bound to this session and
        // builds the outgoing text, image, audio and time messages.
        mChatSession = new ChatSession();
        mChatSession.setSessionId(targetId);
        mChatSession.setSessionType(SessionTypeEnum.P2P);
        mChatSession.setChatAccount(targetId);
        mChatHandler = new ChatMsgHandler(this, mChatSession);
    }

    /**
     * 进入客服
     *
     * @param context
     * @param targetid
     */
    public static void start(Context context, String targetid, String title, String righthead, String lefthead) {
        // These extra keys must match the ones read in initParams.
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        intent.putExtra("targetId", targetid);
        intent.putExtra("title", title);
        intent.putExtra("chat_righthead", righthead);
        intent.putExtra("chat_lefthead", lefthead);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        // Starts the screen with no extras, so initParams finds no target id.
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        // Dark status bar icons over the light page colour, with content kept out of the system
        // bars by fitsSystemWindows.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .statusBarColor(R.color.color_F5F2FB)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void loadSuccess(List<IMMessage> result, IMMessage firstMessage) {
        // isFirstLoad is read before the page is added, so only the initial load jumps to the
        // newest message. Later pages are processed by ChatMsgHandler against the anchor and
        // prepended at index 0. An empty page leaves the list unchanged.
        recyclerView.hideHeadView();
        boolean isFirstLoad = mMsgList.isEmpty();
        if (!result.isEmpty()) {
            List<IMMessage> messages = mChatHandler.dealLoadMessage(result, firstMessage);
            mMsgList.addAll(0, messages);
            mListAdapter.notifyDataSetChanged();
        }
        if (isFirstLoad) {
            mLayoutManager.scrollToPosition(mMsgList.size());
        }
    }

    @Override
    public void loadFail(String msg) {
        // The error text from ChatMsgHandler is shown as a toast.
        toast(msg);
    }
}
