/*
 * Asks the community server to delete one article and posts a Pair of success flag and server
 * message to the view model's result. deleteArticle starts DeleteArticleNetCoroutine on an IO
 * coroutine, and DeleteArticleRequestInit completes its GET UrlRequest with the id, action, token
 * and cache mode. The returned string is parsed here, and only a code of exactly 200 counts as
 * success.
 */
package app.viewmodel

import app.community.CommunityRepository
import com.drake.net.cache.CacheMode
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.TypeToken
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.transform.NetDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.json.JSONObject

class DeleteArticleCoroutine(
    private val articleId: String?,
    private val viewModel: LocalVideoViewModel2,
) {

    suspend fun deleteArticle(scope: CoroutineScope) {
        val net: String = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            DeleteArticleNetCoroutine(
                "http://203.0.113.10:8016/community", requestInit = DeleteArticleRequestInit(articleId)
            ).get(this)
        }).await()
        val json = JSONObject(net)
        val code = json.getInt("code")

        if (code == 200) {
            // optString yields an empty message when msg is absent, so both branches post a
            // non-null string.
            viewModel.result.postValue(Pair(true, json.optString("msg")))
        } else {
            viewModel.result.postValue(Pair(false, json.optString("msg")))
        }
    }

    class DeleteArticleNetCoroutine(
        private val url: String,
        private val requestTag: Any? = null,
        private val requestInit: (UrlRequest.() -> Unit)? = null,
    ) {
        private class StringTypetoken : TypeToken<String>()

        suspend fun get(scope: CoroutineScope): String {
            val request = UrlRequest().apply {
                setPath(url)
                method = Method.GET
                setGroup(scope.coroutineContext[CoroutineExceptionHandler])
                setTag(requestTag)
                requestInit?.invoke(this)
            }

            /**
             * execute is synchronous, so this must run on a background dispatcher, as
             * deleteArticle arranges.
             */
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()

            return try {
                val converter = request.converter
                // A NetException from conversion passes through unchanged; any other failure
                // becomes a ConvertException carrying the response.
                converter.onConvert<String>(StringTypetoken().type, response) as String
            } catch (e: NetException) {
                throw e
            } catch (throwable: Throwable) {
                throw ConvertException(response, cause = throwable)

            }
        }
    }

    class DeleteArticleRequestInit(
        private val articleId: String?,
    ) : Function1<UrlRequest, Unit> {
        override fun invoke(requestParam: UrlRequest) {
            // With a null articleId no id parameter is sent; setQueryParameter replaces any
            // existing value for the same name.
            articleId?.let { requestParam.httpUrl.setQueryParameter("id", it) }
            requestParam.httpUrl.setQueryParameter("ac", "deleteArticle")
            requestParam.httpUrl.setQueryParameter("token", CommunityRepository.getToken())

            // The CacheMode tag is set on the OkHttp request builder for the library's cache
            // handling.
            requestParam.okHttpRequest.tag(CacheMode::class.java, CacheMode.REQUEST_THEN_READ)
        }
    }
}
