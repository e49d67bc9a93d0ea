/*
 * Stand-in for drake Net's request functions Get and Post (not served): each runs one request on
 * Dispatchers.IO in the caller's scope, grouped under the scope's CoroutineExceptionHandler (so the scope's
 * cancel cancels the call), and converts the response with the request's converter.
 */
package com.drake.net

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.TypeToken
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.transform.NetDeferred
import java.lang.reflect.Type
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

inline fun <reified M> CoroutineScope.Get(path: String, tag: Any? = null, noinline block: (UrlRequest.() -> Unit)? = null): NetDeferred<M> =
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        ensureActive()
        val request = UrlRequest()
        request.start(path, Method.GET, coroutineContext[CoroutineExceptionHandler], tag)
        block?.invoke(request)
        request.setKType(typeOf<M>())
        request.execute(object : TypeToken<M>() {}.type)
    })

inline fun <reified M> CoroutineScope.Post(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): NetDeferred<M> =
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        ensureActive()
        val request = BodyRequest()
        request.start(path, Method.POST, coroutineContext[CoroutineExceptionHandler], tag)
        block?.invoke(request)
        request.setKType(typeOf<M>())
        request.execute(object : TypeToken<M>() {}.type)
    })

@PublishedApi
internal fun BaseRequest.start(path: String, method: Method, group: Any?, tag: Any?) {
    setPath(path)
    this.method = method
    setGroup(group)
    setTag(tag)
}

@PublishedApi
internal fun <M> BaseRequest.execute(type: Type): M {
    val response = okHttpClient.newCall(buildRequest()).execute()
    try {
        @Suppress("UNCHECKED_CAST")
        return converter.onConvert<M>(type, response) as M
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
