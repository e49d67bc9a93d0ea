/*
 * Serves two unrelated callbacks from one object. As a ListenerSet.Event it reports a seek start
 * to an AnalyticsListener, and as an ActivityResultCallback it handles an image pick result for an
 * ArticlePublishActivity. The single activity field is cast to whatever type the called method
 * needs, so an instance works only in the role its constructor argument matches; calling the other
 * method throws ClassCastException.
 */
package com.google.android.exoplayer2.analytics;

import android.view.Display;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import app.torrent.ToastUtilsKt;
import app.ui.handlers.ArticleUriCoroutine;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.jason.downloader.ui.activity.ArticlePublishActivity;
import com.mankson.reader.R;

import contract.PickImageContract;

// Shared callback: analytics event or image pick result handler, depending on how it was built.
public final class ActivityResultDisplayListener implements ListenerSet.Event, ActivityResultCallback {

    /**
     * Holds an ArticlePublishActivity or an AnalyticsListener.EventTime, matching whichever
     * interface method is called.
     */
    public final Object activity;

    /**
     * Stores the argument untyped, with no check until a method casts it.
     */
    public ActivityResultDisplayListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object pickResult) {
        ArticlePublishActivity articlePublishActivity = (ArticlePublishActivity) this.activity;
        PickImageContract.Result result = (PickImageContract.Result) pickResult;
        int i = ArticlePublishActivity.DEFAULT_INDEX;
        // Throws if the stored activity is null, before the result code is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(articlePublishActivity, "this$0");
        int resultCode = result.resultCode;
        // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED; any other code is ignored without
        // feedback.
        if (resultCode != -1) {
            if (resultCode == 0) {
                ToastUtilsKt.showToastResource(articlePublishActivity, R.string.image_select_canceled);
            }
        } else {
            // On success the work runs on the IO dispatcher in the activity's lifecycle scope, so
            // it is cancelled when that lifecycle is destroyed; ArticleUriCoroutine receives both
            // the pick result and the activity.
            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(articlePublishActivity), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new ArticleUriCoroutine(result, articlePublishActivity).run(completion));
        }
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onSeekStarted((AnalyticsListener.EventTime) this.activity);
    }
}
