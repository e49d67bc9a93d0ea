/*
 * Parses one byte range from a Range header and answers with the part of the stream it asks for. A
 * header that can't be parsed gets a 200 with the whole stream, and a range starting at or past
 * the end gets a 416. Only the first range of a comma list is read. IoUtils.serveFile passes a new
 * FileInputStream and the file's length.
 */
package app.utils;

import java.io.IOException;
import java.io.InputStream;

import fi.iki.elonen.NanoHTTPD;

/**
 * Answers a request with a Range header ("bytes=start-end", "bytes=start-" or "bytes=-suffix")
 * with the part of a stream of known length it asks for.
 */
public final class RangeResponses {
    private RangeResponses() {
    }

    public static NanoHTTPD.Response newPartial(InputStream stream, String range, String mimeType, long length) throws IOException {
        String spec = range.trim();
        // With no dash, substring throws and the catch sends the whole stream. An empty "to" with
        // an empty "from" (as in "bytes=-") makes parseLong throw too.
        int dash = spec.indexOf('-');
        long start;
        long end = length - 1;
        try {
            String from = spec.substring(spec.indexOf('=') + 1, dash).trim();
            String to = spec.substring(dash + 1).split(",")[0].trim();
            if (from.isEmpty()) {
                // The suffix form counts back from the end, so "bytes=-500" on length 1000 gives
                // 500-999. A suffix longer than the stream clamps to 0.
                start = Math.max(0L, length - Long.parseLong(to));
            } else {
                start = Long.parseLong(from);
                if (!to.isEmpty()) {
                    // An end past the stream is cut to length - 1, so "bytes=0-99999" on length
                    // 1000 sends 0-999.
                    end = Math.min(end, Long.parseLong(to));
                }
            }
        } catch (RuntimeException e) {
            // A header that can't be read is ignored: the whole stream is sent.
            NanoHTTPD.Response whole = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, mimeType, stream, length);
            whole.addHeader("Accept-Ranges", "bytes");
            return whole;
        }
        // For example, "bytes=1000-" on length 1000 is refused. No response takes the stream here,
        // so it is closed first.
        if (start >= length || start > end) {
            stream.close();
            NanoHTTPD.Response refused = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.RANGE_NOT_SATISFIABLE, NanoHTTPD.MIME_PLAINTEXT, "");
            refused.addHeader("Content-Range", "bytes */" + length);
            return refused;
        }
        for (long skipped = 0; skipped < start; ) {
            long n = stream.skip(start - skipped);
            // skip may return 0 before the end. Reading a single byte either moves on by one or,
            // at -1, ends the loop.
            if (n <= 0) {
                if (stream.read() < 0) {
                    break;
                }
                n = 1;
            }
            skipped += n;
        }
        // The body length counts both ends, so 500-999 sends 500 bytes.
        NanoHTTPD.Response partial = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.PARTIAL_CONTENT, mimeType, stream, end - start + 1);
        partial.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + length);
        partial.addHeader("Accept-Ranges", "bytes");
        return partial;
    }
}
