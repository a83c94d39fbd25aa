package com.netease.yunxin.kit.corekit

import android.content.Context
import com.netease.yunxin.kit.corekit.startup.Initializer

/* Stand-in for the NetEase Yunxin IM kit (built on the NIM SDK, which cannot be had here; see com.netease.nimlib.sdk.NimRelay). */
interface XKitService {
    val versionName: String
    val serviceName: String

    fun dependencies(): List<Class<out Initializer<*>>>

    fun create(context: Context): XKitService

    fun onMethodCall(method: String, param: Map<String, Any>?): Any?
}
