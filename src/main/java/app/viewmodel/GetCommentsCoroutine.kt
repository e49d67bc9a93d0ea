/*
 * Fetches one page of community comments and publishes them to a ReplyViewModel. invoke gives a
 * configured GetRequestCoroutine to async on the IO dispatcher and waits for the body as a string.
 * It parses that body as JSON and turns each comment, with its embedded child comments, into
 * ArticleItem objects. On code 200 the list goes to viewModel.replies with isRefresh and hasMore.
 * Otherwise the message goes to viewModel.loadState, and a load-more call steps viewModel.page
 * back by one.
 */
package app.viewmodel

import app.community.CommunityRepository
import app.matrix.ClickThrottle
import app.model.ArticleItem
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.drake.net.cache.CacheMode
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import com.drake.net.transform.NetDeferred
import com.drake.net.reflect.TypeToken
import com.drake.net.request.UrlRequest
import org.json.JSONObject

/**
 * isRefresh is passed through to both result types, and loadMore only decides whether a failed
 * response rolls back viewModel.page.
 */
class GetCommentsCoroutine(
    private val parentId: String?,
    private val viewModel: ReplyViewModel,
    private val isRefresh: Boolean,
    private val loadMore: Boolean,
) {
    /**
     * Network, conversion and JSON errors are not caught here, so they propagate out of this
     * suspend call to the caller's scope.
     */
    suspend  fun invoke(scope: CoroutineScope) {
        val deferred = scope.async(
            Dispatchers.IO + kotlinx.coroutines.SupervisorJob(),
            block = GetRequestCoroutine("http://203.0.113.10:8016/community", null) {
                // This block runs inside GetRequestCoroutine after the path and method are set, so
                // these parameters are added on top of the base URL.
                it.httpUrl.setQueryParameter("ac", "comments")
                // With a null parentId the parameter is left out entirely rather than sent empty.
                if (parentId != null) {
                    it.httpUrl.setQueryParameter("parentId", parentId)
                }
                // The page is read from the view model at request time, so whatever value the
                // caller left there is the page fetched.
                it.param("page", viewModel.page)
                it.httpUrl.setQueryParameter("token", CommunityRepository.getToken())
                // With drake Net's REQUEST_THEN_READ mode, the request goes to the network first
                // and falls back to a cached response only if the network request fails.
                it.okHttpRequest.tag(CacheMode::class.java, CacheMode.REQUEST_THEN_READ)
            }::invoke)
        // await rethrows any exception thrown inside GetRequestCoroutine, such as
        // ConvertException.
        val str = NetDeferred(deferred).await()
        val json = JSONObject(str)
        // getInt throws if "code" is missing, unlike the opt* reads below.
        if (json.getInt("code") == 200) {
            // A response without "hasMore" defaults to true, so paging stays enabled.
            val hasMore = json.optBoolean("hasMore", true)
            // A 200 response with no "comments" array throws here, and nothing is posted.
            val comments = json.getJSONArray("comments")
            val tmp = ArrayList<ArticleItem>()
            for (j in 0 until comments.length()) {
                val item = comments.getJSONObject(j)
                val reply = ArticleItem()
                // The optString, optLong, optInt and optBoolean reads yield "", 0 or false for
                // missing keys, so a sparse item still becomes an ArticleItem.
                reply.id = item.optString("id")
                // read but not kept
                item.optString("parent")
                reply.account = item.optString("account")
                reply.userName = item.optString("userName")
                reply.userAvatar = item.optString("userAvatar")
                reply.content = item.optString("content")
                reply.deviceName = item.optString("deviceName")
                reply.releaseDate = item.optLong("releaseDate")
                item.optBoolean("isFromSelf")
                reply.liked = item.optBoolean("liked")
                reply.likeCount = item.optInt("likeCount")
                reply.childCommentCount = item.optInt("childCommentCount")
                reply.hasMoreChildren = item.optBoolean("hasMoreChildren")
                reply.uploaderLiked = item.optBoolean("uploaderLiked")
                reply.isVip = item.optBoolean("isVip")
                // A missing "children" key gives null, and the comment then gets an empty list,
                // never null.
                val childrenArray = item.optJSONArray("children")
                val children = ArrayList<ArticleItem.ChildComment>()
                if (childrenArray != null) {
                    for (k in 0 until childrenArray.length()) {
                        val child = childrenArray.getJSONObject(k)
                        val childComment = ArticleItem.ChildComment()
                        childComment.id = child.optString("id")
                        // read but not kept
                        child.optString("parent")
                        childComment.content = child.optString("content")
                        childComment.toAccount = child.optString("toAccount")
                        childComment.toUserName = child.optString("toUserName")
                        childComment.fromAccount = child.optString("fromAccount")
                        childComment.fromUserName = child.optString("fromUserName")
                        child.optString("hasRead")
                        child.optString("deviceName")
                        child.optLong("releaseDate")
                        child.optBoolean("isFromSelf")
                        children += childComment
                    }
                }
                reply.children = children
                tmp.add(reply)
            }
            // postValue is used because this code runs off the main thread, and LiveData delivers
            // the value on the main thread.
            viewModel.replies.postValue(ReplyViewModel.ReplyResult(tmp, isRefresh, hasMore))
        } else {
            val msg = json.optString("msg")
            viewModel.loadState.postValue(ReplyViewModel.ReplyState(isRefresh, msg))
            if (loadMore) {
                // Example: if the caller raised page from 3 to 4 and the load fails, page returns
                // to 3, so a retry asks for page 4 again.
                viewModel.page--
            }
        }
    }

    /**
     * Builds a drake Net UrlRequest and runs it synchronously through the request's OkHttp client,
     * then converts the response body to a String.
     */
    class GetRequestCoroutine(
        private val url: String,
        private val body: Any?,
        private val block: ((UrlRequest) -> Unit)?,
    ) {
        private class StringTypeToken : TypeToken<String>()
        /**
         * Matches the block parameter of async, so the function reference can be passed straight
         * to it.
         */
        suspend operator fun invoke(scope: CoroutineScope): String {
            /**
             * Throws CancellationException if the scope was already cancelled, before any request
             * is built.
             */
            scope.ensureActive()
            val request = UrlRequest().also {
                it.setPath(url)
                // 1 selects the GET method
                it.method = com.drake.net.request.Method.GET
                // Uses the scope's CoroutineExceptionHandler as the request group, which is null
                // if the context has none.
                it.setGroup(scope.coroutineContext[kotlinx.coroutines.CoroutineExceptionHandler])
                it.setTag(body)
                // The caller's block runs last, so it can add to or override the defaults set
                // above.
                block?.invoke(it) }
            request.setKType(kotlin.reflect.typeOf<String>())
            val requestHelper = request.buildRequest()
            val call = request.okHttpClient.newCall(requestHelper)
            /**
             * execute blocks the current thread until the response arrives, which is why callers
             * run this on Dispatchers.IO.
             */
            val response = call.execute()
            val converter = request.converter
            try {
                return converter.onConvert(StringTypeToken().type, response) as String
            } catch (e: NetException) {
                // NetException subtypes are rethrown unchanged so their specific type survives.
                throw e
            } catch (e: Throwable) {
                // Any other failure is wrapped with the response attached, so callers only see
                // NetException types.
                throw ConvertException(response, cause = e)
            }
        }
    }
}
