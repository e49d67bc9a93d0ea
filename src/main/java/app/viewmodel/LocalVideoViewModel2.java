/*
 * View model holding three LiveData values: a title string, video info, and a result pair of a
 * success flag and a message. ErrorMessageHandler and ResultErrorHandler post to these on failure.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.VideoInfo;

public final class LocalVideoViewModel2 extends ViewModel {
  public final MutableLiveData<String> title = new MutableLiveData<>();
  public final MutableLiveData<VideoInfo> info = new MutableLiveData<>();
  public final MutableLiveData<kotlin.Pair<Boolean, String>> result = new MutableLiveData<>();

}
