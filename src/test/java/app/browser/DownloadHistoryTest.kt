/*
 * Runs one path through the download history: a LinkSource serves a small file, UrlOpener's
 * add-task dialog turns the link into a task, and HistoryActivity then lists the history entry,
 * reopens the link from a row's menu and clears the list. The history database outlives a test, so
 * setUp empties it, and downloads go to a temporary folder. Most steps idle the main looper or
 * poll with LinkSource.idleUntil, because dialogs and database writes complete asynchronously.
 */
package app.browser

import android.os.Looper
import app.data.AppHolder
import app.dialog.TorrentResourceDialog
import app.downloader.coroutine2.UrlOpener
import app.settings.item.ButtonItem
import app.torrent2.LinkSource
import app.torrent2.TaskManager
import app.ui.dialog.BottomMenuDialog
import app.ui.dialog.BottomTextDialog
import app.ui.handlers.HistoryLoadFunction
import com.jason.downloader.ui.activity.HistoryActivity
import com.jason.libtorrent.room.data.HistoryEntity
import com.drake.net.NetConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A link added through the add-task dialog lands in download history; HistoryActivity lists it, opens it again and clears it. */
@RunWith(RobolectricTestRunner::class)
class DownloadHistoryTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: LinkSource

    @Before
    fun setUp() {
        // NetConfig gets the Robolectric application before any request is made.
        NetConfig.app = RuntimeEnvironment.getApplication()
        TaskManager.instance.downloadDirectory = folder.newFolder("downloads")
        // the database outlives a test: start from an empty history
        AppHolder.instance.historyDao().clear()
        server = LinkSource()
    }

    /**
     * Runs after each test, failed or not, so the server does not outlive the test.
     */
    @After
    fun tearDown() = server.stop()

    @Test
    fun anAddedLinkIsListedOpenedAgainAndCleared() {
        // 1024 bytes under /clip.bin; the entry's name is later expected to be that path's last
        // segment.
        val link = server.serve("/clip.bin", ByteArray(1024))
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager

        // the add-task path: the dialog probes the link, and its confirm button makes the task
        UrlOpener(activity, fragments).openUrl(link)
        // Lets the dialog's fragment transaction commit so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragments.findFragmentByTag("info") as TorrentResourceDialog
        // The confirm button is enabled once the link has been probed, so the test polls for that
        // before clicking.
        LinkSource.idleUntil("the link's info") { dialog.binding.confirmButton.isEnabled }
        dialog.binding.confirmButton.performClick()
        // The history entry is written asynchronously after the confirm, so the DAO is polled
        // until it holds the link.
        LinkSource.idleUntil("the history entry") { AppHolder.instance.historyDao().get().any { it.url == link } }

        activity.launchHistories()
        LinkSource.idleUntil("the listed entry") { activity.historyAdapter.itemCount == 1 }
        val entry = activity.historyAdapter.getData(0) as HistoryEntity
        assertEquals(link, entry.url)
        assertEquals("clip.bin", entry.name)

        // a row's menu opens the link again: the add-task dialog comes back for it
        activity.historyAdapter.clickObserver!!.invoke(0, entry, null)
        shadowOf(Looper.getMainLooper()).idle()
        val menu = fragments.findFragmentByTag("menu") as BottomMenuDialog
        val open = menu.items.map { it as ButtonItem }.first { it.title == "打开链接" }
        open.action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val again = fragments.findFragmentByTag("info") as TorrentResourceDialog
        // A different dialog instance shows that reopening built a new fragment rather than
        // reusing the first.
        assertNotSame(dialog, again)
        assertEquals(link, again.requireArguments().getString("url"))

        // clearing asks first; its positive button empties the list
        activity.onMenuItemClick(activity.binding.toolbar.menu.findItem(1))
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test unless the confirmation dialog is showing under the tag warning.
        fragments.findFragmentByTag("warning") as BottomTextDialog
        // HistoryLoadFunction is invoked on the activity directly; afterwards both the adapter and
        // the DAO must be empty.
        HistoryLoadFunction(activity).invoke()
        LinkSource.idleUntil("the cleared list") { activity.historyAdapter.itemCount == 0 }
        assertEquals(emptyList<HistoryEntity>(), AppHolder.instance.historyDao().get())
    }
}
