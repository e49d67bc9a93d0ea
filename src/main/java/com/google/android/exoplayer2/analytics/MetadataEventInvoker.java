/*
 * Forwards one of three analytics events to an AnalyticsListener by kind: parsed metadata (0), a
 * video decoder release carrying the decoder name (1), or audio disabled with its decoder counters
 * (any other kind). The single payload field is cast to suit the kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MetadataEventInvoker implements ListenerSet.Event {

    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Object payload;

    public MetadataEventInvoker(AnalyticsListener.EventTime eventTime, Object payload, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object listener) {
        // A payload of the wrong type throws ClassCastException at invoke time.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) listener).onMetadata(this.eventTime, (Metadata) this.payload);
                return;
            case 1:
                ((AnalyticsListener) listener).onVideoDecoderReleased(this.eventTime, (String) this.payload);
                return;
            default:
                ((AnalyticsListener) listener).onAudioDisabled(this.eventTime, (DecoderCounters) this.payload);
                return;
        }
    }
}
