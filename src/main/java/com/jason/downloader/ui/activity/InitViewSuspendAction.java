/*
 * The body of the repeatOnLifecycle block in InitViewCoroutine, run on every start of
 * DownloadSetActivity. It rereads two values and writes them into rows found by tag: the directory
 * path goes into the download-directory subtitle and the subscription count into
 * tracker-subscribe's end text. It has no suspension point, so each run completes in one pass.
 */
package com.jason.downloader.ui.activity;

import app.settings.item.ContentItem;
import app.subscription.SubscriptionStore;

import com.jason.uikit.views.set.SetView;
import com.nmmedit.protect.NativeUtil;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.jason.downloader.ui.activity.DownloadSetActivity$initView$2$19", f = "DownloadSetActivity.kt", l = {}, m = "invokeSuspend")
public final class InitViewSuspendAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DownloadSetActivity activity;

    static {
        NativeUtil.classesInit0(75);
    }

    public InitViewSuspendAction(DownloadSetActivity activity, kotlin.coroutines.Continuation<? super InitViewSuspendAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new InitViewSuspendAction(activity, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InitViewSuspendAction) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * Shows the download directory (the task list's picker may have changed it) and the number of
     * tracker subscriptions (changed on their screen).
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Goes through the activity's static accessor to reach the binding's settings list.
        SetView list = DownloadSetActivity.access$getBinding(activity).settingsList;
        ContentItem directory = list.findItem("download-directory");
        // findItem gives null when no row carries the tag, and the row is then skipped rather than
        // failing.
        if (directory != null) {
            directory.subtitle = DownloadSetActivity.downloadDirectory(activity);
            // refreshItem follows each change, so the shown row picks up the new text.
            list.refreshItem("download-directory");
        }
        ContentItem subscriptions = list.findItem("tracker-subscribe");
        if (subscriptions != null) {
            // The count is shown as a bare number; with 3 subscriptions the row reads "3".
            subscriptions.setEndText(String.valueOf(SubscriptionStore.Companion.getInstance().size()));
            list.refreshItem("tracker-subscribe");
        }
        return kotlin.Unit.INSTANCE;
    }
}
