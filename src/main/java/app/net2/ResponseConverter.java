/*
 * Converts an OkHttp response into the type the net library asks for. A 2xx body is read as text
 * and passed through AES decryption when it starts with one of three scheme prefixes. The result
 * is then parsed directly into a JSONObject or JSONArray, and any other target type goes to the
 * library's default converter. Non-2xx codes become exceptions: 4xx as request-parameter errors,
 * 5xx and above as server errors, anything else as a conversion error.
 */
package app.net2;

import app.utils.MediaUtilsKt;

import com.drake.net.exception.ConvertException;
import com.drake.net.exception.RequestParamsException;
import com.drake.net.exception.ServerResponseException;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

public final class ResponseConverter implements com.drake.net.convert.NetConverter {
    /**
     * Key passed to decryptAes for every prefixed body; it is set once at construction.
     */
    public final String secretKey;

    public ResponseConverter(String secretKey) {
        this.secretKey = secretKey;
    }

    @Override
    public final <R> R onConvert(Type type, Response response) throws IOException, ConvertException, RequestParamsException,
            ServerResponseException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        Intrinsics.checkNotNullParameter(response, "response");
        int code = response.code();
        // Only 2xx codes reach body parsing; for the other codes, the code's decimal string is the
        // message of the exception thrown below.
        if (200 <= code && code < 300) {
            ResponseBody body = response.body();
            // A missing body yields null for any requested type rather than an exception.
            if (body == null) {
                return null;
            }
            // string() consumes the body, so it cannot be read again from the original response.
            String text = body.string();
            // Encrypted payloads are marked by a scheme prefix
            String decoded;
            if (StringsKt.startsWith(text, "Mt1://", false)) {
                decoded = MediaUtilsKt.decryptAes(this.secretKey, StringsKt.removePrefix(text, "Mt1://"));
            } else {
                decoded = text;
            }
            if (StringsKt.startsWith(decoded, "aKEhs1xb36d/", false)) {
                decoded = MediaUtilsKt.decryptAes(this.secretKey, StringsKt.removePrefix(text, "aKEhs1xb36d/"));
            }
            if (StringsKt.startsWith(text, "Go://", false)) {
                decoded = MediaUtilsKt.decryptAes(this.secretKey, text);
            }
            // JSON types are built from the decoded text, and a malformed string surfaces as
            // JSONException.
            if (Intrinsics.areEqual(type, JSONObject.class)) {
                return (R) new JSONObject(decoded);
            }
            if (Intrinsics.areEqual(type, JSONArray.class)) {
                return (R) new JSONArray(decoded);
            }
            // A fresh body is needed because the default converter reads the body itself and the
            // original one was consumed above.
            Response rebuilt = response.newBuilder().body(ResponseBody.create(body.contentType(), text)).build();
            return com.drake.net.convert.NetConverter.DEFAULT.onConvert(type, rebuilt);
        }
        // For example, 404 throws RequestParamsException with message "404", while 503 throws
        // ServerResponseException with "503".
        if (400 <= code && code < 500) {
            throw new RequestParamsException(response, String.valueOf(code), null, null);
        }
        if (code >= 500) {
            throw new ServerResponseException(response, String.valueOf(code), null, null);
        }
        // Reached only for codes below 200 or from 300 to 399.
        throw new ConvertException(response, null, null, null);
    }
}
