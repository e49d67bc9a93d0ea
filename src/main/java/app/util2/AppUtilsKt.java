/*
 * Static helpers for attaching suppressed exceptions, closing a MediaMetadataRetriever while
 * keeping an earlier failure primary, substituting a default for blank strings, rendering a stack
 * trace as text, and hex-encoding the MD5 digest of a string. closeRetriever relies on
 * addSuppressedException, and md5Hex relies on sneakyThrow to rethrow digest errors unchanged.
 */
package app.util2;

import android.media.MediaMetadataRetriever;

import kotlin.internal.PlatformImplementationsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class AppUtilsKt {
    public static final void addSuppressedException(Throwable receiver, Throwable exception) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so the
        // same object is skipped.
        if (receiver != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(receiver, exception);
        }
    }

    public static final void closeRetriever(MediaMetadataRetriever retriever, Throwable cause) throws IOException {
        // With no earlier failure, an error from close propagates. With one, the close error is
        // attached to cause, so the original failure is not replaced.
        if (cause == null) {
            retriever.close();
        } else {
            try {
                retriever.close();
            } catch (Throwable closeError) {
                addSuppressedException(cause, closeError);
            }
        }
    }

    public static final String defaultIfBlank(String str, String defaultValue) {
        Intrinsics.checkNotNullParameter(defaultValue, "default");
        // Null, empty and whitespace-only strings all return the default; for example, "  " gives
        // defaultValue.
        if (str == null || StringsKt.isBlank(str)) {
            return defaultValue;
        }
        return str;
    }

    public static final String stackTraceToString(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        // Flushing ensures everything printed has reached the StringWriter before it is read.
        printWriter.flush();
        String result = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(result, "sw.toString()");
        return result;
    }

    public static final String md5Hex(String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "<this>");
            MessageDigest instance = MessageDigest.getInstance("MD5");
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(\"MD5\")");
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            instance.update(bytes);
            byte[] digest = instance.digest();
            Intrinsics.checkNotNullExpressionValue(digest, "md.digest()");
            StringBuffer stringBuffer = new StringBuffer("");
            for (byte b : digest) {
                // Bytes are signed, so adding 256 maps -1 to 255 and -128 to 128.
                int i = b;
                if (i < 0) {
                    i += 256;
                }
                // Pads single-digit values, so 10 becomes "0a" rather than "a"; the 16-byte digest
                // always gives 32 lowercase hex characters.
                if (i < 16) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(i));
            }
            String result = stringBuffer.toString();
            Intrinsics.checkNotNullExpressionValue(result, "buf.toString()");
            return result;
        } catch (Throwable error) {
            // Any failure, including NoSuchAlgorithmException, is rethrown as is. The throw
            // keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so a checked exception leaves without
        // being declared or wrapped.
        throw (T) thrown;
    }
}
