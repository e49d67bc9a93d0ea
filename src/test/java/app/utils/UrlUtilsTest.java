/*
 * Checks how UrlUtils tells a bare info hash from other links, and how it reads a magnet link's
 * hash and display name.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** UrlOpener sends a bare info hash to the parse screen, and the magnet jobs read the hash and name. */
public class UrlUtilsTest {
    /**
     * Forty hex characters; the test expects base32ToHex to turn BASE32, 32 base32 characters,
     * into this same string.
     */
    private static final String HEX = "0123456789abcdef0123456789abcdef01234567";
    private static final String BASE32 = "AERUKZ4JVPG66AJDIVTYTK6N54ASGRLH";

    @Test
    public void onlyBareHashesAreInfoHashes() {
        assertTrue(UrlUtils.isInfoHash(HEX));
        assertTrue(UrlUtils.isInfoHash(BASE32));
        // A 68-character hex string beginning with 1220 is also accepted as a bare hash.
        assertTrue(UrlUtils.isInfoHash("1220" + HEX + "0123456789abcdef01234567"));
        assertFalse(UrlUtils.isInfoHash("https://example.org/file.zip"));
        // A full magnet link is not a bare hash, even though it contains one.
        assertFalse(UrlUtils.isInfoHash("magnet:?xt=urn:btih:" + HEX));
        // Dropping one character leaves 39, which is rejected.
        assertFalse(UrlUtils.isInfoHash(HEX.substring(1)));
    }

    @Test
    public void magnetLinksGiveTheirHashAndName() {
        // The name is percent-encoded and another parameter follows it, so extraction has to stop
        // at the next &.
        String magnet = "magnet:?xt=urn:btih:" + BASE32 + "&dn=My%20Movie.mkv&tr=udp://t";

        assertEquals(BASE32, UrlUtils.extractHash(magnet));
        assertEquals(HEX, UrlUtils.base32ToHex(UrlUtils.extractHash(magnet)));
        assertEquals("My Movie.mkv", UrlUtils.getMagnetName(magnet));
        // Without dn the name is the empty string, not null.
        assertEquals("", UrlUtils.getMagnetName("magnet:?xt=urn:btih:" + HEX));
    }
}
