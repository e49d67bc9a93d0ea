/*
 * Holds the navigation entries for an Application-bound screen. Each NavigationItem pairs a name
 * and url with a size given as two integers. The list has no value until a loader or
 * NavigationLoadErrorHandler posts one.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class NavigationViewModel extends AndroidViewModel {
    public final MutableLiveData<java.util.List<NavigationItem>> navigations = new MutableLiveData<>();

    public NavigationViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    }

    public static final class NavigationItem {
        public final String name;

        public final kotlin.Pair<Integer, Integer> size;

        public final String url;

        public NavigationItem(String str, String str2, kotlin.Pair<Integer, Integer> pair) {
            this.name = str;
            this.url = str2;
            this.size = pair;
        }
    }
}
