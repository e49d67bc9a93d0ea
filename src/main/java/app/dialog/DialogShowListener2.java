/*
 * Starts the UploadFileDialog's upload server each time the dialog is shown, using the stored
 * dialog rather than the DialogInterface passed in.
 */
package app.dialog;

import android.content.DialogInterface;

import fi.iki.elonen.NanoHTTPD;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final UploadFileDialog dialog;

    public DialogShowListener2(UploadFileDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        UploadFileDialog dialog1 = this.dialog;
        app.server2.UploadServer server = dialog1.server;
        server.start();
    }
}
