package app.downloader.coroutine2

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.community.CommunityRepository
import app.dialog.LoadingDialog
import app.dialog.LoginDialog
import app.matrix.ClickThrottle
import app.net.ClassResolver
import app.net2.ResponseConverter
import app.share.getAppSignature
import app.torrent.showContextToast
import app.torrent.showContextToastResource
import app.utils.tagRequest
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.mankson.reader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONObject

class FavoriteController(val context: Context, private val fragmentManager: FragmentManager) {

    fun addFavorite(name: String, value: String) {
        if (StringUtils.isBlank(CommunityRepository.getToken())) {
            showContextToastResource(context, R.string.please_login_first)
            LoginDialog().showNow(fragmentManager, "login")
        } else {
            LoadingDialog(context).apply {
                setMessage("正在添加云收藏..")
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }.let { loadingDialog ->
                val scope = com.bumptech.glide.k_2.f(Dispatchers.Main) {
                    loadingDialog.show()
                    loadingDialog.setOnCancelListener(DismissOnCancelListener(this))

                    val json = l0.a_2(ClassResolver.async(this, Dispatchers.IO + ClickThrottle.contextElement()) {
                        h.a_2.d(coroutineContext)

                        val request = o0.b_2().apply {
                            d("http://203.0.113.10:8016/addFavorites")
                            i = 5
                            c(coroutineContext[Job])
                            e(null)
                            name?.let {
                                g.add("name", it)
                            }
                            value?.let {
                                g.add("value", it)
                            }
                            g.add("token", CommunityRepository.getToken())
                            b = ResponseConverter(context.getAppSignature())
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
                    val result = json.y()
                    showContextToast(context, result.optString("msg"))

                    result.optString("msg")
                    System.out.javaClass
                }
                scope.a = { e ->
                    showContextToast(context, com.bumptech.glide.k_2.c(e))
                    e.printStackTrace()
                }
                scope.b = {
                    loadingDialog.dismiss()
                }
            }
        }
    }
}
