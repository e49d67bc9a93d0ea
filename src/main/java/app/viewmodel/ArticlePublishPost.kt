package app.viewmodel

import android.content.Context
import app.utils.tagRequest
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.Job
import org.json.JSONObject
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf

suspend fun ArticlePublishPost(
    url: String = "",
    body: Any? = null,
    setBody: ((o0.b_2) -> Unit)? = null
): JSONObject {
    val scope = coroutineContext
    h.a_2.d(scope)
    val requestBuilder = o0.b_2()
    requestBuilder.d(url)
    requestBuilder.i = 5
    requestBuilder.c(scope[Job])
    requestBuilder.e(body)
    setBody?.invoke(requestBuilder)
    val appContext: Context = e0.b_2.a
    val netRequest = requestBuilder.d
    tagRequest(netRequest, typeOf<JSONObject>())
    val request = requestBuilder.a()
    val call = requestBuilder.e.newCall(request)
    val response = call.execute()
    val converter = requestBuilder.b
    try {
        val result = converter.a(object : n0.b_2<JSONObject>() {}.a, response)
        return result as JSONObject
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
