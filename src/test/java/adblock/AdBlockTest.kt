/*
 * Robolectric tests of the ad-block rule list. They share the system property app.server, which
 * points the app at a local AppServer that serves a folder. The companion serves a small list from
 * the first app start. One test points the property at a second server, seeds the rules table and
 * runs an update. The other waits for the list loaded at start and then drives the browser's
 * WebViewClient.
 */
package adblock

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.network.DefaultInterceptor
import com.drake.net.NetConfig
import com.jason.downloader.ui.activity.WebViewActivity
import com.mankson.reader.R
import java.io.File
import kotlin.io.path.createTempDirectory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServer

/**
 * AdBlock.update stores the server's rule list: a host group replaces the old rules of its hosts only.
 * The app loads the list as it starts, and the browser blocks the requests a rule names.
 */
@RunWith(RobolectricTestRunner::class)
class AdBlockTest {
    companion object {
        private var before: String? = null
        private lateinit var startServer: String

        /** The app (MyApplication) loads the list as each test's app starts: the server serves it from the first. */
        @JvmStatic
        @BeforeClass
        fun serveTheListAtStart() {
            val files = createTempDirectory("ad-block").toFile()
            // Host line "#ads.test" followed by a url rule for banner.js, which the browser test
            // relies on; ${'$'} writes a literal dollar inside a Kotlin string template.
            File(files, "ad-block.txt").writeText("#ads.test\n${'$'}url=banner.js\n")
            before = System.getProperty("app.server")
            // Port 0 lets the server pick a free port, and the number start returns becomes part
            // of the base URL.
            startServer = "http://127.0.0.1:" + AppServer.start(0, files)
            System.setProperty("app.server", startServer)
        }

        @JvmStatic
        @AfterClass
        fun restoreServer() {
            // Puts back the value read before the class ran, or removes the property if there was
            // none.
            before?.let { System.setProperty("app.server", it) } ?: System.clearProperty("app.server")
        }
    }

    @After
    fun backToTheStartServer() {
        // The first test repoints app.server at its own server; resetting keeps any later app
        // start on the start list.
        System.setProperty("app.server", startServer)
    }

    @get:Rule
    val folder = TemporaryFolder()

    private fun rules(host: String): Set<String> {
        val found = HashSet<String>()
        // Each row comes back as "type rule", the form the assertions compare.
        RulesDatabase.instance.database.rawQuery("SELECT type, rule FROM rules WHERE host = ?", arrayOf(host)).use {
            while (it.moveToNext()) found.add(it.getString(0) + " " + it.getString(1))
        }
        return found
    }

    @Test
    fun hostGroupReplacesTheOldRulesOfItsHosts() {
        // The url rule above the first host line, and the comment line, must end up under none of
        // the asserted hosts. "#a.com#b.com" groups two hosts for the next two rules.
        File(folder.root, "ad-block.txt").writeText(
            """
            // the site list
            ${'$'}url=no-host-yet.js
            #a.com#b.com
            ${'$'}url=ads.example.net/banner.js
            ${'$'}class-id=top-ad
            #c.com
            ${'$'}class-tag=iframe
            ${'$'}class-name=popup
            """.trimIndent()
        )
        System.setProperty("app.server", "http://127.0.0.1:" + AppServer.start(0, folder.root))
        NetConfig.app = RuntimeEnvironment.getApplication()
        // NetConfig is static, so the interceptor is added only once across tests.
        if (DefaultInterceptor !in NetConfig.okHttpClient.interceptors) {
            NetConfig.okHttpClient = NetConfig.okHttpClient.newBuilder().addInterceptor(DefaultInterceptor).build()
        }
        val db = RulesDatabase.instance.database
        db.execSQL("REPLACE INTO rules VALUES(?, ?, 'url')", arrayOf("a.com", "old.js"))
        // d.com is not in the served list, so its row must survive the update.
        db.execSQL("REPLACE INTO rules VALUES(?, ?, 'class-id')", arrayOf("d.com", "kept"))

        // The update finishes asynchronously: poll for up to 10 s, idling the main looper so
        // main-thread work posted by the update runs, until c.com, the file's last group, has both
        // rules.
        AdBlock.update()
        val deadline = System.currentTimeMillis() + 10_000
        while (rules("c.com").size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val group = setOf("url ads.example.net/banner.js", "class-id top-ad")
        assertEquals(group, rules("a.com"))
        assertEquals(group, rules("b.com"))
        assertEquals(setOf("class-tag iframe", "class-name popup"), rules("c.com"))
        assertEquals(setOf("class-id kept"), rules("d.com"))
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun theAppLoadsTheListAsItStartsAndTheBrowserBlocksWhatARuleNames() {
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for the rules loaded at app start from the start server.
        while (rules("ads.test").isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val browser = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        val webView = browser.findViewById<WebView>(R.id.webView)!!
        val client = shadowOf(webView).webViewClient
        // Starting a page on ads.test makes that host's rules apply. banner.js matches its url
        // rule and gets a response in place of the real one, while app.js gets null and loads
        // normally.
        client.onPageStarted(webView, "http://ads.test/", null)
        assertNotNull(client.shouldInterceptRequest(webView, request("http://cdn.test/banner.js")))
        assertNull(client.shouldInterceptRequest(webView, request("http://cdn.test/app.js")))
    }
}
