package app.ui.handlers

import app.community.CommunityRepository
import app.torrent.ToastUtils
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.jason.downloader.ui.activity.PersonalActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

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
        val context = Dispatchers.IO + b3.d_2.d()
        val jsonString = l0.a_2(
            a2.b_2.b(scope, context) { ChangePasswordRequestCoroutine.run(this) }
        ).y() as String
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
    ) : (o0.d_2) -> kotlin.Unit {

        override fun invoke(get: o0.d_2) {
            get.a.setQueryParameter("ac", "setPassword")
            val token = CommunityRepository.token()
            get.a.setQueryParameter("token", token)
            if (password != null) {
                get.a.setQueryParameter("password", password)
            }
        }
    }

    // Runs the GET request and converts the response body to a String.
    class ChangePasswordRequestCoroutine(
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
                return converter.a(ChangePasswordRequestStringToken().a, response) as String
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        }

        // Carries the String type for the response converter.
        private class ChangePasswordRequestStringToken : n0.b_2<String>()
    }
}
