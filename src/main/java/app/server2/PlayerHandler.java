/*
 * Runs an embedded HTTP server on port 22024 that serves a browser video player page and the CSS,
 * JavaScript and icon assets it loads from the app's "player/" assets. A GET for a known asset
 * path returns that asset. Any other GET path returns play.html with the placeholders #urls#,
 * #index#, #titles# and #deviceName# filled in. The urls and titles lists come from the caller and
 * are read again on every page request. A request with any other method gets a fixed text reply,
 * and start() shows a failure to start as a toast instead of throwing it.
 */
package app.server2;

import android.content.Context;
import android.os.Build;

import app.share.FileIntentKt;
import app.torrent.ToastUtilsKt;
import app.torrent.TorrentUtils;
import app.utils.CloseableUtils;
import app.utils.MediaUtilsKt;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Result;
import kotlin.Unit;

import kotlin.io.ByteStreamsKt;

import kotlin.text.StringsKt;

public final class PlayerHandler extends NanoHTTPD {
    public final Context context;
    public final int port;
    /**
     * Read directly on each page request rather than copied, so a change to titles or urls shows
     * on the next page load; titles is meant to line up with urls by index.
     */
    public ArrayList<String> titles;
    public ArrayList<String> urls;

    public final String getBaseUrl() {
        return new StringBuilder("http://").append(TorrentUtils.getLocalIpAddress()).append(':').append(this.port).toString();
    }

    public PlayerHandler(Context context2) {
        // The port given to NanoHTTPD and the value stored in port are both 22024; changing one
        // without the other makes getBaseUrl point at the wrong port.
        super(22024);
        this.context = context2;
        this.port = 22024;
        this.urls = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public final void start() {
        // Any Throwable from NanoHTTPD.start is turned into a failure result, so a failed start
        // never reaches the caller.
        Object outcome;
        try {
            super.start();
            outcome = Unit.INSTANCE;
        } catch (Throwable e) {
            outcome = MediaUtilsKt.toFailure(e);
        }
        // Only a failure result carries an exception; on success the outcome is Unit, th is null
        // and no toast is shown.
        Throwable th = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (th != null) {
            ToastUtilsKt.showContextToast(this.context, th.toString());
        }
    }

    @Override
    public final NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session) {
        try {
            String url = ((NanoHTTPD.HTTPSession) session).getUri();
            if (((NanoHTTPD.HTTPSession) session).getMethod() == NanoHTTPD.Method.GET) {
                // Only exact, case-sensitive path matches reach the asset cases; every other path
                // falls through to the player page below.
                if (url != null) {
                    switch (url) {
                        case "/css/DPlayer.min.css":
                            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/css", FileIntentKt.readAssetText(this.context, "player/css/DPlayer.min.css"));
                        case "/js/dash.all.min.js":
                            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/javascript", FileIntentKt.readAssetText(this.context, "player/js/dash.all.min.js"));
                        case "/js/hls.min.js":
                            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/javascript", FileIntentKt.readAssetText(this.context, "player/js/hls.min.js"));
                        case "/js/DPlayer.min.js":
                            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/javascript", FileIntentKt.readAssetText(this.context, "player/js/DPlayer.min.js"));
                        case "/js/flv.min.js":
                            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/javascript", FileIntentKt.readAssetText(this.context, "player/js/flv.min.js"));
                        // The icon is read from a PNG asset as raw bytes and sent as image/x-icon
                        // with an open CORS header. closeFinally receives the read failure on
                        // error and null on success, so the stream is closed on both paths.
                        case "/favicon.ico": {
                            Context assetContext = this.context;
                            InputStream open = assetContext.getAssets().open("player/ic_video.png");
                            byte[] it;
                            try {
                                it = ByteStreamsKt.readBytes(open);
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    CloseableUtils.closeFinally(open, th);
                                }
                            }
                            CloseableUtils.closeFinally(open, null);
                            NanoHTTPD.Response response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "image/x-icon", new ByteArrayInputStream(it), it.length);
                            response.addHeader("Access-Control-Allow-Origin", "*");
                            return response;
                        }
                        case "/js/webtorrent.min.js":
                            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/javascript", FileIntentKt.readAssetText(this.context, "player/js/webtorrent.min.js"));
                        default:
                            break;
                    }
                }
                // Reached for "/" and every unmatched GET path.
                String text = FileIntentKt.readAssetText(this.context, "player/play.html");
                StringBuilder sb = new StringBuilder();
                // Joins the urls as single-quoted, escaped items with no comma after the last one;
                // for example, ["a", "b'c"] becomes 'a','b\'c' and an empty list becomes an empty
                // string.
                int size = this.urls.size();
                int i = 0;
                while (i < size) {
                    sb.append("'");
                    sb.append(escapeJsString(this.urls.get(i)));
                    sb.append("'");
                    if (i < this.urls.size() - 1 && this.urls.size() > 0) {
                        sb.append(",");
                    }
                    i++;
                }
                String urls2 = sb.toString();
                // The Kotlin replace with ignoreCase false swaps every occurrence of a
                // placeholder. #index# always receives 0.
                String index = StringsKt.replace(StringsKt.replace(text, "#urls#", urls2, false), "#index#", String.valueOf(0), false);
                StringBuilder sb2 = new StringBuilder();
                int size2 = this.titles.size();
                // Builds the titles list in the same quoted, comma-joined form as urls.
                for (int i2 = 0; i2 < size2; i2++) {
                    sb2.append("'");
                    sb2.append(escapeJsString(this.titles.get(i2)));
                    sb2.append("'");
                    if (i2 < this.titles.size() - 1 && this.titles.size() > 0) {
                        sb2.append(",");
                    }
                }
                String titles2 = sb2.toString();
                // #deviceName# becomes the brand and model joined by " - "; for example, brand X
                // and model Y give "X - Y".
                NanoHTTPD.Response response2 = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/html", StringsKt.replace(StringsKt.replace(index, "#titles#", titles2, false), "#deviceName#", Build.BRAND + " - " + Build.MODEL, false));
                // These CORS headers let pages from any origin fetch the player page.
                response2.addHeader("Access-Control-Allow-Origin", "*");
                response2.addHeader("Access-Control-Allow-Methods", "POST, GET, OPTIONS, DELETE, PUT");
                response2.addHeader("Access-Control-Max-Age", "3600");
                response2.addHeader("Access-Control-Allow-Headers", "Content-Type,Access-Token,Authorization,ybg");
                return response2;
            }
            // A non-GET method gets status 200 with a fixed text body, not an error status.
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/html", "未知操作");
        } catch (Throwable e) {
            // Checked exceptions from reading assets are rethrown unchanged, because serve
            // declares none.
            throw sneakyThrow(e);
        }
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the cast lets a checked
        // exception leave serve without a throws clause; this method never returns normally.
        throw (T) thrown;
    }

    // encodes a value for use inside a quoted JavaScript string within an HTML page
    private static String escapeJsString(String value) {
        // A null item becomes the text "null".
        String text = String.valueOf(value);
        // The 16 extra characters leave room for a few escapes before the builder has to grow.
        StringBuilder out = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\':
                    out.append("\\\\");
                    break;
                case '\'':
                    out.append("\\'");
                    break;
                case '"':
                    out.append("\\\"");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                default:
                    if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029') {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                    break;
            }
        }
        return out.toString();
    }
}
