package app.ui.handlers

import app.community.CommunityRepository
import app.torrent.ToastUtils
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.jason.downloader.ui.activity.MessagesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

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
        val context = Dispatchers.IO + b3.d_2.d()
        val jsonString = l0.a_2(
            a2.b_2.b(scope, context) { SetReadRequestCoroutine.run(this) }
        ).y() as String
        val JSONObject = JSONObject(jsonString)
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
    ) : (o0.d_2) -> kotlin.Unit {

        override fun invoke(get: o0.d_2) {
            get.a.setQueryParameter("ac", "setRead")
            if (id != null) {
                get.a.setQueryParameter("id", id)
            }
            val token = CommunityRepository.token()
            get.a.setQueryParameter("token", token)
        }
    }

    // Runs the GET request and converts the response body to a String.
    class SetReadRequestCoroutine(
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
                return converter.a(SetReadRequestStringToken().a, response) as String
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        }

        // Carries the String type for the response converter.
        private class SetReadRequestStringToken : n0.b_2<String>()
    }
}
