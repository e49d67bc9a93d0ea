package app.downloader.coroutine2

import app.community.CommunityRepository
import app.dialog.LoadingDialog
import app.matrix.ClickThrottle
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import app.net2.ResponseConverter
import app.share.FileIntentKt.getAppSignature
import app.torrent.ToastUtilsKt.showContextToast
import com.drake.net.request.setKType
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

        val await = com.drake.net.transform.NetDeferred(scope.async(Dispatchers.IO + kotlinx.coroutines.SupervisorJob()) {
            coroutineContext.ensureActive()

            val request = com.drake.net.request.BodyRequest().apply {
                setPath("http://203.0.113.10:8016/removeFavorites")
                method = com.drake.net.request.Method.POST
                setGroup(coroutineContext[Job])
                setTag(null)
                favoriteId?.let {
                    formBody.add("value", it)
                }
                formBody.add("token", CommunityRepository.getToken())
                converter = ResponseConverter(getAppSignature(controller.context))
            }
            request.okHttpRequest.setKType(kotlin.reflect.typeOf<JSONObject>())
            val realPostRequest = request.buildRequest()
            val response = request.okHttpClient.newCall(realPostRequest).execute()
            val converter = request.converter
            return@async try {
                (converter.onConvert(object : com.drake.net.reflect.TypeToken<JSONObject>() {}.type, response)
                    ?: throw NullPointerException("null cannot be cast to non-null type org.json.JSONObject"))
                    as JSONObject
            } catch (e: NetException) {
                throw e
            } catch (th: Throwable) {
                throw ConvertException(response, null, th, null)
            }
        })

        val jsonObject = await.await()
        showContextToast(controller.context, jsonObject.optString("msg"))
        if (jsonObject.getInt("code") == 200) {
            onSuccess()
        }
    }
}
