/*
 * Handles the outcome of the storage-manager permission request for PickDirectoryActivity. A grant
 * refreshes the directory list. A denial that the library marks as final and permanent shows a
 * fixed toast and opens the system settings page for the denied permissions.
 */
package app.ui.handlers;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.jason.downloader.ui.activity.PickDirectoryActivity;
import com.jason.uikit_binding.BaseBindActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.torrent.ToastUtilsKt;

public final class StoragePermissionCallback implements com.hjq.permissions.OnPermissionCallback {
   public final PickDirectoryActivity activity;

   public StoragePermissionCallback(PickDirectoryActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDenied(java.util.List<String> permissions, boolean doNotAskAgain) {
      // Acts only when doNotAskAgain is true and MANAGE_EXTERNAL_STORAGE is among the denied
      // permissions; every other denial is ignored.
      if (doNotAskAgain && permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
         BaseBindActivity activity = this.activity;
         AppCompatActivity context = activity.getContext();
         ArrayList checkedPermissions = com.hjq.permissions.PermissionUtils.asArrayList(new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"});
         Iterator iterator = checkedPermissions.iterator();

         boolean permanentlyDenied;
         // Scans the one-element list and stops at the first permission reported as permanently
         // denied. Reaching the end leaves the flag false, and nothing more is done.
         while (true) {
            if (!iterator.hasNext()) {
               permanentlyDenied = false;
               break;
            }

            String permission = (String) iterator.next();
            if (com.hjq.permissions.XXPermissions.isPermanentDenied(context, permission)) {
               permanentlyDenied = true;
               break;
            }
         }

         if (permanentlyDenied) {
            ToastUtilsKt.showToast(this.activity, "存储权限被永久拒绝了,请手动开启权限");
            ComponentActivity settingsContext = this.activity.getContext();
            // The settings intent covers every denied permission passed in, not only the checked
            // one, and is launched with request code 1025 so that the activity receives the
            // result.
            settingsContext.startActivityForResult(com.hjq.permissions.PermissionUtils.getSmartPermissionIntent(settingsContext, permissions), 1025);
         }
      }
   }

   @Override
   public final void onGranted(java.util.List<String> permissions, boolean granted) {
      // The directory list is refreshed only when the library's flag is true; a false flag leaves
      // the screen as it is.
      if (granted) {
         PickDirectoryActivity activity = this.activity;
         activity.refreshDirectoryList();
      }
   }
}
