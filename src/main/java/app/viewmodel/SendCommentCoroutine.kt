/*
 * Sends a new community comment carrying the user's token, an optional parent id, optional content
 * and the device model. A JSON reply with code 200 becomes a ReplyItem (id, msg) on selectedReply;
 * any other code posts its msg to errorMessage. Both results use postValue, so run may execute off
 * the main thread.
 */
package app.viewmodel

import android.os.Build
import app.community.CommunityRepository
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class SendCommentCoroutine(
    private val parentId: String?,
    private val content: String?,
    private val viewModel: ReplyViewModel,
) {
    /** Send request; put result into viewModel.selectedReply (id, msg) or viewModel.errorMessage. */
    suspend fun run(scope: CoroutineScope) {
        scope.Post<String>("http://203.0.113.10:8016/community") {
            param("ac", "newComment")
            param("token", CommunityRepository.getToken())
            // A null parentId or content leaves that parameter out entirely instead of sending an
            // empty value.
            parentId?.let { param("parent", it) }
            content?.let { param("content", it) }
            param("device", Build.MODEL)
        }.await().let { responseStr ->
            JSONObject(responseStr).let { json ->
                if (json.optInt("code") == 200) {
                    viewModel.selectedReply.postValue(
                        ReplyViewModel.ReplyItem(json.optString("id"), json.optString("msg"))
                    )
                } else {
                    viewModel.errorMessage.postValue(json.optString("msg"))
                }
            }
        }
    }
}
