/*
 * Sends a GET request that removes a like from an item and tells the caller on the main thread
 * whether the server accepted it. Invoking the outer block starts UnlikeRequestCoroutine with
 * async on the IO dispatcher, waits for its String body and then hands that body to
 * UnlikeResultHandler through withContext on Dispatchers.Main. UnlikeQueryBuilder writes the
 * action, the optional id and the token into the URL before the request is built.
 */
package app.community

import android.content.Context

import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

import com.drake.net.request.UrlRequest

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException

import java.lang.reflect.Type

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

import kotlinx.coroutines.CoroutineExceptionHandler

internal class SetUnlikedCoroutine(
    private val likedId: String?,
    private val callback: (liked: Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java adapters launch it in: (id, callback, completion), as a suspend block. */
    constructor(likedId: String?, callback: (liked: Boolean) -> Unit, completion: kotlin.coroutines.Continuation<Unit>?) : this(likedId, callback)

    override suspend fun invoke(scope: CoroutineScope) {
        // The async job is parented to a new SupervisorJob instead of the caller's job, so its
        // failure reaches this block only through the exception rethrown by await.
        val result = com.drake.net.transform.NetDeferred(scope.async(
            Dispatchers.IO + kotlinx.coroutines.SupervisorJob(),
            block = UnlikeRequestCoroutine("http://203.0.113.1:8016/community", null, UnlikeQueryBuilder(likedId))
        )).await() as String
        kotlinx.coroutines.withContext(Dispatchers.Main, UnlikeResultHandler(result, callback))
    }

    private class UnlikeQueryBuilder(val likedId: String?) : (UrlRequest) -> Unit {
        override fun invoke(receiver: UrlRequest) {
            receiver.httpUrl.setQueryParameter("ac", "unlike")
            // When likedId is null, no id parameter is set and the URL holds only ac=unlike and
            // the token.
            if (likedId != null) {
                receiver.httpUrl.setQueryParameter("id", likedId)
            }
            receiver.httpUrl.setQueryParameter("token", CommunityRepository.getToken())
        }
    }

    private class UnlikeRequestCoroutine(
        private val url: String,
        private val body: Any?,
        private val queryBuilder: UnlikeQueryBuilder?
    ) : suspend (CoroutineScope) -> String {
        override suspend fun invoke(scope: CoroutineScope): String {
            // Stops early if the scope is already cancelled, before any connection is opened. The
            // execute call below blocks its thread, which is why this block runs on the IO
            // dispatcher.
            scope.ensureActive()
            val netRequest = UrlRequest()
            netRequest.setPath(url)
            netRequest.method = com.drake.net.request.Method.GET
            // Uses the scope's CoroutineExceptionHandler as the request group, or null if the
            // context holds no handler.
            netRequest.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
            netRequest.setTag(body)
            queryBuilder?.invoke(netRequest)
            val context: Context = com.drake.net.NetConfig.app
            // The String KType here and the TypeToken below both tell the converter to return the
            // raw body as a String.
            netRequest.setKType(kotlin.reflect.typeOf<String>())
            val request: Request = netRequest.buildRequest()
            val response: Response = netRequest.okHttpClient.newCall(request).execute()
            val converter = netRequest.converter
            try {
                // Type token describing the expected String response
                val type: Type = object : com.drake.net.reflect.TypeToken<String>() {}.type
                val converted: Any? = converter.onConvert(type, response)
                return converted as String
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        }
    }

    private class UnlikeResultHandler(
        private val json: String,
        private val callback: (liked: Boolean) -> Unit
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val obj = JSONObject(json)
            // The callback gets true only for a numeric code of 200. A missing code reads as 0 and
            // gives false, while unparsable JSON throws before the callback runs.
            callback(obj.optInt("code") == 200)
        }
    }
}
