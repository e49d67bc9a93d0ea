/*
 * Covers the community's server calls end to end against TestServer: articles are posted directly
 * with OkHttp, and the list, comments, replies, likes and deletion go through the app's view
 * models and coroutines. Which user acts is set by switching CommunityRepository's current token,
 * so each test saves the author's or the reader's token before the step that account must take.
 * setUp registers the author and then the reader, leaving the reader's token current.
 */
package app.community

import app.model.VideoInfo
import app.viewmodel.ArticleDetailCoroutine
import app.viewmodel.ArticleViewModel
import app.viewmodel.DeleteArticleCoroutine
import app.viewmodel.LinkViewModel
import app.viewmodel.LocalVideoViewModel2
import app.viewmodel.RegisterCoroutine
import app.viewmodel.ReplyViewModel
import app.viewmodel.SendChildCommentCoroutine
import app.viewmodel.SendCommentCoroutine
import app.network.ServerPaths
import androidx.lifecycle.scopeNet
import com.drake.net.NetConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The article list, comments and replies, likes and deleting, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {
    private lateinit var author: String
    private lateinit var reader: String

    @Before
    fun setUp() {
        TestServer.start()
        author = register()
        reader = register()
    }

    /**
     * Appended after nanoTime to keep account names apart even if two registrations read the same
     * time.
     */
    private var accounts = 0

    /** A new account; its token is returned and stays the current one. */
    private fun register(): String {
        val account = "user" + System.nanoTime() + "-" + accounts++
        runBlocking { RegisterCoroutine(account, "pw", LinkViewModel()).invoke(this) }
        return CommunityRepository.getToken()
    }

    /** Sets up an article as the given user (publishing itself is the publish screen's job). */
    private fun publish(token: String, title: String, category: Int = 1): String {
        // The form posts as the given token, not the current one, and the server's JSON reply
        // carries the new article's id; use closes the response.
        val form = FormBody.Builder().add("ac", "newArticle").add("token", token).add("title", title)
            .add("category", category.toString()).build()
        val request = Request.Builder().url(ServerPaths.COMMUNITY).post(form).build()
        NetConfig.okHttpClient.newCall(request).execute().use {
            return JSONObject(it.body!!.string()).getString("id")
        }
    }

    private fun detail(id: String): LocalVideoViewModel2 {
        val viewModel = LocalVideoViewModel2()
        runBlocking { ArticleDetailCoroutine(id, viewModel).getArticleDetail(this) }
        return viewModel
    }

    @Test
    fun theListShowsTheServersArticlesAndTheSecondPageFollowsTheFirst() {
        // 21 articles for pages of 20: the first page holds chat 21 down to chat 2, newest first,
        // and says there is more; the second holds only chat 1 and says there is not.
        val titles = (1..21).map { "chat $it" }
        titles.forEach { publish(author, it, 2) }
        val viewModel = ArticleViewModel()
        viewModel.category = 2
        viewModel.loadArticles(true, false)
        val first = TestServer.await(viewModel.articles)!!
        assertEquals(titles.reversed().take(20), first.list.map { it.region })
        assertEquals(true, first.hasMore)
        // The page is advanced before the load, and the await waits for a new object, since the
        // first page still sits in the LiveData.
        viewModel.page++
        viewModel.loadArticles(false, true)
        val second = TestServer.await(viewModel.articles) { it !== first }!!
        assertEquals(listOf("chat 1"), second.list.map { it.region })
        assertEquals(false, second.hasMore)
    }

    @Test
    fun aCommentAndAReplyShowUnderTheArticleAndMessageTheirAddressees() {
        val article = publish(author, "question")
        CommunityRepository.saveToken(reader)
        val comment = ReplyViewModel()
        runBlocking { SendCommentCoroutine(article, "an answer", comment).run(this) }
        // The comment's id comes back in the reply's name.
        val commentId = TestServer.await(comment.selectedReply)!!.name
        // Read while the reader's token is current, to address the reply to the reader.
        val readerAccount = CommunityRepository.getSavedAccount()

        CommunityRepository.saveToken(author)
        val reply = ReplyViewModel()
        runBlocking { SendChildCommentCoroutine(commentId, "thanks", readerAccount, reply).run(this) }
        TestServer.await(reply.selectedReply)

        val list = ReplyViewModel()
        list.reload(article)
        val items = TestServer.await(list.replies)!!.items
        assertEquals(listOf("an answer"), items.map { it.content })
        assertEquals(listOf("thanks" to readerAccount), items[0].children.map { it.content to it.toAccount })

        // The author is messaged for the comment and the reader for the reply, one each.
        assertEquals(1, unreadMessages(author))
        assertEquals(1, unreadMessages(reader))
    }

    /**
     * Switches the current token to the given one, which stays current afterwards.
     */
    private fun unreadMessages(token: String): Int {
        CommunityRepository.saveToken(token)
        CommunityRepository.userInfoLiveData.value = null
        CommunityRepository.update()
        return TestServer.await(CommunityRepository.userInfoLiveData)!!.messageCount
    }

    @Test
    fun aLikeThenAnUnlikeGoesBackToTheCount() {
        val article = publish(author, "likeable")
        CommunityRepository.saveToken(reader)
        assertEquals(true, sent { done -> SetLikedCoroutine(article, done).invoke(this) })
        // With the reader's token current, the detail shows 1 and true for sortOrder and isLive
        // after the like, and 0 and false after the unlike.
        assertEquals(1 to true, detail(article).let { d -> TestServer.await(d.info)!!.let { it.sortOrder to it.isLive } })
        assertEquals(true, sent { done -> SetUnlikedCoroutine(article, done).invoke(this) })
        assertEquals(0 to false, detail(article).let { d -> TestServer.await(d.info)!!.let { it.sortOrder to it.isLive } })
    }

    /** Runs a like or an unlike as the adapters do (in scopeNet) and returns what it reported. */
    private fun sent(block: suspend kotlinx.coroutines.CoroutineScope.((Boolean) -> Unit) -> Unit): Boolean? {
        // scopeNet launches without blocking, as the adapters do, so the result is handed over
        // through a LiveData and awaited.
        val done = androidx.lifecycle.MutableLiveData<Boolean>()
        scopeNet(Dispatchers.IO) { block { done.value = it } }
        return TestServer.await(done)
    }

    @Test
    fun onlyTheAuthorDeletesAnArticle() {
        val article = publish(author, "mine")
        CommunityRepository.saveToken(reader)
        val refused = LocalVideoViewModel2()
        runBlocking { DeleteArticleCoroutine(article, refused).deleteArticle(this) }
        // The reader's attempt reports false with the server's refusal text.
        assertEquals(false to "只能删除自己的文章", TestServer.await(refused.result)!!.let { it.first to it.second })

        CommunityRepository.saveToken(author)
        val deleted = LocalVideoViewModel2()
        runBlocking { DeleteArticleCoroutine(article, deleted).deleteArticle(this) }
        assertEquals(true, TestServer.await(deleted.result)!!.first)
        // Once deleted, the detail's title carries the server's not-found text.
        assertEquals("文章不存在", TestServer.await(detail(article).title))
    }
}
