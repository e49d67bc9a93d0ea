package app.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells the kinds of download links apart and reads what a magnet link carries.
 */
public final class UrlUtils {
    private static final Pattern HASH = Pattern.compile("xt=urn:bt(?:ih|mh):([0-9a-z]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile("[?&]dn=([^&]*)");

    /** The attributes MaterialThemeRadioButton reads: index 0 the button tint, 1 whether to use the theme's colours. */
    public static final int[] RADIO_BUTTON_ATTRS = {com.mankson.reader.R.attr.buttonTint, com.mankson.reader.R.attr.useMaterialThemeColors};

    private UrlUtils() {
    }

    private static boolean hasPrefix(String text, String prefix) {
        return text != null && text.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    public static boolean isMagnet(String text) {
        return hasPrefix(text, "magnet:?");
    }

    public static boolean isEd2k(String text) {
        return hasPrefix(text, "ed2k://");
    }

    public static boolean isThunder(String text) {
        return hasPrefix(text, "thunder://");
    }

    /** An http(s) link to a .torrent file; a query or fragment after the path is allowed. */
    public static boolean isTorrentLink(String text) {
        return hasPrefix(text, "http") && text.split("[?#]", 2)[0].toLowerCase(Locale.ROOT).endsWith(".torrent");
    }

    /** A bare BitTorrent v1 info hash: 40 hex digits, or 32 base32 characters. */
    public static boolean isBtihHash(String text) {
        return text != null && (text.matches("[0-9a-fA-F]{40}") || text.matches("[a-zA-Z2-7]{32}"));
    }

    /** A bare BitTorrent v2 info hash as magnet links carry it: the multihash prefix 1220 and 64 hex digits. */
    public static boolean isBtmhHash(String text) {
        return text != null && text.matches("1220[0-9a-fA-F]{64}");
    }

    public static boolean isInfoHash(String text) {
        return isBtihHash(text) || isBtmhHash(text);
    }

    /** The info hash of a magnet link (its xt=urn:btih: or urn:btmh: value), "" when it has none. */
    public static String extractHash(String magnet) {
        Matcher matcher = HASH.matcher(magnet);
        return matcher.find() ? matcher.group(1) : "";
    }

    /** The display name (dn) of a magnet link, decoded, "" when it has none. */
    public static String getMagnetName(String magnet) {
        Matcher matcher = NAME.matcher(magnet);
        if (!matcher.find()) {
            return "";
        }
        try {
            return URLDecoder.decode(matcher.group(1), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return matcher.group(1);
        }
    }

    /** A base32 info hash (32 characters, RFC 4648 alphabet) as 40 lower-case hex digits. */
    public static String base32ToHex(String base32) {
        StringBuilder hex = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (char c : base32.toUpperCase(Locale.ROOT).toCharArray()) {
            buffer = (buffer << 5) | (c >= 'A' && c <= 'Z' ? c - 'A' : c - '2' + 26);
            bits += 5;
            while (bits >= 4) {
                bits -= 4;
                hex.append(Character.forDigit((buffer >> bits) & 0xF, 16));
            }
            buffer &= (1 << bits) - 1;
        }
        return hex.toString();
    }
}
