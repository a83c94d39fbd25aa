/*
 * Runs a one-to-one chat screen on the NIM instant messaging SDK. It loads history, sends text,
 * image and voice messages, and shows incoming ones in a RecyclerView. One shared list, mMsgList,
 * holds SDK messages plus locally built time dividers. The adapter renders that list, and the send
 * path, the three SDK observers and the history loader all change it. Adapter positions here run
 * one ahead of list indices, as the +1 and -1 offsets throughout show. Setup depends on order: the
 * session and handler must exist before the adapter is built, and the observers must be created
 * before they are registered.
 */
package com.pelrorix.www.ui.main.information.otherchat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.pelrorix.www.PuppetFragmentContainerActivity;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseViewBindingEditActivity;
import com.pelrorix.www.databinding.FragmentOtherchatBinding;
import com.pelrorix.www.ui.main.information.customerservice.AudioPlayHandler;
import com.pelrorix.www.ui.main.information.customerservice.AudioPlayManager;
import com.pelrorix.www.ui.main.information.customerservice.ChatMsgFuncPop;
import com.pelrorix.www.ui.main.information.customerservice.ChatMsgHandler;
import com.pelrorix.www.ui.main.information.customerservice.ChatMsgLongPopup;
import com.pelrorix.www.ui.main.information.customerservice.ChatSession;
import com.pelrorix.www.ui.main.information.customerservice.MessageListAdapter;
import com.pelrorix.www.ui.main.information.customerservice.MsgRecyclerView;
import com.pelrorix.www.ui.main.information.customerservice.OnItemClickListener;
import com.pelrorix.www.ui.main.information.customerservice.RViewHolder;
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
 * Implements ChatMsgHandler.OnLoadMsgListener so that history requests issued from loadMessage
 * report back through loadSuccess or loadFail.
 */
public class OtherChatActivity extends BaseViewBindingEditActivity<FragmentOtherchatBinding>
        implements ChatMsgHandler.OnLoadMsgListener {

    private MsgRecyclerView recyclerView;
    // Gap after which a time divider is inserted (5 minutes in milliseconds)
    private static final long FIVE_MINUTES = 5 * 60 * 1000;
    /**
     * List shared by reference with mListAdapter, kept oldest to newest. New messages are appended
     * at the end and older history is prepended at index 0. Every change must be followed by an
     * adapter notify call for the screen to match.
     */
    List<IMMessage> mMsgList;
    MessageListAdapter mListAdapter;

    /**
     * True while the keyboard's function panel is open. onKeyboardFuncPop sets it,
     * onKeyboardFuncClose clears it, and the soft-keyboard listener reads it.
     */
    private boolean isShow;

    private LinearLayoutManager mLayoutManager;

    private AudioPlayHandler mAudioPlayHandler;
    private ChatMsgHandler mChatHandler;
    private ChatSession mChatSession;

    /**
     * Targets mMsgList.size(), which under the one-item offset is the adapter position of the last
     * message; with 10 messages it scrolls to position 10. An empty or null list is left alone.
     */
    public void scrollToBottom() {
        if (!CollectionHelp.isNullOrEmpty(mMsgList)) {
            mLayoutManager.scrollToPosition(mMsgList.size());
        }
    }

    /**
     * Handles taps on the emoticon panel. The delete key is passed to SimpleCommonUtils.delClick,
     * and an EmoticonEntity's content is inserted as text. Any other object, null, or empty
     * content is ignored.
     */
    public EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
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
                // Inserts at the selection start rather than appending, so the emoticon lands
                // where the cursor is.
                int index = mEkbar.getEtChat().getSelectionStart();
                Editable editable = mEkbar.getEtChat().getText();
                editable.insert(index, content);
            }
        }
    };

    /**
     * SDK observers built in initListener. The same instances are registered in iniView and
     * unregistered in onDestroy, so they must not be replaced in between.
     */
    private Observer<List<IMMessage>> mMsgReceiveObserver;
    private Observer<IMMessage> mMsgStatusObserver;
    private Observer<RevokeMsgNotification> revokeMessageObserver;

    /**
     * Playback state for playAudio: isAudioPlay is true between onPlay and completion or error.
     * mPlayId holds the uuid of the playing message, or an empty string when nothing plays.
     */
    private boolean isAudioPlay = false;
    private String mPlayId = "";

    /**
     * Filled from intent extras in initParams; mTargetId serves as both the session id and the
     * chat account in createChatSession.
     */
    private String title = "", mTargetId = "";

    /**
     * Avatar values passed unchanged to MessageListAdapter for the right and left sides of the
     * conversation.
     */
    private String righthead = "";

    private String lefthead = "";

    private TextView toolbar_title, tv_xd;

    private ImageView toolbar_left_item;

    private SimpleAppsGridView mSimpleAppsGridView;

    private XhsEmoticonsKeyBoard mEkbar;

    /**
     * Caches views from the binding. The toolbar shows whatever title initParams has stored when
     * this runs, and the left toolbar item simply closes the screen.
     */
    @Override
    protected void bindView() {
        toolbar_title = mViewBind.toolbarTitle;
        toolbar_title.setText(title);

        toolbar_left_item = mViewBind.tvCancel;
        toolbar_left_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mEkbar = mViewBind.ekBar;
        recyclerView = mViewBind.recyclerView;

    }

    /**
     * Reads the four extras written by start(Context, String, String, String, String), using the
     * same keys.
     */
    @Override
    protected void initParams() {

        mTargetId = getIntent().getStringExtra("targetId");
        title = getIntent().getStringExtra("title");
        righthead = getIntent().getStringExtra("chat_righthead");
        lefthead = getIntent().getStringExtra("chat_lefthead");

        // A screen without a target account cannot build its session, so it closes. start(Context)
        // puts no extras and therefore always reaches this branch.
        if (StringHelper.isEmpty(mTargetId)) {
            toast("");
            finish();
        }
    }

    /**
     * Order matters here. The session and handler come before initMsgList because the adapter
     * takes mChatSession. initListener must run before the three observe calls, which would
     * otherwise register null fields.
     */
    @Override
    protected void iniView(Bundle savedInstanceState) {
        initButtom();
        createChatSession(mTargetId);
        initMsgList();
        initListener();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mMsgReceiveObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(mMsgStatusObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeMessageObserver, true);

    }

    /**
     * Starts the first history load, which needs mMsgList and mChatHandler from iniView. It also
     * listens for the soft keyboard so that the keyboard and the function panel are not both open.
     */
    @Override
    protected void iniData() {

        loadMessage();
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtilss.logi("wjkwjk", "\u952e\u76d8\u6253\u5f00");
                // The soft keyboard replaces an open function panel
                if (isShow) {
                    mEkbar.getLyKvml().hideAllFuncView();
                }
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtilss.logi("wjkwjk", "\u952e\u76d8\u5173\u95ed");
            }
        });

    }

    /**
     * Wires the emoticon keyboard: emoticon adapter, the extra function grid, panel open and close
     * callbacks, text send, voice recording and size-change hooks.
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

        // Any resize of the input box scrolls the list to its newest message, so growing text or
        // an opening panel does not hide it.
        mEkbar.getEtChat().setOnSizeChangedListener((w, h, oldw, oldh) -> ekbarOnSizeChanged(w, h, oldw, oldh));
        // Sends the field's raw text. The field is cleared only in the send success callback, so
        // text stays put if the send fails.
        mEkbar.getBtnSend().setOnClickListener(view -> onSendBtnClick(mEkbar.getEtChat().getText().toString()));
        // A finished voice recording arrives as a duration in seconds plus the recorded file and
        // is handed to audioFinishRecorder.
        mEkbar.getBtnVoice().setAudioFinishRecorderListener((seconds, filePath) -> audioFinishRecorder(seconds, filePath));
        mEkbar.setOnMaxParentHeightChangeListener(maxParentHeight -> ekbarMaxParentHeightChange(maxParentHeight));

    }

    public void ekbarMaxParentHeightChange(int maxParentHeight) {
        LogUtilss.logi("wjkwjk", "123");
    }

    /**
     * Builds a text message through ChatMsgHandler and sends it with no local file to delete.
     */
    private void onSendBtnClick(String msg) {
        IMMessage imMessage = mChatHandler.createTextMessage(msg);
        sendMessage(imMessage, null);
    }

    /**
     * Requests both storage permissions, then opens the gallery for images only, with up to
     * maxSelectNum picks, compression at quality 80, no camera tile and no cropping.
     */
    private void selectPicture(int maxSelectNum) {
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Proceeds only when every requested permission was granted; a partial
                        // grant opens nothing.
                        if (all) {
                            PictureSelector.create(OtherChatActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(maxSelectNum)
                                    .isCompress(true)
                                    .isCamera(false)
                                    .isEnableCrop(false)
                                    .minimumCompressSize(5 * 1024)
                                    .compressQuality(80)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {

                                            if (!com.pelrorix.www.util.CollectionHelp.isNull(result)) {

                                                for (int i = 0; i < result.size(); i++) {
                                                    // Uses the compressed copy's path, resolved to a
                                                    // real file path. Each image is sent as its own
                                                    // message in selection order, and null is passed so
                                                    // that no file is deleted afterwards.
                                                    Uri uri = Uri.parse(result.get(i).getCompressPath());
                                                    IMMessage imMessage = mChatHandler.createImageMessage(UriUtils.getRealFilePath(OtherChatActivity.this, uri));
                                                    sendMessage(imMessage, null);
                                                }

                                            }

                                        }

                                        @Override
                                        public void onCancel() {
                                            toast("\u5df2\u53d6\u6d88");
                                        }
                                    });

                        }
                    }
                });


    }

    /**
     * Appends the message locally first, so it shows with its pending status, then sends it.
     * localPath is deleted only after a successful send and stays on failure or exception.
     */
    private void sendMessage(IMMessage imMessage, final File localPath) {
        // oldSize is taken before any append so the insert notification can cover both the
        // optional divider and the message.
        int oldSize = this.mMsgList.size();
        // Insert a time divider before the first message or after a long gap
        if (!this.mMsgList.isEmpty()) {
            long curTime = imMessage.getTime();
            long lastTime = this.mMsgList.get(this.mMsgList.size() - 1).getTime();
            // The test is strict: the last item at 600000 ms and the new one at 960000 ms differ
            // by 360000, which is more than 300000, so a divider is added. A gap of exactly five
            // minutes adds none.
            if ((curTime - lastTime) > FIVE_MINUTES) {
                IMMessage timeMessage = mChatHandler.createTimeMessage(imMessage);
                this.mMsgList.add(timeMessage);
            }
        } else {
            IMMessage timeMessage = mChatHandler.createTimeMessage(imMessage);
            this.mMsgList.add(timeMessage);
        }
        this.mMsgList.add(imMessage);
        // Covers one or two new rows. With 10 items and a divider added the list grows to 12, so
        // rows are inserted from adapter position 11 with a count of 2.
        mListAdapter.notifyItemRangeInserted(oldSize + 1, mMsgList.size() - oldSize);

        LogUtilss.logi("wjkwjk", "" + this.mMsgList.size());
        // The false argument marks a first send, in contrast to sendRetransmissionMessage, which
        // passes true for a resend.
        NIMClient.getService(MsgService.class).sendMessage(imMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

                LogUtilss.logi("wjkwjk", "\u4e91\u4fe1\u6d88\u606f\u53d1\u9001\u6210\u529f");
                // Clearing here runs only for text sends.
                if (imMessage.getMsgType() == MsgTypeEnum.text) {
                    mEkbar.getEtChat().setText("");
                }
                // Scrolls to the newest row only on success; failures and exceptions only log,
                // plus a toast when the exception carries a message.
                mLayoutManager.scrollToPosition(mMsgList.size());
                if (localPath != null) {
                    FileUtils.deleteFile2(localPath);
                }

            }

            @Override
            public void onFailed(int code) {
                LogUtilss.logi("wjkwjk", "\u4e91\u4fe1\u6d88\u606f\u53d1\u9001\u5931\u8d25: " + code);
            }

            @Override
            public void onException(Throwable throwable) {
                if (!StringHelper.isEmpty(throwable.getMessage())) {
                    LogUtilss.logi("wjkwjk", "\u4e91\u4fe1\u6d88\u606f\u53d1\u9001\u5f02\u5e38: " + throwable.getMessage());
                    toast(throwable.getMessage());
                }
            }
        });

    }

    /**
     * Resends a message that is already in mMsgList. It is not appended again, and any given local
     * file is deleted whatever the outcome.
     */
    final void sendRetransmissionMessage(IMMessage imMessage, File localPath) {

        NIMClient.getService(MsgService.class).sendMessage(imMessage, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // The row already exists, so a full refresh redraws its changed status instead of
                // inserting anything.
                mListAdapter.notifyDataSetChanged();
                LogUtilss.logi("wjkwjk", "\u4e91\u4fe1\u6d88\u606f\u91cd\u53d1\u6210\u529f");
                if (localPath != null) {
                    FileUtils.deleteFile2(localPath);
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtilss.logi("wjkwjk", "\u4e91\u4fe1\u6d88\u606f\u91cd\u53d1\u5931\u8d25: " + code);
                if (localPath != null) {
                    FileUtils.deleteFile2(localPath);
                }
            }

            @Override
            public void onException(Throwable throwable) {
                if (localPath != null) {
                    FileUtils.deleteFile2(localPath);
                }
                if (!StringHelper.isEmpty(throwable.getMessage())) {
                    LogUtilss.logi("wjkwjk", "\u4e91\u4fe1\u6d88\u606f\u91cd\u53d1\u5f02\u5e38: " + throwable.getMessage());
                    toast(throwable.getMessage());
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the screen is in front, the SDK is told that this P2P account is the conversation
        // being viewed. onPause resets this to no account.
        NIMClient.getService(MsgService.class).setChattingAccount(mChatSession.getChatAccount(), mChatSession.getSessionType());
        AudioPlayManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        AudioPlayManager.pause();
    }

    /**
     * Unregisters the same observer instances registered in iniView by passing false, and releases
     * the audio player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mMsgReceiveObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(mMsgStatusObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeMessageObserver, false);
        AudioPlayManager.release();
        // Picture selector cache is kept until the screen is destroyed, since pending and failed
        // image sends still read the compressed copies.
        PictureCacheManager.deleteAllCacheDirFile(OtherChatActivity.this);
    }

    private void onKeyboardFuncClose() {
        this.isShow = false;
    }

    /**
     * The recorded file is passed to sendMessage, so it is deleted once the voice message is sent
     * successfully.
     */
    public void audioFinishRecorder(float seconds, File file) {
        // The cast applies after the multiplication, so 3.7 s becomes 3700 ms.
        IMMessage imMessage = mChatHandler.createAudioMessage(file.getPath(), (long) (seconds * 1000));
        sendMessage(imMessage, file);
    }

    /**
     * The input view's size callback; it logs the sizes and keeps the newest message in view.
     */
    public void ekbarOnSizeChanged(int w, int h, int oldw, int oldh) {
        LogUtilss.logi("wjkwjk", "\u804a\u5929\uff1a" + w + "XX" + h + "XX" + oldw + "XX" + oldh);
        scrollToBottom();
    }

    /**
     * Builds the extra function grid shown in the keyboard panel; item clicks go to funcViewClick
     * with their position.
     */
    public View addChatFuncView() {
        mSimpleAppsGridView = new SimpleAppsGridView(this);
        mSimpleAppsGridView.getAppsAdapter().setOnItemClickListener(this::funcViewClick);
        return mSimpleAppsGridView;
    }

    /**
     * Position 0 opens the gallery with a limit of 9 images and position 1 opens the camera; any
     * other position does nothing.
     */
    public void funcViewClick(View view, int position) {
        switch (position) {
            case 0:
                selectPicture(9);
                break;
            case 1:
                photograph();
            default:
                break;
        }

    }

    /**
     * Requests the camera permission and, only if it is granted, takes one photo through the
     * picture selector with the same compression settings as the gallery.
     */
    private void photograph() {

        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            PictureSelector.create(OtherChatActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .isCompress(true)
                                    .isEnableCrop(false)
                                    .minimumCompressSize(5 * 1024)
                                    .compressQuality(80)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // Only the first result is used, compressed and
                                            // resolved to a real path, then sent without a file to
                                            // delete.
                                            Uri uri = Uri.parse(result.get(0).getCompressPath());
                                            IMMessage imMessage = mChatHandler.createImageMessage(UriUtils.getRealFilePath(OtherChatActivity.this, uri));
                                            sendMessage(imMessage, null);
                                        }

                                        @Override
                                        public void onCancel() {
                                            toast("\u5df2\u53d6\u6d88");
                                        }
                                    });
                        }

                    }
                });


    }

    /**
     * Marks the panel as open and scrolls so the last message stays visible above the panel.
     */
    public void onKeyboardFuncPop(int height) {
        this.isShow = true;
        scrollToBottom();
    }

    /**
     * Creates the three observers but does not register them; iniView registers them right after
     * this runs.
     */
    private void initListener() {

        mMsgReceiveObserver = new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> imMessages) {
                // i counts the messages from this batch that belong to the current chat and
                // decides whether the adapter must be refreshed.
                int i = 0;
                LogUtilss.logi("wjkwjk", "\u6d88\u606f\u63a5\u6536\u5230:" + JsonUtil.toJsonString(imMessages.get(0)));
                // The divider decision looks only at the first message of the batch, and only when
                // that message is P2P and belongs to this chat account. An empty list always gets
                // a divider first.
                IMMessage data = imMessages.get(0);
                if (mMsgList.isEmpty()) {
                    if (data.getSessionType() == SessionTypeEnum.P2P
                            && data.getSessionId().equals(mChatSession.getChatAccount())) {
                        IMMessage timeMessage = mChatHandler.createTimeMessage(data);
                        mMsgList.add(timeMessage);
                    }
                } else {
                    IMMessage lastMsg = mMsgList.get(mMsgList.size() - 1);
                    if (data.getSessionType() == SessionTypeEnum.P2P
                            && data.getSessionId().equals(mChatSession.getChatAccount())
                            && (data.getTime() - lastMsg.getTime()) > FIVE_MINUTES) {
                        IMMessage timeMessage = mChatHandler.createTimeMessage(data);
                        mMsgList.add(timeMessage);
                    }
                }

                // Only keep P2P messages that belong to the current chat
                for (IMMessage message : imMessages) {
                    if (message.getSessionType() == SessionTypeEnum.P2P
                            && message.getSessionId().equals(mChatSession.getChatAccount())) {
                        mMsgList.add(message);
                        i++;
                    }
                }
                // A batch with nothing for this chat changes nothing. A divider is only added when
                // the first message matches, and that message is then accepted too, so i is at
                // least 1.
                if (i > 0) {
                    mListAdapter.notifyDataSetChanged();
                    mLayoutManager.scrollToPosition(mMsgList.size());
                }
            }
        };

        // Copies status and attachment status from the SDK's update onto the matching list entry,
        // matched by uuid.
        mMsgStatusObserver = new Observer<IMMessage>() {
            @Override
            public void onEvent(IMMessage imMessage) {
                // Scans from the newest end, where status updates for recent sends are found
                // first. Entries with an empty uuid, such as dividers, are skipped, and the loop
                // stops at the first match.
                for (int i = mMsgList.size() - 1; i >= 0; i--) {
                    if (!TextUtils.isEmpty(mMsgList.get(i).getUuid()) && mMsgList.get(i).getUuid().equals(imMessage.getUuid())) {
                        mMsgList.get(i).setStatus(imMessage.getStatus());
                        mMsgList.get(i).setAttachStatus(imMessage.getAttachStatus());
                        // Adds one to turn the list index into the adapter position.
                        mListAdapter.notifyItemChanged(i + 1);
                        break;
                    }
                }
            }
        };

        // Only logs the revoked message and the account that revoked it; mMsgList is left
        // unchanged here.
        revokeMessageObserver = new Observer<RevokeMsgNotification>() {
            @Override
            public void onEvent(RevokeMsgNotification revokeMsgNotification) {
                LogUtilss.logi("wjkwjk", "\u64a4\u56de\u6d88\u606f:" + revokeMsgNotification.getMessage());
                LogUtilss.logi("wjkwjk", "\u64a4\u56de\u6d88\u606f\u4eba:" + revokeMsgNotification.getRevokeAccount());

            }
        };
    }

    /**
     * Builds the list and adapter around the same mMsgList instance, sets click handling, and ties
     * pull-to-load to loadMessage.
     */
    private void initMsgList() {

        // The cast needs the RecyclerView to already have a LinearLayoutManager; mLayoutManager
        // backs every scroll call in this class.
        mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mMsgList = new ArrayList<>();
        mListAdapter = new MessageListAdapter(this, mMsgList, mChatSession, righthead, lefthead);
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, IMMessage imMessage) {
                // Taps on image rows open the picture viewer, taps on audio rows toggle playback,
                // and other types do nothing.
                switch (imMessage.getMsgType()) {
                    case image:
                        ArrayList<String> coverUrlList = new ArrayList<>();
                        String url = ((ImageAttachment) imMessage.getAttachment()).getUrl();
                        String thumbUrl = ((ImageAttachment) imMessage.getAttachment()).getThumbUrl();
                        coverUrlList.add(url);
                        // Prefer the original image once it is downloaded, otherwise fall back to the thumbnail
                        if (imMessage.getAttachStatus() == AttachStatusEnum.transferred && !TextUtils.isEmpty(url)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 0);
                            bundle.putStringArrayList("data", coverUrlList);
                            PuppetFragmentContainerActivity.start(OtherChatActivity.this,
                                    ViewPictureFragment.class.getName(), bundle);
                        } else if (!TextUtils.isEmpty(thumbUrl)) {
                            // In this branch the viewer gets the original URL first and the
                            // thumbnail second. If neither the transferred original nor a
                            // thumbnail is available, nothing opens.
                            coverUrlList.add(thumbUrl);
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 0);
                            bundle.putStringArrayList("data", coverUrlList);
                            PuppetFragmentContainerActivity.start(OtherChatActivity.this,
                                    ViewPictureFragment.class.getName(), bundle);
                        }
                        break;
                    case video:
                        break;
                    case audio:
                        playAudio(holder, imMessage);
                        break;
                    case location:
                        break;
                    case file:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onChildClick(View view, IMMessage imMessage) {
                // Only the resend icon reacts. The message is resent with no local file, so
                // nothing is deleted afterwards.
                if (view.getId() == R.id.im_retransmission) {
                    sendRetransmissionMessage(imMessage, null);
                }
            }

            @Override
            public void onLongClick(View view, RViewHolder holder, IMMessage imMessage) {

                // Popup item types: 1 = copy, 2 = revoke, 5 = delete
                switch (imMessage.getMsgType()) {
                    case image:
                        // Outgoing images offer revoke and delete; incoming images offer only
                        // delete.
                        if (imMessage.getDirect() == MsgDirectionEnum.Out) {
                            ArrayList<ChatMsgFuncPop> popList = new ArrayList<>();
                            ChatMsgFuncPop msgFuncPop_revoke = new ChatMsgFuncPop();
                            msgFuncPop_revoke.setType(ChatMsgFuncPop.WITHDRAW);
                            ChatMsgFuncPop msgFuncPop_delete = new ChatMsgFuncPop();
                            msgFuncPop_delete.setType(ChatMsgFuncPop.DELETE);
                            popList.add(msgFuncPop_revoke);
                            popList.add(msgFuncPop_delete);

                            if (!CollectionHelp.isNullOrEmpty(popList)) {
                                showLongMsgItemPop(view, popList).setSelectListener(selectType -> {

                                    if (selectType == ChatMsgFuncPop.DELETE) {
                                        // Deletes the message from local history, then removes the
                                        // row at its layout position minus one to match the list
                                        // index.
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(imMessage, false);
                                        mMsgList.remove(holder.getLayoutPosition() - 1);
                                        mListAdapter.notifyDataSetChanged();
                                    } else if (selectType == ChatMsgFuncPop.WITHDRAW) {
                                        NIMClient.getService(MsgService.class)
                                                .revokeMessage(imMessage)
                                                .setCallback(new RequestCallbackWrapper<Void>() {
                                                    @Override
                                                    public void onResult(int code, Void result, Throwable exception) {
                                                        // Only code 200 counts as a successful revoke; any
                                                        // other code just shows a failure toast.
                                                        if (code == 200) {
                                                            toast("\u64a4\u56de\u6210\u529f");
                                                            LogUtilss.logi("wjkwjk", "\u64a4\u56desessid:" + imMessage.getSessionId());
                                                            // Leave a local tip in place of the revoked message
                                                            IMMessage createTipMessage = MessageBuilder.createTipMessage(imMessage.getSessionId(), SessionTypeEnum.P2P);
                                                            createTipMessage.setContent("\u60a8\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f");
                                                            createTipMessage.setStatus(MsgStatusEnum.success);
                                                            CustomMessageConfig config = new CustomMessageConfig();
                                                            // Disables unread counting so the local tip does not
                                                            // count as an unread message.
                                                            config.enableUnreadCount = false;
                                                            createTipMessage.setConfig(config);
                                                            // Stored with the revoked message's own time so the
                                                            // tip takes that place in history. It is not added
                                                            // to mMsgList here.
                                                            NIMClient.getService(MsgService.class).saveMessageToLocalEx(createTipMessage, true, imMessage.getTime());
                                                            // Removes by object rather than by position; a time
                                                            // divider before the message stays in the list.
                                                            mMsgList.remove(imMessage);
                                                            mListAdapter.notifyDataSetChanged();
                                                        } else {
                                                            toast("\u6d88\u606f\u64a4\u56de\u5931\u8d25");
                                                        }
                                                    }
                                                });


                                    }
                                });
                            }


                        } else {
                            ArrayList<ChatMsgFuncPop> popList = new ArrayList<>();
                            ChatMsgFuncPop msgFuncPop_delete = new ChatMsgFuncPop();
                            msgFuncPop_delete.setType(ChatMsgFuncPop.DELETE);
                            popList.add(msgFuncPop_delete);
                            if (!CollectionHelp.isNullOrEmpty(popList)) {
                                showLongMsgItemPop(view, popList).setSelectListener(selectType -> {
                                    if (selectType == ChatMsgFuncPop.DELETE) {
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(imMessage, false);
                                        mMsgList.remove(holder.getLayoutPosition() - 1);
                                        mListAdapter.notifyDataSetChanged();
                                    }

                                });
                            }

                        }

                        break;
                    case text:
                        // Outgoing text offers copy, revoke and delete; incoming text, handled
                        // below, offers copy and delete.
                        if (imMessage.getDirect() == MsgDirectionEnum.Out) {
                            ArrayList<ChatMsgFuncPop> popList = new ArrayList<>();
                            ChatMsgFuncPop msgFuncPop = new ChatMsgFuncPop();
                            msgFuncPop.setType(ChatMsgFuncPop.COPY);
                            ChatMsgFuncPop msgFuncPop_revoke = new ChatMsgFuncPop();
                            msgFuncPop_revoke.setType(ChatMsgFuncPop.WITHDRAW);
                            ChatMsgFuncPop msgFuncPop_delete = new ChatMsgFuncPop();
                            msgFuncPop_delete.setType(ChatMsgFuncPop.DELETE);
                            popList.add(msgFuncPop);
                            popList.add(msgFuncPop_revoke);
                            popList.add(msgFuncPop_delete);
                            if (!CollectionHelp.isNullOrEmpty(popList)) {
                                showLongMsgItemPop(view, popList).setSelectListener(selectType -> {
                                    if (selectType == ChatMsgFuncPop.COPY) {
                                        if (!StringHelper.isEmpty(imMessage.getContent())) {
                                            // Runs the content through StringHelper.utf8ToString
                                            // before copying, and toasts based on the boolean
                                            // result; empty content does nothing.
                                            boolean isCopySuccess = StringHelper.copy(StringHelper.utf8ToString(imMessage.getContent()), OtherChatActivity.this);
                                            if (isCopySuccess) {
                                                toast("\u5df2\u590d\u5236");
                                            } else {
                                                toast("\u590d\u5236\u5931\u8d25");
                                            }
                                        }

                                    } else if (selectType == ChatMsgFuncPop.DELETE) {
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(imMessage, false);
                                        mMsgList.remove(holder.getLayoutPosition() - 1);
                                        mListAdapter.notifyDataSetChanged();
                                    } else if (selectType == ChatMsgFuncPop.WITHDRAW) {
                                        NIMClient.getService(MsgService.class)
                                                .revokeMessage(imMessage)
                                                .setCallback(new RequestCallbackWrapper<Void>() {
                                                    @Override
                                                    public void onResult(int code, Void result, Throwable exception) {
                                                        if (code == 200) {
                                                            toast("\u64a4\u56de\u6210\u529f");

                                                            LogUtilss.logi("wjkwjk", "\u64a4\u56desessid:" + imMessage.getSessionId());
                                                            IMMessage createTipMessage = MessageBuilder.createTipMessage(imMessage.getSessionId(), SessionTypeEnum.P2P);
                                                            createTipMessage.setContent("\u60a8\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f");
                                                            createTipMessage.setStatus(MsgStatusEnum.success);
                                                            CustomMessageConfig config = new CustomMessageConfig();
                                                            config.enableUnreadCount = false;
                                                            createTipMessage.setConfig(config);
                                                            NIMClient.getService(MsgService.class).saveMessageToLocalEx(createTipMessage, true, imMessage.getTime());
                                                            mMsgList.remove(imMessage);
                                                            mListAdapter.notifyDataSetChanged();
                                                        } else {
                                                            toast("\u6d88\u606f\u64a4\u56de\u5931\u8d25");
                                                        }
                                                    }
                                                });
                                    }
                                });
                            }


                        } else {
                            // Incoming text cannot be revoked, so only copy and delete are listed.
                            ArrayList<ChatMsgFuncPop> popList = new ArrayList<>();
                            ChatMsgFuncPop msgFuncPop = new ChatMsgFuncPop();
                            msgFuncPop.setType(ChatMsgFuncPop.COPY);
                            ChatMsgFuncPop msgFuncPop_delete = new ChatMsgFuncPop();
                            msgFuncPop_delete.setType(ChatMsgFuncPop.DELETE);
                            popList.add(msgFuncPop);
                            popList.add(msgFuncPop_delete);
                            if (!CollectionHelp.isNullOrEmpty(popList)) {
                                showLongMsgItemPop(view, popList).setSelectListener(selectType -> {
                                    if (selectType == ChatMsgFuncPop.DELETE) {
                                        NIMClient.getService(MsgService.class).deleteChattingHistory(imMessage, false);
                                        mMsgList.remove(holder.getLayoutPosition() - 1);
                                        mListAdapter.notifyDataSetChanged();
                                    } else if (selectType == ChatMsgFuncPop.COPY) {
                                        if (!StringHelper.isEmpty(imMessage.getContent())) {
                                            boolean isCopySuccess = StringHelper.copy(StringHelper.utf8ToString(imMessage.getContent()), OtherChatActivity.this);
                                            if (isCopySuccess) {
                                                toast("\u5df2\u590d\u5236");
                                            } else {
                                                toast("\u590d\u5236\u5931\u8d25");
                                            }
                                        }

                                    }

                                });
                            }

                        }
                        break;
                    // These message types show no long-press menu.
                    case avchat:
                        break;
                    case audio:
                        break;
                    case custom:
                        break;
                    case video:
                        break;
                    case location:
                        break;
                    case notification:
                        break;
                    case tip:

                        break;
                    case robot:
                        break;
                    case file:
                        break;

                }
            }
        });
        recyclerView.setAdapter(mListAdapter);
        // Pulling at the top asks for older messages; loadSuccess then hides the head view.
        recyclerView.setLoadingListener(new MsgRecyclerView.OnLoadingListener() {
            @Override
            public void loadPreMessage() {
                loadMessage();
            }
        });
    }

    /**
     * Builds and measures the popup before placing it, so its size is known. The popup is returned
     * so callers can attach their selection listener.
     */
    public ChatMsgLongPopup showLongMsgItemPop(View anchorView, List<ChatMsgFuncPop> data) {

        ChatMsgLongPopup chatMsgLongPopup = new ChatMsgLongPopup(data, this);
        chatMsgLongPopup.setContext(this).apply();
        chatMsgLongPopup.computeMeasureContentView();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // Show above the anchor in the lower half of the screen, below it otherwise
        if (location[1] > getResources().getDisplayMetrics().heightPixels / 2) {
            chatMsgLongPopup.showAtAnchorView(anchorView, 1, 0, 0, -10);
        } else {
            chatMsgLongPopup.showAtAnchorView(anchorView, 2, 0, 0, 10);
        }

        return chatMsgLongPopup;
    }


    /**
     * Toggles voice playback. Only one clip plays at a time, and tapping the playing row stops it
     * without restarting.
     */
    public void playAudio(final RViewHolder holder, final IMMessage imMessage) {
        if (isAudioPlay) {
            AudioPlayManager.pause();
            AudioPlayManager.release();
            mAudioPlayHandler.stopAnimTimer();
            isAudioPlay = false;
            // Any clip that is playing is stopped first. If the tapped message is that clip,
            // playback ends here; otherwise the new clip starts below.
            if (imMessage.getUuid().equals(mPlayId)) {
                // Tapping the playing message again only stops it
                mPlayId = "";
                return;
            }
        }
        // The handler is created on first use and reused; it drives the sound icon animation.
        if (mAudioPlayHandler == null) {
            mAudioPlayHandler = new AudioPlayHandler();
        }
        AudioAttachment attachment = (AudioAttachment) imMessage.getAttachment();
        // Plays from the attachment's local path. A missing attachment or empty path shows a toast
        // instead.
        if (attachment != null && !TextUtils.isEmpty(attachment.getPath())) {
            final ImageView imageView = holder.getImageView(R.id.iv_audio_sound);
            // Incoming messages use the left-side animation.
            final boolean isLeft = imMessage.getDirect() == MsgDirectionEnum.In;
            AudioPlayManager.playAudio(this, attachment.getPath(), new AudioPlayManager.OnPlayAudioListener() {
                @Override
                public void onPlay() {
                    isAudioPlay = true;
                    mPlayId = imMessage.getUuid();
                    mAudioPlayHandler.startAudioAnim(imageView, isLeft);
                }

                @Override
                public void onComplete() {
                    isAudioPlay = false;
                    mPlayId = "";
                    mAudioPlayHandler.stopAnimTimer();
                }

                @Override
                public void onError(String msg) {
                    isAudioPlay = false;
                    mPlayId = "";
                    mAudioPlayHandler.stopAnimTimer();
                    toast(msg);
                }
            });
        } else {
            toast("\u97f3\u9891\u9644\u4ef6\u5931\u6548\uff0c\u64ad\u653e\u5931\u8d25\uff01");
        }
    }


    /**
     * Requests history older than an anchor. An empty list uses an empty message stamped with the
     * current time. A list of exactly one item requests nothing.
     */
    private void loadMessage() {
        if (mMsgList.isEmpty()) {
            IMMessage anchorMessage = MessageBuilder.createEmptyMessage(mChatSession.getSessionId(), mChatSession.getSessionType(), System.currentTimeMillis());
            mChatHandler.loadMessage(anchorMessage, this);
        } else if (mMsgList.size() > 1) {
            // The first item may be a time divider without uuid
            IMMessage anchorMessage = mMsgList.get(0);
            if (TextUtils.isEmpty(anchorMessage.getUuid())) {
                anchorMessage = mMsgList.get(1);
            }
            // Given a list [divider, A, B], the divider has no uuid, so A becomes the anchor and
            // older messages are loaded before it.
            mChatHandler.loadMessage(anchorMessage, this);
        }
    }

    /**
     * Builds the P2P session for the target account and the handler that creates messages and
     * loads history for it; both must exist before initMsgList.
     */
    private void createChatSession(String mTargetId) {
        mChatSession = new ChatSession();
        mChatSession.setSessionId(mTargetId);
        mChatSession.setSessionType(SessionTypeEnum.P2P);
        mChatSession.setChatAccount(mTargetId);
        mChatHandler = new ChatMsgHandler(this, mChatSession);
    }

    @Override
    public void loadSuccess(List<IMMessage> data, IMMessage anchor) {
        recyclerView.hideHeadView();
        // Computed before prepending. Only the first load, into an empty list, jumps to the newest
        // row, while later pull-to-load calls keep the position.
        boolean refresh = mMsgList.isEmpty();
        if (!data.isEmpty()) {
            // Results processed by dealLoadMessage are placed in front of the current items,
            // keeping oldest-first order.
            mMsgList.addAll(0, mChatHandler.dealLoadMessage(data, anchor));
            mListAdapter.notifyDataSetChanged();
        }
        if (refresh) {
            mLayoutManager.scrollToPosition(mMsgList.size());
        }
    }

    @Override
    public void loadFail(String msg) {
        toast(msg);
    }

    /**
     * Opens the chat with the extras that initParams reads back under the same keys.
     */
    public static void start(Context context, String targetId, String title, String chat_righthead, String chat_lefthead) {
        Intent intent = new Intent(context, OtherChatActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("title", title);
        intent.putExtra("chat_righthead", chat_righthead);
        intent.putExtra("chat_lefthead", chat_lefthead);
        context.startActivity(intent);
    }

    /**
     * Puts no extras, so initParams finds no target account and closes the screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OtherChatActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses dark status bar icons, matching status and navigation bar colours, and fits the layout
     * to the system windows.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarColor(R.color.color_F5F2FB)
                .statusBarColor(R.color.color_F5F2FB)
                .fitsSystemWindows(true).init();
    }
}
