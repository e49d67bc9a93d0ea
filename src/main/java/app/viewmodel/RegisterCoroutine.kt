package app.viewmodel

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.matrix.ClickThrottle
import app.community.CommunityRepository
import net.braretro.ClassResolver
import net.deferred.DeferredResult
import net.reflect.TypeToken
import net.request.NetRequest
import org.json.JSONObject

class RegisterCoroutine(
    private val account: String, private val password: String,
    private val callbacks: RegisterViewModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        val mmkv = MMKV.l("user")
        mmkv.i("account", account)
        val deferred = ClassResolver.async(
            scope, Dispatchers.IO + ClickThrottle.context(),
            RegisterGetCoroutine("http://203.0.113.10:8016/user", null) {
                it.addForm("ac", "register")
                it.addForm("account", account)
                it.addForm("passwd", password)
            }::invoke)
        val json = DeferredResult(deferred).await()
        val response = JSONObject(json)
        val code = response.optInt("code")
        val msg = response.optString("msg")
        if (code == 200) {
            val token = response.optString("token")
            CommunityRepository.saveToken(token)
            callbacks.successMessage.postValue(msg)
        } else {
            callbacks.errorMessage.postValue(msg)
        }
    }

    class RegisterStringTypeToken : TypeToken<String>()
    class RegisterGetCoroutine(
        private val url: String,
        private val body: Any?,
        private val block: ((NetRequest) -> Unit)?,
    ) {
        suspend operator fun invoke(scope: CoroutineScope): String {
            val request = androidx.room.j_2.d(scope).also {
                it.url(url)
                // 1 selects the GET method
                it.mode = 1
                androidx.recyclerview.widget.a_2.c(scope.coroutineContext, q6.y_2.a_2.a, it, body)
                block?.invoke(it)
            }
            val requestHelper = androidx.room.t_2.b(String::class.java, request.requestBuilder, request)
            val call = request.client.newCall(requestHelper)
            val response = call.execute()
            val converter = request.converter
            try {
                return converter.convert(
                    RegisterStringTypeToken().type,
                    response
                ) as String
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        }
    }
}
