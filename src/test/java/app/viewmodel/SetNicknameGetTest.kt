/*
 * Runs SetNicknameGet against a local HttpServer that records the query string and answers with a
 * fixed JSON body, under a status each test picks.
 */
package app.viewmodel

import com.drake.net.NetConfig
import com.drake.net.exception.ServerResponseException
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The nickname request returns the server's text, and a server failure reaches the caller as itself, not as a parse error. */
@RunWith(RobolectricTestRunner::class)
class SetNicknameGetTest {
    /**
     * Port 0 lets the system pick a free port, which is read back through server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The handler reads this on each request, so a test sets it before making the call.
     */
    private var status = 200
    private var query: String? = null

    @Before
    fun startServer() {
        NetConfig.app = RuntimeEnvironment.getApplication()
        server.createContext("/user") { exchange ->
            query = exchange.requestURI.query
            // The same body goes out with any status, so the error test gets a well-formed body
            // along with the 500.
            val body = """{"code":200,"msg":"ok"}""".toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    private fun url() = "http://127.0.0.1:${server.address.port}/user"

    @Test
    fun answerComesBackAsTextWithTheQueryTheBlockSet() {
        val text = runBlocking {
            // The setBody block edits the request's url, here adding nickname=Ann, which the
            // handler records.
            SetNicknameGet(url(), setBody = { it.httpUrl.setQueryParameter("nickname", "Ann") })
        }
        // The body comes back as raw text, without being parsed.
        assertEquals("""{"code":200,"msg":"ok"}""", text)
        assertEquals("nickname=Ann", query)
    }

    @Test
    fun serverErrorIsRethrownUnwrapped() {
        status = 500
        // A 500 must surface as ServerResponseException itself, not wrapped in another exception.
        assertThrows(ServerResponseException::class.java) {
            runBlocking { SetNicknameGet(url()) }
        }
    }
}
