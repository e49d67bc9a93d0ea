/*
 * Starts the app's LAN HTTP servers on their fixed ports and talks to them with HttpURLConnection.
 * Each test first uses free to check that its port can be bound, and assumeTrue skips the test
 * otherwise. After each test the shared PlayerServer instance is stopped. The test data is a
 * 1000-byte file whose byte i holds i cast to a byte, so any range can be compared against a slice
 * of the same array. The upload test builds a multipart body by hand and reads the saved file back
 * from the directory ClickThrottle.getDirectory names.
 */
package app.server2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assume.assumeTrue;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.matrix.ClickThrottle;

import fi.iki.elonen.NanoHTTPD;
import kotlin.UninitializedPropertyAccessException;

/**
 * The LAN servers on the ports the code names (skipped where a port is taken); one class, so
 * that they never run at once.
 */
@RunWith(RobolectricTestRunner.class)
public class LanServersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void stopServers() {
        // The singleton is stopped after every test so that it does not hold its port into the
        // next one.
        PlayerServer.Companion.getInstance().stop();
    }

    /** Whether nothing listens on the port (the LAN servers' fixed ports). */
    public static boolean free(int port) {
        // Binding a ServerSocket and closing it at once tells whether the port is free; an
        // IOException, such as the address being in use, counts as taken.
        try (ServerSocket socket = new ServerSocket(port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private File video() throws IOException {
        byte[] data = new byte[1000];
        for (int i = 0; i < data.length; i++) {
            // The cast wraps i modulo 256, so the content varies and a wrongly offset range would
            // not match.
            data[i] = (byte) i;
        }
        File file = folder.newFile("clip.mp4");
        Files.write(file.toPath(), data);
        return file;
    }

    private static byte[] read(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void playerServerServesTheChosenFileAndTheRangeAsked() throws IOException {
        assumeTrue(free(22023));
        File file = video();
        byte[] data = Files.readAllBytes(file.toPath());
        PlayerServer.Companion.getInstance().setFile(file);

        HttpURLConnection whole = (HttpURLConnection) new URL("http://127.0.0.1:22023/").openConnection();
        assertEquals(200, whole.getResponseCode());
        assertEquals("video/mp4", whole.getContentType());
        assertArrayEquals(data, read(whole));

        HttpURLConnection part = (HttpURLConnection) new URL("http://127.0.0.1:22023/").openConnection();
        // The range bytes=100-199 includes both ends, so it covers 100 bytes, matched by
        // copyOfRange(100, 200), and Content-Range reports the total of 1000.
        part.setRequestProperty("Range", "bytes=100-199");
        assertEquals(206, part.getResponseCode());
        assertEquals("bytes 100-199/1000", part.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(data, 100, 200), read(part));
    }

    @Test
    public void playerServerRequestBeforeAFileIsChosenFails() throws IOException {
        assumeTrue(free(22023));
        List<Throwable> thrown = new ArrayList<>();
        // A java.util.logging handler collects the throwables NanoHTTPD logs while serving,
        // because the failure shows up in that log and not in the client.
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                if (record.getThrown() != null) {
                    thrown.add(record.getThrown());
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger log = Logger.getLogger(NanoHTTPD.class.getName());
        log.addHandler(handler);
        // This new PlayerServer never gets setFile, so its file stays unset.
        PlayerServer server = new PlayerServer();
        try {
            server.start();
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:22023/").openConnection();
            // No response comes back, so reading the status code throws an IOException.
            assertThrows(IOException.class, connection::getResponseCode);
        } finally {
            server.stop();
            log.removeHandler(handler);
        }
        // Exactly one logged throwable, of Kotlin's lateinit error type, shows that the failure
        // came from reading the unset file.
        assertEquals(1, thrown.size());
        assertEquals(UninitializedPropertyAccessException.class, thrown.get(0).getClass());
    }

    @Test
    public void uploadToUploadServerLandsInTheUploadFolder() throws IOException {
        assumeTrue(free(22025));
        Context context = RuntimeEnvironment.getApplication();
        byte[] data = Files.readAllBytes(video().toPath());
        String boundary = "----lan-servers-test";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Multipart framing: a --boundary line, the part headers, a blank line, the raw bytes,
        // then a closing --boundary-- line, all with CRLF line ends.
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"holiday.mp4\"\r\n"
                + "Content-Type: video/mp4\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(data);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        UploadServer server = new UploadServer(context);
        server.start();
        try {
            HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:22025/upload").openConnection();
            post.setDoOutput(true);
            post.setRequestMethod("POST");
            post.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            post.getOutputStream().write(body.toByteArray());
            assertEquals(200, post.getResponseCode());
            // The reply body must be the server's fixed success text, read as UTF-8.
            assertEquals("上传成功！", new String(read(post), StandardCharsets.UTF_8));
        } finally {
            server.stop();
        }
        // The upload keeps its form filename, holiday.mp4, inside the "upload" directory.
        File landed = new File(ClickThrottle.getDirectory(context, "upload"), "holiday.mp4");
        assertArrayEquals(data, Files.readAllBytes(landed.toPath()));
    }
}
