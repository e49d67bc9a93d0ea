/*
 * Converts a response into a String for the net library, decrypting prefixed bodies with AES, and
 * leaves every other target type to the library's default converter. For String targets, a non-2xx
 * code is turned into an exception first. The body bytes are then decoded with a fixed charset and
 * checked against three prefixes that select decryption.
 */
package app.net2;

import app.utils.MediaUtilsKt;

import com.drake.net.exception.ConvertException;
import com.drake.net.exception.RequestParamsException;
import com.drake.net.exception.ServerResponseException;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.text.StringsKt;

public final class StringResponseConverter implements com.drake.net.convert.NetConverter {

    /**
     * Charset used to decode the body bytes; the constructor always sets it to UTF-8.
     */
    public final String charsetName;

    public final String secretKey;

    public StringResponseConverter(String secretKey) {
        this.charsetName = "utf-8";
        this.secretKey = secretKey;
    }

    @Override
    public final <R> R onConvert(Type typeReference, Response response) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Intrinsics.checkNotNullParameter(response, "response");
        // Exact identity check against String.class; any other Type skips everything below and
        // goes to the default converter.
        if (typeReference == String.class) {
            int code = response.code();
            // Error mapping: 4xx gives RequestParamsException, 500 and above
            // ServerResponseException, and codes below 200 or from 300 to 399 ConvertException.
            // For example, 404 keeps isClientError true and throws at once, while 302 clears it
            // and, being under 500, throws ConvertException.
            boolean isClientError = true;
            if (200 > code || code >= 300) {
                if (400 > code || code >= 500) {
                    isClientError = false;
                }
                if (isClientError) {
                    throw new RequestParamsException(response, String.valueOf(code), null, null);
                }
                if (code < 500) {
                    throw new ConvertException(response, null, null, null);
                }
                throw new ServerResponseException(response, String.valueOf(code), null, null);
            }
            ResponseBody body = response.body();
            if (body != null) {
                // bytes() reads the whole body into memory in one step.
                byte[] bytes = body.bytes();
                if (bytes != null) {
                    String str = new String(bytes, Charset.forName(this.charsetName));
                    String decoded = str;
                    if (StringsKt.startsWith(str, "Mt1://", false)) {
                        decoded = MediaUtilsKt.decryptAes(this.secretKey, StringsKt.removePrefix(str, "Mt1://"));
                    }
                    if (StringsKt.startsWith(decoded, "aKEhs1xb36d/", false)) {
                        decoded = MediaUtilsKt.decryptAes(this.secretKey, StringsKt.removePrefix(str, "aKEhs1xb36d/"));
                    }
                    return StringsKt.startsWith(str, "Go://", false) ? (R) MediaUtilsKt.decryptAes(this.secretKey, str) : (R) decoded;
                }
            }
            // A null body gives null rather than an empty string.
            return null;
        }
        // Non-String targets skip the status checks above, so the default converter alone decides
        // how error codes are handled.
        return com.drake.net.convert.NetConverter.DEFAULT.onConvert(typeReference, response);
    }
}
