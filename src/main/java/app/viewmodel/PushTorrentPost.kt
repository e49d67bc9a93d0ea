/*
 * Performs the same blocking POST flow as ArticlePublishPost: it groups the request under the
 * calling coroutine's Job and lets setBody fill it. It differs in asking the builder's converter
 * for a String, which it returns.
 */
package app.viewmodel

import android.content.Context
import com.drake.net.request.setKType
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf

suspend fun PushTorrentPost(
    url: String = "",
    body: Any? = null,
    setBody: ((com.drake.net.request.BodyRequest) -> Unit)? = null
): String {
    val scope = coroutineContext
    scope.ensureActive()
    val requestBuilder = com.drake.net.request.BodyRequest()
    requestBuilder.setPath(url)
    requestBuilder.method = com.drake.net.request.Method.POST
    requestBuilder.setGroup(scope[Job])
    requestBuilder.setTag(body)
    // setBody runs after the path and method are set, so whatever it puts on the builder,
    // including the converter, is in place when the request is built.
    setBody?.invoke(requestBuilder)
    val appContext: Context = com.drake.net.NetConfig.app
    val netRequest = requestBuilder.okHttpRequest
    netRequest.setKType(typeOf<String>())
    val request = requestBuilder.buildRequest()
    val call = requestBuilder.okHttpClient.newCall(request)
    val response = call.execute()
    val converter = requestBuilder.converter
    try {
        val result = converter.onConvert<String>(object : com.drake.net.reflect.TypeToken<String>() {}.type, response)
        return result as String
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
