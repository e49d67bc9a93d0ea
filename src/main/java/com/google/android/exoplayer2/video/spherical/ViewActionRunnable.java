/*
 * Runs one small UI action chosen by kind. It either hides dimView on a WebViewActivity or
 * dismisses a CommentChildrenDialog or a NewVersionDialog. Each branch casts target to the type
 * its kind expects, null-checks it and acts only on that object.
 */
package com.google.android.exoplayer2.video.spherical;

import com.jason.downloader.ui.activity.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

import app.binding.WebPageBaseBinding;

import app.dialog.CommentChildrenDialog;

import app.dialog.NewVersionDialog;

/**
 * Kind picks the action and target's type: 1 WebViewActivity, 2 CommentChildrenDialog, anything
 * else NewVersionDialog. A mismatch throws ClassCastException when
 * run.
 */
public final class ViewActionRunnable implements Runnable {

    /** Selects which action {@link #run()} performs. */
    public final int kind;

    public final Object target;

    public ViewActionRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 1 and 2 have their own branches, so every other value, including 0, dismisses a
        // NewVersionDialog.
        int i = this.kind;
        switch (i) {
            case 1:
                WebViewActivity webViewActivity = (WebViewActivity) this.target;
                // After the null check, dimView gets visibility 8, which is View.GONE, so it is
                // hidden and also stops taking layout space.
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                ((WebPageBaseBinding) webViewActivity.getBinding()).dimView.setVisibility(8);
                return;
            case 2:
                CommentChildrenDialog commentChildrenDialog = (CommentChildrenDialog) this.target;
                Intrinsics.checkNotNullParameter(commentChildrenDialog, "this$0");
                commentChildrenDialog.dismiss();
                return;
            default:
                NewVersionDialog newVersionDialog = (NewVersionDialog) this.target;
                Intrinsics.checkNotNullParameter(newVersionDialog, "this$0");
                newVersionDialog.dismiss();
                return;
        }
    }
}
