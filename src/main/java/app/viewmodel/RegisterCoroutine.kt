/*
 * Registers an account and reports the outcome to a LinkViewModel. invoke first stores the account
 * in the MMKV "user" store. It then runs a GET with the account and password through
 * RegisterGetCoroutine on the IO dispatcher and parses the returned string as JSON. On code 200
 * the token is saved through CommunityRepository and the message goes to callbacks.url; otherwise
 * the message goes to callbacks.title.
 */
package app.viewmodel

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.matrix.ClickThrottle
import app.community.CommunityRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import com.drake.net.transform.NetDeferred
import com.drake.net.reflect.TypeToken
import com.drake.net.request.UrlRequest
import org.json.JSONObject

class RegisterCoroutine(
    private val account: String, private val password: String,
    private val callbacks: LinkViewModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        val mmkv = MMKV.mmkvWithID("user")
        // The account is written before the request, so it stays stored even if registration fails
        // or throws.
        mmkv.encode("account", account)
        // Errors from the request or from JSONObject parsing are not caught, so they propagate to
        // the caller.
        val deferred = scope.async(
            Dispatchers.IO + kotlinx.coroutines.SupervisorJob(),
            block = RegisterGetCoroutine("http://203.0.113.10:8016/user", null) {
                it.param("ac", "register")
                it.param("account", account)
                it.param("passwd", password)
            }::invoke)
        val json = NetDeferred(deferred).await()
        val response = JSONObject(json)
        // optInt returns 0 when "code" is missing, so such a response takes the failure branch.
        val code = response.optInt("code")
        val msg = response.optString("msg")
        if (code == 200) {
            // A missing "token" yields "", and that value is saved as it is.
            val token = response.optString("token")
            CommunityRepository.saveToken(token)
            // msg is posted on success as well as on failure; only the LiveData that receives it
            // differs.
            callbacks.url.postValue(msg)
        } else {
            callbacks.title.postValue(msg)
        }
    }

    class RegisterStringTypeToken : TypeToken<String>()
    /**
     * Follows the same build, execute and convert steps as GetRequestCoroutine, using its own
     * TypeToken class.
     */
    class RegisterGetCoroutine(
        private val url: String,
        private val body: Any?,
        private val block: ((UrlRequest) -> Unit)?,
    ) {
        suspend operator fun invoke(scope: CoroutineScope): String {
            scope.ensureActive()
            val request = UrlRequest().also {
                it.setPath(url)
                // 1 selects the GET method
                it.method = com.drake.net.request.Method.GET
                it.setGroup(scope.coroutineContext[kotlinx.coroutines.CoroutineExceptionHandler])
                it.setTag(body)
                block?.invoke(it)
            }
            request.setKType(kotlin.reflect.typeOf<String>())
            val requestHelper = request.buildRequest()
            val call = request.okHttpClient.newCall(requestHelper)
            // Blocking call; the caller runs it on Dispatchers.IO.
            val response = call.execute()
            val converter = request.converter
            try {
                return converter.onConvert(
                    RegisterStringTypeToken().type,
                    response
                ) as String
            } catch (e: NetException) {
                // NetException is rethrown as it is, and other conversion failures are wrapped in
                // ConvertException with the response.
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        }
    }
}
