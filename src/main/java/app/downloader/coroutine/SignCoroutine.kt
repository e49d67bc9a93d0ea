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
