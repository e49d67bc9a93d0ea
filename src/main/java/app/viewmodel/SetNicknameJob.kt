/*
 * Sets the nickname through SetNicknameGet on the IO dispatcher. If the JSON reply has code 200,
 * it posts the nickname to url and refreshes CommunityRepository; any other code posts msg to
 * errorMessage.
 */
package app.viewmodel

import app.community.CommunityRepository
import app.matrix.ClickThrottle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONObject

suspend fun SetNicknameJob(
    scope: CoroutineScope,
    viewModel: PersonalInfoViewModel,
    nickname: String
) {
    val deferred = scope.async(Dispatchers.IO + kotlinx.coroutines.SupervisorJob()) {
        SetNicknameGet(
            url = "http://203.0.113.10:8016/user",
            setBody = NicknameQueryBuilder(nickname),
        )
    }
    val response = com.drake.net.transform.NetDeferred(deferred).await()
    // A reply that is not a JSON object throws JSONException here.
    val json = JSONObject(response)
    if (json.getInt("code") == 200) {
        viewModel.url.postValue(nickname)
        CommunityRepository.update()
    } else {
        viewModel.errorMessage.postValue(json.getString("msg"))
    }
}
