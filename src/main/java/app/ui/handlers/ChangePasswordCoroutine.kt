/*
 * Sends a password-change GET request carrying the stored token and reports the server's reply to
 * the user. run builds a ChangePasswordRequestCoroutine whose query is filled by
 * ChangePasswordParams, executes it on the IO dispatcher, waits for the body and parses it as
 * JSON. A code of 200 shows the message and closes the activity; any other code shows the message
 * and keeps the activity open.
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
import com.jason.downloader.ui.activity.PersonalActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import org.json.JSONObject
import kotlin.reflect.typeOf

class ChangePasswordCoroutine(
    private val activity: PersonalActivity,
    private val password: String?
) {

    suspend fun run(scope: CoroutineScope) {
        val ChangePasswordRequestCoroutine = ChangePasswordRequestCoroutine(
            "http://203.0.113.10:8016/user",
            null,
            ChangePasswordParams(password)
        )
        // With the SupervisorJob as the request's parent, a failed request does not cancel scope;
        // its exception is rethrown from await instead.
        val context = Dispatchers.IO + SupervisorJob()
        val jsonString = NetDeferred(
            scope.async(context) { ChangePasswordRequestCoroutine.run(this) }
        ).await() as String
        // The constructor throws on a body that is not a JSON object, and getInt and getString
        // throw JSONException when "code" or "msg" is absent; nothing here catches these.
        val JSONObject = JSONObject(jsonString)
        if (JSONObject.getInt("code") == 200) {
            val msg = JSONObject.getString("msg")
            ToastUtils.showToast(activity, msg)
            activity.finish()
        } else {
            val msg = JSONObject.getString("msg")
            ToastUtils.showToast(activity, msg)
        }
    }

    // Adds the query parameters that set a new password.
    private class ChangePasswordParams(
        private val password: String?
    ) : (UrlRequest) -> kotlin.Unit {

        override fun invoke(get: UrlRequest) {
            get.httpUrl.setQueryParameter("ac", "setPassword")
            val token = CommunityRepository.getToken()
            get.httpUrl.setQueryParameter("token", token)
            // With a null password the request is still sent, just without a password parameter.
            if (password != null) {
                get.httpUrl.setQueryParameter("password", password)
            }
        }
    }

    // Runs the GET request and converts the response body to a String.
    class ChangePasswordRequestCoroutine(
        private val url: String,
        private val tag: Any?,
        private val block: ((UrlRequest) -> kotlin.Unit)?
    ) {

        suspend fun run(scope: CoroutineScope): String {
            // Throws CancellationException if scope is already cancelled, before any request is
            // built.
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
            // execute blocks the calling thread until the response arrives, which is why run is
            // started on Dispatchers.IO.
            val response = builder.okHttpClient.newCall(request).execute()
            val converter = builder.converter
            try {
                return converter.onConvert(ChangePasswordRequestStringToken().type, response) as String
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        }

        // Carries the String type for the response converter.
        private class ChangePasswordRequestStringToken : TypeToken<String>()
    }
}
