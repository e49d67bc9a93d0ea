/*
 * Reports a position discontinuity to an AnalyticsListener through both of its overloads, so
 * listeners that override either the reason-only form or the old-and-new-position form are
 * notified.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PositionChangeEventInvoker implements ListenerSet.Event {

    public final AnalyticsListener.EventTime eventTime;
    public final int reason;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;

    public PositionChangeEventInvoker(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.eventTime = eventTime;
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    /**
     * The reason-only overload runs first; a listener that throws there keeps the positional one
     * from being called.
     */
    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onPositionDiscontinuity(this.eventTime, this.reason);
        ((AnalyticsListener) listener).onPositionDiscontinuity(this.eventTime, this.oldPosition, this.newPosition, this.reason);
    }
}
