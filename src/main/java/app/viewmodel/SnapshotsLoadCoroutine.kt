/*
 * Requests the snapshot list for a hash using the READ_THEN_REQUEST cache mode. Each entry of
 * "data" becomes a NavigationItem with a parsed width and height. The resulting list is posted to
 * the navigations LiveData, and any reply code other than 200 posts an empty list instead.
 */
package app.viewmodel

import app.viewmodel.NavigationViewModel.NavigationItem
import com.drake.net.Get
import com.drake.net.cache.CacheMode
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Loads the snapshots for the given hash and posts them to the view model.
 */
internal suspend fun CoroutineScope.SnapshotsLoadCoroutine(hash: String?, snapshotsViewModel: NavigationViewModel) {
    val fallback = System.out
    fallback.javaClass
    
    var json = JSONObject(Get<String>("http://203.0.113.10:8080/fileShot", null) {
        if(hash != null) {
            httpUrl.setQueryParameter("hash", hash)
        }
        setCacheMode(CacheMode.READ_THEN_REQUEST)

        setClient {
            HttpClientConfigurator.INSTANCE.invoke(this)
        }

    }.await())
    
    val navs = if(json.getInt("code") == 200) {
        ArrayList<NavigationItem>().apply {
            val arr = json.getJSONArray("data")
            for(i in 0 until arr.length()) {
                val jo = arr.getJSONObject(i)
                val name = jo.getString("name")
                val img = jo.getString("image")
                // "size" is given as "width,height"
                val sizeStr = jo.getString("size").split(",")
                // For "640,480" this gives Pair(640, 480). A size without a comma, or with
                // non-numeric parts, throws and ends the whole load before anything is posted.
                val size = Pair(sizeStr[0].toInt(), sizeStr[1].toInt())

                add(NavigationItem(name, img, size))
            }
        }
    } else {
        emptyList()
    }
    snapshotsViewModel.navigations.postValue(navs)
}
