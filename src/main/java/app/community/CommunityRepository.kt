package app.community

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNet
import app.model.UserInfo
import app.network.ServerPaths
import com.drake.net.Get
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

/**
 * The signed-in account: its token (MMKV store "user", key "token"; blank when logged out), the
 * account name last typed at login, and the user info the server gives for the token.
 */
object CommunityRepository {
    /** The user info of the token, null while logged out or not yet loaded. */
    @JvmField
    val userInfoLiveData = MutableLiveData<UserInfo?>()

    /** Posted true when the server no longer knows the token (login expired). */
    @JvmField
    val loginInvalidLiveData = MutableLiveData<Boolean>()

    /** The server's message when it refuses the user info for another reason. */
    @JvmField
    val messageLiveData = MutableLiveData<String>()

    private fun store(): MMKV = MMKV.mmkvWithID("user")

    @JvmStatic
    fun getToken(): String = store().decodeString("token") ?: ""

    @JvmStatic
    fun saveToken(token: String) {
        store().encode("token", token)
    }

    @JvmStatic
    fun getSavedAccount(): String = store().decodeString("account") ?: ""

    @JvmStatic
    fun getUserInfo(): UserInfo? = userInfoLiveData.value

    @JvmStatic
    fun getUserId(): String = getUserInfo()?.id ?: ""

    /** The signed-in user's avatar URL, blank while logged out. */
    @JvmStatic
    fun getAvatarUrl(): String = getUserInfo()?.icon ?: ""

    @JvmStatic
    fun observeUserInfo(owner: LifecycleOwner, block: (UserInfo?) -> Unit) {
        userInfoLiveData.observe(owner) { block(it) }
    }

    /** Loads the user info of the token; a blank token clears it. */
    @JvmStatic
    fun update() {
        val token = getToken()
        if (token.isBlank()) {
            userInfoLiveData.postValue(null)
            return
        }
        scopeNet(Dispatchers.IO) {
            val json = JSONObject(Get<String>(ServerPaths.USER) {
                param("ac", ServerPaths.AC_USER_INFO)
                param("token", token)
            }.await())
            when (json.optInt("code")) {
                200 -> userInfoLiveData.postValue(UserInfo.UserInfoParser.parse(json.getJSONObject("user")))
                401 -> {
                    userInfoLiveData.postValue(null)
                    loginInvalidLiveData.postValue(true)
                }
                else -> messageLiveData.postValue(json.optString("msg"))
            }
        }
    }
}
