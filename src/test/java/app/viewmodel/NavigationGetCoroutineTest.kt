/*
 * Serves a navigation list from AppServer, saves user sites through WebNavigationViewModel, then
 * runs NavigationGetCoroutine and reads what it posts to navigations. The load helper first resets
 * navigations to null, starts the coroutine in the model's network scope and polls the main looper
 * until a new list lands, so each call sees only its own result.
 */
package app.viewmodel

import android.os.Looper
import androidx.lifecycle.scopeNetLife
import app.model.NavigationItem
import app.network.DefaultInterceptor
import com.drake.net.NetConfig
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServer

/** The navigation tab lists the server's sites, then the user's own as saved; a site saved again is edited, and one removed by its key is gone. */
@RunWith(RobolectricTestRunner::class)
class NavigationGetCoroutineTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun startServer() {
        // Each line holds a tab-separated name, url and optional icon; Site B has no icon, so its
        // expected string has an empty field between two spaces.
        File(folder.root, "navigation.txt").writeText("Site A\thttp://a.test/\thttp://a.test/icon.png\nSite B\thttp://b.test/\n")
        // AppServer.start with port 0 picks a free port and returns it, and app.server points the
        // app at that port.
        System.setProperty("app.server", "http://127.0.0.1:" + AppServer.start(0, folder.root))
        NetConfig.app = RuntimeEnvironment.getApplication()
        // NetConfig is process-wide, so the interceptor is added only if it is not already there
        // from an earlier test.
        if (DefaultInterceptor !in NetConfig.okHttpClient.interceptors) {
            NetConfig.okHttpClient = NetConfig.okHttpClient.newBuilder().addInterceptor(DefaultInterceptor).build()
        }
    }

    private fun load(model: WebNavigationViewModel, readCache: Boolean): List<String> {
        model.navigations.value = null
        model.scopeNetLife(Dispatchers.IO, NavigationGetCoroutine(model, readCache, null))
        val deadline = System.currentTimeMillis() + 10_000
        // Gives up after 10 s; the !! below then fails the test.
        while (model.navigations.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return model.navigations.value!!.map { "${it.name} ${it.url} ${it.icon} ${it.isCustom}" }
    }

    @Test
    fun serverSitesThenTheUsersOwn() {
        val model = WebNavigationViewModel()
        WebNavigationViewModel.saveNavigation("", "Mine", "http://mine.test/")
        // This save uses the same url as the first one, so that entry is replaced, taking the new
        // name and icon, rather than a second one being added.
        WebNavigationViewModel.saveNavigation("http://mine.test/i.png", "Mine renamed", "http://mine.test/")
        WebNavigationViewModel.saveNavigation("", "Other", "http://other.test/")

        val server = listOf("Site A http://a.test/ http://a.test/icon.png false", "Site B http://b.test/  false")
        // With readCache false, only the first two entries, the server's sites, are checked.
        assertEquals(server, load(model, false).take(2))
        // The user's sites follow the server's, and they are compared as a set, so their order
        // among themselves is not asserted.
        assertEquals(
            setOf("Mine renamed http://mine.test/ http://mine.test/i.png true", "Other http://other.test/  true"),
            load(model, true).drop(2).toSet()
        )

        val other: NavigationItem = model.navigations.value!!.first { it.name == "Other" }
        // Deleting the entry's key directly from the WebNavigation MMKV store is enough for the
        // next load to leave it out.
        MMKV.mmkvWithID("WebNavigation").removeValueForKey(other.key)
        assertEquals(server + "Mine renamed http://mine.test/ http://mine.test/i.png true", load(model, true))
    }
}
