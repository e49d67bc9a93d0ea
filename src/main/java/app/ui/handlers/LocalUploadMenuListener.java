/*
 * Menu item handler that opens an upload dialog for the local videos screen. The dialog's
 * onUploaded callback is set to a LocalVideoAddAction for the same activity before it is shown, so
 * the callback is in place from the start. showNow commits the dialog at once under the "upload"
 * tag, and returning true marks the click as consumed.
 */
package app.ui.handlers;

import android.view.MenuItem;

import com.jason.downloader.ui.activity.LocalVideosActivity;

import app.dialog.UploadFileDialog;
import kotlin.jvm.internal.Intrinsics;

public final class LocalUploadMenuListener implements MenuItem.OnMenuItemClickListener {
    public final LocalVideosActivity $tmp0_rcvr;

    public LocalUploadMenuListener(LocalVideosActivity instance) {
        this.$tmp0_rcvr = instance;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem p0) {
        LocalVideosActivity this$0 = this.$tmp0_rcvr;
        int i = LocalVideosActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        UploadFileDialog showUploadFileDialog = new UploadFileDialog();
        showUploadFileDialog.onUploaded = new LocalVideoAddAction(this$0);

        showUploadFileDialog.showNow(this$0.getSupportFragmentManager(), "upload");
        return true;
    }
}
