package com.pelrorix.www.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimRelay;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;
import com.pelrorix.www.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/** Two accounts exchange a text message through the IM relay of the API replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImRelayTest {
    private final OkHttpClient http = new OkHttpClient();

    @Test
    public void twoAccountsExchangeText() throws Exception {
        String base = TestServer.get().baseUrl();
        JSONObject a = register(base, "13900000011", "甲"), b = register(base, "13900000012", "乙");
        String idA = a.getJSONObject("userInfo").getString("userId"), idB = b.getJSONObject("userInfo").getString("userId");
        IMKitClient.config(RuntimeEnvironment.getApplication(), null, null);

        AtomicReference<LoginInfo> loggedIn = new AtomicReference<>();
        IMKitClient.loginIM(LoginInfo.LoginInfoBuilder.loginInfoDefault(idA, a.getString("yxToken")).build(), new LoginCallback<LoginInfo>() {
            @Override
            public void onError(int errorCode, String errorMsg) { }

            @Override
            public void onSuccess(LoginInfo data) { loggedIn.set(data); }
        });
        NimRelay peer = new NimRelay();
        peer.login(LoginInfo.LoginInfoBuilder.loginInfoDefault(idB, b.getString("yxToken")).build(), null);
        await(() -> loggedIn.get() != null && peer.status == StatusCode.LOGINED);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());

        List<IMMessage> atB = new ArrayList<>(), atA = new ArrayList<>();
        peer.observeReceiveMessage(atB::addAll, true);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(atA::addAll, true);

        IMMessage hello = MessageBuilder.createTextMessage(idB, SessionTypeEnum.P2P, "你好");
        NIMClient.getService(MsgService.class).sendMessage(hello, false);
        await(() -> !atB.isEmpty());
        assertEquals(MsgStatusEnum.success, hello.getStatus());
        IMMessage got = atB.get(0);
        assertEquals("你好", got.getContent());
        assertEquals(MsgDirectionEnum.In, got.getDirect());
        assertEquals(idA, got.getFromAccount());
        assertEquals(idA, got.getSessionId());

        AtomicReference<List<RecentContact>> recents = new AtomicReference<>();
        peer.queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) { recents.set(result); }
        });
        await(() -> recents.get() != null);
        assertEquals(idA, recents.get().get(0).getContactId());
        assertEquals(1, recents.get().get(0).getUnreadCount());

        peer.sendMessage(MessageBuilder.createTextMessage(idA, SessionTypeEnum.P2P, "你好，我在"), false);
        await(() -> !atA.isEmpty());
        assertEquals("你好，我在", atA.get(0).getContent());
        assertEquals(idB, atA.get(0).getFromAccount());
        assertEquals(MsgDirectionEnum.In, atA.get(0).getDirect());

        AtomicReference<List<IMMessage>> history = new AtomicReference<>();
        NIMClient.getService(MsgService.class).queryMessageListEx(MessageBuilder.createEmptyMessage(idB, SessionTypeEnum.P2P, System.currentTimeMillis() + 1000),
                com.netease.nimlib.sdk.msg.model.QueryDirectionEnum.QUERY_OLD, 20, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable exception) { history.set(result); }
        });
        await(() -> history.get() != null);
        assertEquals(2, history.get().size());
        assertEquals(MsgDirectionEnum.Out, history.get().get(0).getDirect());
        assertEquals(MsgDirectionEnum.In, history.get().get(1).getDirect());
    }

    private JSONObject register(String base, String phone, String nick) throws IOException {
        post(base + "/anyong-auth/oneClickLogin", new JSONObject().fluentPut("token", "qltoken:" + phone).fluentPut("accessToken", "t"));
        return post(base + "/anyong-auth/register", new JSONObject().fluentPut("phone", phone).fluentPut("nickname", nick).fluentPut("sex", 1))
                .getJSONObject("data");
    }

    private JSONObject post(String url, JSONObject body) throws IOException {
        Request req = new Request.Builder().url(url).post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build();
        try (Response r = http.newCall(req).execute()) {
            return JSON.parseObject(r.body().string());
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
