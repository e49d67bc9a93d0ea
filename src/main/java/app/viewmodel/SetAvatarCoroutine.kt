/*
 * Uploads an avatar value for the current user. It builds the URL from an action and the stored
 * token, posts the avatar as a form parameter, and routes the JSON reply: the new avatar goes to
 * subtitle on success, the message to title otherwise.
 */
package app.viewmodel

import app.community.CommunityRepository
import app.net.QueryBuilder
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class SetAvatarCoroutine(
    private val viewModel: PersonalInfoViewModel,
    private val avatarBytes: String
) {
    suspend fun run(scope: CoroutineScope) {
        val urlBuilder = QueryBuilder()
        urlBuilder.append("set", "ac")
        urlBuilder.append(CommunityRepository.getToken(), "token")
        val url = urlBuilder.builder.toString()

        val responseStr = scope.Post<String>(url) {
            param("avatar", avatarBytes)
        }.await()

        val jsonResponse = JSONObject(responseStr)
        // Unlike opt calls, getInt and getString throw JSONException on a missing key, which ends
        // run without posting.
        val code = jsonResponse.getInt("code")

        if (code == 200) viewModel.subtitle.postValue(jsonResponse.getString("avatar"))
        else viewModel.title.postValue(jsonResponse.getString("msg"))
    }
}
