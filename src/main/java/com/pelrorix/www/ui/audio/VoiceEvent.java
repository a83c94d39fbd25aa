package com.pelrorix.www.ui.audio;

/**
 * 通话结束（对方挂断/拒接/中断）：打开的通话页面离开频道并关闭
 */
public class VoiceEvent {
}
