/*
 * Stand-in for drake Net's NetTag (not served): values kept as tags of an OkHttp request.
 */
package com.drake.net.tag

import com.drake.net.interfaces.ProgressListener
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.reflect.KType

sealed class NetTag {
    class RequestGroup(@JvmField val value: Any?) : NetTag()

    class RequestKType(@JvmField val value: KType) : NetTag()

    class Download(
        var dir: String? = null,
        var name: String? = null,
        var temp: Boolean = false,
        val listeners: ConcurrentLinkedQueue<ProgressListener> = ConcurrentLinkedQueue()
    ) : NetTag()
}
