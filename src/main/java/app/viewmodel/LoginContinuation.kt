/*
 * Logs an account in over HTTP. It first stores the account in the "user" MMKV store, then awaits
 * a GET carrying the credentials. The JSON reply either saves a token and posts a progress
 * message, or posts an error message.
 */
package app.viewmodel

import app.community.CommunityRepository
import com.drake.net.Get
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class LoginContinuation(
    private val account: String,
    private val passwd: String,
    private val viewModel: MessageViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        // The account is saved before the request, so it stays stored even when the login is
        // rejected or the request throws.
        val prefs = MMKV.mmkvWithID("user")
        prefs.encode("account", account)

        val responseStr = scope.Get<String>("http://203.0.113.10:8016/user") {
            param("ac", "login")
            param("account", account)
            param("passwd", passwd)
        }.await()

        val jsonResponse = JSONObject(responseStr)
        // optInt gives 0 when code is missing or not a number, so such a reply takes the error
        // branch.
        val code = jsonResponse.optInt("code")
        val msg = jsonResponse.optString("msg")

        if (code == 200) {
            val token = jsonResponse.optString("token")
            // The token is stored before the message is posted, so code reacting to
            // progressMessage can already read it.
            CommunityRepository.saveToken(token)
            viewModel.progressMessage.postValue(msg)
        } else {
            viewModel.errorMessage.postValue(msg)
        }
    }
}
