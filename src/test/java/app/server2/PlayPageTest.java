/*
 * Starts a PlayerHandler with one url and one title, fetches its page over loopback on port 22024,
 * and checks that both lists appear in the page's script as JavaScript array literals of
 * single-quoted strings.
 */
package app.server2;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayPageTest {
    @Test
    public void playPageNamesTheUrl() throws Exception {
        PlayerHandler handler = new PlayerHandler(RuntimeEnvironment.getApplication());
        handler.urls.add("http://192.0.2.1:22023/");
        handler.titles.add("holiday.mp4");
        handler.start();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:22024/").openConnection();
            String page;
            try (InputStream in = c.getInputStream()) {
                page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Passing the page as the message prints the whole page when the check fails.
            assertTrue(page, page.contains("var urls = ['http://192.0.2.1:22023/'];"));
            assertTrue(page, page.contains("var titles = ['holiday.mp4'];"));
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            handler.stop();
        }
    }
}
