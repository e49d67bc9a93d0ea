/*
 * Sends the license to the license endpoint with the user's token, parses the JSON reply,
 * refreshes community data when the reply code is 200, and shows the server's message as a toast.
 */
package app.ui.handlers

import app.community.CommunityRepository
import app.torrent.ToastUtilsKt.showToast
import com.drake.net.Get
import com.jason.downloader.ui.activity.PersonalActivity
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class UseCodeCardCoroutine(
    private val activity: PersonalActivity,
    private val license: String?
) {

    /**
     * This is a CoroutineScope extension because Get starts its request in that scope, so callers
     * need a scope as receiver.
     */
    suspend fun CoroutineScope.run() {
        val raw = Get<String>("http://203.0.113.10:8016/license") {
            param("ac", "use")
            param("token", CommunityRepository.getToken())
            // A null license leaves out the license parameter.
            license?.let { param("license", it) }
        }.await()

        val o = JSONObject(raw)
        // A missing code reads as 0, so no update happens.
        val code = o.optInt("code")
        val msg = o.optString("msg")

        if (code == 200) CommunityRepository.update()

        // The toast is shown whether or not the code was 200.
        showToast(activity, msg)
    }
}
