/*
 * Drives the chat screens end to end under Robolectric, with one or two NimRelay peers on the
 * other side of each conversation. Each test makes its accounts through inherited helpers and logs
 * the app account in. It then opens a chat, the conversation list or MainActivity, and logs into
 * IM next to the peers. Every test that uses IM waits until the app client and each peer report
 * LOGINED before acting. A finally block then logs them all out, so a failing assertion does not
 * leave sessions open for the next test. The result helper turns asynchronous relay calls into
 * values. Rows are reached by climbing from a matched text view up to the RecyclerView's direct
 * child.
 */
package com.pelrorix.www.ui.main.information.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.MsgSearchOption;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimRelay;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.im.ImUtils;
import com.pelrorix.www.ui.OrderScreens;
import com.pelrorix.www.ui.main.MainActivity;
import com.pelrorix.www.ui.main.information.RefreshMessageEvent;
import com.pelrorix.www.ui.main.information.customerservice.AudioPlayManager;
import com.pelrorix.www.ui.main.information.otherchat.Fragment_OtherChat;
import com.pelrorix.www.widget.keyboard.XhsEmoticonsKeyBoard;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** E jobs: chat with a second account acting as the peer through its own relay. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends OrderScreens {

    @Test
    public void sendTextAndSeeReply() {
        // The consultant's account is driven by the relay; me is the account the app runs as.
        JSONObject waiter = consultant("聊天顾问", true), me = user("聊天用户");
        NimRelay peer = peer(waiter);
        List<IMMessage> atPeer = new ArrayList<>();
        List<RevokeMsgNotification> revokes = new ArrayList<>();
        // Both observers are registered before the app logs in or sends anything, so no incoming
        // message or revoke can arrive unseen; the awaits below poll these lists.
        peer.observeReceiveMessage(atPeer::addAll, true);
        peer.observeRevokeMessage(revokes::add, true);
        logIn(me);
        Bundle args = new Bundle();
        args.putString("targetId", String.valueOf(id(waiter)));
        args.putString("title", waiter.getString("nickname"));
        Activity chat = open(Fragment_OtherChat.class, args);
        // Waiting for the peer's nickname in the title shows the chat has read its arguments
        // before IM login starts.
        await(() -> shows(chat.getWindow().getDecorView(), waiter.getString("nickname")));
        idleFor(1000);
        ImUtils.getInstance().loginIM(chat, (BaseActivity) chat, String.valueOf(id(me)), me.getString("yxToken"));
        try {
            // Both ends must be online before sending; otherwise the peer could miss the message
            // the test waits for.
            await(() -> NIMClient.getStatus() == StatusCode.LOGINED && peer.status == StatusCode.LOGINED);
            XhsEmoticonsKeyBoard kb = keyboard(chat.getWindow().getDecorView());
            kb.getEtChat().setText("你好，顾问");
            // The peer must get exactly the typed text as an incoming message whose sender is the
            // app account's id.
            tap(kb.getBtnSend());
            await(() -> !atPeer.isEmpty());
            assertEquals("你好，顾问", atPeer.get(0).getContent());
            assertEquals(MsgDirectionEnum.In, atPeer.get(0).getDirect());
            assertEquals(String.valueOf(id(me)), atPeer.get(0).getFromAccount());
            await(() -> shows(chat.getWindow().getDecorView(), "你好，顾问"));

            // The reply is addressed to the app account's id as a P2P text, so it lands in the
            // open chat without any refresh.
            peer.sendMessage(MessageBuilder.createTextMessage(String.valueOf(id(me)), SessionTypeEnum.P2P, "你好，我在"), false);
            await(() -> shows(chat.getWindow().getDecorView(), "你好，我在"));

            RecyclerView rows = chat.findViewById(R.id.recyclerView);
            longPress(rows, "你好，我在", "复制");
            awaitToast("已复制");
            // Revoking the app's own message must replace its row with the revoke notice and fire
            // the peer's revoke observer.
            longPress(rows, "你好，顾问", "撤回");
            awaitToast("撤回成功");
            await(() -> shows(rows, "您撤回了一条消息") && !shows(rows, "你好，顾问") && !revokes.isEmpty());
            // Comparing uuids ties the revoke to the exact message the peer received, not just to
            // any revoke.
            assertEquals(atPeer.get(0).getUuid(), revokes.get(0).getMessage().getUuid());
        } finally {
            // Logging out here, even after a failed assertion, keeps the IM session from leaking
            // into the next test.
            ImUtils.getInstance().loginout();
            peer.logout();
        }
    }

    @Test
    public void conversationListShowsUnread() {
        JSONObject waiter = consultant("会话顾问", true), me = user("会话用户");
        NimRelay peer = peer(waiter);
        logIn(me);
        // The host activity is opened with empty arguments; the list needs no target.
        Activity list = open(MessageFragment.class, new Bundle());
        ImUtils.getInstance().loginIM(list, (BaseActivity) list, String.valueOf(id(me)), me.getString("yxToken"));
        try {
            await(() -> NIMClient.getStatus() == StatusCode.LOGINED && peer.status == StatusCode.LOGINED);
            peer.sendMessage(MessageBuilder.createTextMessage(String.valueOf(id(me)), SessionTypeEnum.P2P, "在吗"), false);
            peer.sendMessage(MessageBuilder.createTextMessage(String.valueOf(id(me)), SessionTypeEnum.P2P, "想和你聊聊"), false);
            MessageFragment f = shown(list, MessageFragment.class);
            RecyclerView rv = list.findViewById(R.id.recyclerView);
            // Each poll calls onRefresh and idles 300 ms, so every check sees a freshly loaded
            // list. It passes once the later text and the count 2 both show.
            await(() -> {
                f.onRefresh();
                idleFor(300);
                return shows(rv, "想和你聊聊") && shows(rv, "2");
            });
            View row = find(rv, "想和你聊聊");
            // Climbing to the direct child of the list makes the txt_noread lookup below read this
            // conversation's badge and not another row's.
            while (row.getParent() != rv) {
                row = (View) row.getParent();
            }
            // Two texts from the same peer make one row with an unread count of 2.
            assertEquals("2", ((TextView) row.findViewById(R.id.txt_noread)).getText().toString());
        } finally {
            ImUtils.getInstance().loginout();
            peer.logout();
        }
    }

    /** Logged in while IM is not: a refresh of the chat list has nothing to load and stops its spinner. */
    @Test
    public void conversationListRefreshStopsWithoutIm() {
        logIn(user("未连云信用户"));
        Activity list = open(MessageFragment.class, new Bundle());
        MessageFragment f = shown(list, MessageFragment.class);
        f.onRefresh();
        // Idling runs the posted work so whatever ends the refresh has run before the spinner is
        // checked.
        idle();
        assertFalse(((SwipeRefreshLayout) list.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    /** The bottom 消息 badge: the chats' unread plus the server's unread notices, also when a resume and a refresh event overlap. */
    @Test
    public void mainTabBadgeSumsChatAndNotices() {
        JSONObject a = user("角标甲"), b = user("角标乙"), me = user("角标用户");
        NimRelay peerA = peer(a), peerB = peer(b);
        // This warning gives the account its unread server notice. With 2 + 1 chat messages the
        // badge should read 3 + 1 = 4.
        call("/admin/warn/" + id(me), null, new JSONObject());
        logIn(me);
        // setup drives the activity through create, start and resume, so the loop below can pause
        // and resume it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ImUtils.getInstance().loginIM(main.get(), main.get(), String.valueOf(id(me)), me.getString("yxToken"));
        try {
            await(() -> NIMClient.getStatus() == StatusCode.LOGINED && peerA.status == StatusCode.LOGINED && peerB.status == StatusCode.LOGINED);
            String to = String.valueOf(id(me));
            peerA.sendMessage(MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, "一"), false);
            peerA.sendMessage(MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, "二"), false);
            peerB.sendMessage(MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, "三"), false);
            // The badge is read only after the relay's recent contacts sum to 3 unread (2 from A,
            // 1 from B); otherwise an early refresh could show a smaller, correct-for-its-time
            // value.
            await(() -> result(NIMClient.getService(MsgService.class).queryRecentContacts()).stream().mapToInt(RecentContact::getUnreadCount).sum() == 3);
            TextView badge = main.get().findViewById(R.id.ll_msg).findViewById(R.id.txt_noread);
            // Each round overlaps a resume-triggered refresh with an EventBus refresh. Three
            // rounds check that repeated overlap never leaves a doubled or partial sum.
            for (int i = 0; i < 3; i++) {
                main.pause().resume();
                EventBus.getDefault().post(new RefreshMessageEvent());
                // A fixed window is used instead of await because "4" could show before the second
                // refresh lands. Checking only at the end catches a late overwrite.
                long end = System.currentTimeMillis() + 1500; // both refreshes answer
                while (System.currentTimeMillis() < end) {
                    idleFor(50);
                }
                assertEquals("4", badge.getText().toString());
            }
        } finally {
            ImUtils.getInstance().loginout();
            peerA.logout();
            peerB.logout();
        }
    }

    /** Long-press menu of the list: pin moves the older chat on top (the relay keeps the tag), unpin undoes it, delete drops it. */
    @Test
    public void conversationPinAndDelete() {
        // Peer A writes first and so owns the older conversation; peer B's later message puts B's
        // row on top before any pin.
        JSONObject a = consultant("置顶顾问", true), b = consultant("后来顾问", true), me = user("置顶用户");
        NimRelay peerA = peer(a), peerB = peer(b);
        logIn(me);
        Activity list = open(MessageFragment.class, new Bundle());
        ImUtils.getInstance().loginIM(list, (BaseActivity) list, String.valueOf(id(me)), me.getString("yxToken"));
        try {
            await(() -> NIMClient.getStatus() == StatusCode.LOGINED && peerA.status == StatusCode.LOGINED && peerB.status == StatusCode.LOGINED);
            String to = String.valueOf(id(me)), older = String.valueOf(id(a));
            MessageFragment f = shown(list, MessageFragment.class);
            RecyclerView rv = list.findViewById(R.id.recyclerView);
            peerA.sendMessage(MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, "早些的话"), false);
            // Waiting for the first message before the second keeps their timestamps in a known
            // order.
            await(() -> { f.onRefresh(); idleFor(300); return shows(rv, "早些的话"); });
            peerB.sendMessage(MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, "后来的话"), false);
            // Newest first: row 0 must be the later message and row 1 the older one.
            await(() -> { f.onRefresh(); idleFor(300); return shows(rv.getChildAt(0), "后来的话") && shows(rv.getChildAt(1), "早些的话"); });

            menu(rv, "早些的话", "置顶该聊天");
            await(() -> shows(rv.getChildAt(0), "早些的话") && shows(rv.getChildAt(1), "后来的话"));
            // The tag is read back from the app's recent contacts: 1 while pinned, 0 after
            // unpinning, and -1 once the conversation is gone.
            assertEquals(1, tag(older));
            menu(rv, "早些的话", "取消置顶");
            await(() -> shows(rv.getChildAt(0), "后来的话") && shows(rv.getChildAt(1), "早些的话"));
            assertEquals(0, tag(older));

            // Exactly one stored message before the delete; the empty search at the end shows the
            // delete also removes the history, not just the row.
            assertEquals(1, result(NIMClient.getService(MsgService.class).searchMessage(SessionTypeEnum.P2P, older, new MsgSearchOption())).size());
            menu(rv, "早些的话", "删除该聊天");
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(shows(dialog, "确认删除"));
            // exact is used because the dialog also shows 确认删除, which contains the button's text.
            tap(exact(dialog, "删除"));
            await(() -> !shows(rv, "早些的话") && shows(rv, "后来的话"));
            assertEquals(-1, tag(older));
            assertTrue(result(NIMClient.getService(MsgService.class).searchMessage(SessionTypeEnum.P2P, older, new MsgSearchOption())).isEmpty());
        } finally {
            ImUtils.getInstance().loginout();
            peerA.logout();
            peerB.logout();
        }
    }

    /** Long-presses the list row showing the text and taps the popup's entry. */
    private static void menu(RecyclerView rv, String text, String entry) {
        // The matched view is usually nested inside the row, so it climbs to the list's direct
        // child, which takes the long-press.
        View row = find(rv, text);
        while (row.getParent() != rv) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // Idling lets the long-press handler show its popup before the latest popup window is
        // read.
        idle();
        View item = exact(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), entry);
        // It climbs until the parent is the popup's RecyclerView, so the tap lands on the item
        // view that holds the click listener rather than on the inner text.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        tap(item);
    }

    /** The pin tag of the app account's recent contact as the relay returns it, -1 when there is none. */
    private static long tag(String contact) {
        // The recent contacts are queried fresh on each call, so the tag reflects the latest pin
        // or delete.
        for (RecentContact c : result(NIMClient.getService(MsgService.class).queryRecentContacts())) {
            if (c.getContactId().equals(contact)) {
                return c.getTag();
            }
        }
        return -1;
    }

    /**
     * Blocks, through await, until the callback fires, and returns the first value passed to
     * onResult; the code and exception are ignored.
     */
    private static <T> T result(InvocationFuture<T> call) {
        // A list serves as a holder the anonymous callback can fill, since a local it assigns
        // would have to be effectively final.
        List<T> got = new ArrayList<>();
        call.setCallback(new RequestCallbackWrapper<T>() {
            @Override
            public void onResult(int code, T r, Throwable e) {
                got.add(r);
            }
        });
        await(() -> !got.isEmpty());
        return got.get(0);
    }

    /**
     * Fixed byte contents written to temporary files; the tests compare what comes back against
     * them byte for byte.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
    private static final byte[] AAC = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 4, 5, 6};

    /** The app (a consultant) sends a picture from the album and a held voice clip; the user's account gets both files. */
    @Test
    public void sendImageAndVoice() throws Exception {
        // Roles are reversed from the other tests: the app runs as the consultant and the relay
        // plays the user.
        JSONObject me = consultant("发图顾问", true), other = user("收图用户");
        NimRelay peer = peer(other);
        List<IMMessage> atPeer = new ArrayList<>();
        peer.observeReceiveMessage(atPeer::addAll, true);
        logIn(me);
        // Granting storage and audio up front keeps the album picker and the recorder from
        // stopping at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Bundle args = new Bundle();
        args.putString("targetId", String.valueOf(id(other)));
        args.putString("title", other.getString("nickname"));
        Activity chat = open(Fragment_OtherChat.class, args);
        ImUtils.getInstance().loginIM(chat, (BaseActivity) chat, String.valueOf(id(me)), me.getString("yxToken"));
        try {
            await(() -> NIMClient.getStatus() == StatusCode.LOGINED && peer.status == StatusCode.LOGINED);
            idleFor(1000);
            View root = chat.getWindow().getDecorView();
            // Clearing the static listener means the await below passes only once tapping the 照片
            // entry has installed a new one.
            PictureSelectionConfig.listener = null;
            tap(root.findViewById(R.id.btn_multimedia));
            View photo = find(root, "照片");
            // The label itself has no click listener, so it climbs to the nearest ancestor that
            // does.
            while (!photo.hasOnClickListeners()) {
                photo = (View) photo.getParent();
            }
            tap(photo);
            await(() -> PictureSelectionConfig.listener != null);
            // Both the path and the compressed path point at the same file, so whichever the chat
            // uploads carries the same bytes.
            File picked = File.createTempFile("album", ".png");
            Files.write(picked.toPath(), PNG);
            LocalMedia media = new LocalMedia();
            media.setPath(picked.getPath());
            media.setCompressPath(picked.getPath());
            // Calling the listener directly hands the chat the chosen item in place of the
            // picker's own screens.
            PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
            await(() -> atPeer.size() == 1);

            // Switches the input to voice mode so btn_voice, the hold-to-talk button, is shown.
            tap(root.findViewById(R.id.btn_voice_or_text));
            View hold = root.findViewById(R.id.btn_voice);
            // The press starts recording. The private recorder field is read by reflection to find
            // the output path the shadow recorder reports, and AAC is written there as the
            // recording.
            hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            Field rec = hold.getClass().getDeclaredField("recorder");
            rec.setAccessible(true);
            Files.write(new File(shadowOf((MediaRecorder) rec.get(hold)).getOutputPath()).toPath(), AAC); // what the microphone gives
            idleFor(2000);
            // startTime is read from the button so the held duration is measured exactly as the
            // button measures it, for the check on the attachment's duration.
            Field started = hold.getClass().getDeclaredField("startTime");
            started.setAccessible(true);
            long held = SystemClock.elapsedRealtime() - (long) started.get(hold);
            // Releasing the button ends the recording and sends the clip as the second message.
            hold.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10, 10, 0));
            await(() -> atPeer.size() == 2);

            assertEquals(MsgTypeEnum.image, atPeer.get(0).getMsgType());
            assertArrayEquals(PNG, download(atPeer.get(0)));
            assertEquals(MsgTypeEnum.audio, atPeer.get(1).getMsgType());
            assertArrayEquals(AAC, download(atPeer.get(1)));
            assertEquals(held, ((AudioAttachment) atPeer.get(1).getAttachment()).getDuration(), 1); // to the millisecond
            RecyclerView rows = root.findViewById(R.id.recyclerView);
            // It waits for the picture view, the 2" label (held about 2000 ms) and no visible send
            // progress. A hidden retransmission icon then shows both sends succeeded.
            await(() -> rows.findViewById(R.id.iv_msg_img) != null && shows(rows, "2\"") && !visible(rows, R.id.progress_status));
            assertFalse(visible(rows, R.id.im_retransmission));

            List<RecentContact> recents = new ArrayList<>();
            // From the peer's side, the last message in the conversation is the clip, shown as
            // [语音], and both messages are unread.
            peer.queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                @Override
                public void onResult(int code, List<RecentContact> result, Throwable exception) {
                    recents.addAll(result);
                }
            });
            await(() -> !recents.isEmpty());
            assertEquals("[语音]", recents.get(0).getContent());
            assertEquals(2, recents.get(0).getUnreadCount());
        } finally {
            ImUtils.getInstance().loginout();
            peer.logout();
        }
    }

    /** A consultant sends a picture and a voice clip; the user's list shows them unread, the chat shows and plays them. */
    @Test
    @Config(qualifiers = "h1000dp") // room for the picture and the clip below it, whenever the picture's height comes in
    public void receiveImageAndVoice() throws Exception {
        JSONObject waiter = consultant("语音顾问", true), me = user("语音用户");
        NimRelay peer = peer(waiter);
        logIn(me);
        Activity list = open(MessageFragment.class, new Bundle());
        ImUtils.getInstance().loginIM(list, (BaseActivity) list, String.valueOf(id(me)), me.getString("yxToken"));
        try {
            await(() -> NIMClient.getStatus() == StatusCode.LOGINED && peer.status == StatusCode.LOGINED);
            File png = File.createTempFile("peer", ".png"), aac = File.createTempFile("peer", ".aac");
            Files.write(png.toPath(), PNG);
            Files.write(aac.toPath(), AAC);
            String to = String.valueOf(id(me));
            IMMessage image = MessageBuilder.createImageMessage(to, SessionTypeEnum.P2P, png);
            // The 3000 ms duration is what the chat shows as 3".
            IMMessage voice = MessageBuilder.createAudioMessage(to, SessionTypeEnum.P2P, aac, 3000);
            peer.sendMessage(image, false);
            peer.sendMessage(voice, false);

            MessageFragment f = shown(list, MessageFragment.class);
            RecyclerView rv = list.findViewById(R.id.recyclerView);
            // The list is refreshed on each poll until the latest preview, [语音], appears.
            await(() -> {
                f.onRefresh();
                idleFor(300);
                return shows(rv, "[语音]");
            });
            View row = find(rv, "[语音]");
            while (row.getParent() != rv) {
                row = (View) row.getParent();
            }
            assertEquals("2", ((TextView) row.findViewById(R.id.txt_noread)).getText().toString());

            List<DataSource> played = new ArrayList<>();
            // The provider records every data source the shadow player is asked to play and gives
            // each a 3000 ms length. The check below can then require exactly one source, the
            // cached file.
            ShadowMediaPlayer.setMediaInfoProvider(ds -> {
                played.add(ds);
                return new ShadowMediaPlayer.MediaInfo(3000, 0);
            });
            Bundle args = new Bundle();
            args.putString("targetId", String.valueOf(id(waiter)));
            args.putString("title", waiter.getString("nickname"));
            Activity chat = open(Fragment_OtherChat.class, args);
            RecyclerView rows = chat.findViewById(R.id.recyclerView);
            await(() -> rows.findViewById(R.id.iv_msg_img) != null && shows(rows, "3\""));
            tap(rows.findViewById(R.id.layout_audio_msg));
            // The played file is the app's cached copy; its bytes must equal what the peer
            // uploaded.
            File voiceFile = local(voice);
            assertArrayEquals(AAC, Files.readAllBytes(voiceFile.toPath()));
            assertEquals(Collections.singletonList(DataSource.toDataSource(voiceFile.getPath())), played);
            // The static player is read by reflection to confirm that the tap left it playing.
            Field player = AudioPlayManager.class.getDeclaredField("sPlayer");
            player.setAccessible(true);
            assertTrue(((MediaPlayer) player.get(null)).isPlaying());

            // Clearing the started activities makes getNextStartedActivity return the intent fired
            // by the picture tap.
            clearStarted();
            tap(rows.findViewById(R.id.iv_msg_img));
            Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());
            List<LocalMedia> shown = preview.getParcelableArrayListExtra("previewSelectList");
            // The preview's first item must point at a file with the uploaded bytes.
            assertArrayEquals(PNG, Files.readAllBytes(new File(shown.get(0).getPath()).toPath()));
        } finally {
            ImUtils.getInstance().loginout();
            peer.logout();
        }
    }

    /**
     * Checks only the rows currently attached to the list. It returns true if any of them has a
     * visible view with that id.
     */
    private static boolean visible(RecyclerView rows, int id) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View v = rows.getChildAt(i).findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    private static byte[] download(IMMessage m) throws Exception {
        // Fetches the attachment's URL and reads the whole body; try-with-resources closes the
        // stream.
        try (InputStream in = new URL(((FileAttachment) m.getAttachment()).getUrl()).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The app's own copy of a file the peer sent (the relay keeps received files in the cache, named as uploaded). */
    private static File local(IMMessage sent) {
        // Takes the last path segment of the URL, so a URL ending in /abc maps to the cache's
        // nim/abc.
        String url = ((FileAttachment) sent.getAttachment()).getUrl();
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "nim/" + url.substring(url.lastIndexOf('/') + 1));
    }

}
