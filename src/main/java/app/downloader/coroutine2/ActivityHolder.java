/*
 * Wraps one non-null AppCompatActivity so a callback such as UpdateErrorHandler can reach it to
 * show toasts; the constructor throws if the activity is null.
 */
package app.downloader.coroutine2;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityHolder {
    public final AppCompatActivity activity;

    public ActivityHolder(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final AppCompatActivity getActivity() {
        return this.activity;
    }
}
