/*
 * Holds two text streams for a screen: errorMessage, which UploadErrorStringHandler fills from
 * network failures, and progressMessage.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class MessageViewModel extends ViewModel {
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<String> progressMessage = new MutableLiveData<>();
}
