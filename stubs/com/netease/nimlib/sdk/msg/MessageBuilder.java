package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimRelay;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/* Stand-in for the NetEase NIM SDK (a cloud IM service that cannot be had here): messages are relayed through the API replacement, see NimRelay. */
public final class MessageBuilder {
    private MessageBuilder() {}

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        NimRelay.Msg m = NimRelay.Msg.create(sessionId, sessionType, MsgTypeEnum.text);
        m.setContent(text);
        return m;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
        return withFile(NimRelay.Msg.create(sessionId, sessionType, MsgTypeEnum.image), new ImageAttachment(), file);
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        AudioAttachment a = new AudioAttachment();
        a.setDuration(duration);
        return withFile(NimRelay.Msg.create(sessionId, sessionType, MsgTypeEnum.audio), a, file);
    }

    /** A message that is only an anchor for queries: no uuid, the given time. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        NimRelay.Msg m = NimRelay.Msg.create(sessionId, sessionType, MsgTypeEnum.undef);
        m.uuid = null;
        m.time = time;
        return m;
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return NimRelay.Msg.create(sessionId, sessionType, MsgTypeEnum.tip);
    }

    private static IMMessage withFile(NimRelay.Msg m, FileAttachment a, File file) {
        a.setPath(file == null ? null : file.getPath());
        m.attachment = a;
        return m;
    }
}
