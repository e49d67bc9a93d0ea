/*
 * Drives WebViewActivity through the shadow of its WebView. The test calls the client's
 * onPageFinished, feeds a page's HTML to the last evaluateJavascript callback as the JSON-encoded
 * string the WebView would return, and reads the links the activity's jsBridge collected. A third
 * test checks shouldOverrideUrlLoading, which keeps ordinary pages in the WebView and sends a
 * .torrent link to TorrentParseActivity.
 */
package app.ui.handlers

import android.os.Looper
import android.webkit.WebView
import app.model.Attachment
import com.jason.downloader.ui.activity.TorrentParseActivity
import com.jason.downloader.ui.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The browser finds the downloadable links of a loaded page, and hands a clicked .torrent link to the download flow. */
@RunWith(RobolectricTestRunner::class)
class BrowserLinksTest {
    private val btih = "0123456789abcdef0123456789abcdef01234567"
    private val btmh = "1220" + "ab".repeat(32)

    private fun browser(): Pair<WebViewActivity, WebView> {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        return activity to activity.findViewById<WebView>(com.mankson.reader.R.id.webView)!!
    }

    @Test
    fun aLoadedPageShowsItsLinksAndNoFalseOnes() {
        val (activity, webView) = browser()
        // Five genuine links among decoys: a btih magnet too short to be a hash, an ftp link to a
        // .txt file, and a second magnet for the same btih. The expected list holds each genuine
        // link once, the first magnet without its dn parameter.
        val html = """<html><body>
            <a href="magnet:?xt=urn:btih:$btih&amp;dn=film">a</a>
            <a href="magnet:?xt=urn:btmh:$btmh">b</a>
            <a href="ed2k://|file|film.mkv|1024|0123456789ABCDEF0123456789ABCDEF|/">c</a>
            <a href="thunder://QUFodHRwOi8vYS50ZXN0L2YubXA0Wlo=">d</a>
            <a href="ftp://files.test/film.mp4">e</a>
            <a href="magnet:?xt=urn:btih:tooshort">x</a> <a href="ftp://files.test/readme.txt">y</a>
            <a href="magnet:?xt=urn:btih:$btih">again</a>
            </body></html>"""
        shadowOf(webView).webViewClient.onPageFinished(webView, "http://page.test/")
        // the page's script answers later, once the screen has settled
        shadowOf(Looper.getMainLooper()).idle()
        // The page's HTML comes back as the script's result, JSON-encoded as the WebView does it.
        val json = "\"" + html.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("<", "\\u003C") + "\""
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue(json)
        shadowOf(Looper.getMainLooper()).idle()

        // Each found link is read from its Attachment's mimeType field.
        val found = activity.jsBridge.items.map { (it as Attachment).mimeType }
        assertEquals(
            listOf(
                "ftp://files.test/film.mp4",
                "ed2k://|file|film.mkv|1024|0123456789ABCDEF0123456789ABCDEF|/",
                "magnet:?xt=urn:btih:$btih",
                "magnet:?xt=urn:btmh:$btmh",
                "thunder://QUFodHRwOi8vYS50ZXN0L2YubXA0Wlo="
            ),
            found
        )
        // and the found-links sheet draws a row for each
        assertEquals(found.size, WebViewActivity.bindingOf(activity).rvResources.childCount)
    }

    @Test
    fun aThunderLinkKeepsThePlusAndSlashOfItsBase64() {
        val (activity, webView) = browser()
        // Each href must come back unchanged, with its + and = padding or its / intact.
        val plus = "thunder://QUFodHRwOi8vYS50ZXN0L2F+Yi5tcDRaWg=="
        val slash = "thunder://QUFodHRwOi8vYS50ZXN0L2Y/Lm1wNFpa"
        shadowOf(webView).webViewClient.onPageFinished(webView, "http://page.test/")
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"<a href=\\\"$plus\\\">a</a> <a href=\\\"$slash\\\">b</a>\"")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(plus, slash), activity.jsBridge.items.map { (it as Attachment).mimeType })
    }

    @Test
    fun aTorrentLinkOpensTheParserAndAPageStaysInTheBrowser() {
        val (activity, webView) = browser()
        val client = shadowOf(webView).webViewClient
        // false leaves an ordinary page to the WebView; true means the app took the .torrent link,
        // and the started activity is checked after idling the main looper.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://page.test/next.html"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://page.test/film.torrent"))
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TorrentParseActivity::class.java.name, started.component!!.className)
    }
}
