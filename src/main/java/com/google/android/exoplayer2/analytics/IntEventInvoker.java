/*
 * Forwards an integer-valued player change to an AnalyticsListener: kind 0 reports the playback
 * state and any other kind the repeat mode, both with the stored value passed through unchanged.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class IntEventInvoker implements ListenerSet.Event {

    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int value;

    public IntEventInvoker(AnalyticsListener.EventTime eventTime, int value, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        // The value is not range-checked here; it reaches the listener exactly as constructed.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) listener).onPlaybackStateChanged(this.eventTime, this.value);
                return;
            default:
                ((AnalyticsListener) listener).onRepeatModeChanged(this.eventTime, this.value);
                return;
        }
    }
}
