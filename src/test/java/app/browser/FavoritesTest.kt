package app.browser

import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import app.binding.RefreshListBaseBinding
import app.community.TestServer
import app.model.CacheItem
import app.ui.handlers.FavoritesCloudAddLambda
import app.ui.handlers.FavoritesCloudDeleteAction
import app.viewmodel.LinkViewModel
import app.viewmodel.RegisterCoroutine
import com.jason.downloader.ui.activity.FavoritesActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** FavoritesActivity against the server stand-in: a favourite is added, listed and removed; a second removal shows the server's refusal. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    private lateinit var activity: FavoritesActivity

    @Before
    fun setUp() {
        TestServer.start()
        // the requests' response converter is keyed with the app's signature; give the package one
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            SigningInfo().also { Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf(Signature("0a0b0c"))) }
        runBlocking { RegisterCoroutine("fav" + System.nanoTime(), "pw", LinkViewModel()).invoke(this) }
        activity = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        TestServer.await(activity.viewModel.favorites)
    }

    /** Waits for the list's next load, which the given action starts, and returns its items. */
    private fun reloadBy(action: () -> Unit): List<CacheItem> {
        val before = activity.viewModel.favorites.value
        action()
        val items = TestServer.await(activity.viewModel.favorites) { it != null && it !== before }!!.items
        // the refresh layout closes its header again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return items
    }

    /** The refresh layout's refresh, which a pull starts. */
    private fun refresh() = reloadBy { (activity.binding as RefreshListBaseBinding).refreshLayout.autoRefresh() }

    private fun awaitToast(text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.getTextOfLatestToast() == text) return
            Thread.sleep(10)
        }
        fail("no toast \"$text\": " + ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFavouriteIsAddedListedAndRemoved() {
        val link = "magnet:?xt=urn:btih:" + System.nanoTime()
        FavoritesCloudAddLambda(activity, link).invoke("a film")
        assertEquals("已添加到云收藏", TestServer.await(activity.viewModel.message))

        val items = refresh()
        assertEquals(listOf("a film" to link), items.map { it.key to it.value })
        val rows = (activity.binding as RefreshListBaseBinding).rvData
        assertEquals(1, rows.childCount)
        // pulled again, the shown row gives way to the reloaded one
        refresh()
        assertEquals(1, rows.childCount)

        // a removal reloads the list itself
        assertEquals(emptyList<CacheItem>(), reloadBy { FavoritesCloudDeleteAction(activity, items[0]).invoke() })
        awaitToast("已删除")

        // the same favourite again: the server refuses, and its message is shown
        FavoritesCloudDeleteAction(activity, items[0]).invoke()
        awaitToast("收藏不存在")
    }
}
