/*
 * Makes a network scope fail on an HTTP 500 and checks that NavigationLoadErrorHandler, set as the
 * scope's catchBlock, clears navigations.
 */
package app.viewmodel

import android.os.Looper
import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A snapshot load that fails empties the navigation list (as SnapshotsFragment sets the handler on its scope). */
@RunWith(RobolectricTestRunner::class)
class NavigationLoadErrorHandlerTest {
    @Test
    fun failedLoadEmptiesTheList() {
        // The server holds back its answer until the handler is set, so the failure cannot arrive
        // before catchBlock is assigned.
        val handlerSet = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/fileShot") { exchange ->
            handlerSet.await()
            // Status 500 with a length of -1 sends no body.
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        server.start()
        try {
            val viewModel = NavigationViewModel(RuntimeEnvironment.getApplication())
            // The list starts non-empty, so that emptying it can be observed.
            viewModel.navigations.value = listOf(NavigationViewModel.NavigationItem("a", "http://a/", Pair(1, 1)))
            // scopeNetLife starts the request at once and catchBlock is attached only afterwards,
            // which is why the latch is needed.
            val scope = viewModel.scopeNetLife(Dispatchers.IO) {
                Get<String>("http://127.0.0.1:${server.address.port}/fileShot").await()
            }
            scope.catchBlock = NavigationLoadErrorHandler(viewModel)
            handlerSet.countDown()
            val deadline = System.currentTimeMillis() + 10_000
            // Polls for up to 10 s, idling the main looper so that the handler's update is
            // delivered.
            while (viewModel.navigations.value!!.isNotEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(emptyList<NavigationViewModel.NavigationItem>(), viewModel.navigations.value)
        } finally {
            // Stops the server even when the assertion fails.
            server.stop(0)
        }
    }
}
