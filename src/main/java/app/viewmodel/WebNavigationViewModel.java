/*
 * Holds observable navigation entries and a message string. saveNavigation stores one entry in the
 * MMKV store with ID WebNavigation, as a JSON object of icon, name and url keyed by md5Hex of the
 * url. A second save that produces the same key replaces the earlier value.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.NavigationItem;
import app.util2.AppUtilsKt;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.json.JSONObject;

public final class WebNavigationViewModel extends ViewModel {
    public final MutableLiveData<String> message = new MutableLiveData<>();

    public final MutableLiveData<List<NavigationItem>> navigations = new MutableLiveData<>();

    /**
     * icon and url must be non-null or the check throws; name is not checked and is put as given.
     */
    public static void saveNavigation(String str, String str2, String str3) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "icon");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "url");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("icon", str);
            jSONObject.put("name", str2);
            jSONObject.put("url", str3);
            // The key depends only on the url, so two entries with the same url and different
            // names or icons share one key.
            MMKV.mmkvWithID("WebNavigation").encode(AppUtilsKt.md5Hex(str3), jSONObject.toString());
        } catch (Throwable thrown) {
            // Any failure, including a failed null check or a JSONException from put, is rethrown
            // unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never throws ClassCastException and the
        // original throwable propagates. The RuntimeException return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
