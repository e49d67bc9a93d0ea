/*
 * Sends one of three analytics events to an AnalyticsListener by kind: video enabled with decoder
 * counters (0), a video size change (1), or a downstream format change with its MediaLoadData (any
 * other kind).
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

public final class VideoSizeEventInvoker implements ListenerSet.Event {

    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Object payload;

    public VideoSizeEventInvoker(AnalyticsListener.EventTime eventTime, Object payload, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) listener).onVideoEnabled(this.eventTime, (DecoderCounters) this.payload);
                return;
            // Size changes go to both overloads, the VideoSize form first and then the form taking
            // width, height, unapplied rotation and pixel aspect ratio read from the same object,
            // so listeners that override either form are notified.
            case 1:
                ((AnalyticsListener) listener).onVideoSizeChanged(this.eventTime, (VideoSize) this.payload);
                ((AnalyticsListener) listener).onVideoSizeChanged(this.eventTime, ((VideoSize) this.payload).width, ((VideoSize) this.payload).height, ((VideoSize) this.payload).unappliedRotationDegrees, ((VideoSize) this.payload).pixelWidthHeightRatio);
                return;
            default:
                ((AnalyticsListener) listener).onDownstreamFormatChanged(this.eventTime, (MediaLoadData) this.payload);
                return;
        }
    }
}
