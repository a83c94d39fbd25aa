/*
 * Robolectric tests for the customer-service chat. The customer-service account is signed in on
 * its own NimRelay client and records every message and recall it receives. The user opens the
 * chat from MineFragment, sends a message and receives a reply, then copies and recalls the sent
 * message through the long-press menu. A second test checks that the chat closes itself when no
 * target is given.
 */
package com.pelrorix.www.ui.main.information.customerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimRelay;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.im.ImUtils;
import com.pelrorix.www.ui.OrderScreens;
import com.pelrorix.www.ui.main.mine.MineFragment;
import com.pelrorix.www.widget.keyboard.XhsEmoticonsKeyBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The customer-service chat, with the customer-service account acting as the peer through its own relay. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest extends OrderScreens {

    /** Long-presses the message and picks the menu row with the given text. */
    @Test
    public void chatWithCustomerService() {
        JSONObject me = user("求助用户");
        // The server returns the customer-service user's id as a string; that id is also the
        // peer's IM account.
        String cs = call("/anyong-user/user/getCustomerUserId", me.getString("token"), new JSONObject()).getString("data");
        String csToken;
        synchronized (server.state) {
            // The token is read under the server state's lock because the server may be updating
            // that state on other threads.
            csToken = server.state.user(Integer.parseInt(cs)).getString("yxToken");
        }
        NimRelay peer = new NimRelay();
        peer.login(LoginInfo.LoginInfoBuilder.loginInfoDefault(cs, csToken).build(), null);
        List<IMMessage> atPeer = new ArrayList<>();
        List<RevokeMsgNotification> revokes = new ArrayList<>();
        // The peer's observers record what it receives, so the message and the recall can be
        // checked from the other side.
        peer.observeReceiveMessage(atPeer::addAll, true);
        peer.observeRevokeMessage(revokes::add, true);
        logIn(me);
        Activity mine = open(MineFragment.class, null);
        // Earlier launches are cleared so that the next started activity is the chat.
        clearStarted();
        tap(mine.findViewById(R.id.rlcustomerservice));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(cs, intent.getStringExtra("targetId"));
        // Robolectric records the launch but does not run it, so the activity is built from that
        // same intent.
        Activity chat = Robolectric.buildActivity(CustomerServiceActivity.class, intent).setup().get();
        idle();
        ImUtils.getInstance().loginIM(chat, (BaseActivity) chat, String.valueOf(id(me)), me.getString("yxToken"));
        try {
            await(() -> NIMClient.getStatus() == StatusCode.LOGINED && peer.status == StatusCode.LOGINED);
            RecyclerView list = chat.findViewById(R.id.recyclerView);
            // The chat's input keyboard is the first child of the content view.
            XhsEmoticonsKeyBoard kb = (XhsEmoticonsKeyBoard) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
            kb.getEtChat().setText("你好，客服");
            tap(kb.getBtnSend());
            await(() -> !atPeer.isEmpty());
            assertEquals("你好，客服", atPeer.get(0).getContent());
            // The peer receives the exact text, sent from the user's IM account.
            assertEquals(String.valueOf(id(me)), atPeer.get(0).getFromAccount());

            peer.sendMessage(MessageBuilder.createTextMessage(String.valueOf(id(me)), SessionTypeEnum.P2P, "您好，请问有什么可以帮您"), false);
            await(() -> shows(list, "您好，请问有什么可以帮您"));

            // Copying puts the message text on the system clipboard.
            longPress(list, "你好，客服", "复制");
            awaitToast("已复制");
            ClipboardManager cb = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("你好，客服", cb.getPrimaryClip().getItemAt(0).getText().toString());

            longPress(list, "你好，客服", "撤回");
            awaitToast("撤回成功");
            // After a recall, the list shows a placeholder in place of the message, and the peer
            // is notified about the same message, which is matched by uuid below.
            await(() -> shows(list, "您撤回了一条消息") && !shows(list, "你好，客服"));
            await(() -> !revokes.isEmpty());
            assertEquals(atPeer.get(0).getUuid(), revokes.get(0).getMessage().getUuid());
        } finally {
            // Both IM sessions are closed even if an assertion fails.
            ImUtils.getInstance().loginout();
            peer.logout();
        }
    }

    @Test
    public void withoutTargetClosesItself() {
        Activity a = Robolectric.buildActivity(CustomerServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class)).setup().get();
        // Without a targetId extra the activity finishes during setup.
        assertTrue(a.isFinishing());
    }
}
