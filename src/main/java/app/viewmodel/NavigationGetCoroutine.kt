package app.viewmodel

import app.model.NavigationItem
import app.network.ServerPaths
import com.drake.net.Get
import com.drake.net.cache.CacheMode
import com.tencent.mmkv.MMKV
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Loads the web-navigation list into [WebNavigationViewModel.navigations]: the server's sites, then
 * the user's own from the WebNavigation store (WebNavigationViewModel.saveNavigation), each keyed by
 * its key there. A refused call posts its msg to message. With readCache (the reloads after a site is
 * added or removed) the server's last answer is used when there is one; the refresh menu asks the
 * server again. The callers pass a suspend lambda's completion (null), which is not used.
 */
class NavigationGetCoroutine(
    private val model: WebNavigationViewModel,
    private val readCache: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val json = JSONObject(scope.Get<String>(ServerPaths.NAVIGATION) {
            setCacheMode(if (readCache) CacheMode.READ_THEN_REQUEST else CacheMode.REQUEST_THEN_READ)
        }.await())
        if (json.optInt("code") != 200) {
            model.message.postValue(json.optString("msg"))
            return
        }
        val items = ArrayList<NavigationItem>()
        val list = json.getJSONArray("list")
        for (i in 0 until list.length()) items.add(item(list.getJSONObject(i), "", false))
        val store = MMKV.mmkvWithID("WebNavigation")
        for (key in store.allKeys()) {
            val saved = store.decodeString(key) ?: continue
            items.add(item(JSONObject(saved), key, true))
        }
        model.navigations.postValue(items)
    }

    private fun item(json: JSONObject, key: String, isCustom: Boolean) = NavigationItem().apply {
        name = json.optString("name")
        url = json.optString("url")
        icon = json.optString("icon")
        this.key = key
        this.isCustom = isCustom
    }
}
