package com.pelrorix.www.event;

//视频订单不足
public class VideoOrderInsufficientEvent {
}
