// Stand-in for the product's Alipay pay helper (com.pelrorix.wechatsdkhelper.alipay, not in the
// sources): pays the order string (out_trade_no, notify_url) through PayProvider; unpaid answers
// resultStatus 6001 (cancelled) unless test code sets PayProvider.userPays.
package com.pelrorix.wechatsdkhelper.alipay;

import android.app.Activity;

import com.pelrorix.wechatsdkhelper.PayProvider;
import com.pelrorix.wechatsdkhelper.alipay.interfaces.AlipayListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class AlipayPayUtil {
    public static void doPay(Activity activity, String orderInfo, AlipayListener listener) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    fields.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        PayProvider.pay(fields.get("notify_url"), fields.get("out_trade_no"), listener::onSuccess,
                () -> listener.onError("6001"), () -> listener.onError("4000"));
    }
}
