package app.viewmodel

import android.content.Context
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun CoroutineScope.SetNicknameGet(
    url: String = "",
    body: Any? = null,
    setBody: ((o0.d_2) -> Unit)? = null
): String {
    val scope = this
    val requestBuilder = androidx.room.j_2.d(scope)
    requestBuilder.d(url)
    requestBuilder.c = 1
    androidx.recyclerview.widget.a_2.c(scope.coroutineContext, Job, requestBuilder, body)
    setBody?.invoke(requestBuilder)
    val appContext: Context = e0.b_2.a
    val request = androidx.room.t_2.b(String::class.java, requestBuilder.d, requestBuilder)
    val call = requestBuilder.e.newCall(request)
    val response = call.execute()
    val converter = requestBuilder.b
    try {
        val result = converter.a(object : n0.b_2<String>() {}.a, response)
        return result as String
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
