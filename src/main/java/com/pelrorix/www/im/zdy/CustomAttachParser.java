/*
 * Reads and builds the JSON wrapper for custom IM attachments: parse pulls the type and content
 * out of incoming JSON and logs them, and packData writes a type-tagged JSON string.
 */
package com.pelrorix.www.im.zdy;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.pelrorix.www.util.LogUtilss;

public class CustomAttachParser implements MsgAttachmentParser {
    @Override
    public MsgAttachment parse(String s) {
        try {
            JSONObject object = JSON.parseObject(s);
            // A missing type unboxes null and throws, as does malformed input; the catch prints it
            // and null is returned.
            int type = object.getInteger("type");
            String data = object.getString("content");
            LogUtilss.logi("wjkwjk", "type：" + type + "XXdata：" + data);

            LogUtilss.logi("wjkwjk", "自定义消息:" +s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put("type", type);
        // With null data only the type is written, e.g. type 2 gives {"type":2}.
        if (data != null) {
            object.put("contont", data);
        }
        return object.toJSONString();
    }
}
