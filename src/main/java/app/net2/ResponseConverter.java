package app.net2;

import app.utils.MediaUtilsKt;

import com.drake.net.exception.ConvertException;
import com.drake.net.exception.RequestParamsException;
import com.drake.net.exception.ServerResponseException;

import i6.Intrinsics;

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

import p6.n_2;
import p6.r_2;

import q6.DateFormatter;

/**
 * Converts responses by status: 2xx is decoded, 4xx and 5xx throw, and any other code throws a
 * ConvertException.
 */
public final class ResponseConverter implements i0.a_2 {
    public final String secretKey;

    public ResponseConverter(String secretKey) {
        this.secretKey = secretKey;
    }

    @Override
    public final <R> R a(Type type, Response response) throws IOException, ConvertException, RequestParamsException,
            ServerResponseException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        Intrinsics.checkNotNullParameter(response, "response");
        int code = response.code();
        if (200 <= code && code < 300) {
            ResponseBody body = response.body();
            // A 2xx response with no body converts to null.
            if (body == null) {
                return null;
            }
            String text = body.string();
            // Encrypted payloads are marked by a scheme prefix
            String decoded;
            if (n_2.G(text, "Mt1://", false)) {
                decoded = DateFormatter.decrypt(this.secretKey, r_2.W("Mt1://", text));
            } else {
                decoded = text;
            }
            // This check runs on the result of the previous step, not on the raw text.
            if (n_2.G(decoded, "aKEhs1xb36d/", false)) {
                decoded = DateFormatter.decrypt(this.secretKey, r_2.W("aKEhs1xb36d/", text));
            }
            // Checks the raw text and replaces anything decoded above, passing the full text with
            // its prefix.
            if (n_2.G(text, "Go://", false)) {
                decoded = MediaUtilsKt.decryptAes(this.secretKey, text);
            }
            // Only JSONObject and JSONArray are built from the decoded text; every other type goes
            // to the delegate with the response.
            if (Intrinsics.areEqual(type, JSONObject.class)) {
                return (R) new JSONObject(decoded);
            }
            if (Intrinsics.areEqual(type, JSONArray.class)) {
                return (R) new JSONArray(decoded);
            }
            return i0.a_2.a_3.a.a(type, response);
        }
        if (400 <= code && code < 500) {
            throw new RequestParamsException(response, String.valueOf(code), null, null, 12, null);
        }
        if (code >= 500) {
            throw new ServerResponseException(response, String.valueOf(code), null, null, 12, null);
        }
        throw new ConvertException(response, null, null, null, 14, null);
    }
}
