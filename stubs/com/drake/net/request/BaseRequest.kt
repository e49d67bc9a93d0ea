/*
 * Stand-in for drake Net's request builders (not served): UrlRequest (query parameters) and BodyRequest (form or
 * multipart body) over OkHttp's builders. Group, tag, response type, cache mode and download settings are kept
 * as tags of the OkHttp request, where the scopes, the client and the converter read them.
 */
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.convert.NetConverter
import com.drake.net.exception.URLParseException
import com.drake.net.interfaces.ProgressListener
import com.drake.net.tag.NetTag
import java.io.File
import kotlin.reflect.KType
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

enum class Method { GET, POST, DELETE }

fun Request.Builder.setKType(type: KType): Request.Builder = tag(NetTag.RequestKType::class.java, NetTag.RequestKType(type))

abstract class BaseRequest {
    @JvmField var httpUrl: HttpUrl.Builder = HttpUrl.Builder()
    @JvmField var converter: NetConverter = NetConverter.DEFAULT
    @JvmField var method: Method = Method.GET
    @JvmField var okHttpRequest: Request.Builder = Request.Builder()
    @JvmField var okHttpClient: OkHttpClient = NetConfig.okHttpClient

    // A path that is not a full URL throws URLParseException in this stub, while Net prepends
    // NetConfig.host to it.
    fun setPath(path: String?) {
        httpUrl = path?.toHttpUrlOrNull()?.newBuilder() ?: throw URLParseException(path)
    }

    fun setGroup(group: Any?) {
        okHttpRequest.tag(NetTag.RequestGroup::class.java, NetTag.RequestGroup(group))
    }

    fun setTag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun setKType(type: KType) {
        okHttpRequest.setKType(type)
    }

    fun setCacheMode(mode: CacheMode) {
        okHttpRequest.tag(CacheMode::class.java, mode)
    }

    fun setClient(block: OkHttpClient.Builder.() -> Unit) {
        okHttpClient = okHttpClient.newBuilder().apply(block).build()
    }

    private var download: NetTag.Download? = null

    private fun download(): NetTag.Download =
        download ?: NetTag.Download().also { download = it; okHttpRequest.tag(NetTag.Download::class.java, it) }

    fun setDownloadDir(dir: String?) {
        download().dir = dir
    }

    fun setDownloadDir(dir: File?) {
        download().dir = dir?.path
    }

    fun setDownloadFileName(name: String?) {
        download().name = name
    }

    fun setDownloadTempFile(temp: Boolean) {
        download().temp = temp
    }

    fun addDownloadListener(listener: ProgressListener) {
        download().listeners.add(listener)
    }

    protected open fun body(): RequestBody? = null

    fun buildRequest(): Request = okHttpRequest.method(method.name, body()).url(httpUrl.build()).build()
}

class UrlRequest : BaseRequest() {
    fun param(name: String, value: Any?) {
        httpUrl.setQueryParameter(name, value?.toString())
    }
}

class BodyRequest : BaseRequest() {
    @JvmField var formBody: FormBody.Builder = FormBody.Builder()
    @JvmField var partBody: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)

    init {
        method = Method.POST
    }

    fun param(name: String, value: Any?) {
        if (value != null) formBody.add(name, value.toString())
    }

    // With parts added, the form fields go in as parts too; else the body is the form.
    override fun body(): RequestBody {
        val form = formBody.build()
        try {
            partBody.build()
        } catch (e: IllegalStateException) {
            return form
        }
        for (i in 0 until form.size) partBody.addFormDataPart(form.name(i), form.value(i))
        return partBody.build()
    }
}
