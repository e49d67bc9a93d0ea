package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import torrent.Peer;
import torrent.PieceCounts;
import torrent.TorrentFile;
import torrent.TorrentStatus;
import torrent.TrackerInfo;

/**
 * Holds torrent state for observers as separate LiveData fields. Each starts with no value, so
 * observers get nothing until a value is set or posted.
 */
public final class DownloadStateViewModel extends ViewModel {
   public final MutableLiveData<PieceCounts> detail = new MutableLiveData<>();
   public final MutableLiveData<List<TorrentFile>> downloads = new MutableLiveData<>();
   public final MutableLiveData<List<Peer>> chapters = new MutableLiveData<>();
   public final MutableLiveData<List<TrackerInfo>> subtitles = new MutableLiveData<>();
   public final MutableLiveData<TorrentStatus.State> playState = new MutableLiveData<>();
   public final MutableLiveData<List<String>> tags = new MutableLiveData<>();

   /**
    * Whether a coroutine launched in this view model's scope, a tab's poll, still runs: a new view
    * or a re-created screen finds the poll of the view model it gets back and starts none.
    */
   public final boolean isPolling() {
      return kotlinx.coroutines.JobKt.getJob(ViewModelKt.getViewModelScope(this).getCoroutineContext()).getChildren().iterator().hasNext();
   }

}
