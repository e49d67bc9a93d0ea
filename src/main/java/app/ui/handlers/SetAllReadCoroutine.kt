package app.ui.handlers

import app.community.CommunityRepository
import app.torrent.ToastUtils
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.jason.downloader.ui.activity.MessagesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class SetAllReadCoroutine(
    private val activity: MessagesActivity
) {

    suspend fun run(scope: CoroutineScope) {
        val GetRequestCoroutine = GetRequestCoroutine(
            "http://203.0.113.10:8016/community",
            null,
            SetAllReadParams
        )
        val context = Dispatchers.IO + b3.d_2.d()
        val jsonString = l0.a_2(
            a2.b_2.b(scope, context) { GetRequestCoroutine.run(this) }
        ).y() as String
        val JSONObject = JSONObject(jsonString)
        if (JSONObject.getInt("code") == 200) {
            val msg = JSONObject.optString("msg")
            ToastUtils.showToast(activity, msg)
            activity.finish()
        } else {
            val msg = JSONObject.optString("msg")
            ToastUtils.showToast(activity, msg)
        }
    }

    // Adds the query parameters that mark all messages as read.
    private object SetAllReadParams : (o0.d_2) -> kotlin.Unit {

        override fun invoke(get: o0.d_2) {
            get.a.setQueryParameter("ac", "setAllRead")
            val token = CommunityRepository.token()
            get.a.setQueryParameter("token", token)
        }
    }

    // Runs the GET request and converts the response body to a String.
    class GetRequestCoroutine(
        private val url: String,
        private val tag: Any?,
        private val block: ((o0.d_2) -> kotlin.Unit)?
    ) {

        suspend fun run(scope: CoroutineScope): String {
            val builder = androidx.room.j_2.d(scope)
            builder.d(url)
            builder.c = 1
            androidx.recyclerview.widget.a_2.c(scope.coroutineContext, q6.y_2.a_2.a, builder, tag)
            block?.invoke(builder)
            val appContext = e0.b_2.a
            val request = androidx.room.t_2.b(String::class.java, builder.d, builder)
            val response = builder.e.newCall(request).execute()
            val converter = builder.b
            try {
                return converter.a(GetRequestStringToken().a, response) as String
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        }

        // Carries the String type for the response converter.
        private class GetRequestStringToken : n0.b_2<String>()
    }
}
