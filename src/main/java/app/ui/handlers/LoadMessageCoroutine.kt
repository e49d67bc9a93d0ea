/*
 * Loads the message list for the messages screen. A nested request class builds a GET request,
 * lets an initializer add the action and token query parameters last, runs it blocking through
 * OkHttp and converts the body to a String. run shows a loading state and awaits that String from
 * the IO dispatcher. It then parses the String as JSON and either fills the activity's adapter
 * with one DownloadTask per list entry or shows the reply's message.
 */
package app.ui.handlers

import app.binding.ListAppBarBaseBinding
import app.community.CommunityRepository
import app.matrix.ClickThrottle
import app.model.DownloadTask
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.jason.downloader.ui.activity.MessagesActivity
import com.mankson.reader.R
import com.drake.net.transform.NetDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import org.json.JSONObject
import okhttp3.Request
import okhttp3.Response
import com.drake.net.reflect.TypeToken
import com.drake.net.request.UrlRequest

class LoadMessageCoroutine(private val activity: MessagesActivity) {

    object MessageQueryInitializer {
        /**
         * setQueryParameter replaces any earlier value of the same name, so the token is read
         * fresh on every request.
         */
        operator fun invoke(builder: UrlRequest) {
            builder.httpUrl.setQueryParameter("ac", "getMessages")
            builder.httpUrl.setQueryParameter("token", CommunityRepository.getToken())
        }
    }
    class NetGetCoroutine(
        private val url: String,
        private val body: Any?,
        private val init: ((UrlRequest) -> Unit)? = null
    ) {
        class StringTypeToken : TypeToken<String>()
        suspend fun run(scope: CoroutineScope): String {
            scope.ensureActive()
            val request = UrlRequest().apply {
                setPath(url)
                method = com.drake.net.request.Method.GET
                // Uses the context's CoroutineExceptionHandler as the group, which is null when
                // the context has none.
                setGroup(scope.coroutineContext[CoroutineExceptionHandler])
                setTag(body)
                // Applied after the defaults, so the initializer can change anything set above.
                init?.invoke(this)
            }
            request.setKType(kotlin.reflect.typeOf<String>())
            val okRequest: Request = request.buildRequest()
            /**
             * execute() blocks the calling thread, hence the IO dispatcher in the caller.
             */
            val response: Response = request.okHttpClient.newCall(okRequest).execute()
            val converter = request.converter
            try {
                val type = StringTypeToken().type
                return converter.onConvert(type, response) as String
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, cause = e)
            }
        }
    }
    suspend fun run(scope: CoroutineScope) {
        activity.binding.stateLayout.showEmptyResource(R.string.message_loading)
        // A fresh SupervisorJob replaces the scope's job as parent, so cancelling scope does not
        // cancel the request; failures still surface at await.
        val httpResult = NetDeferred(scope.async(Dispatchers.IO + kotlinx.coroutines.SupervisorJob()) {
            NetGetCoroutine("http://203.0.113.10:8016/community", null, MessageQueryInitializer::invoke).run(this)
        }).await().let { JSONObject(it) }
        // Like the parse above, getInt and getJSONArray throw JSONException when the key is
        // missing.
        if(httpResult.getInt("code")==200){
            httpResult.getJSONArray("list").let {  array->
                array.length().let{ len ->
                    for(i in 0 until len){
                        val task = array.getJSONObject(i)
                        activity.messagesAdapter.addData(DownloadTask().also{ topic ->
                            topic.id = task.optString("id")
                            task.optString("title")
                            topic.name = task.optString("icon")
                            topic.mimeType = task.optString("content")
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
            activity.binding.stateLayout.showContent()
        }else{
            activity.binding.stateLayout.showEmpty(httpResult.optString("msg"), null)
        }

    }
}
