/*
 * Fetches one community article over HTTP and turns the JSON reply into a VideoInfo posted to the
 * view model, or posts the server message as the title when the code is not 200. getArticleDetail
 * runs the nested network class on an IO coroutine. That class builds a GET UrlRequest and lets
 * ArticleDetailRequestInit add the article id, action, token and cache mode before the blocking
 * call. The body comes back as a string and is parsed here.
 */
package app.viewmodel

import app.community.CommunityRepository
import app.model.Link
import app.model.VideoInfo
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

class ArticleDetailCoroutine(
    private val articleId: String?,
    private val viewModel: LocalVideoViewModel2,
) {

    suspend fun getArticleDetail(scope: CoroutineScope) {
        // The request runs on Dispatchers.IO because execute blocks; the added SupervisorJob
        // becomes the parent of this async, so a failure reaches the caller through await rather
        // than cancelling the scope's job.
        val net: String = NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            ArticleDetailNetCoroutine(
                "http://203.0.113.10:8016/community",
                requestInit = ArticleDetailRequestInit(articleId)
            ).get(this)
        }).await()
        val json = JSONObject(net)
        // getInt throws JSONException when the reply has no numeric code, and the JSONObject
        // constructor throws on a body that is not JSON.
        val code = json.getInt("code")

        if (code == 200) {
            val article = json.getJSONObject("article")
            val videoInfo = VideoInfo()

            videoInfo.apply {
                // Each VideoInfo field takes the article key named beside it; when a key is
                // absent, optString gives an empty string and optInt, optLong and optBoolean give
                // zero or false.
                title = article.optString("id")
                coverUrl = article.optString("userName")
                author = article.optString("userAvatar")
                description = article.optString("userAccount")
                category = article.optString("cover")
                val size = article.optString("coverSize")
                val split = size.split(",")
                // coverSize is read as width,height: "1280,720" gives Pair(1280, 720); an empty or
                // single-part value leaves resolution unset, and a non-numeric part makes toInt
                // throw.
                if (split.size > 1) resolution = Pair(split[0].toInt(), split[1].toInt())
                playUrl = article.optString("title")
                referer = article.optString("summary")
                region = article.optString("deviceName")
                updateTime = article.optLong("releaseDate")
                isLive = article.optBoolean("liked")
                sortOrder = article.optInt("likeCount")
                episodeCount = article.optInt("commentCount")
                hidden = article.optBoolean("isFromSelf")
                isPaid = article.optBoolean("isVip")

                // 解析资源列表
                val subtitles = mutableListOf<Link>()
                val resourceArray = article.optJSONArray("resource")
                if (resourceArray != null) {
                    // Each entry must hold both name and url, since getString throws on a missing
                    // key; an absent resource array yields an empty link list.
                    for (i in 0 until resourceArray.length()) {
                        val res = resourceArray.getJSONObject(i)
                        val name = res.getString("name")
                        val url = res.getString("url")
                        subtitles.add(Link(name, url))
                    }
                }
                links = subtitles
            }
            viewModel.info.postValue(videoInfo)
        } else {
            viewModel.title.postValue(json.optString("msg"))
        }
    }

    class ArticleDetailNetCoroutine(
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

            val response = request.okHttpClient.newCall(request.buildRequest()).execute()

            return try {
                val converter = request.converter
                converter.onConvert<String>(StringTypetoken().type, response) as String
            } catch (e: NetException) {
                throw e
            } catch (throwable: Throwable) {
                throw ConvertException(response, cause = throwable)

            }
        }
    }

    class ArticleDetailRequestInit(
        private val articleId: String?,
    ) : Function1<UrlRequest, Unit> {
        override fun invoke(requestParam: UrlRequest) {
            articleId?.let { requestParam.httpUrl.setQueryParameter("id", it) }
            requestParam.httpUrl.setQueryParameter("ac", "articleDetail")
            requestParam.httpUrl.setQueryParameter("token", CommunityRepository.getToken())

            requestParam.okHttpRequest.tag(CacheMode::class.java, CacheMode.REQUEST_THEN_READ)
        }
    }
}
