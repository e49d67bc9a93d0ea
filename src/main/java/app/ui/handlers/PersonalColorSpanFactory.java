/*
 * A one-argument function that turns each regex match into a new ColorSpan built from the personal
 * activity.
 */
package app.ui.handlers;

import com.drake.spannable.span.ColorSpan;
import com.jason.downloader.ui.activity.PersonalActivity;

import kotlin.text.MatchResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PersonalColorSpanFactory extends Lambda implements Function1 {
    public final PersonalActivity activity;

    public PersonalColorSpanFactory(PersonalActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The match's content is ignored. A fresh span is returned on every call because one span
        // object can mark only one range in a Spannable.
        Intrinsics.checkNotNullParameter((MatchResult) obj, "it");
        return new ColorSpan(this.activity);
    }
}
