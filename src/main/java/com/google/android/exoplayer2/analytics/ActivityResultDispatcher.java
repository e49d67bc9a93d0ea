/*
 * Bundles three unrelated callbacks in one object, and what it does depends on which interface is
 * called and, for activity results, on kind. As an activity-result callback it either starts an
 * ArticleImagesCoroutine for a non-empty list on an ArticlePublishActivity, or posts a delayed
 * OpenUrlRunnable for a non-blank string from a TasksFragment. As a track-selection factory it
 * hands off to the RandomTrackSelection.Factory held in target. As a listener event it reports a
 * released DRM session for the event time held in target.
 */
package com.google.android.exoplayer2.analytics;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.util.ListenerSet;
import com.jason.downloader.ui.activity.ArticlePublishActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.ui.handlers.ArticleImagesCoroutine;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;

import app.downloader.coroutine.TasksFragment;
import app.downloader.coroutine.OpenUrlRunnable;

public final class ActivityResultDispatcher implements ListenerSet.Event, TrackSelectionUtil.AdaptiveTrackSelectionFactory, ActivityResultCallback {

    /** Selects which callback body runs in {@link #onActivityResult(Object)}. */
    public final int kind;

    /**
     * Its runtime type must match the role in use: ArticlePublishActivity for kind 2,
     * TasksFragment for any other kind, or a factory or event time for the other two interfaces. A
     * mismatch throws ClassCastException.
     */
    public final Object target;

    public ActivityResultDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Only 2 has its own branch, so every other value, including 0 and 1, takes the string
        // path. The other two interface methods never read kind.
        switch (this.kind) {
            case 2: {
                ArticlePublishActivity articlePublishActivity = (ArticlePublishActivity) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(articlePublishActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // An empty list launches nothing.
                if (!list.isEmpty()) {
                    // The coroutine runs on the IO dispatcher in the activity's lifecycle scope,
                    // so it is cancelled when that lifecycle is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(articlePublishActivity), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new ArticleImagesCoroutine(articlePublishActivity, list).run(completion));
                }
                return;
            }
            default: {
                TasksFragment tasksFragment = (TasksFragment) this.target;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(tasksFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(str, "it");
                // Nothing is posted when StringsKt.isBlank(str) is true.
                if (!StringsKt.isBlank(str)) {
                    // The runnable runs on the main thread about 200 milliseconds later, whatever
                    // thread delivered this result.
                    new Handler(Looper.getMainLooper()).postDelayed(new OpenUrlRunnable(tasksFragment, str), 200);
                }
                return;
            }
        }
    }

    @Override // com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // The single definition is wrapped in a one-element array, the remaining arguments are
        // null, and only element 0 of the returned array is used.
        return ((RandomTrackSelection.Factory) this.target).createTrackSelections(new ExoTrackSelection.Definition[] {definition}, null, null, null)[0];
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onDrmSessionReleased((AnalyticsListener.EventTime) this.target);
    }
}
