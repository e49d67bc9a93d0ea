/*
 * Drives the messages screen against a local server. setUp registers an author, posts an article,
 * has a second account send two comments on it, and then stores the author's token so the screen
 * loads the author's two unread messages. Each test opens the activity, waits until both rows
 * appear, acts on the list or the action button, and then re-reads the unread count from the
 * server through CommunityRepository. All waiting idles the Robolectric main looper in a polling
 * loop of at most 10 seconds.
 */
package app.community

import android.os.Looper
import android.view.View
import app.network.ServerPaths
import app.viewmodel.LinkViewModel
import app.viewmodel.RegisterCoroutine
import app.viewmodel.ReplyViewModel
import app.viewmodel.SendCommentCoroutine
import com.drake.net.NetConfig
import com.jason.downloader.ui.activity.MessagesActivity
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MessagesActivity against the server stand-in: tapping a message marks it read, "all read" marks every one read. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private lateinit var author: String

    @Before
    fun setUp() {
        TestServer.start()
        // The author's token is kept here because register runs again below, and each call returns
        // whatever token the repository holds after it.
        author = register()
        val article = FormBody.Builder().add("ac", "newArticle").add("token", author).add("title", "ask me")
            .add("category", "1").build()
        val id = NetConfig.okHttpClient.newCall(Request.Builder().url(ServerPaths.COMMUNITY).post(article).build())
            .execute().use { JSONObject(it.body!!.string()).getString("id") }
        // The second account's token is not kept; the comments go out after this registration, and
        // saveToken at the end switches back to the author.
        register()
        listOf("first", "second").forEach { text ->
            val sent = ReplyViewModel()
            runBlocking { SendCommentCoroutine(id, text, sent).run(this) }
            // Waiting for the reply LiveData to be set sends the two comments strictly one after
            // the other.
            TestServer.await(sent.selectedReply)
        }
        CommunityRepository.saveToken(author)
    }

    private fun register(): String {
        runBlocking { RegisterCoroutine("msg" + System.nanoTime(), "pw", LinkViewModel()).invoke(this) }
        return CommunityRepository.getToken()
    }

    private fun unread(): Int {
        // Clearing the value first makes await wait for the fresh update instead of returning an
        // earlier non-null info at once.
        CommunityRepository.userInfoLiveData.value = null
        CommunityRepository.update()
        return TestServer.await(CommunityRepository.userInfoLiveData)!!.messageCount
    }

    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            // Idling runs work posted to the main thread, and the sleep gives background network
            // calls time to finish between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Checking again after the loop makes a timeout fail the test instead of passing silently.
        assertTrue(check())
    }

    private fun openMessages(): MessagesActivity {
        val activity = Robolectric.buildActivity(MessagesActivity::class.java).setup().get()
        until { activity.messagesAdapter.itemCount == 2 }
        return activity
    }

    @Test
    fun tappingAMessageMarksItReadAndTakesItOffTheList() {
        val activity = openMessages()
        val list = activity.binding.recyclerView
        // The RecyclerView is measured and laid out by hand at 1080×1920 so that the first row has
        // a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until { activity.messagesAdapter.itemCount == 1 }
        // Reading one of the two messages leaves an unread count of one.
        assertEquals(1, unread())
    }

    @Test
    fun allReadMarksEveryMessageRead() {
        val activity = openMessages()
        activity.binding.actionButton.performClick()
        until { activity.isFinishing }
        assertEquals(0, unread())
    }
}
