package com.pelrorix.www.event;

//语音订单不足
public class VoiceOrderInsufficientEvent {
}
