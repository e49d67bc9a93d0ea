/*
 * Stand-in for drake Net's NetConverter (not served): turns a response into the type the request asks for.
 * DEFAULT answers 4xx with RequestParamsException, 5xx with ServerResponseException and other non-2xx codes
 * with ConvertException; a 2xx body becomes a String, or for File is saved as the request's download says.
 */
package com.drake.net.convert

import com.drake.net.NetConfig
import com.drake.net.component.Progress
import com.drake.net.exception.ConvertException
import com.drake.net.exception.DownloadFileException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import com.drake.net.tag.NetTag
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {
    @Throws(Throwable::class)
    fun <R> onConvert(succeed: Type, response: Response): R

    companion object {
        @JvmField
        val DEFAULT = DefaultConverter()
    }
}

open class DefaultConverter : NetConverter {
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun <R> onConvert(succeed: Type, response: Response): R {
        val code = response.code
        return when {
            // Net's own default converter also gives ByteString, ByteArray and the Response
            // itself, and throws ConvertException for any unsuccessful code; this stub converts a
            // 2xx body only to String or File, and throws RequestParamsException for 4xx and
            // ServerResponseException for 5xx.
            code in 200..299 -> when (succeed) {
                String::class.java -> response.body?.string() as R
                File::class.java -> download(response) as R
                else -> throw ConvertException(response, "No converter for $succeed")
            }
            code in 400..499 -> throw RequestParamsException(response, code.toString())
            code >= 500 -> throw ServerResponseException(response, code.toString())
            else -> throw ConvertException(response)
        }
    }

    private fun download(response: Response): File {
        val tag = response.request.tag(NetTag.Download::class.java) ?: NetTag.Download()
        val dir = File(tag.dir ?: NetConfig.app.filesDir.path)
        val file = File(dir, tag.name ?: response.request.url.pathSegments.last())
        val target = if (tag.temp) File(dir, file.name + ".downloading") else file
        val body = response.body ?: throw DownloadFileException(response, "No body")
        try {
            dir.mkdirs()
            val progress = Progress()
            progress.totalBytes = body.contentLength()
            body.byteStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read != -1) output.write(buffer, 0, read)
                        progress.currentBytes += maxOf(read, 0).toLong()
                        progress.finished = read == -1
                        val now = System.currentTimeMillis()
                        for (listener in tag.listeners) {
                            if (progress.finished || now - listener.lastNotifiedAt >= listener.intervalMillis) {
                                listener.onProgress(progress)
                                listener.lastNotifiedAt = now
                            }
                        }
                        if (read == -1) break
                    }
                }
            }
            if (target != file && !target.renameTo(file)) throw IOException("Can't rename $target")
            return file
        } catch (e: IOException) {
            throw DownloadFileException(response, e.message, e)
        }
    }
}
