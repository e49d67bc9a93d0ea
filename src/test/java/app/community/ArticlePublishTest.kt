/*
 * Drives ArticlePublishActivity against TestServer: setUp gives the package a signing certificate,
 * registers a fresh account, opens the screen and picks the first section. Tests fill the title
 * and body or hand over a stored task through TaskResultContract, press the publish button, wait
 * for publishResult, and read the newest article of category 1 back through ArticleViewModel to
 * see what the server stored. A blank title is checked to stop before any dialog or result.
 */
package app.community

import android.app.Activity
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import app.torrent2.TaskManager
import app.viewmodel.ArticleViewModel
import app.viewmodel.LinkViewModel
import app.viewmodel.RegisterCoroutine
import com.jason.downloader.ui.activity.ArticlePublishActivity
import contract.TaskResultContract
import com.mankson.reader.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * ArticlePublishActivity against the server stand-in: a section and a title publish an article, a
 * task handed over comes filled in with its name and link, a blank title is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ArticlePublishTest {
    private lateinit var activity: ArticlePublishActivity

    @Before
    fun setUp() {
        TestServer.start()
        // the form's response converter is keyed with the app's signature; give the package one
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            SigningInfo().also { Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf(Signature("0a0b0c"))) }
        // A unique account name per run; registering leaves its token current for publishing.
        runBlocking { RegisterCoroutine("pub" + System.nanoTime(), "pw", LinkViewModel()).invoke(this) }
        activity = Robolectric.buildActivity(ArticlePublishActivity::class.java).setup().get()
        pickSection(activity)
    }

    companion object {
        /** The section menu: "资源共享" (id 1, category 1; the list test of CommunityTest counts category 2). */
        @JvmStatic
        fun pickSection(activity: ArticlePublishActivity) {
            // The section menu is a popup in its own window, outside the activity's view tree, so
            // after it opens the window manager's root views are searched through reflection for
            // the first ListView and its first row is clicked; if no window holds a ListView,
            // firstNotNullOf throws.
            activity.binding.btnPositive.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val windows = Class.forName("android.view.WindowManagerGlobal").let { it.getMethod("getInstance").invoke(null) }
            val names = windows.javaClass.getMethod("getViewRootNames").invoke(windows) as Array<*>
            val menu = names.map { windows.javaClass.getMethod("getRootView", String::class.java).invoke(windows, it) as View }
                .firstNotNullOf { root -> (root as? ViewGroup)?.let { listIn(it) } }
            menu.performItemClick(menu.getChildAt(0), 0, menu.adapter.getItemId(0))
        }

        /**
         * Depth-first search returning the first ListView met in child order, or null.
         */
        private fun listIn(group: ViewGroup): ListView? {
            if (group is ListView) return group
            for (i in 0 until group.childCount) (group.getChildAt(i) as? ViewGroup)?.let { listIn(it) }?.let { return it }
            return null
        }
    }

    @Test
    fun publishingMakesAnArticleTheListShows() {
        // A unique title lets the newest article be matched to this run.
        val title = "published " + System.nanoTime()
        activity.binding.etTitle.setText(title)
        activity.binding.etBody.setText("a summary")
        activity.binding.fabAdd.performClick()
        val state = TestServer.await(activity.articlePublishViewModel.publishResult)!!
        assertTrue(state.message, state.success)
        // A success finishes the screen with result code 1001 for its caller.
        assertEquals(1001, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)

        val list = ArticleViewModel()
        list.category = 1
        list.loadArticles(true, false)
        // The list comes newest first, and the title is read from region.
        assertEquals(title, TestServer.await(list.articles)!!.list.first().region)
    }

    @Test
    fun aTaskOfTheTasksTabComesFilledInAndIsPublishedWithItsLink() {
        // A task of the list (stored, not started: publishing fetches nothing).
        val link = System.getProperty("app.server") + "/files/show.mkv"
        // The task is inserted but not started, and removed in the finally block so it does not
        // stay in the shared TaskManager for later tests.
        val manager = TaskManager.instance
        val task = manager.createTask(link, "show.mkv")
        manager.insertTask(task)
        try {
            // The task menu's "发布到共享社区" opens the screen through TaskResultContract.
            val intent = TaskResultContract().createIntent(RuntimeEnvironment.getApplication(), task)
            val publish = Robolectric.buildActivity(ArticlePublishActivity::class.java, intent).setup().get()
            // The task's name fills the title before anything is idled; the resource row appears
            // only after the looper runs.
            assertEquals("show.mkv", publish.binding.etTitle.text.toString())
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, publish.binding.resourceView.childCount)
            // A new activity, so its section has to be picked again.
            pickSection(publish)
            publish.binding.fabAdd.performClick()
            val state = TestServer.await(publish.articlePublishViewModel.publishResult)!!
            assertTrue(state.message, state.success)

            val list = ArticleViewModel()
            list.category = 1
            list.loadArticles(true, false)
            val article = TestServer.await(list.articles)!!.list.first()
            assertEquals("show.mkv", article.region)
            // The task's name and link are published as the article's one link.
            assertEquals(listOf("show.mkv" to link), article.links.map { it.name to it.url })
        } finally {
            manager.removeTask(task, false)
        }
    }

    @Test
    fun aBlankTitleIsRefusedBeforeAnythingIsSent() {
        // Whitespace only counts as blank.
        activity.binding.etTitle.setText("   ")
        activity.binding.fabAdd.performClick()
        assertEquals(activity.getString(R.string.title_can_not_be_blank), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.publishDialog.isShowing)
        // The result stays cancelled, so the screen did not report a publish.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
