/*
 * Registers a conversation service with a fixed version and name and no startup dependencies.
 * Creation returns the same instance, and the method-call hook answers every call with null.
 */
package com.netease.yunxin.kit.conversationkit

import android.content.Context
import com.netease.yunxin.kit.corekit.XKitService
import com.netease.yunxin.kit.corekit.startup.Initializer

class ConversationService : XKitService {
    override val versionName: String
        get() = "9.2.10-rc01"

    override val serviceName: String
        get() = "ConversationService"

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context): XKitService {
        return this
    }

    override fun onMethodCall(method: String, param: Map<String, Any>?): Any? {
        return null
    }
}
