/*
 * Stand-in for XXPermissions (com.hjq.permissions, not served). It shows no system dialog: a request is answered at
 * once from the permission state Android reports (checkSelfPermission; all-files access from
 * Environment.isExternalStorageManager for the primary external storage). A denied permission counts as permanently
 * denied when the activity would show no rationale for it.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : permissions) {
            if (isGranted(context, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                doNotAskAgain |= isPermanentDenied(context, permission);
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, doNotAskAgain);
        }
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * In this stub a context that is not an Activity counts as permanently denied once the
     * permission is not granted, whereas XXPermissions takes an Activity here.
     */
    public static boolean isPermanentDenied(Context context, String permission) {
        return !isGranted(context, permission)
                && !(context instanceof Activity && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission));
    }

    private static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= 30) {
                return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            }
            // Below API 30 this stub checks only WRITE_EXTERNAL_STORAGE for all-files access,
            // unlike XXPermissions, which checks READ_EXTERNAL_STORAGE as well.
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
