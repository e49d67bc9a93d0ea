package app.server;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import app.utils.RangeResponses;

import java.io.InputStream;
import java.net.URLEncoder;

public final class DocumentServer extends s5.b_2 {
    public Uri documentUri;
    public Context appContext;
    public final int port;
    public String mimeType;
    public static final v5.g_2 lazyInstance = q6.c0_2.g(() -> new DocumentServer());

    public final String getUrl() {
        try {
            Uri uri = this.documentUri;
            if (uri != null) {
                Context context = this.appContext;
                if (context != null) {
                    DocumentFile file = DocumentFile.fromSingleUri(context, uri);
                    return "http://127.0.0.1:" + this.port + "/?fileName="
                            + URLEncoder.encode(file != null ? file.getName() : null, "utf-8");
                }
            }
            return "http://127.0.0.1:" + this.port + '/';
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final s5.b_2.m_2 r(s5.b_2.l_2 session) {
        try {
            i6.i_2.e(session, "session");
            Uri uri = this.documentUri;
            if (uri != null) {
                Context context = this.appContext;
                if (context != null) {
                    DocumentFile file = DocumentFile.fromSingleUri(context, uri);
                    String name = file == null ? null : file.getName();
                    if (name == null) {
                        name = "";
                    }

                    long length = file == null ? 0L : file.length();
                    if (p6.n_2.D(this.mimeType)) {
                        this.mimeType = s5.b_2.h(name);
                    }

                    ContentResolver resolver = this.appContext.getContentResolver();
                    InputStream stream = resolver.openInputStream(this.documentUri);
                    if (stream == null) {
                        return s5.b_2.o(s5.b_2.m_2.d_2.NOT_FOUND, "text/html", "stream open failed.");
                    }

                    String range = (String) ((s5.b_2.k_2) session).i.get("range");
                    if (range == null) {
                        range = "";
                    }

                    if (!p6.n_2.D(range) && length > 0L) {
                        s5.b_2.m_2 partial = RangeResponses.newPartial(stream, range, this.mimeType, length);
                        if (!p6.n_2.D(name)) {
                            partial.a("Content-Disposition", "inline;filename=" + URLEncoder.encode(name, "utf-8"));
                        }

                        return partial;
                    }

                    s5.b_2.m_2 response = s5.b_2.l(s5.b_2.m_2.d_2.OK, this.mimeType, stream, length);
                    if (!p6.n_2.D(name)) {
                        response.a("Content-Disposition", "inline;filename=" + URLEncoder.encode(name, "utf-8"));
                    }

                    return response;
                }
            }

            return super.r(session);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public DocumentServer() {
        super(6023);
        this.port = 6023;
        this.mimeType = "";
    }

    public static void setSource(DocumentServer server, Context context, Uri uri) {
        i6.i_2.e(context, "context");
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
        public static DocumentServer getInstance() {
            return (DocumentServer) DocumentServer.lazyInstance.getValue();
        }
    }
}
