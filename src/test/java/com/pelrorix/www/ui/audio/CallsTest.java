/*
 * Runs whole call flows through the chat, order and call screens, with the other party played by
 * direct server calls and a NimRelay peer. For outgoing calls, the app's invitation notification
 * is captured by the peer; the test then answers the order and joins the RTC channel for the other
 * side, and the app's hang-up must close the order for both sides. For incoming calls, the test
 * fetches the channel data, joins, and has the peer send the invitation that opens the answer
 * screen. logOut runs after each test, logging out the peer and the app's IM and destroying
 * RtcEngine so the next test starts without a session.
 */
package com.pelrorix.www.ui.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimRelay;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.pelrorix.www.InitSdk;
import com.pelrorix.www.R;
import com.pelrorix.www.TestServer;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.im.ImUtils;
import com.pelrorix.www.ui.OrderScreens;
import com.pelrorix.www.ui.main.information.otherchat.Fragment_OtherChat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.agora.rtc2.RtcEngine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Outgoing voice call, outgoing video call, answering an incoming call; the other party acts through the replacement. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest extends OrderScreens {
    private NimRelay peer;

    @After
    public void logOut() {
        // peer is set only in imOnline, so it is null when a test fails before that point.
        if (peer != null) {
            peer.logout();
        }
        ImUtils.getInstance().loginout();
        RtcEngine.destroy();
    }

    /** The other party's app in the channel: joins with the order's token, answers its uid. */
    private int peerJoins(String channel, String token) {
        // Sends no Authorization token; the join is keyed by channel and token, and the answered
        // uid is used later to leave.
        return call("/rtc/join", null, new JSONObject().fluentPut("channel", channel).fluentPut("token", token)).getJSONObject("data").getIntValue("uid");
    }

    private JSONObject order(JSONObject who, boolean asWaiter) {
        // Status 0 lists all orders. Each test creates a fresh pair of accounts that buys once, so
        // the first row is that test's only order.
        return orders(who, asWaiter, 0).getJSONObject(0);
    }

    private JSONObject channelOf(JSONObject buyer, JSONObject row) {
        return call("/anyong-pay/videoOrder/getOrderAuthenticationInfo", buyer.getString("token"), new JSONObject()
                .fluentPut("orderNo", row.getString("orderNo")).fluentPut("orderType", row.getIntValue("orderType"))).getJSONObject("data");
    }

    private void imOnline(Activity host, JSONObject me, JSONObject other) {
        // The third-party SDKs are initialized before the IM login through ImUtils.
        InitSdk.initThirdpartySdk(RuntimeEnvironment.getApplication(), null);
        ImUtils.getInstance().loginIM((BaseActivity) host, (BaseActivity) host, String.valueOf(id(me)), me.getString("yxToken"));
        peer = peer(other);
        // Waits until both the app's client and the peer report LOGINED, so notifications sent
        // afterwards can be delivered.
        await(() -> NIMClient.getStatus() == StatusCode.LOGINED && peer.status == StatusCode.LOGINED);
    }

    private void outgoing(int type, int button, Class<? extends androidx.fragment.app.Fragment> screen, String kind) {
        JSONObject waiter = consultant(kind + "顾问", true), me = user(kind + "用户");
        // Funds the buyer with 128 for either call type; buy must report a wallet payment, with
        // "voice20" for type 2 and "video20" otherwise.
        TestServer.recharge(me.getString("token"), 128);
        assertTrue(buy(me, waiter, type, type == 2 ? "voice20" : "video20"));
        logIn(me);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Bundle args = new Bundle();
        args.putString("targetId", String.valueOf(id(waiter)));
        args.putString("title", waiter.getString("nickname"));
        Activity chat = open(Fragment_OtherChat.class, args);
        // Waits until the chat screen shows the consultant's nickname before going online.
        await(() -> shows(chat.getWindow().getDecorView(), waiter.getString("nickname")));
        imOnline(chat, me, waiter);
        List<CustomNotification> invites = new CopyOnWriteArrayList<>(), hangUps = new CopyOnWriteArrayList<>();
        // Sorts what the peer receives: content containing "ChannelID" counts as an invitation,
        // content containing "10001" as a hang-up.
        peer.observeCustomNotification(n -> {
            if (n.getContent().contains("ChannelID")) {
                invites.add(n);
            } else if (n.getContent().contains("10001")) {
                hangUps.add(n);
            }
        }, true);
        // Advances the looper clock one second before the tap.
        idleFor(1000);

        // Clears earlier started activities, so next() reads the one the call button starts.
        clearStarted();
        tap(chat.findViewById(button));
        Activity call = next(screen);
        await(() -> !invites.isEmpty());
        JSONObject invite = JSON.parseObject(invites.get(0).getContent());
        // The invitation type is 1 for order type 2 and 2 for order type 4, the same values ring()
        // sends for incoming calls.
        assertEquals(type == 2 ? 1 : 2, invite.getIntValue("type"));
        JSONObject row = order(waiter, true);
        assertEquals(row.getString("orderNo"), invite.getString("orderNo"));

        // Acts as the consultant's app: accepts the order on the channel named in the invitation,
        // then joins that channel.
        call("/anyong-pay/videoOrder/answerOrder", waiter.getString("token"), new JSONObject().fluentPut("channelNo", invite.getString("ChannelID"))
                .fluentPut("orderNo", invite.getString("orderNo")).fluentPut("orderType", type));
        int uid = peerJoins(invite.getString("ChannelID"), invite.getString("Token"));
        awaitToast("已接通");
        // Once the call is answered, the buyer's order must report status 9.
        assertEquals(9, order(me, false).getIntValue("orderStatus"));
        if (type == 4) {
            tap(call.findViewById(R.id.tv_jb));
            awaitToast("举报成功");
            // Counts under the server.state lock. Exactly one report must name the consultant with
            // type 2 and an image path containing "/files/".
            synchronized (server.state) {
                assertEquals(1, server.state.count("reports", r -> r.getIntValue("userId") == id(waiter) && r.getIntValue("type") == 2
                        && r.getJSONArray("imageList").getString(0).contains("/files/")));
            }
        }

        tap(call.findViewById(R.id.ll_Hangup));
        // The hang-up must set the order to status 3, reach the peer as a hang-up notification and
        // finish the call activity.
        await(() -> order(me, false).getIntValue("orderStatus") == 3 && !hangUps.isEmpty() && call.isFinishing());
        assertEquals(3, order(waiter, true).getIntValue("orderStatus"));
        // Removes the simulated participant from the channel.
        call("/rtc/leave", null, new JSONObject().fluentPut("channel", invite.getString("ChannelID")).fluentPut("uid", uid));
    }

    @Test
    public void outgoingVoiceCall() {
        outgoing(2, R.id.im_voice, PlayAudioFragment.class, "语音");
    }

    @Test
    public void outgoingVideoCall() {
        outgoing(4, R.id.im_video, PlayVideoFragment.class, "视频");
    }

    @Test
    public void answerIncomingCall() {
        JSONObject waiter = consultant("接听顾问", true), caller = user("来电用户");
        TestServer.recharge(caller.getString("token"), 68);
        assertTrue(buy(caller, waiter, 2, "voice20"));
        logIn(waiter);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The waiter's IM session is hosted on the order page rather than a chat, since the
        // invitation itself opens the answer screen.
        Activity host = open(com.pelrorix.www.ui.main.mine.order.OrderHomeFragment.class, null);
        imOnline(host, waiter, caller);

        // The channel number and token come from the caller's order, read with the caller's token.
        JSONObject row = order(caller, false), ch = channelOf(caller, row);
        int uid = peerJoins(ch.getString("channelNo"), ch.getString("token"));
        Activity answer = ring(waiter, caller, row, ch, 1, AnswerAudioFragment.class);
        await(() -> shows(answer.getWindow().getDecorView(), caller.getString("nickname")));
        TextView left = answer.findViewById(R.id.tv_time);
        // Waits for the countdown label to show text before answering.
        await(() -> left.getText().length() > 0); // the remaining time the countdown starts from, as the user sees it

        tap(answer.findViewById(R.id.ll_jt));
        awaitToast("已接通");
        assertEquals(9, order(waiter, true).getIntValue("orderStatus"));
        // The caller's side closes the order, leaves the channel and then sends the hang-up
        // notification that must make the answer screen finish.
        call("/anyong-pay/videoOrder/closeOrder", caller.getString("token"), new JSONObject().fluentPut("channelNo", ch.getString("channelNo")).fluentPut("orderType", 2));
        call("/rtc/leave", null, new JSONObject().fluentPut("channel", ch.getString("channelNo")).fluentPut("uid", uid));
        CustomNotification hangUp = new CustomNotification();
        hangUp.setSessionId(String.valueOf(id(waiter)));
        hangUp.setSessionType(SessionTypeEnum.P2P);
        hangUp.setContent(new JSONObject().fluentPut("megType", 10001).toJSONString());
        peer.sendCustomNotification(hangUp);
        await(() -> answer.isFinishing());
        assertEquals(3, order(waiter, true).getIntValue("orderStatus"));
        assertEquals(3, order(caller, false).getIntValue("orderStatus"));
    }

    @Test
    public void reportDuringAnsweredVideoCall() {
        JSONObject waiter = consultant("视频接听顾问", true), caller = user("视频来电用户");
        TestServer.recharge(caller.getString("token"), 128);
        assertTrue(buy(caller, waiter, 4, "video20"));
        logIn(waiter);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Activity host = open(com.pelrorix.www.ui.main.mine.order.OrderHomeFragment.class, null);
        imOnline(host, waiter, caller);

        JSONObject row = order(caller, false), ch = channelOf(caller, row);
        int uid = peerJoins(ch.getString("channelNo"), ch.getString("token"));
        Activity answer = ring(waiter, caller, row, ch, 2, AnswerVideoFragment.class);
        TextView left = answer.findViewById(R.id.tv_time);
        await(() -> left.getText().length() > 0);
        tap(answer.findViewById(R.id.ll_jt));
        awaitToast("已接通");

        tap(answer.findViewById(R.id.tv_jb));
        awaitToast("举报成功");
        idle();
        synchronized (server.state) {
            // This time the report must name the caller.
            assertEquals(1, server.state.count("reports", r -> r.getIntValue("userId") == id(caller) && r.getIntValue("type") == 2));
        }
        TextView report = answer.findViewById(R.id.tv_jbs);
        assertEquals(answer.getColor(R.color.color_AEA7A7), report.getCurrentTextColor()); // greyed out for the cooldown
        tap(answer.findViewById(R.id.ll_Hangup));
        await(() -> order(waiter, true).getIntValue("orderStatus") == 3 && answer.isFinishing());
        call("/rtc/leave", null, new JSONObject().fluentPut("channel", ch.getString("channelNo")).fluentPut("uid", uid));
    }

    /** The caller's invitation of the given call type reaches the waiter; returns the answer screen it opens. */
    private Activity ring(JSONObject waiter, JSONObject caller, JSONObject row, JSONObject ch, int type, Class<? extends Fragment> screen) {
        CustomNotification invite = new CustomNotification();
        invite.setSessionId(String.valueOf(id(waiter)));
        invite.setSessionType(SessionTypeEnum.P2P);
        // Mirrors the fields of the invitation the app sends in the outgoing tests: type, caller
        // id, channel, orderNo, megType "10000" and token, with an empty UserHead.
        invite.setContent(new JSONObject().fluentPut("type", type).fluentPut("userID", String.valueOf(id(caller))).fluentPut("ChannelID", ch.getString("channelNo"))
                .fluentPut("orderNo", row.getString("orderNo")).fluentPut("megType", "10000").fluentPut("Token", ch.getString("token"))
                .fluentPut("UserHead", "").fluentPut("UserName", caller.getString("nickname")).toJSONString());
        // Clears started activities, so next() picks up the answer screen the invitation opens.
        clearStarted();
        peer.sendCustomNotification(invite);
        return next(screen);
    }
}
