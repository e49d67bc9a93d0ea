package app.downloader.coroutine2

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.community.CommunityRepository
import app.dialog.LoadingDialog
import app.dialog.LoginDialog
import app.matrix.ClickThrottle
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import app.net2.ResponseConverter
import app.share.FileIntentKt.getAppSignature
import app.torrent.ToastUtilsKt.showContextToast
import app.torrent.ToastUtilsKt.showContextToastResource
import com.drake.net.request.setKType
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.mankson.reader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONObject

class FavoriteController(@JvmField val context: Context, @JvmField val fragmentManager: FragmentManager) {

    fun addFavorite(name: String, value: String) {
        if (CommunityRepository.getToken().isBlank()) {
            showContextToastResource(context, R.string.please_login_first)
            LoginDialog().showNow(fragmentManager, "login")
        } else {
            LoadingDialog(context).apply {
                setMessage("正在添加云收藏..")
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }.let { loadingDialog ->
                val scope = androidx.lifecycle.scopeNet(Dispatchers.Main) {
                    loadingDialog.show()
                    loadingDialog.setOnCancelListener(DismissOnCancelListener(this))

                    val json = com.drake.net.transform.NetDeferred(async(Dispatchers.IO + kotlinx.coroutines.SupervisorJob()) {
                        coroutineContext.ensureActive()

                        val request = com.drake.net.request.BodyRequest().apply {
                            setPath("http://203.0.113.10:8016/addFavorites")
                            method = com.drake.net.request.Method.POST
                            setGroup(coroutineContext[Job])
                            setTag(null)
                            name?.let {
                                formBody.add("name", it)
                            }
                            value?.let {
                                formBody.add("value", it)
                            }
                            formBody.add("token", CommunityRepository.getToken())
                            converter = ResponseConverter(getAppSignature(context))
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
                    val result = json.await()
                    showContextToast(context, result.optString("msg"))

                    result.optString("msg")
                    System.out.javaClass
                }
                scope.catchBlock = { e ->
                    showContextToast(context, app.net2.getErrorMessage(e))
                    e.printStackTrace()
                }
                scope.finallyBlock = {
                    loadingDialog.dismiss()
                }
            }
        }
    }
}
