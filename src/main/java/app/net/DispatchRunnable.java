/*
 * Holds a kind code and a target object, and when run performs the action for that kind. The
 * actions are showing a scope's loading dialog, dismissing a navigation dialog, forwarding a
 * posted task to the video activity, or toggling full screen on a control view. Each branch casts
 * target to its own type, so the kind passed to the constructor must match the target's class or
 * run throws ClassCastException.
 */
package app.net;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import app.dialog.AddWebNavigationDialog;
import app.player.cover.ControlView;

import com.drake.net.scope.DialogCoroutineScope;
import com.jason.player.activity.VideoPlayActivity;
import com.mankson.reader.R;

import kotlin.jvm.internal.Intrinsics;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Runs one of several posted actions, chosen by {@code kind}, on {@code target}.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Show the scope's loading dialog, creating a progress dialog when none is set
                DialogCoroutineScope scope = (DialogCoroutineScope) target;
                Dialog dialog = scope.dialog;
                // With no dialog set, a progress dialog carrying the loading message is built from
                // the scope's activity.
                if (dialog == null) {
                    Context activity = scope.activity;
                    ProgressDialog progressDialog = new ProgressDialog(activity);
                    dialog = progressDialog;
                    progressDialog.setMessage(activity.getString(R.string.net_dialog_msg));
                }
                scope.dialog = dialog;
                // Dismissing the dialog runs DismissListener kind 0, which cancels the scope and
                // with it the requests tagged with its group.
                dialog.setOnDismissListener(new DismissListener(0, scope));
                if (scope.dialog != null) {
                    scope.dialog.setCancelable(scope.cancelable);
                }
                // The dialog is shown only while the activity is not finishing.
                if (!scope.activity.isFinishing() && scope.dialog != null) {
                    scope.dialog.show();
                }
                return;
            }
            case 1: {
                AddWebNavigationDialog dialog = (AddWebNavigationDialog) target;
                dialog.dismiss();
                return;
            }
            case 2: {
                VideoPlayActivity activity = (VideoPlayActivity) target;
                activity.onPostedTask();
                return;
            }
            default: {
                ControlView view = (ControlView) target;
                Activity activity = PlayerUtils.scanForActivity(view.getContext());
                // When the view's context leads to no activity, nothing happens.
                if (activity != null) {
                    ControlWrapper wrapper = view.wrapper;
                    if (wrapper == null) {
                        // An unset wrapper throws here; the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("wrapper");
                        throw null;
                    }
                    wrapper.toggleFullScreen(activity);
                }
            }
        }
    }

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
