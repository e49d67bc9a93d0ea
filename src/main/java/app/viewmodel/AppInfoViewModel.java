/*
 * Holds four observable strings for an Application-bound screen: title, subtitle, url and error
 * message. Each starts as an empty MutableLiveData with no value until a caller sets or posts one.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class AppInfoViewModel extends AndroidViewModel {
    public MutableLiveData<String> errorMessage;

    public MutableLiveData<String> subtitle;

    public MutableLiveData<String> title;

    public MutableLiveData<String> url;

    public AppInfoViewModel(Application application) {
        super(application);
        // Throws if application is null, though super has already received it by then.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        this.title = new MutableLiveData<>();
        this.subtitle = new MutableLiveData<>();
        this.url = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
    }
}
