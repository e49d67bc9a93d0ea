/*
 * Sends a POST and converts the reply body to a JSONObject. It builds a BodyRequest grouped under
 * the calling coroutine's Job and lets setBody add fields and a converter. It then executes the
 * OkHttp call on the current thread and gives the response to whatever converter the builder
 * holds.
 */
package app.viewmodel

import android.content.Context
import com.drake.net.request.setKType
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import org.json.JSONObject
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf

suspend fun ArticlePublishPost(
    url: String = "",
    body: Any? = null,
    setBody: ((com.drake.net.request.BodyRequest) -> Unit)? = null
): JSONObject {
    val scope = coroutineContext
    // Throws CancellationException before any request is built if the coroutine is already
    // cancelled.
    scope.ensureActive()
    val requestBuilder = com.drake.net.request.BodyRequest()
    requestBuilder.setPath(url)
    requestBuilder.method = com.drake.net.request.Method.POST
    requestBuilder.setGroup(scope[Job])
    requestBuilder.setTag(body)
    setBody?.invoke(requestBuilder)
    val appContext: Context = com.drake.net.NetConfig.app
    val netRequest = requestBuilder.okHttpRequest
    netRequest.setKType(typeOf<JSONObject>())
    val request = requestBuilder.buildRequest()
    val call = requestBuilder.okHttpClient.newCall(request)
    // This call blocks the thread, which is why callers run this function on Dispatchers.IO.
    val response = call.execute()
    val converter = requestBuilder.converter
    try {
        val result = converter.onConvert<JSONObject>(object : com.drake.net.reflect.TypeToken<JSONObject>() {}.type, response)
        return result as JSONObject
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
