// Part of the stand-in for the product's pay helpers (WeChat and Alipay, not in the sources): the
// payment provider. The user never pays (the cancel path) unless test code sets userPays; then the
// provider tells the merchant's server that the order was paid (a POST to its notify URL) and
// answers paid, or failed when the server can't be told. Answers come on the main thread.
package com.pelrorix.wechatsdkhelper;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class PayProvider {
    /** The only switch: set by test code to make the user pay. */
    public static volatile boolean userPays;

    private PayProvider() {
    }

    public static void pay(String notifyUrl, String orderNo, Runnable paid, Runnable cancelled, Runnable failed) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!userPays) {
            main.post(cancelled);
            return;
        }
        new Thread(() -> {
            boolean told;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(notifyUrl).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(("out_trade_no=" + orderNo + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
                }
                told = c.getResponseCode() == 200;
                c.disconnect();
            } catch (IOException e) {
                told = false;
            }
            main.post(told ? paid : failed);
        }).start();
    }
}
