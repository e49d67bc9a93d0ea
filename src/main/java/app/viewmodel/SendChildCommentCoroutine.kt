/*
 * Posts a reply with the user's token and device model. On code 200, the reply's id and msg go to
 * ReplyViewModel.selectedReply; on any other code, msg goes to errorMessage.
 */
package app.viewmodel

import android.os.Build
import app.community.CommunityRepository
import app.network.ServerPaths
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Sends a reply under the comment parentId to toAccount, like SendCommentCoroutine does a comment. */
class SendChildCommentCoroutine(
    private val parentId: String?,
    private val content: String?,
    private val toAccount: String?,
    private val viewModel: ReplyViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        val json = JSONObject(scope.Post<String>(ServerPaths.COMMUNITY) {
            param("ac", ServerPaths.AC_NEW_CHILD_COMMENT)
            param("token", CommunityRepository.getToken())
            param("parent", parentId)
            param("content", content)
            param("toAccount", toAccount)
            param("device", Build.MODEL)
        }.await())
        // optInt gives 0 for a missing code, which counts as a failure.
        if (json.optInt("code") == 200) {
            viewModel.selectedReply.postValue(ReplyViewModel.ReplyItem(json.optString("id"), json.optString("msg")))
        } else {
            // postValue is used, so run may be called off the main thread.
            viewModel.errorMessage.postValue(json.optString("msg"))
        }
    }
}
