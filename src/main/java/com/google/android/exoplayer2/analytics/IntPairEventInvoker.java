/*
 * Forwards an integer event to an AnalyticsListener: kind 0 reports a timeline change with the
 * value as its reason, and any other kind reports an audio session id change.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class IntPairEventInvoker implements ListenerSet.Event {

    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int value;

    public IntPairEventInvoker(AnalyticsListener.EventTime eventTime, int value, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        // Only one int is stored, and kind alone picks which callback receives it.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) listener).onTimelineChanged(this.eventTime, this.value);
                return;
            default:
                ((AnalyticsListener) listener).onAudioSessionIdChanged(this.eventTime, this.value);
                return;
        }
    }
}
