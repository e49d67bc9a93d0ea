package app.downloader.coroutine

import app.community.CommunityRepository
import app.torrent.ToastUtilsKt.showFragmentToast
import com.drake.net.Get
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun CoroutineScope.sign(fragment: SettingsFragment) {
    val resp1 = Get<String>("http://203.0.113.1:8016/user") {
        httpUrl.setQueryParameter("ac", "sign")
        httpUrl.setQueryParameter("token", CommunityRepository.getToken())
    }.await()

    val obj = JSONObject(resp1)

    val toastContent: String
    if (obj.optInt("code") == 200) {
        fragment.binding.actionButton.text = "已签到"
        fragment.binding.actionButton.alpha = 0.7f
        toastContent = "签到成功，获得硬币 × ${obj.optInt("beans")}"
        CommunityRepository.update()
    } else {
        fragment.binding.actionButton.text = "签到"
        fragment.binding.actionButton.alpha = 1.0f
        toastContent = obj.optString("msg")
    }

    showFragmentToast(fragment, toastContent)
}

/**
 * The daily sign-in as the header's button launches it (ClickActionDispatcherAlt); the callers pass
 * a suspend lambda's completion (null), which is not used.
 */
class SignCoroutine(
    private val fragment: SettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.sign(fragment)
}

/**
 * A failed sign-in puts the button back (it reads "签到中.." meanwhile) and toasts why.
 */
class SignErrorHandler(private val fragment: SettingsFragment) : (com.drake.net.scope.AndroidScope, Throwable) -> Any? {
    override fun invoke(scope: com.drake.net.scope.AndroidScope, e: Throwable): Any? {
        fragment.binding.actionButton.text = "签到"
        fragment.binding.actionButton.alpha = 1.0f
        showFragmentToast(fragment, app.net2.getErrorMessage(e))
        return null
    }
}
