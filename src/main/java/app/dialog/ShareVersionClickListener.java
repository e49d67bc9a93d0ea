/*
 * Opens the download URL of a version when its view is clicked. The version is held as a
 * Serializable and cast to VersionInfo only at click time.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

import app.model.VersionInfo;
import app.share.FileIntentKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShareVersionClickListener implements View.OnClickListener {
    public final NewVersionDialog owner;
    public final Serializable version;

    public ShareVersionClickListener(NewVersionDialog owner, Serializable serializable) {
        this.owner = owner;
        this.version = serializable;
    }

    @Override
    public final void onClick(View view) {
        NewVersionDialog owner = this.owner;
        Serializable serializable = this.version;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(serializable, "$version");
        Context context = owner.getContext();
        // A fragment with no context makes the click do nothing; the cast throws if the stored
        // object is not a VersionInfo.
        if (context != null) {
            FileIntentKt.openUrl(context, ((VersionInfo) serializable).downloadUrl);
        }
    }
}
