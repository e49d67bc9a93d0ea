package app.community

import androidx.lifecycle.LiveData
import android.os.Looper
import app.network.DefaultInterceptor
import com.drake.net.NetConfig
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's server stand-in for the community and account tests, and the app's requests pointed at it. */
object TestServer {
    private var started = false

    /** Starts one server for the test process and points the app's requests at it. */
    fun start() {
        if (!started) {
            System.setProperty("app.server", "http://127.0.0.1:" + server.AppServer.start(0))
            NetConfig.okHttpClient = NetConfig.okHttpClient.newBuilder().addInterceptor(DefaultInterceptor).build()
            started = true
        }
        NetConfig.app = RuntimeEnvironment.getApplication()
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
