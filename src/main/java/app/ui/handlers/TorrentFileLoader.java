/*
 * Starts parsing the torrent chosen on the parse screen and shows a parsing message meanwhile. A
 * file path goes straight to TorrentParseViewModel.parse; a content URI is read fully into bytes
 * and parsed by ParseByteArrayJob on the IO dispatcher in the view model's scope.
 * DispatchObserver's parse error state uses a new instance of this class as its retry action, so
 * each retry repeats the whole sequence.
 */
package app.ui.handlers;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import com.jason.downloader.ui.activity.TorrentParseActivity;
import com.jason.uikit_binding.BaseBindActivity;
import com.mankson.reader.R;

import java.io.FileNotFoundException;
import java.io.InputStream;

import app.binding.FavoriteSelectBindingBase;
import app.viewmodel.ParseByteArrayJobKt;
import app.viewmodel.TorrentParseViewModel;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TorrentFileLoader extends Lambda implements Function0 {
    public final TorrentParseActivity activity;

    @Override
    public final Object invoke() {
        try {
            BaseBindActivity baseActivity = this.activity;

            ((FavoriteSelectBindingBase)baseActivity.getBinding()).stateLayout.showEmptyResource(R.string.torrent_parsing);
            // Path and URI are checked independently, so when both are set both parses start.
            if (!StringsKt.isBlank(this.activity.torrentPath)) {
                TorrentParseActivity torrentParseActivity = this.activity;
                TorrentParseViewModel viewModel = torrentParseActivity.viewModel;
                viewModel.parse(torrentParseActivity.torrentPath);
            }

            TorrentParseActivity torrentParseActivity = this.activity;

            // openInputStream throws FileNotFoundException for a URI it cannot open; the outer
            // catch rethrows it unchecked.
            if (torrentParseActivity.torrentUri != null) {
                ContentResolver contentResolver = torrentParseActivity.getContentResolver();
                Uri uri = this.activity.torrentUri;
                InputStream inputStream = contentResolver.openInputStream(uri);
                // A null stream starts no parse, leaving the parsing message on screen.
                if (inputStream != null) {
                    TorrentParseActivity parseActivity = this.activity;
                    Throwable cause = null;

                    try {
                        TorrentParseViewModel viewModel = parseActivity.viewModel;
                        // The whole torrent is read into memory on the calling thread; only the
                        // parse moves to the IO dispatcher.
                        byte[] bytes = ByteStreamsKt.readBytes(inputStream);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) (scope, cont) -> ParseByteArrayJobKt.ParseByteArrayJob(viewModel, bytes, (Continuation) cont));
                    } catch (Throwable e) {
                        cause = e;
                        throw e;
                    } finally {
                        // The stream is closed right after the launch call returns; the job never
                        // reads it, because it receives the byte array.
                        CloseableKt.closeFinally(inputStream, cause);
                    }
                }
            }

            return Unit.INSTANCE;
        } catch (FileNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    public TorrentFileLoader(TorrentParseActivity activity) {
        super(0);
        this.activity = activity;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the original exception is thrown as is, without wrapping.
        throw (T) thrown;
    }
}
