/*
 * Fetches one page of the user's favorites and exposes the outcome through LiveData. loadFavorites
 * reads the current page field and sends it with the community token as GET query parameters. It
 * then posts either a FavoriteList built from the reply to favorites, or an error text to
 * errorMessage. Callers pick another page by changing page before the next call, and message is
 * filled from outside this class.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import app.community.CommunityRepository
import app.model.CacheItem
import app.net2.ResponseConverter
import app.share.FileIntentKt.getAppSignature
import app.net2.getErrorMessage
import com.drake.net.Get
import org.json.JSONObject

class FavoriteViewModel(application: Application) : AndroidViewModel(application) {

    val errorMessage = MutableLiveData<String>()
    val favorites = MutableLiveData<FavoriteList>()
    @JvmField var page = 1
    @JvmField val message = MutableLiveData<String>()

    fun loadFavorites() {
        scopeNetLife {
            val app = getApplication<Application>()
            val json =
                Get<JSONObject>("http://203.0.113.10:8016/favorites") {
                    param("page", page)
                    httpUrl.setQueryParameter("token", CommunityRepository.getToken())
                    converter = ResponseConverter(getAppSignature(app))
                }.await()
            // Response holds code, msg, hasMore and a list of {name, value, timestamp}
            val code = json.getInt("code")
            if (code == 200) {
                val favoriteList = FavoriteList()
                // A reply without hasMore is treated as having more pages.
                favoriteList.hasMore = json.optBoolean("hasMore", true)
                val arr = json.getJSONArray("list")
                for (i in 0 until arr.length()) {
                    val jo = arr.getJSONObject(i)
                    favoriteList.items.add(CacheItem().apply {
                        key = jo.optString("name")
                        value = jo.optString("value")
                        // The server's timestamp is stored in expiresAt.
                        expiresAt = jo.optLong("timestamp")
                    })
                }
                favorites.postValue(favoriteList)
            } else {
                // A non-200 reply leaves favorites unchanged and surfaces the server's message
                // instead.
                errorMessage.postValue(json.optString("msg"))
            }
        }.catch { err ->
            errorMessage.postValue(getErrorMessage(err))
        }
    }

    /**
     * Holds one page's items in the order the server listed them.
     */
    class FavoriteList {
        @JvmField val items = ArrayList<CacheItem>()
        @JvmField var hasMore = false
    }
}
