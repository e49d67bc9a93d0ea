/*
 * Marks a single message as read on the community endpoint and, on success, hands control back
 * through callback. run builds a SetReadRequestCoroutine with SetReadParams, executes it on the IO
 * dispatcher and parses the body as JSON. Unlike the other handlers, success neither shows a
 * message nor finishes the activity; only a non-200 code shows the server message.
 */
package app.ui.handlers

import app.community.CommunityRepository
import app.torrent.ToastUtilsKt as ToastUtils
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.NetConfig
import com.drake.net.reflect.TypeToken
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.transform.NetDeferred
import com.jason.downloader.ui.activity.MessagesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import org.json.JSONObject
import kotlin.reflect.typeOf

class SetReadCoroutine(
    private val id: String?,
    private val callback: () -> Unit,
    private val activity: MessagesActivity
) {

    suspend fun run(scope: CoroutineScope) {
        val SetReadRequestCoroutine = SetReadRequestCoroutine(
            "http://203.0.113.10:8016/community",
            null,
            SetReadParams(id)
        )
        // The SupervisorJob detaches the request from scope's job, so a failure is delivered
        // through await rather than cancelling scope.
        val context = Dispatchers.IO + SupervisorJob()
        val jsonString = NetDeferred(
            scope.async(context) { SetReadRequestCoroutine.run(this) }
        ).await() as String
        val JSONObject = JSONObject(jsonString)
        // optInt gives 0 when "code" is missing or not numeric; for example {"msg":"x"} takes the
        // else branch and shows "x".
        if (JSONObject.optInt("code") == 200) {
            callback()
        } else {
            val msg = JSONObject.optString("msg")
            ToastUtils.showToast(activity, msg)
        }
    }

    // Adds the query parameters that mark one message as read.
    private class SetReadParams(
        private val id: String?
    ) : (UrlRequest) -> kotlin.Unit {

        override fun invoke(get: UrlRequest) {
            get.httpUrl.setQueryParameter("ac", "setRead")
            // A null id sends the request with no id parameter.
            if (id != null) {
                get.httpUrl.setQueryParameter("id", id)
            }
            val token = CommunityRepository.getToken()
            // The token is added after the id, so a request reads ac, id, token in order.
            get.httpUrl.setQueryParameter("token", token)
        }
    }

    // Runs the GET request and converts the response body to a String.
    class SetReadRequestCoroutine(
        private val url: String,
        private val tag: Any?,
        private val block: ((UrlRequest) -> kotlin.Unit)?
    ) {

        suspend fun run(scope: CoroutineScope): String {
            // Throws CancellationException up front if scope is no longer active.
            scope.ensureActive()
            val builder = UrlRequest()
            builder.setPath(url)
            builder.method = Method.GET
            builder.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
            builder.setTag(tag)
            block?.invoke(builder)
            val appContext = NetConfig.app
            builder.setKType(typeOf<String>())
            val request = builder.buildRequest()
            // Blocks the current thread until the server answers, hence the IO dispatcher in run.
            val response = builder.okHttpClient.newCall(request).execute()
            val converter = builder.converter
            try {
                return converter.onConvert(SetReadRequestStringToken().type, response) as String
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        }

        // Carries the String type for the response converter.
        private class SetReadRequestStringToken : TypeToken<String>()
    }
}
