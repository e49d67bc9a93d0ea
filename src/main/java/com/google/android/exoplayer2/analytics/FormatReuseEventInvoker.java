/*
 * Reports an input format change to an AnalyticsListener, for audio when kind is 0 and for video
 * otherwise, carrying the new Format and its DecoderReuseEvaluation.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

public final class FormatReuseEventInvoker implements ListenerSet.Event {

    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;

    public FormatReuseEventInvoker(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation evaluation, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            // Both overloads are called in sequence, the two-argument one first, so listeners that
            // override either form receive the event; the evaluation is passed only to the second.
            case 0:
                ((AnalyticsListener) listener).onAudioInputFormatChanged(this.eventTime, this.format);
                ((AnalyticsListener) listener).onAudioInputFormatChanged(this.eventTime, this.format, this.evaluation);
                return;
            // Any nonzero kind takes the video path.
            default:
                ((AnalyticsListener) listener).onVideoInputFormatChanged(this.eventTime, this.format);
                ((AnalyticsListener) listener).onVideoInputFormatChanged(this.eventTime, this.format, this.evaluation);
                return;
        }
    }
}
