/*
 * Forwards one analytics event to an AnalyticsListener, choosing the callback by the kind code
 * given at construction and casting the shared Bundleable payload to that callback's type. A
 * payload that doesn't match its kind fails with ClassCastException only when invoke runs, not at
 * construction.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class BundleableEventInvoker implements ListenerSet.Event {

    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Bundleable payload;

    public BundleableEventInvoker(AnalyticsListener.EventTime eventTime, Bundleable payload, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 is media metadata, 1 player error and 2 available commands; any other value,
        // negatives included, falls through to playback parameters.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) listener).onMediaMetadataChanged(this.eventTime, (MediaMetadata) this.payload);
                return;
            case 1:
                ((AnalyticsListener) listener).onPlayerError(this.eventTime, (PlaybackException) this.payload);
                return;
            case 2:
                ((AnalyticsListener) listener).onAvailableCommandsChanged(this.eventTime, (Player.Commands) this.payload);
                return;
            default:
                ((AnalyticsListener) listener).onPlaybackParametersChanged(this.eventTime, (PlaybackParameters) this.payload);
                return;
        }
    }
}
