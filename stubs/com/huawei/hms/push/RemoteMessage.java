// Stand-in for Huawei HMS push message (none arrives here).
package com.huawei.hms.push;

public class RemoteMessage {
}
