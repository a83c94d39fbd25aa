/*
 * Tests the chat screen's more menu against the test server. chat() opens Fragment_OtherChat and
 * waits until the fragment has its contact and the IM client has answered. more() and item() tap
 * the menu entry to test. Each result is checked on screen (toasts, title, menu labels) and in the
 * server's state, which is read while holding the lock on server.state. field() reads private
 * fields of the shown fragment by reflection. clearHistory also logs a second IM session in as the
 * consultant so that a real message arrives, and logs both sessions out at the end.
 */
package com.pelrorix.www.ui.main.information.otherchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimRelay;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgSearchOption;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.im.ImUtils;
import com.pelrorix.www.library.popup.EasyPopup;
import com.pelrorix.www.ui.OrderScreens;
import com.pelrorix.www.ui.main.mine.personaldata.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The chat's "more" menu (remark, service notes, blacklist, clearing the history). */
@RunWith(RobolectricTestRunner.class)
public class ChatMoreTest extends OrderScreens {

    /**
     * A name of one space is refused like an empty one and nothing is stored. The real name is
     * then saved, becomes the toolbar title and closes the dialog.
     */
    @Test
    public void remarkName() {
        JSONObject me = user("备注用户"), other = user("老朋友");
        logIn(me);
        Activity chat = chat(other);
        tap(item(more(chat), R.id.ll_remarks));
        Dialog d = ShadowDialog.getLatestDialog();
        EditText name = d.findViewById(R.id.et_contont);
        // The refusal leaves the dialog open, so the same field and button are used again below.
        name.setText(" ");
        tap(d.findViewById(R.id.bt_ok));
        awaitToast("备注不能为空");
        assertNull(remark(me, other, "nameRemark"));
        name.setText("小林");
        tap(d.findViewById(R.id.bt_ok));
        awaitToast("备注修改成功");
        assertEquals("小林", remark(me, other, "nameRemark"));
        // The title is read from the open chat screen, so the new remark has to appear without
        // reopening it.
        assertEquals("小林", ((TextView) chat.findViewById(R.id.toolbar_title)).getText().toString());
        assertFalse(d.isShowing());
    }

    /**
     * A consultant's menu labels this entry 咨询简记. An empty note is refused, and the text is stored
     * under the serviceNotes key of the remark row for this pair.
     */
    @Test
    public void serviceNotesOfConsultant() {
        JSONObject me = consultant("简记顾问", true), client = user("来访者");
        logIn(me);
        Activity chat = chat(client);
        EasyPopup menu = more(chat);
        assertEquals("咨询简记", ((TextView) menu.findViewById(R.id.tv_types)).getText().toString());
        tap(item(menu, R.id.ll_bj));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(shows(d.getWindow().getDecorView(), "咨询简记"));
        // Submitting before any text is typed checks the empty case; the server row must stay
        // without serviceNotes.
        tap(d.findViewById(R.id.bt_ok));
        awaitToast("简记不能为空");
        assertNull(remark(me, client, "serviceNotes"));
        ((EditText) d.findViewById(R.id.etContent)).setText("焦虑，睡眠差，下周复谈");
        tap(d.findViewById(R.id.bt_ok));
        awaitToast("简记成功");
        assertEquals("焦虑，睡眠差，下周复谈", remark(me, client, "serviceNotes"));
    }

    /**
     * Blocking goes through a confirmation dialog; unblocking is done straight from the menu, with
     * no confirm step between the tap and the toast.
     */
    @Test
    public void blockThenUnblock() {
        JSONObject me = user("拉黑用户"), other = consultant("拉黑顾问", true);
        logIn(me);
        Activity chat = chat(other);
        tap(item(more(chat), R.id.ll_block));
        confirm("确定");
        awaitToast("加入黑名单成功");
        assertTrue(blocked(me, other));
        await(() -> peer(chat).isBlacklist()); // the screen asks for the contact again; until then its menu offers 拉黑
        // The menu is opened again after the contact has reloaded, so its label shows the new
        // blacklist state.
        EasyPopup menu = more(chat);
        assertEquals("移出黑名单", ((TextView) menu.findViewById(R.id.tv_lh)).getText().toString());
        tap(item(menu, R.id.ll_block));
        awaitToast("已移出黑名单");
        assertFalse(blocked(me, other));
        await(() -> !peer(chat).isBlacklist());
    }

    /**
     * A message the consultant sends through a second IM session appears in the chat and in the
     * stored history. Clearing removes it from both the list and the store.
     */
    @Test
    public void clearHistory() {
        JSONObject me = user("清空用户"), waiter = consultant("清空顾问", true);
        String waiterId = String.valueOf(id(waiter));
        // A separate client logged in as the consultant, so the message comes over IM and not from
        // the test's own account.
        NimRelay peer = new NimRelay();
        peer.login(LoginInfo.LoginInfoBuilder.loginInfoDefault(waiterId, waiter.getString("yxToken")).build(), null);
        logIn(me);
        Activity chat = chat(waiter);
        // Logs the app's own IM client in as this user for the open chat.
        ImUtils.getInstance().loginIM(chat, (BaseActivity) chat, String.valueOf(id(me)), me.getString("yxToken"));
        try {
            // Sending waits until both sessions report LOGINED, so the message is sent only once
            // both are connected.
            await(() -> NIMClient.getStatus() == StatusCode.LOGINED && peer.status == StatusCode.LOGINED);
            peer.sendMessage(MessageBuilder.createTextMessage(String.valueOf(id(me)), SessionTypeEnum.P2P, "上次聊到哪了"), false);
            await(() -> shows(chat.getWindow().getDecorView(), "上次聊到哪了"));
            // Exactly one stored message with the consultant before clearing: the one just sent.
            assertEquals(1, history(waiterId).size());
            tap(item(more(chat), R.id.del_chat));
            confirm("删除");
            awaitToast("聊天记录已清空");
            assertFalse(shows(chat.findViewById(R.id.recyclerView), "上次聊到哪了"));
            assertTrue(history(waiterId).isEmpty());
        } finally {
            // Both sessions are logged out even when an assertion fails, so no IM login carries
            // over to later tests that share the client.
            ImUtils.getInstance().loginout();
            peer.logout();
        }
    }

    /** The chat with the other account, once its user info (type, blacklist) and its history have come: the history
     *  answer (a toast when the IM client is logged out) comes through the IM client, which answers in order, after
     *  whatever an earlier test left queued there, so a later request's answer shows it has been shown. */
    private static Activity chat(JSONObject other) {
        Bundle args = new Bundle();
        args.putString("targetId", String.valueOf(id(other)));
        args.putString("title", other.getString("nickname"));
        Activity chat = open(Fragment_OtherChat.class, args);
        AtomicBoolean answered = new AtomicBoolean();
        // This request is sent after open(), so it is queued behind the history request the screen
        // made when it opened.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                answered.set(true);
            }
        });
        // The field is read again on every poll, so the wait sees the value the fragment sets
        // later.
        await(() -> field(chat, "otherUserInfoBean") != null && answered.get());
        return chat;
    }

    /**
     * Reads the field fresh on each call, so the await lambdas in blockThenUnblock see the contact
     * after it reloads.
     */
    private static UserInfoBean peer(Activity chat) {
        return (UserInfoBean) field(chat, "otherUserInfoBean");
    }

    /**
     * getDeclaredField finds only fields declared on Fragment_OtherChat itself. A missing or
     * unreadable field fails the test with an AssertionError that wraps the reflection error.
     */
    private static Object field(Activity chat, String name) {
        try {
            Field f = Fragment_OtherChat.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(shown(chat, Fragment_OtherChat.class));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The popup is read from screenPopup only after the button is tapped, so whatever that tap
     * sets there is what gets returned.
     */
    private static EasyPopup more(Activity chat) {
        tap(chat.findViewById(R.id.im_sd));
        return (EasyPopup) field(chat, "screenPopup");
    }

    /** A menu entry, which must be offered. */
    private static View item(EasyPopup menu, int id) {
        // A hidden entry fails here, before any tap is made on it.
        View v = menu.findViewById(id);
        assertEquals(View.VISIBLE, v.getVisibility());
        return v;
    }

    private static void confirm(String button) {
        // Waits for the newest dialog to be showing, since the confirm dialog may appear only
        // after the menu tap has been handled.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(exact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button));
    }

    /**
     * Holds the lock on server.state while checking for a black row from this user's id to the
     * other's id.
     */
    private boolean blocked(JSONObject me, JSONObject other) {
        synchronized (server.state) {
            return server.state.has("black", id(me), id(other));
        }
    }

    /**
     * The row key joins both ids, for example "remark 5 9" for users 5 and 9. A field that was
     * never saved reads as null, which the tests assert before the first save.
     */
    private String remark(JSONObject me, JSONObject other, String field) {
        synchronized (server.state) {
            return server.state.kv("remark " + id(me) + " " + id(other)).getString(field);
        }
    }

    /** The logged-in account's stored messages with the contact, as the IM service answers a history search. */
    private static List<IMMessage> history(String contact) {
        AtomicReference<List<IMMessage>> found = new AtomicReference<>();
        // Uses a default MsgSearchOption for a P2P session with the contact.
        NIMClient.getService(MsgService.class).searchMessage(SessionTypeEnum.P2P, contact, new MsgSearchOption())
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> list) {
                        found.set(list);
                    }

                    @Override
                    public void onFailed(int code) {
                        // A failure code or exception is thrown as an AssertionError from inside
                        // the callback; found stays unset in that case.
                        throw new AssertionError("history search failed: " + code);
                    }

                    @Override
                    public void onException(Throwable e) {
                        throw new AssertionError(e);
                    }
                });
        // A successful empty result is a non-null list, so the wait also ends when the history is
        // empty.
        await(() -> found.get() != null);
        return found.get();
    }
}
