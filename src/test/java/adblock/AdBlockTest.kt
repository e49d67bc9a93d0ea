package adblock

import android.os.Looper
import app.network.DefaultInterceptor
import com.drake.net.NetConfig
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServer

/** AdBlock.update stores the server's rule list: a host group replaces the old rules of its hosts only. */
@RunWith(RobolectricTestRunner::class)
class AdBlockTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun rules(host: String): Set<String> {
        val found = HashSet<String>()
        RulesDatabase.instance.database.rawQuery("SELECT type, rule FROM rules WHERE host = ?", arrayOf(host)).use {
            while (it.moveToNext()) found.add(it.getString(0) + " " + it.getString(1))
        }
        return found
    }

    @Test
    fun hostGroupReplacesTheOldRulesOfItsHosts() {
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
        if (DefaultInterceptor !in NetConfig.okHttpClient.interceptors) {
            NetConfig.okHttpClient = NetConfig.okHttpClient.newBuilder().addInterceptor(DefaultInterceptor).build()
        }
        val db = RulesDatabase.instance.database
        db.execSQL("REPLACE INTO rules VALUES(?, ?, 'url')", arrayOf("a.com", "old.js"))
        db.execSQL("REPLACE INTO rules VALUES(?, ?, 'class-id')", arrayOf("d.com", "kept"))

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
}
