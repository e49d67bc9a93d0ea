/*
 * Handles a button press on the torrent parse screen by checking storage access, then requiring at
 * least one checked file, then showing a loading dialog that cannot be cancelled and launching
 * AddDownloadTaskCoroutine. The activity and parse result given at construction are passed through
 * to that coroutine, together with the checked ids and the dialog. Each failed check ends with a
 * toast and starts nothing.
 */
package app.ui.handlers;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.button.MaterialButton;
import com.jason.downloader.ui.activity.TorrentParseActivity;
import com.mankson.reader.R;

import java.io.File;
import java.util.ArrayList;

import app.dialog.LoadingDialog;
import app.matrix.ClickThrottle;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.PermissionUtils;
import app.torrent.ToastUtilsKt;
import app.torrent2.DirectoryHelper;
import app.torrent2.TaskManager;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateTaskAction extends Lambda implements Function1 {
    public final TorrentParseActivity activity;
    public final DirectoryHelper.ParseResult holder;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((MaterialButton) obj, "it");
        TorrentParseActivity activity = this.activity;
        DirectoryHelper.ParseResult holder = this.holder;
        int parseMode = TorrentParseActivity.defaultMode;
        activity.getClass();
        Lazy managerInstance = TaskManager.lazyInstance;
        // The download directory comes from the TaskManager singleton and the internal one from
        // ClickThrottle.getDirectory under the "download" name; both are compared below as
        // absolute path strings.
        File downloadDirectory = TaskManager.InstanceHolder.getInstance().getDownloadDirectory();
        File internalDirectory = ClickThrottle.getDirectory(activity, "download");
        String absolutePath = downloadDirectory.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "directory.absolutePath");
        String absolutePath2 = internalDirectory.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath2, "internalDir.absolutePath");
        // No permission is needed when the download directory passes the startsWith check against
        // the internal directory. Otherwise, without MANAGE_EXTERNAL_STORAGE, only a toast is
        // shown and no task starts.
        if (!kotlin.text.StringsKt.startsWith(absolutePath, absolutePath2, false)
                && !XXPermissions.isGranted(activity, PermissionUtils.asArrayList(new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"}))) {
            ToastUtilsKt.showToast(activity, "存储权限不足，请赋予软件存储权限");
        } else {
            // The checked ids are read only after the storage check passes; an empty list shows a
            // warning toast and creates no task.
            ArrayList selectedFiles = activity.torrentState.getCheckedIds();
            if (selectedFiles.isEmpty()) {
                ToastUtilsKt.showToastResource(activity, R.string.warning_please_select_files);
            } else {
                LoadingDialog loadingDialog = new LoadingDialog(activity);
                String string = activity.getString(R.string.task_creating);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.task_creating)");
                loadingDialog.setMessage(string);
                // The dialog cannot be cancelled by touching outside or by back, so it stays up
                // until code dismisses it; the coroutine is handed this same dialog.
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                // The job runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed; its body runs on Dispatchers.IO, off the main thread.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> AddDownloadTaskCoroutineKt.AddDownloadTaskCoroutine(holder, selectedFiles, activity, loadingDialog, completion));
            }
        }
        // Unit is returned in every branch, including the two that only show a toast.
        return Unit.INSTANCE;
    }

    public CreateTaskAction(TorrentParseActivity activity, DirectoryHelper.ParseResult holder) {
        super(1);
        this.activity = activity;
        this.holder = holder;
    }
}
