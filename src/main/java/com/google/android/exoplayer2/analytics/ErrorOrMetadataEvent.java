/*
 * Delivers one of two callbacks to an AnalyticsListener when a ListenerSet invokes it. Kind 0
 * reports a video codec error, and any other kind reports changed playlist metadata. The payload
 * must be an Exception or a MediaMetadata to match, or invoke throws ClassCastException.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ErrorOrMetadataEvent implements ListenerSet.Event {

    public final int kind;

    public final AnalyticsListener.EventTime eventTime;
    public final Object payload;

    /**
     * Kind comes last in the constructor, after the event time and the payload.
     */
    public ErrorOrMetadataEvent(AnalyticsListener.EventTime eventTime, Object obj, int i) {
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
                analyticsListener.onVideoCodecError(this.eventTime, (Exception) this.payload);
                return;
            default:
                analyticsListener.onPlaylistMetadataChanged(this.eventTime, (MediaMetadata) this.payload);
                return;
        }
    }
}
