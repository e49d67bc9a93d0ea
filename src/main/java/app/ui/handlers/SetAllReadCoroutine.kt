/*
 * Asks the community endpoint to mark all of the user's messages as read and tells the user the
 * outcome. run fills a GetRequestCoroutine with SetAllReadParams, runs it on the IO dispatcher and
 * parses the returned text as JSON. On code 200 it shows the server message and finishes the
 * activity; otherwise it only shows the message.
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

class SetAllReadCoroutine(
    private val activity: MessagesActivity
) {

    suspend fun run(scope: CoroutineScope) {
        val GetRequestCoroutine = GetRequestCoroutine(
            "http://203.0.113.10:8016/community",
            null,
            SetAllReadParams
        )
        // SupervisorJob keeps a request failure from cancelling scope; the error surfaces from
        // await in this method.
        val context = Dispatchers.IO + SupervisorJob()
        val jsonString = NetDeferred(
            scope.async(context) { GetRequestCoroutine.run(this) }
        ).await() as String
        // getInt still throws JSONException when "code" is missing.
        val JSONObject = JSONObject(jsonString)
        if (JSONObject.getInt("code") == 200) {
            // optString does not throw when "msg" is absent, so only a missing "code" or a body
            // that is not a JSON object makes this method fail.
            val msg = JSONObject.optString("msg")
            ToastUtils.showToast(activity, msg)
            activity.finish()
        } else {
            val msg = JSONObject.optString("msg")
            ToastUtils.showToast(activity, msg)
        }
    }

    // Adds the query parameters that mark all messages as read.
    private object SetAllReadParams : (UrlRequest) -> kotlin.Unit {

        override fun invoke(get: UrlRequest) {
            // setQueryParameter replaces any earlier value of the same name, so invoking this
            // twice on one request leaves one "ac" and one "token".
            get.httpUrl.setQueryParameter("ac", "setAllRead")
            val token = CommunityRepository.getToken()
            get.httpUrl.setQueryParameter("token", token)
        }
    }

    // Runs the GET request and converts the response body to a String.
    class GetRequestCoroutine(
        private val url: String,
        private val tag: Any?,
        private val block: ((UrlRequest) -> kotlin.Unit)?
    ) {

        suspend fun run(scope: CoroutineScope): String {
            // Stops with CancellationException before any work if scope was cancelled.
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
            // Blocking OkHttp call; it must run off the main thread, which run ensures by using
            // Dispatchers.IO.
            val response = builder.okHttpClient.newCall(request).execute()
            val converter = builder.converter
            try {
                return converter.onConvert(GetRequestStringToken().type, response) as String
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        }

        // Carries the String type for the response converter.
        private class GetRequestStringToken : TypeToken<String>()
    }
}
