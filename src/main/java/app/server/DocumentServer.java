/*
 * Serves one Android document, chosen with setSource, over HTTP on loopback port 6023. A single
 * lazily created instance is reached through Holder.getInstance. The expected order is setSource,
 * then prepare to start listening, then getUrl for the address; release stops the server and drops
 * the document. While a source is set, every request gets that same document, either whole or as a
 * range. Its MIME type is worked out once per source from the file name.
 */
package app.server;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import app.utils.RangeResponses;

import java.io.InputStream;
import java.net.URLEncoder;

public final class DocumentServer extends fi.iki.elonen.NanoHTTPD {
    /**
     * Document being served; while null, serve falls back to NanoHTTPD's default handling and
     * getUrl leaves out the file name.
     */
    public Uri documentUri;
    public Context appContext;
    public final int port;
    /**
     * Cached MIME type; a blank value is derived from the file name on the next request, and
     * setSource blanks it so each new source is recomputed.
     */
    public String mimeType;
    public static final kotlin.Lazy lazyInstance = kotlin.LazyKt.lazy(() -> new DocumentServer());

    public final String getUrl() {
        try {
            Uri uri = this.documentUri;
            if (uri != null) {
                Context context = this.appContext;
                if (context != null) {
                    DocumentFile file = DocumentFile.fromSingleUri(context, uri);
                    String name = file != null ? file.getName() : null;
                    // URLEncoder turns spaces into plus signs, so "My Song.mp3" appears in the
                    // query as "My+Song.mp3".
                    return "http://127.0.0.1:" + this.port + "/?fileName="
                            + URLEncoder.encode(name != null ? name : "", "utf-8");
                }
            }
            return "http://127.0.0.1:" + this.port + '/';
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final fi.iki.elonen.NanoHTTPD.Response serve(fi.iki.elonen.NanoHTTPD.IHTTPSession session) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(session, "session");
            Uri uri = this.documentUri;
            if (uri != null) {
                Context context = this.appContext;
                if (context != null) {
                    DocumentFile file = DocumentFile.fromSingleUri(context, uri);
                    String name = file == null ? null : file.getName();
                    if (name == null) {
                        name = "";
                    }

                    // A null DocumentFile gives length 0, which forces the full-response path
                    // below even when a range is requested.
                    long length = file == null ? 0L : file.length();
                    if (kotlin.text.StringsKt.isBlank(this.mimeType)) {
                        // getMimeTypeForFile works from the extension of the name.
                        this.mimeType = fi.iki.elonen.NanoHTTPD.getMimeTypeForFile(name);
                    }

                    ContentResolver resolver = this.appContext.getContentResolver();
                    // A new stream is opened for each request and handed to that request's
                    // response.
                    InputStream stream = resolver.openInputStream(this.documentUri);
                    if (stream == null) {
                        return fi.iki.elonen.NanoHTTPD.newFixedLengthResponse(fi.iki.elonen.NanoHTTPD.Response.Status.NOT_FOUND, "text/html", "stream open failed.");
                    }

                    String range = (String) ((fi.iki.elonen.NanoHTTPD.HTTPSession) session).getHeaders().get("range");
                    if (range == null) {
                        range = "";
                    }

                    // A non-blank Range header with a known length goes to
                    // RangeResponses.newPartial, along with the open stream, the raw header, the
                    // MIME type and the total length.
                    if (!kotlin.text.StringsKt.isBlank(range) && length > 0L) {
                        fi.iki.elonen.NanoHTTPD.Response partial = RangeResponses.newPartial(stream, range, this.mimeType, length);
                        if (!kotlin.text.StringsKt.isBlank(name)) {
                            // An inline disposition asks the client to display the content rather
                            // than save it, and carries the encoded file name.
                            partial.addHeader("Content-Disposition", "inline;filename=" + URLEncoder.encode(name, "utf-8"));
                        }

                        return partial;
                    }

                    fi.iki.elonen.NanoHTTPD.Response response = fi.iki.elonen.NanoHTTPD.newFixedLengthResponse(fi.iki.elonen.NanoHTTPD.Response.Status.OK, this.mimeType, stream, length);
                    if (!kotlin.text.StringsKt.isBlank(name)) {
                        response.addHeader("Content-Disposition", "inline;filename=" + URLEncoder.encode(name, "utf-8"));
                    }

                    return response;
                }
            }

            // With no source set, NanoHTTPD's base serve answers.
            return super.serve(session);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DocumentServer() {
        super(6023);
        // The fixed port is also kept in port for building URLs.
        this.port = 6023;
        this.mimeType = "";
    }

    // Starts serving the source set last, unless the server already runs.
    public final void prepare() throws java.io.IOException {
        if (!isAlive()) {
            start();
        }
    }

    // Stops serving and forgets the source.
    public final void release() {
        stop();
        this.documentUri = null;
    }

    /**
     * Only stores the source; a running server uses it on the next request, since serve reads
     * these fields on every call.
     */
    public static void setSource(DocumentServer server, Context context, Uri uri) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        server.documentUri = uri;
        server.appContext = context;
        server.mimeType = "";
    }

    // Rethrows checked exceptions (e.g. from URLEncoder) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Holder {
        /**
         * The Lazy creates the instance on the first call, and later calls return that same
         * instance.
         */
        public static DocumentServer getInstance() {
            return (DocumentServer) DocumentServer.lazyInstance.getValue();
        }
    }
}
