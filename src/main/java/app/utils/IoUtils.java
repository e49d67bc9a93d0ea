package app.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import fi.iki.elonen.NanoHTTPD;

/**
 * Responses of the LAN servers: a file (with Range support) or a stream.
 */
public final class IoUtils {
    private IoUtils() {
    }

    /**
     * The whole file, or the part a Range header asks for (206).
     */
    public static NanoHTTPD.Response serveFile(NanoHTTPD.IHTTPSession session, File file) {
        try {
            String mimeType = NanoHTTPD.getMimeTypeForFile(file.getName());
            String range = session.getHeaders().get("range");
            if (range != null && !range.trim().isEmpty() && file.length() > 0) {
                return RangeResponses.newPartial(new FileInputStream(file), range, mimeType, file.length());
            }
            NanoHTTPD.Response response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, mimeType, new FileInputStream(file), file.length());
            response.addHeader("Accept-Ranges", "bytes");
            return response;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A stream of unknown length (an asset), sent chunked.
     */
    public static NanoHTTPD.Response serveStream(NanoHTTPD.IHTTPSession session, InputStream stream, String mimeType) {
        return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, mimeType.trim(), stream);
    }
}
