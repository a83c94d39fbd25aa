package com.pelrorix.www;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelrorix.wechatsdkhelper.PayProvider;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.locks.LockSupport;

import server.ApiServer;

/**
 * Starts the API server replacement (stubs/server) once per class loader on a free port of 127.0.0.1 and
 * points the app at it: the system property "pelrorix.api.base" that HttpManager reads.
 */
public final class TestServer {
    private static ApiServer server;

    private TestServer() {
    }

    public static synchronized ApiServer get() {
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("pelrorix.api.base", server.baseUrl());
        return server;
    }

    /**
     * Coins as a user gets them: a recharge order of the package with that many coins (as the recharge screen asks
     * for it), paid through the pay stand-in with the user paying; its notice to the replacement credits the wallet.
     */
    public static void recharge(String token, int coins) {
        JSONObject order;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(get().baseUrl() + "/sample-pay/pay/createOrder").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(new JSONObject().fluentPut("code", "p" + coins).fluentPut("payType", 2).toJSONString().getBytes(StandardCharsets.UTF_8));
            }
            order = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String[] answer = new String[1];
        PayProvider.userPays = true;
        try {
            PayProvider.pay(JSON.parseObject(order.getString("payRequest")).getString("notifyUrl"), order.getString("orderNo"),
                    () -> answer[0] = "paid", () -> answer[0] = "cancelled", () -> answer[0] = "failed");
            long end = System.currentTimeMillis() + 15_000;
            while (answer[0] == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                LockSupport.parkNanos(10_000_000L);
            }
        } finally {
            PayProvider.userPays = false;
        }
        if (!"paid".equals(answer[0])) {
            throw new AssertionError("recharge of " + coins + " coins: " + answer[0]);
        }
    }
}
