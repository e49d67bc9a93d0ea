/*
 * Reads bytes from a file stream into an 8192-byte buffer and returns them one line at a time,
 * decoded with the one charset the constructor accepts. The fields pos and end mark the unread
 * bytes as buffer[pos, end). readLine and close both lock on the input stream. close sets buffer
 * to null, so any later readLine fails.
 */
package io.text;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {

    public final InputStream input;
    public final Charset charset;

    public byte[] buffer;
    public int pos;
    public int end;

    public LineReader(FileInputStream input, Charset charset) {
        if (charset == null) throw new NullPointerException();
        // Only IoCharsets.SUPPORTED is accepted: any other charset gets IllegalArgumentException,
        // and null gets NullPointerException.
        if (!charset.equals(IoCharsets.SUPPORTED)) throw new IllegalArgumentException("Unsupported encoding");
        this.input = input;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    /**
     * Returns the next line without its \n or a \r just before it; for example, buffered bytes
     * "ab\r\ncd" give "ab" and leave pos at 4. If the stream ends first, EOFException is thrown
     * and the bytes already read for that line are dropped.
     */
    public final String readLine() throws IOException {
        synchronized (input) {
            if (buffer == null) throw new IOException("LineReader is closed");
            if (pos >= end) {
                int read = input.read(buffer, 0, buffer.length);
                if (read == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = read;
            }

            for (int i = pos; i != end; ++i) {
                if (buffer[i] == '\n') {
                    int lineEnd = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // A line that spans buffer refills is gathered here. toString drops a trailing \r,
            // which covers a \r that ends one fill followed by a \n that starts the next.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public final String toString() {
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            while (true) {
                out.write(buffer, pos, end - pos);
                end = -1;
                int read = input.read(buffer, 0, buffer.length);
                if (read == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = read;
                for (int i = 0; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (input) {
            if (buffer != null) {
                buffer = null;
                input.close();
            }
        }
    }
}
