/*
 * Delivers a tracks change (kind 0) or an audio-enabled event with decoder counters (any other
 * kind) to an AnalyticsListener, casting the shared payload to match.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TracksEventInvoker implements ListenerSet.Event {

    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Object payload;

    public TracksEventInvoker(AnalyticsListener.EventTime eventTime, Object payload, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object listener) {
        // Only 0 is tested, so every other kind, including unknown codes, takes the audio-enabled
        // branch.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) listener).onTracksChanged(this.eventTime, (Tracks) this.payload);
                return;
            default:
                ((AnalyticsListener) listener).onAudioEnabled(this.eventTime, (DecoderCounters) this.payload);
                return;
        }
    }
}
