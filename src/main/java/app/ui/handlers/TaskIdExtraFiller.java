/*
 * Intent-filling lambda that adds the task id as the "taskId" string extra before an activity is
 * started. A null id is stored as given, and only the intent is null-checked.
 */
package app.ui.handlers;

import android.content.Intent;

import com.jason.downloader.ui.activity.TaskDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskIdExtraFiller extends Lambda implements Function1 {
    public final String $taskId;

    public TaskIdExtraFiller(String str) {
        super(1);
        $taskId = str;
    }

    @Override
    public final Object invoke(Object p0) {
        Intent intent = (Intent) p0;

        Intrinsics.checkNotNullParameter(intent, "$this$startActivity");

        // defaultTab is read but not placed in the intent; only the task id is passed.
        int i = TaskDetailActivity.defaultTab;
        intent.putExtra("taskId", $taskId);
        return Unit.INSTANCE;
    }
}
