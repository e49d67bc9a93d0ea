/*
 * Sends a form POST with the optional name and value plus the community token. The reply is
 * decoded through a ResponseConverter keyed by the app signature, and its "msg" text goes to the
 * view model's message LiveData.
 */
package app.viewmodel

import android.app.Application
import app.community.CommunityRepository
import app.net2.ResponseConverter
import app.share.FileIntentKt.getAppSignature
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Adds the given name and value to the favorites and posts the server's message.
 */
internal suspend fun CoroutineScope.AddFavoriteCoroutine(
    name: String?, value: String?, application: Application, favoriteViewModel: FavoriteViewModel
) {

    val json = Post<JSONObject>("http://203.0.113.10:8016/addFavorites", null, {
        // A null name or value is left out of the form rather than sent as a field.
        name?.let { it1 -> formBody.add("name", it1) }
        value?.let { it1 -> formBody.add("value", it1) }
        formBody.add("token", CommunityRepository.getToken())

        converter =
            ResponseConverter(
                getAppSignature(
                    application
                )
            )
    }).await()


    favoriteViewModel.message.postValue(json.optString("msg"))
}
