package app.ui.handlers

import app.binding.ListAppBarBaseBinding
import app.community.CommunityRepository
import app.matrix.ClickThrottle
import app.model.DownloadTask
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.jason.downloader.ui.activity.MessagesActivity
import com.mankson.reader.R
import deferred.ResultDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONObject
import okhttp3.Request
import okhttp3.Response
import reflection.TypeCapture
import request.QueryRequest

class LoadMessageCoroutine(private val activity: MessagesActivity) {

    object MessageQueryInitializer {
        operator fun invoke(builder: QueryRequest) {
            builder.httpUrl.setQueryParameter("ac", "getMessages")
            builder.httpUrl.setQueryParameter("token", CommunityRepository.getToken())
        }
    }
    class NetGetCoroutine(
        private val url: String,
        private val body: Any?,
        private val init: ((QueryRequest) -> Unit)? = null
    ) {
        class StringTypeToken : TypeCapture<String>()
        suspend fun run(scope: CoroutineScope): String {
            val request = androidx.room.j_2.d(scope).apply {
                setUrl(url)
                method = 1
                androidx.recyclerview.widget.a_2.c(scope.coroutineContext, CoroutineExceptionHandler, this, body)
                init?.invoke(this)
            }
            val okRequest: Request = androidx.room.t_2.b(String::class.java, request.requestBuilder, request)
            val response: Response = request.okHttpClient.newCall(okRequest).execute()
            val converter = request.converter
            try {
                val type = StringTypeToken().type
                return converter.convert(type, response) as String
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        }
    }
    suspend fun run(scope: CoroutineScope) {
        activity.binding<ListAppBarBaseBinding>().stateLayout.showEmptyResource(R.string.message_loading)
        val httpResult = ResultDeferred(scope.async(Dispatchers.IO + ClickThrottle.newJob()) {
            NetGetCoroutine("http://203.0.113.10:8016/community", null, MessageQueryInitializer::invoke).run(this)
        }).await().let { JSONObject(it) }
        if(httpResult.getInt("code")==200){
            httpResult.getJSONArray("list").let {  array->
                array.length().let{ len ->
                    for(i in 0 until len){
                        val task = array.getJSONObject(i)
                        activity.messagesAdapter.addData(DownloadTask().also{ topic ->
                            topic.id = task.optString("id")
                            task.optString("title")
                            topic.name = task.optString("content")
                            topic.mimeType = task.optString("icon")
                            task.optString("account")
                            topic.path = task.optString("userName")
                            topic.hash = task.optString("articleId")
                            topic.completed = task.optBoolean("isVip")
                            topic.parentId = task.optString("device")
                            topic.size = task.optLong("releaseDate")
                        })
                    }
                }
            }
            activity.messagesAdapter.notifyDataSetChanged()
            activity.binding<ListAppBarBaseBinding>().stateLayout.showContent()
        }else{
            activity.binding<ListAppBarBaseBinding>().stateLayout.showEmpty(httpResult.optString("msg"), null)
        }

    }
}
