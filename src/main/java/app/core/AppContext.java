package app.core;

import java.util.ArrayList;
import java.util.List;

import com.jason.player.view.ExVideoView;

import app.model.SelectItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The shared player state: the play list, the current index, the video view that shows it and the
 * screens' listeners. Selecting an item tells the listeners, which play it in their view; at the
 * end of an item the next one follows, and after the last the exit listeners are told.
 */
public final class AppContext {
    public static final Lazy componentKey = LazyKt.lazy(AppContext::new);

    public final ArrayList<SelectItem> playList = new ArrayList<>();
    public int index;
    /** The last play state of the view (VideoView.STATE_*). */
    public int state;
    public ExVideoView playerView;
    public final List<SettingsListener> settingsListeners = new ArrayList<>();
    public final List<ExitListener> exitListeners = new ArrayList<>();

    public final BaseVideoView.OnStateChangeListener stateListener = new BaseVideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            state = playState;
            if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                if (hasNext()) {
                    playNext();
                } else {
                    for (ExitListener listener : new ArrayList<>(exitListeners)) {
                        listener.invoke();
                    }
                }
            }
        }
    };

    public interface SettingsListener {
        void onItemSelected(int index, SelectItem item);
    }

    public interface ExitListener {
        void invoke();
    }

    public static final class PlayerHolder {
        public static AppContext getInstance() {
            return (AppContext) componentKey.getValue();
        }
    }

    public void addItem(SelectItem item) {
        playList.add(item);
    }

    public void setPlaylist(List<SelectItem> items) {
        playList.clear();
        playList.addAll(items);
    }

    /** Selects the item at the index and plays it. */
    public void setIndex(int index) {
        this.index = index;
        play();
    }

    /** Plays the current item: the listeners put it in their view. */
    public void play() {
        if (index < 0 || index >= playList.size()) {
            return;
        }
        SelectItem item = playList.get(index);
        for (SettingsListener listener : new ArrayList<>(settingsListeners)) {
            listener.onItemSelected(index, item);
        }
    }

    public boolean hasNext() {
        return index < playList.size() - 1;
    }

    public void playNext() {
        if (hasNext()) {
            setIndex(index + 1);
        }
    }

    /** Plays the current item again from the start. */
    public void reset() {
        play();
    }

    /** Stops the view's playback. */
    public void release() {
        if (playerView != null) {
            playerView.release();
        }
    }

    /** Empties the list and forgets the view and listeners of the screen that leaves. */
    public void clearPlaylist() {
        playList.clear();
        index = 0;
        playerView = null;
        settingsListeners.clear();
        exitListeners.clear();
    }
}
