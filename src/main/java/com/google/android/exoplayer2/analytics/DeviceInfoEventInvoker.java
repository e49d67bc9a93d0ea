/*
 * Delivers either a device-info change (kind 0) or a video-disabled event (any other kind) to an
 * AnalyticsListener, with the untyped payload cast to DeviceInfo or DecoderCounters to match.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DeviceInfoEventInvoker implements ListenerSet.Event {

    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Object payload;

    public DeviceInfoEventInvoker(AnalyticsListener.EventTime eventTime, Object payload, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object listener) {
        // The cast happens on each call, so a payload of the wrong type shows up only when a
        // listener is invoked.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) listener).onDeviceInfoChanged(this.eventTime, (DeviceInfo) this.payload);
                return;
            default:
                ((AnalyticsListener) listener).onVideoDisabled(this.eventTime, (DecoderCounters) this.payload);
                return;
        }
    }
}
