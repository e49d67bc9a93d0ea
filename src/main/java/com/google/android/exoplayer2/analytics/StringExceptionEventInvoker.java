/*
 * Acts as a per-listener analytics event and as an end-of-iteration event. In the first role, kind
 * picks audio decoder release (0, with the decoder name) or audio codec error (any other kind). In
 * the second, eventTime holds a DefaultAnalyticsCollector and payload holds the Player.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

public final class StringExceptionEventInvoker implements ListenerSet.Event, ListenerSet.IterationFinishedEvent {

    public final int kind;
    public final Object eventTime;
    public final Object payload;

    public StringExceptionEventInvoker(Object eventTime, Object payload, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) listener).onAudioDecoderReleased((AnalyticsListener.EventTime) this.eventTime, (String) this.payload);
                return;
            default:
                ((AnalyticsListener) listener).onAudioCodecError((AnalyticsListener.EventTime) this.eventTime, (Exception) this.payload);
                return;
        }
    }
    
    /**
     * Builds the Events passed to onEvents from the iteration's flags and the collector's
     * eventTimes; the fields carry different types here than in the one-argument invoke.
     */
    @Override
    public final void invoke(Object listener, FlagSet flags) {
         ((AnalyticsListener) listener).onEvents((Player) this.payload, new AnalyticsListener.Events(flags, ((DefaultAnalyticsCollector) this.eventTime).eventTimes));
    }
}
