/*
 * Stand-in for drake Net's NetConfig (com.github.liangjingkanji:Net, not served): the application context the
 * requests read, and the OkHttp client they run on (MyApplication adds app.network.DefaultInterceptor to it).
 * Its interceptor maps connection failures to Net's exceptions and keeps the responses of requests marked with a
 * CacheMode (in memory, for this process).
 */
package com.drake.net

import android.content.Context
import com.drake.net.cache.CacheMode
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetSocketTimeoutException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

object NetConfig {
    lateinit var app: Context

    private class Cached(val bytes: ByteArray, val type: MediaType?)

    private val cache = ConcurrentHashMap<String, Cached>()

    var okHttpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
        val request = chain.request()
        val mode = request.tag(CacheMode::class.java)
        val key = request.method + " " + request.url
        val cached = if (mode != null) cache[key] else null
        if (cached != null && mode == CacheMode.READ_THEN_REQUEST) return@Interceptor replay(chain, cached)
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            if (cached != null) return@Interceptor replay(chain, cached)
            throw when (e) {
                is ConnectException -> NetConnectException(e.message, e)
                is SocketTimeoutException -> NetSocketTimeoutException(e.message, e)
                else -> e
            }
        }
        if (mode == null || !response.isSuccessful) return@Interceptor response
        val body = response.body ?: return@Interceptor response
        val saved = Cached(body.bytes(), body.contentType())
        cache[key] = saved
        response.newBuilder().body(saved.bytes.toResponseBody(saved.type)).build()
    }).build()

    private fun replay(chain: Interceptor.Chain, cached: Cached): Response = Response.Builder()
        .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
        .body(cached.bytes.toResponseBody(cached.type)).build()
}
