/*
 * Binds the server's articles into an ArticleAdapter inside a real RecyclerView and taps a row's
 * like button twice. An article is posted straight to the community endpoint as one account, and a
 * second account is then registered so its token is current for the likes. After each tap the test
 * polls until the item's hidden flag flips, then checks both the button's count and the like count
 * the article detail reports.
 */
package app.community

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ArticleAdapter
import app.binding.PostItemBinding
import app.model.MediaItem
import app.network.ServerPaths
import app.viewmodel.ArticleDetailCoroutine
import app.viewmodel.ArticleViewModel
import app.viewmodel.LinkViewModel
import app.viewmodel.LocalVideoViewModel2
import app.viewmodel.RegisterCoroutine
import com.drake.net.NetConfig
import com.mankson.reader.R
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.binding.BaseBindingAdapter

/** The community tab's article list (ArticleAdapter): the server's articles show, and the like button likes then unlikes. */
@RunWith(RobolectricTestRunner::class)
class ArticleAdapterTest {
    private fun register(): String {
        runBlocking { RegisterCoroutine("list" + System.nanoTime(), "pw", LinkViewModel()).invoke(this) }
        return CommunityRepository.getToken()
    }

    private fun likesOnServer(id: String): Int {
        val viewModel = LocalVideoViewModel2()
        runBlocking { ArticleDetailCoroutine(id, viewModel).getArticleDetail(this) }
        // The detail's sortOrder is read as the article's like count.
        return TestServer.await(viewModel.info)!!.sortOrder
    }

    /**
     * Idles the main looper for up to 10 s until the check holds, then asserts it, so a timeout
     * fails here.
     */
    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(check())
    }

    @Test
    fun theListShowsTheArticlesAndTheLikeButtonLikesThenUnlikes() {
        TestServer.start()
        val author = register()
        val form = FormBody.Builder().add("ac", "newArticle").add("token", author).add("title", "a question")
            .add("category", "3").build()
        // The response is closed without being read; only the article's existence matters here.
        NetConfig.okHttpClient.newCall(Request.Builder().url(ServerPaths.COMMUNITY).post(form).build()).execute().close()
        register()

        val viewModel = ArticleViewModel()
        viewModel.category = 3
        viewModel.loadArticles(true, false)
        val articles = TestServer.await(viewModel.articles)!!.list
        val adapter = ArticleAdapter()
        adapter.addData(articles)
        // Rows are inflated under AppTheme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        FrameLayout(context).addView(list)
        // An exact 480 by 1600 measure and layout makes the list bind its rows, so
        // findViewHolderForAdapterPosition finds row 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)

        @Suppress("UNCHECKED_CAST")
        val row = (list.findViewHolderForAdapterPosition(0) as BaseBindingAdapter.BindingViewHolder<PostItemBinding>).binding
        val article = adapter.getData(0) as MediaItem
        assertEquals("a question", row.nameText.text.toString())
        assertEquals("0", row.btnLike.text.toString())

        row.btnLike.performClick()
        // The like is sent asynchronously; the item's hidden field turns true once it is recorded,
        // and the button then shows 1.
        until { article.hidden }
        assertEquals("1", row.btnLike.text.toString())
        // article.title is the id the detail is loaded by.
        assertEquals(1, likesOnServer(article.title))

        row.btnLike.performClick()
        until { !article.hidden }
        assertEquals("0", row.btnLike.text.toString())
        assertEquals(0, likesOnServer(article.title))
    }
}
