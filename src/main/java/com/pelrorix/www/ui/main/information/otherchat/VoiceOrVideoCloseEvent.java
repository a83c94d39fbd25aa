package com.pelrorix.www.ui.main.information.otherchat;

//语音或视频关闭事件
public class VoiceOrVideoCloseEvent {}
