/*
 * Loads one page of community articles over HTTP, turns the JSON reply into MediaItem objects, and
 * publishes the outcome through LiveData for the screen to observe. The public page and category
 * fields are read when each request is built, so they must be set before loadArticles is called.
 * Success posts an ArticleList to articles. A non-200 code, a network failure or a parse exception
 * posts an ArticleError to errors, and for load-more calls it also lowers page by one.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import app.community.CommunityRepository
import app.model.Link
import app.net2.getErrorMessage
import app.model.MediaItem
import com.drake.net.Get
import com.drake.net.cache.CacheMode
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class ArticleViewModel : ViewModel() {
    @JvmField
    val articles = MutableLiveData<ArticleList>()
    @JvmField
    val errors = MutableLiveData<ArticleError>()
    @JvmField
    val statusMessage = MutableLiveData<Pair<Int, String>>()
    @JvmField
    var page = 1
    @JvmField
    var category = 0
    /**
     * isRefresh is only passed through to the posted result, so the observer can tell replacing
     * from appending. isLoadMore decides whether page is lowered on failure. The work runs on the
     * IO dispatcher and is tied to the ViewModel's lifetime.
     */
    fun loadArticles(isRefresh: Boolean, isLoadMore: Boolean) {
        scopeNetLife(Dispatchers.IO) {
            val text = Get<String>("http://203.0.113.10:8016/community") {
                param("page", page)
                param("ac", "articles")
                param("category", category)
                param("token", CommunityRepository.getToken())
                // Asks the network first and falls back to any cached reply for the same request
                // if that fails.
                setCacheMode(CacheMode.REQUEST_THEN_READ)
            }.await()
            val json = JSONObject(text)
            if (json.getInt("code") == 200) {
                // A reply without hasMore is treated as having more pages.
                val hasMore = json.optBoolean("hasMore", true)
                val jsonArray = json.getJSONArray("articles")
                val list = mutableListOf<MediaItem>()
                for (i in 0 until jsonArray.length()) {
                    val it = jsonArray.getJSONObject(i)
                    list.add(
                        MediaItem().apply {
                            title = it.optString("id")
                            author = it.optString("userName")
                            coverUrl = it.optString("userAvatar")
                            it.optString("userAccount")
                            description = it.optString("cover")
                            // coverSize is sent as "width,height"
                            val coverSize = it.optString("coverSize")
                            val coverSizes = coverSize.split(",")
                            // Applied only when at least two parts exist, so "1280,720" gives
                            // resolution (1280, 720). An empty or single value leaves resolution
                            // unset, and a non-numeric part throws into the catch below.
                            if (coverSizes.size > 1) {
                                val (widthText, heightText) = coverSizes
                                val w = Integer.parseInt(widthText)
                                val h = Integer.parseInt(heightText)
                                resolution = Pair(w, h)
                            }
                            region = it.optString("title")
                            referer = it.optString("summary")
                            it.optString("password")
                            category = it.optString("deviceName")
                            updateTime = it.optLong("releaseDate")
                            hidden = it.optBoolean("liked")
                            sortOrder = it.optInt("likeCount")
                            episodeCount = it.optInt("commentCount")
                            it.optBoolean("isFromSelf")
                            isPaid = it.optBoolean("isVip")
                            isLive = it.optBoolean("sticky")
                            val resource = it.optJSONArray("resource")
                            val resources = mutableListOf<Link>()
                            // A missing resource array yields an empty links list, but an entry
                            // without name or url throws and fails the whole page.
                            if (resource != null) {
                                for (j in 0 until resource.length()) {
                                    val item = resource.getJSONObject(j)
                                    val name = item.getString("name")
                                    val url = item.getString("url")
                                    resources.add(Link(name, url))

                                }
                            }
                            links = resources
                        })
                }
                articles.postValue(ArticleList(list, isRefresh, hasMore))
            } else {
                val msg = json.optString("msg")
                errors.postValue(ArticleError(isRefresh, msg))
                // Lowers page by one only for load-more requests, for example from 3 to 2; refresh
                // failures keep page unchanged.
                if (isLoadMore) page--
            }
        }.catch { e ->
            e.printStackTrace()
            val msg = getErrorMessage(e)
            errors.postValue(ArticleError(isRefresh, msg))
            if (isLoadMore) page--
        }
    }

    class ArticleList(
        @JvmField
        val list: List<MediaItem>,
        @JvmField
        val isRefresh: Boolean,
        @JvmField
        val hasMore: Boolean)
    class ArticleError(
        @JvmField
        val isRefresh: Boolean,
        @JvmField
        val message: String)
}
