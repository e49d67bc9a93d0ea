package app.downloader.coroutine2

import app.community.CommunityRepository
import app.dialog.LoadingDialog
import app.matrix.ClickThrottle
import app.net.ClassResolver
import app.net2.ResponseConverter
import app.share.getAppSignature
import app.torrent.showContextToast
import app.utils.tagRequest
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONObject

class RemoveFavoriteJob(
    private val progressDialog: LoadingDialog,
    private val favoriteId: String,
    private val controller: FavoriteController,
    private val onSuccess: () -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        progressDialog.show()
        progressDialog.setOnCancelListener(CancelDismissListener(scope))

        val await = l0.a_2(ClassResolver.async(scope, Dispatchers.IO + ClickThrottle.contextElement()) {
            h.a_2.d(coroutineContext)

            val request = o0.b_2().apply {
                d("http://203.0.113.10:8016/removeFavorites")
                i = 5
                c(coroutineContext[Job])
                e(null)
                favoriteId?.let {
                    g.add("value", it)
                }
                g.add("token", CommunityRepository.getToken())
                b = ResponseConverter(controller.context.getAppSignature())
            }
            tagRequest(request.d, JSONObject::class)
            val realPostRequest = request.a()
            val response = request.e.newCall(realPostRequest).execute()
            val converter = request.b
            return@async try {
                (converter.a(object : n0.b_2<JSONObject>() {}.a, response)
                    ?: throw NullPointerException("null cannot be cast to non-null type org.json.JSONObject"))
                    as JSONObject
            } catch (e: NetException) {
                throw e
            } catch (th: Throwable) {
                throw ConvertException(response, null, th, null)
            }
        })

        val jsonObject = await.y()
        showContextToast(controller.context, jsonObject.optString("msg"))
        if (jsonObject.getInt("code") == 200) {
            onSuccess()
        }
    }
}
