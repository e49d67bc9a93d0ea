package app.community

import android.content.Context

import androidx.room.j_2
import androidx.room.t_2

import app.utils.k_2

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException

import java.lang.reflect.Type

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

import q6.y_2

internal class SetLikedCoroutine(
    private val likedId: String?,
    private val callback: (liked: Boolean) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = l0.a_2(a2.b_2.b(
            scope,
            Dispatchers.IO + b3.d_2.d(),
            LikeRequestCoroutine("http://203.0.113.1:8016/community", null, LikeQueryBuilder(likedId))
        )).y() as String
        k_2.E(LikeResultHandler(result, callback))
    }

    private class LikeQueryBuilder(val likedId: String?) : (o0.d_2) -> Unit {
        override fun invoke(receiver: o0.d_2) {
            receiver.a.setQueryParameter("ac", "like")
            if (likedId != null) {
                receiver.a.setQueryParameter("id", likedId)
            }
            receiver.a.setQueryParameter("token", CommunityRepository.getToken())
        }
    }

    private class LikeRequestCoroutine(
        private val url: String,
        private val body: Any?,
        private val queryBuilder: LikeQueryBuilder?
    ) : suspend (CoroutineScope) -> String {
        override suspend fun invoke(scope: CoroutineScope): String {
            val netRequest = j_2.d(scope)
            netRequest.d(url)
            netRequest.c = 1
            androidx.recyclerview.widget.a_2.c(scope.coroutineContext, y_2.a_2.a, netRequest, body)
            queryBuilder?.invoke(netRequest)
            val context: Context = e0.b_2.a
            val request: Request = t_2.b(
                String::class.java,
                netRequest.d,
                netRequest
            )
            val response: Response = netRequest.e.newCall(request).execute()
            val converter = netRequest.b
            try {
                // Type token describing the expected String response
                val type: Type = object : n0.b_2<String>() {}.a
                val converted: Any? = converter.a(type, response)
                return converted as String
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        }
    }

    private class LikeResultHandler(
        private val json: String,
        private val callback: (liked: Boolean) -> Unit
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val obj = JSONObject(json)
            callback(obj.optInt("code") == 200)
        }
    }
}
