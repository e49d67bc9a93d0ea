package extension;

import kotlin.jvm.internal.Ref.BooleanRef;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Keeps in the flag whether the video should play: set when it plays, cleared when it is paused.
 * The lifecycle observer of bindLifecycle reads it to resume the video when the screen returns.
 */
public final class StateRefListener extends BaseVideoView.SimpleOnStateChangeListener {
    public final BooleanRef playing;

    public StateRefListener(BooleanRef playing) {
        this.playing = playing;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PLAYING) {
            playing.element = true;
        } else if (playState == VideoView.STATE_PAUSED) {
            playing.element = false;
        }
    }
}
