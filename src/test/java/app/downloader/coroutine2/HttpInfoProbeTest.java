/*
 * Runs HttpInfoParser's probe against a JDK HttpServer on a free loopback port with three paths.
 * /get sends a Content-Disposition name and a 5-byte body. /gone answers 404 with no body. /plain
 * sends 3 bytes and no name. probe launches DoGetCoroutine on the IO dispatcher as the parser's
 * pending job. It then polls for onResult while idling the main looper, so a result delivered
 * through the main thread is seen as well.
 */
package app.downloader.coroutine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jason.downloader.util.HttpInfoParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.util2.AppUtilsKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The name and size the resource sheets show for an http link, probed by DoGetCoroutine launched on
 * IO as the sheets launch it, against a local server: the Content-Disposition name (unquoted and
 * decoded) with the Content-Length size; on an HTTP error, the link's last path segment without its
 * query and an unknown size; with neither, the link's md5 plus ".bin".
 */
@RunWith(RobolectricTestRunner.class)
public class HttpInfoProbeTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and url reads it back from the server's
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/get", exchange -> {
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            // The name is both quoted and percent-encoded, so the expected "my notes.txt" needs
            // the quotes stripped and %20 decoded.
            exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"my%20notes.txt\"");
            // The Content-Length of 5, the length of "hello", is the size the probe must report.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/gone", exchange -> {
            // A length of -1 sends the 404 with no body at all.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.createContext("/plain", exchange -> {
            exchange.sendResponseHeaders(200, 3);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[3]);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private HttpInfoParser.FileInfo probe(String url) throws InterruptedException {
        HttpInfoParser parser = new HttpInfoParser(null, url);
        // A one-element array lets the lambda store the result, since a Java lambda can only
        // capture effectively final locals.
        HttpInfoParser.FileInfo[] result = new HttpInfoParser.FileInfo[1];
        parser.onResult = info -> {
            result[0] = info;
            // onResult is a Kotlin function type returning Unit, so the Java lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        };
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        parser.pending = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), dispatcher,
                CoroutineStart.DEFAULT, new DoGetCoroutine(parser, null));
        long deadline = System.currentTimeMillis() + 10000;
        while (result[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no result", result[0]);
        return result[0];
    }

    @Test
    public void headerNameAndSizeWinOverTheLink() throws Exception {
        // The path's own last segment, ignored.bin, loses to the header's name.
        HttpInfoParser.FileInfo info = probe(url("/get/ignored.bin"));
        assertEquals("my notes.txt", info.fileName);
        assertEquals(5, info.fileSize);
    }

    @Test
    public void failedRequestIsNamedAfterTheLinkWithoutItsQuery() throws Exception {
        // After the 404 the name falls back to the last path segment with ?token=1 removed, and -1
        // stands for an unknown size.
        HttpInfoParser.FileInfo info = probe(url("/gone/movie.mkv?token=1"));
        assertEquals("movie.mkv", info.fileName);
        assertEquals(-1, info.fileSize);
    }

    @Test
    public void namelessLinkGetsItsMd5AndBin() throws Exception {
        String link = url("/plain");
        HttpInfoParser.FileInfo info = probe(link);
        // With a 200 reply and no Content-Disposition, the name is the md5 of the whole link plus
        // .bin, while the size still comes from Content-Length.
        assertEquals(AppUtilsKt.md5Hex(link) + ".bin", info.fileName);
        assertEquals(3, info.fileSize);
    }
}
