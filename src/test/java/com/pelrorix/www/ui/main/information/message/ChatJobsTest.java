package com.pelrorix.www.ui.main.information.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimRelay;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelrorix.www.R;
import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.im.ImUtils;
import com.pelrorix.www.library.popup.EasyPopup;
import com.pelrorix.www.ui.OrderScreens;
import com.pelrorix.www.ui.main.information.otherchat.Fragment_OtherChat;
import com.pelrorix.www.widget.keyboard.XhsEmoticonsKeyBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;

/** E jobs: chat with a second account acting as the peer through its own relay. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends OrderScreens {

    private static XhsEmoticonsKeyBoard keyboard(View v) {
        if (v instanceof XhsEmoticonsKeyBoard) {
            return (XhsEmoticonsKeyBoard) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                XhsEmoticonsKeyBoard k = keyboard(((ViewGroup) v).getChildAt(i));
                if (k != null) {
                    return k;
                }
            }
        }
        return null;
    }

    @Test
    public void sendTextAndSeeReply() {
        JSONObject waiter = consultant("聊天顾问", true), me = user("聊天用户");
        NimRelay peer = new NimRelay();
        peer.login(LoginInfo.LoginInfoBuilder.loginInfoDefault(String.valueOf(id(waiter)), waiter.getString("yxToken")).build(), null);
        List<IMMessage> atPeer = new ArrayList<>();
        peer.observeReceiveMessage(atPeer::addAll, true);
        logIn(me);
        Bundle args = new Bundle();
        args.putString("targetId", String.valueOf(id(waiter)));
        args.putString("title", waiter.getString("nickname"));
        Activity chat = open(Fragment_OtherChat.class, args);
        await(() -> shows(chat.getWindow().getDecorView(), waiter.getString("nickname")));
        idleFor(1000);
        ImUtils.getInstance().loginIM(chat, (BaseActivity) chat, String.valueOf(id(me)), me.getString("yxToken"));
        try {
            await(() -> NIMClient.getStatus() == StatusCode.LOGINED && peer.status == StatusCode.LOGINED);
            XhsEmoticonsKeyBoard kb = keyboard(chat.getWindow().getDecorView());
            kb.getEtChat().setText("你好，顾问");
            tap(kb.getBtnSend());
            await(() -> !atPeer.isEmpty());
            assertEquals("你好，顾问", atPeer.get(0).getContent());
            assertEquals(MsgDirectionEnum.In, atPeer.get(0).getDirect());
            assertEquals(String.valueOf(id(me)), atPeer.get(0).getFromAccount());
            await(() -> shows(chat.getWindow().getDecorView(), "你好，顾问"));

            peer.sendMessage(MessageBuilder.createTextMessage(String.valueOf(id(me)), SessionTypeEnum.P2P, "你好，我在"), false);
            await(() -> shows(chat.getWindow().getDecorView(), "你好，我在"));
        } finally {
            ImUtils.getInstance().loginout();
            peer.logout();
        }
    }

    @Test
    public void conversationListShowsUnread() {
        JSONObject waiter = consultant("会话顾问", true), me = user("会话用户");
        NimRelay peer = new NimRelay();
        peer.login(LoginInfo.LoginInfoBuilder.loginInfoDefault(String.valueOf(id(waiter)), waiter.getString("yxToken")).build(), null);
        logIn(me);
        Activity list = open(MessageFragment.class, new Bundle());
        ImUtils.getInstance().loginIM(list, (BaseActivity) list, String.valueOf(id(me)), me.getString("yxToken"));
        try {
            await(() -> NIMClient.getStatus() == StatusCode.LOGINED && peer.status == StatusCode.LOGINED);
            peer.sendMessage(MessageBuilder.createTextMessage(String.valueOf(id(me)), SessionTypeEnum.P2P, "在吗"), false);
            peer.sendMessage(MessageBuilder.createTextMessage(String.valueOf(id(me)), SessionTypeEnum.P2P, "想和你聊聊"), false);
            MessageFragment f = shown(list, MessageFragment.class);
            RecyclerView rv = list.findViewById(R.id.recyclerView);
            await(() -> {
                f.onRefresh();
                idleFor(300);
                return shows(rv, "想和你聊聊") && shows(rv, "2");
            });
            View row = find(rv, "想和你聊聊");
            while (row.getParent() != rv) {
                row = (View) row.getParent();
            }
            assertEquals("2", ((TextView) row.findViewById(R.id.txt_noread)).getText().toString());
        } finally {
            ImUtils.getInstance().loginout();
            peer.logout();
        }
    }

    private boolean blocked(JSONObject me, JSONObject other) {
        synchronized (server.state) {
            return server.state.has("black", id(me), id(other));
        }
    }

    private static void confirm() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(exact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    private static View more(Activity chat, int id) throws Exception {
        tap(chat.findViewById(R.id.im_sd));
        Field f = Fragment_OtherChat.class.getDeclaredField("screenPopup");
        f.setAccessible(true);
        return ((EasyPopup) f.get(shown(chat, Fragment_OtherChat.class))).findViewById(id);
    }

}
