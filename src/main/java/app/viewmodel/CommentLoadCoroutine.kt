/*
 * Fetches one page of child comments, reading the page number from the shared CommentViewModel and
 * posting results back into that ViewModel's LiveData. A page number of 1 marks the result as a
 * refresh. Exceptions from the request or from JSON parsing are not caught here and reach the
 * caller of run.
 */
package app.viewmodel

import app.community.CommunityRepository
import com.drake.net.Get
import com.drake.net.cache.CacheMode
import com.jason.downloader.data.CommentChildEntity
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class CommentLoadCoroutine(
    private val viewModel: CommentViewModel,
    private val parentId: String?,
    private val decrementPageOnError: Boolean,
) {
    suspend fun run(scope: CoroutineScope) {
        val text = scope.Get<String>("http://203.0.113.10:8016/community") {
            param("ac", "childComments")
            param("page", viewModel.page)
            // With a null parentId the parameter is left out of the request.
            if (parentId != null) {
                param("parentId", parentId)
            }
            param("token", CommunityRepository.getToken())
            setCacheMode(CacheMode.REQUEST_THEN_READ)
        }.await()
        val json = JSONObject(text)
        val code = json.getInt("code")
        if (code == 200) {
            val isRefresh = viewModel.page == 1
            val hasMore = json.optBoolean("hasMore", true)
            val list = ArrayList<CommentChildEntity>()
            val jsonArray = json.optJSONArray("comments")
            // A reply without a comments array still posts a result, with an empty list.
            if (jsonArray != null) {
                for (i in 0 until jsonArray.length()) {
                    val it = jsonArray.getJSONObject(i)
                    list.add(CommentChildEntity.buildFromJson(it))
                }
            }
            viewModel.comments.postValue(CommentViewModel.CommentResult(list, isRefresh, hasMore))
        } else {
            val isRefresh = viewModel.page == 1
            val message = json.optString("msg")
            viewModel.loadState.postValue(CommentViewModel.CommentState(isRefresh, message))
            // This rollback covers only replies with a non-200 code, and only when the constructor
            // flag asks for it.
            if (decrementPageOnError) viewModel.page--
        }
    }
}
