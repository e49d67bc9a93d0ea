/*
 * Starts the app through AppDriver against a fresh AppServer in each test and checks what several
 * screens draw. The checks cover the link sheet's white background, the navigation list after a
 * site is removed, and the article list and detail after posting straight to the community
 * endpoint. They also cover a stopped task's progress bar, the version in settings and about, and
 * text colours shared by several buttons. Helpers pick a tab through the bottom bar, find a
 * fragment by type and gather the TextView texts of a view tree. Waits go through
 * LinkSource.idleUntil and waitFor with named conditions.
 */
package com.jason.downloader

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommunityBinding
import app.binding.ResourceDetailBinding
import app.community.CommunityRepository
import app.downloader.coroutine.ArticlesFragment
import app.downloader.coroutine.NavigationFragment
import app.downloader.coroutine.SettingsFragment
import app.downloader.coroutine.TasksFragment
import app.model.NavigationItem
import app.network.ServerPaths
import app.settings.item.ContentItem
import app.torrent2.LinkSource
import app.torrent2.TaskManager
import app.viewmodel.LinkViewModel
import app.viewmodel.RegisterCoroutine
import app.viewmodel.WebNavigationViewModel
import com.drake.net.NetConfig
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.jason.downloader.ui.activity.MessagesActivity
import com.jason.uikit.views.set.SetView
import com.jason.uikit_binding.BaseBindActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mankson.reader.R
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * From the app's start, each screen shows what its code puts there: a sheet on its own background,
 * the rows of its lists, a list reloaded after publishing, a task's bar at its progress, and the
 * app's version.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensShowTheirDataTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * The port AppServer.start returns, used in the http links the tests open.
     */
    private var port = 0

    @Before
    fun startServer() {
        port = server.AppServer.start(0, folder.newFolder())
        System.setProperty("app.server", "http://127.0.0.1:$port")
    }

    @After
    fun clearServer() {
        System.clearProperty("app.server")
    }

    /**
     * Selects the page through the bar rather than the pager, so the bar's listener is what
     * switches it, then idles so the page's fragment exists.
     */
    private fun tab(app: AppDriver, index: Int) {
        val bar = app.current.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        bar.selectedItemId = bar.menu.getItem(index).itemId
        app.idleForNext()
    }

    /**
     * Returns the first fragment of the type among the current activity's top-level fragments;
     * child fragments are not searched, and first() throws NoSuchElementException when there is
     * none.
     */
    private fun <T> fragment(app: AppDriver, type: Class<T>): T =
        (app.current.get() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance(type).first()

    /** The texts of a list's rows, as drawn. */
    private fun rows(list: RecyclerView): List<String> = (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }

    /**
     * Depth-first in child order; buttons count because they are TextViews, and any other leaf
     * view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theLinkSheetIsDrawnOnItsOwnBackground() {
        val app = AppDriver.start()
        // An http link opens the dialog tagged "info", whose root view background is checked
        // below.
        app.view("http://127.0.0.1:$port/files/video.mp4")
        val sheet = (app.current.get() as FragmentActivity).supportFragmentManager.findFragmentByTag("info") as DialogFragment
        // the sheet's style draws no background, so its layout brings an opaque one
        val background = sheet.requireView().background as GradientDrawable
        assertEquals(Color.WHITE, background.color!!.defaultColor)
    }

    @Test
    fun aRemovedSiteLeavesTheNavigationList() {
        // Both sites are saved before the app starts, so the navigation tab's first load can show
        // both.
        WebNavigationViewModel.saveNavigation("", "Removed site", "http://removed.test/")
        WebNavigationViewModel.saveNavigation("", "Kept site", "http://kept.test/")
        val app = AppDriver.start()
        tab(app, 1)
        val fragment = fragment(app, NavigationFragment::class.java)
        val list = fragment.binding.rvNavigation
        // Re-reads the adapter's data on every call, so each wait sees the latest list.
        val sites = { fragment.navAdapter.data.map { (it as NavigationItem).name } }
        LinkSource.idleUntil("the saved sites") { "Removed site" in sites() && "Kept site" in sites() }
        // Scrolling the row into view first makes findViewHolderForAdapterPosition return a holder
        // rather than null.
        val at = sites().indexOf("Removed site")
        list.scrollToPosition(at)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(at)!!.itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the site's menu: 复制链接, 删除导航站点, 取消
        val menu = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvMenu)!!
        // Child 1 is the second menu row, the delete entry in the order the comment above lists.
        menu.getChildAt(1).performClick()
        LinkSource.idleUntil("the removed site gone") { "Removed site" !in sites() }
        // each row drawn shows the site it opens
        LinkSource.idleUntil("the rows redrawn") {
            (0 until list.childCount).map { list.getChildAt(it) }.all { view ->
                sites().getOrNull(list.getChildAdapterPosition(view))?.let { it in texts(view).joinToString() } == true
            }
        }
    }

    @Test
    fun aPublishedArticleShowsInTheListAndItsDetailShowsItsLinkAndComment() {
        // Registers a fresh user, unique by nanoTime, so CommunityRepository has a token for the
        // posts below.
        runBlocking { RegisterCoroutine("screens" + System.nanoTime(), "pw", LinkViewModel()).invoke(this) }
        val app = AppDriver.start()
        tab(app, 2)
        val main = app.current.get()
        val fragment = fragment(app, ArticlesFragment::class.java)
        val articles = fragment.binding as CommunityBinding
        // Waits for the first load, so the list is settled before the article is posted.
        LinkSource.idleUntil("the first load") { fragment.viewModel.articles.value != null }

        // published on the publish screen (its own test), which answers 1001
        val title = "published " + System.nanoTime()
        // Posts straight to the community endpoint with the user's token; the resource value is
        // "film", then $$, then a magnet link, where \$ writes a literal $ in a Kotlin string.
        val id = post("ac" to "newArticle", "title" to title, "category" to "1", "resource" to "film\$\$magnet:?xt=urn:btih:0123456789abcdef0123456789abcdef01234567")
        // The id from newArticle is the comment's parent, giving the article exactly one comment.
        post("ac" to "newComment", "parent" to id, "content" to "a comment")
        articles.fabRelease.performClick()
        // Hands the fragment the result of the activity it started, as if the publish screen had
        // finished, so the list reloads without that screen running.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, 1001, null)
        LinkSource.idleUntil("the list reloaded") { rows(articles.recyclerView).any { title in it } }

        (0 until articles.recyclerView.childCount).map { articles.recyclerView.getChildAt(it) }.first { title in texts(it).joinToString() }.performClick()
        // After idling, the detail screen opened by the row click is the current activity.
        app.go(app.idleForNext())
        val detail = (app.current.get() as BaseBindActivity<*>).binding as ResourceDetailBinding
        // Waits for exactly one link row and one comment row before their texts are read.
        LinkSource.idleUntil("the link and the comment") { rows(detail.resourceView).size == 1 && rows(detail.recyclerView).size == 1 }
        assertTrue(rows(detail.resourceView).single(), "film" in rows(detail.resourceView).single())
        assertTrue(rows(detail.recyclerView).single(), "a comment" in rows(detail.recyclerView).single())
    }

    /**
     * Sends the fields plus the current token as a form to ServerPaths.COMMUNITY, synchronously on
     * the test thread, and returns the JSON reply's "id" through optString.
     */
    private fun post(vararg fields: Pair<String, String>): String {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }
            .add("token", CommunityRepository.getToken()).build()
        // use closes the response when the block returns.
        NetConfig.okHttpClient.newCall(Request.Builder().url(ServerPaths.COMMUNITY).post(form).build()).execute().use {
            return JSONObject(it.body!!.string()).optString("id")
        }
    }

    @Test
    fun aPausedLinkTaskShowsItsProgressOnItsBar() {
        val source = LinkSource()
        // A 3 MiB body is large enough for the download to be stopped part way through.
        val task = TaskManager.instance.createTask(source.serveSlowly("/large.bin", ByteArray(3 * 1024 * 1024)), "large.bin")
        try {
            TaskManager.instance.addTask(task)
            // Progress runs from 0 to 100 here; the bar has 1000 steps, so 37.45 shows as 374,
            // since toInt truncates.
            LinkSource.waitFor("some progress") { task.getProgress() >= 10f }
            // Stopping freezes the progress before the app reads it, so the bar and getProgress
            // agree.
            task.stop()
            val app = AppDriver.start()
            // what TaskService tells the tasks tab once it has restored the tasks
            LiveEventBus.get<String>("TASK_RESTORE_FINISHED").post("finished.")
            val list = fragment(app, TasksFragment::class.java).binding.taskList
            // each row is tagged with its task's key
            val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.tag == task.taskKey } }
            LinkSource.idleUntil("the task's row") { row() != null }
            val bar = row()!!.findViewById<LinearProgressIndicator>(R.id.indicator)!!
            assertEquals((task.getProgress() * 10).toInt(), bar.progress)
            assertEquals(1000, bar.max)
        } finally {
            // Runs even when an assertion fails, so the task is removed and the source stopped
            // before later tests.
            TaskManager.instance.removeTask(task, true)
            source.stop()
        }
    }

    @Test
    fun theSettingsAndAboutNameTheVersion() {
        val app = AppDriver.start()
        tab(app, 3)
        val setView = app.current.get().findViewById<SetView>(R.id.setView)!!
        // The version_template string filled with "1.0", the text the settings entry is expected
        // to end with.
        val version = app.current.get().getString(R.string.version_template, "1.0")
        // Runs the click of the entry whose end text is that version, which opens the about
        // screen.
        setView.itemList.filterIsInstance<ContentItem>().first { it.endText.toString() == version }.onClick.invoke()
        app.go(app.idleForNext())
        // The visible texts are the failure message, so a failure shows what the screen held.
        assertTrue(app.visibleTexts().toString(), "v1.0" in app.visibleTexts())
    }

    @Test
    fun theBarButtonsReadOnTheBarAndTheShareSheetAndProfileHeadNameWhatTheyDo() {
        runBlocking { RegisterCoroutine("labels" + System.nanoTime(), "pw", LinkViewModel()).invoke(this) }
        val app = AppDriver.start()
        tab(app, 2)
        // The category button is read while the articles tab is shown, before the bar moves to
        // settings.
        val category = fragment(app, ArticlesFragment::class.java).requireView().findViewById<TextView>(R.id.btnCategory)!!
        tab(app, 3)
        val settings = fragment(app, SettingsFragment::class.java)
        // the settings tab's 分享 is drawn in the toolbar title's colour
        val share = settings.requireView().findViewById<TextView>(R.id.share)!!
        share.performClick()
        app.idleForNext()
        val sheet = settings.childFragmentManager.findFragmentByTag("share") as DialogFragment
        assertEquals(settings.getString(R.string.label_share_link), sheet.requireView().findViewById<TextView>(R.id.btn3)!!.text.toString())
        settings.requireView().findViewById<View>(R.id.headView)!!.performClick()
        app.go(app.idleForNext())
        val personal = app.current.get()
        assertEquals(personal.getString(R.string.label_avatar), personal.findViewById<TextView>(R.id.tvName)!!.text.toString())
        val redeem = personal.findViewById<TextView>(R.id.btnCodeCard)!!
        // The messages screen is started directly through the driver, not through a click.
        app.go(Intent(personal, MessagesActivity::class.java))
        val allRead = app.current.get().findViewById<TextView>(R.id.btnAllRead)!!
        // All three buttons, from the articles tab, the personal screen and the messages screen,
        // must use the same text colour as the settings share label.
        assertEquals(List(3) { share.currentTextColor }, listOf(category, redeem, allRead).map { it.currentTextColor })
    }
}
