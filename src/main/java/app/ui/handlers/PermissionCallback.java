/*
 * Reacts to the result of a storage permission request on the local videos screen. A full grant
 * starts a video scan on the activity's view model. A denial that includes manage external storage
 * and is permanent shows a toast and opens the settings page for the denied permissions with
 * request code 1025.
 */
package app.ui.handlers;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.PermissionUtils;
import com.hjq.permissions.OnPermissionCallback;
import app.torrent.ToastUtilsKt;
import app.viewmodel.LocalVideoViewModel;
import com.jason.downloader.ui.activity.LocalVideosActivity;
import com.jason.uikit_binding.BaseBindActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class PermissionCallback implements OnPermissionCallback {
    public final LocalVideosActivity activity;

    public PermissionCallback(LocalVideosActivity localVideosActivity) {
        this.activity = localVideosActivity;
    }

    @Override
    public final void onGranted(java.util.List<String> permissions, boolean z) {
        // Under OnPermissionCallback, z is true only when every requested permission was granted,
        // so a partial grant does nothing here.
        if (z) {
            LocalVideoViewModel localVideoViewModel = this.activity.viewModel;
            if (localVideoViewModel != null) {
                localVideoViewModel.scanVideos();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    @Override
    public final void onDenied(java.util.List<String> arrayList, boolean z) {
        // Here z is the callback's never-ask-again flag, and it is then reused to hold the loop's
        // result.
        if (z && arrayList.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
            BaseBindActivity baseBindActivity = this.activity;
            int i = LocalVideosActivity.DEFAULT_INDEX;
            AppCompatActivity context = baseBindActivity.getContext();
            ArrayList permissions = PermissionUtils.asArrayList(new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"});
            Iterator it = permissions.iterator();
            // The loop leaves z true if a listed permission is permanently denied, and sets it
            // false once the iterator runs out. With its single entry, it just mirrors
            // isPermanentDenied for manage external storage.
            while (true) {
                if (!it.hasNext()) {
                    z = false;
                    break;
                } else if (XXPermissions.isPermanentDenied(context, (String) it.next())) {
                    break;
                }
            }
            if (z) {
                ToastUtilsKt.showToast(this.activity, "存储权限被永久拒绝了,请手动开启权限");
                ComponentActivity context2 = this.activity.getContext();
                // The settings intent covers the whole denied list, not only manage external
                // storage, and any result comes back with request code 1025.
                context2.startActivityForResult(PermissionUtils.getSmartPermissionIntent(context2, arrayList), 1025);
            }
        }
    }
}
