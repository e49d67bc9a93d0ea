package app.torrent2;

import com.xunlei.downloadlib.XLDownloadManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Names a link task after its URL.
 */
public final class UrlHelper {

    /**
     * The last segment of the URL's path, decoded, without query or fragment; the host when the
     * path has none. For example "http://host/dir/a%20b.zip?x=1" gives "a b.zip"; a thunder link
     * is named after the url it wraps.
     */
    public static String fileNameFromUrl(String url) {
        // A thunder link wraps the real url, which is named instead.
        String path = url.startsWith("thunder://") ? XLDownloadManager.getInstance().parserThunderUrl(url) : url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        int scheme = path.indexOf("://");
        String rest = scheme >= 0 ? path.substring(scheme + 3) : path;
        while (rest.endsWith("/")) {
            rest = rest.substring(0, rest.length() - 1);
        }
        String name = rest.substring(rest.lastIndexOf('/') + 1);
        try {
            return URLDecoder.decode(name.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return name;
        }
    }

    public static final class Holder {
        private static final UrlHelper INSTANCE = new UrlHelper();

        public static UrlHelper getInstance() {
            return INSTANCE;
        }
    }
}
