package com.pelrorix.www.event;

//退出登录
public class LogOutEvent {
}
