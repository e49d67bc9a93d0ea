/*
 * Performs a blocking GET and converts the reply to a String. As a CoroutineScope extension, it
 * checks cancellation and takes the group Job from the receiver scope. Inside an async block, as
 * in SetNicknameJob, that scope is the async coroutine itself.
 */
package app.viewmodel

import android.content.Context
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.SetNicknameGet(
    url: String = "",
    body: Any? = null,
    setBody: ((com.drake.net.request.UrlRequest) -> Unit)? = null
): String {
    val scope = this
    scope.ensureActive()
    val requestBuilder = com.drake.net.request.UrlRequest()
    requestBuilder.setPath(url)
    requestBuilder.method = com.drake.net.request.Method.GET
    requestBuilder.setGroup(scope.coroutineContext[Job])
    requestBuilder.setTag(body)
    // The callback adds the query parameters, as NicknameQueryBuilder does, before the request is
    // built.
    setBody?.invoke(requestBuilder)
    val appContext: Context = com.drake.net.NetConfig.app
    requestBuilder.setKType(kotlin.reflect.typeOf<String>())
    val request = requestBuilder.buildRequest()
    val call = requestBuilder.okHttpClient.newCall(request)
    // Blocks the current thread until the server answers.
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
