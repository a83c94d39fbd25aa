package com.netease.nimlib.sdk.mixpush;

import com.huawei.hms.push.HmsMessageService;

/* Stand-in for the NetEase NIM SDK (a cloud IM service that cannot be had here): its Huawei push receiver is the HMS
 * service itself, as no offline push arrives through the relay. */
public class HWPushMessageService extends HmsMessageService {
}
