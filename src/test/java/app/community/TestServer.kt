package app.community

import androidx.lifecycle.LiveData
import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** The app's server stand-in for the community and account tests, and the app's requests pointed at it. */
object TestServer {
    private var started = false

    /** Starts one server for the test process; the app (MyApplication) sends its requests to app.server. */
    fun start() {
        if (!started) {
            System.setProperty("app.server", "http://127.0.0.1:" + server.AppServer.start(0))
            started = true
        }
    }

    /** Runs the main looper until the value satisfies the check (10 s at most), and returns it. */
    fun <T> await(data: LiveData<T>, check: (T?) -> Boolean = { it != null }): T? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check(data.value)) return data.value
            Thread.sleep(10)
        }
        fail("no value came: " + data.value)
        return null
    }
}
