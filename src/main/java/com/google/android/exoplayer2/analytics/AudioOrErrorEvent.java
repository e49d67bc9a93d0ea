/*
 * Delivers one of two audio callbacks to an AnalyticsListener when a ListenerSet invokes it. Kind
 * 0 reports changed audio attributes, and any other kind reports an audio sink error. The payload
 * must be an AudioAttributes or an Exception to match, or invoke throws ClassCastException.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AudioOrErrorEvent implements ListenerSet.Event {

    public final int kind;

    public final AnalyticsListener.EventTime eventTime;
    public final Object payload;

    /**
     * Kind comes last in the constructor, after the event time and the payload.
     */
    public AudioOrErrorEvent(AnalyticsListener.EventTime eventTime, Object obj, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.payload = obj;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                analyticsListener.onAudioAttributesChanged(this.eventTime, (AudioAttributes) this.payload);
                return;
            default:
                analyticsListener.onAudioSinkError(this.eventTime, (Exception) this.payload);
                return;
        }
    }
}
