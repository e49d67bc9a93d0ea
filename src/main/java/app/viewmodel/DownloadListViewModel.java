/*
 * Android view model that exposes one LiveData holding a list of picture entities. It starts with
 * no value, and values set on tasks reach its observers.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.model.PictureEntity;

/**
 * 视图模型，通过 {@link #tasks} 对外提供数据，订阅即可接收数据.
 */
public final class DownloadListViewModel extends AndroidViewModel {

    public final MutableLiveData<List<PictureEntity>> tasks = new MutableLiveData<>();

    public DownloadListViewModel(Application application) {
        super(application);
        // Throws if application is null; the superclass has already received it by then.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    }
}
