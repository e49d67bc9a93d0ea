/*
 * Calls the community user endpoint with action exchangeWithCoins and the current token, then
 * shows the server's msg as a toast. It refreshes CommunityRepository only when code is 200.
 */
package app.ui.handlers

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.jason.downloader.ui.activity.PersonalActivity
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.community.CommunityRepository
import app.torrent.ToastUtilsKt.showToast

suspend fun  ExchangeCoinsCoroutine(scope: CoroutineScope, activity: PersonalActivity) {
    val response = scope.Get<String>("http://203.0.113.10:8016/user", block = ExchangeQueryInitializer)
        .await();

    val jsonObject = JSONObject(response);
    // getInt and getString throw JSONException when a key is missing, and nothing here catches it,
    // so it reaches the caller.
    if (jsonObject.getInt("code") == 200) {
        CommunityRepository.update();
    }
    val msg = jsonObject.getString("msg");

    showToast(activity, msg);
}

/** 积分兑换请求的查询参数 */
private object ExchangeQueryInitializer : Function1<UrlRequest, Unit> {
    override fun invoke(requestBuilder: UrlRequest) {
        requestBuilder.httpUrl.setQueryParameter("ac", "exchangeWithCoins");
        // The token is read each time the request is built.
        val bearer = CommunityRepository.getToken();
        requestBuilder.httpUrl.setQueryParameter("token", bearer);
    }
}
