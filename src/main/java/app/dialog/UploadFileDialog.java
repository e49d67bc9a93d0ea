/*
 * Bottom sheet that, once its content view exists, starts an UploadServer for video, shows the
 * server's base URL as text and as a QR code, and wires the close buttons. The server's listener
 * moves progress and finished files onto the UI thread with view.post. The show and dismiss
 * listeners are registered last, after the server and its listener are in place.
 */
package app.dialog;

import android.graphics.Color;
import android.view.View;

import java.io.File;

import app.binding.QrDialogBinding;
import app.downloader.coroutine2.QrCodeRenderer;
import app.model.CachedFile;
import app.server2.UploadServer;
import app.ui.dialog.BaseBottomSheetDialog;
import app.ui.handlers.ActionClickListener;
import com.mankson.reader.R;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * Receives files from another device on the LAN: while it is shown, UploadServer serves its upload
 * page at the address shown (and as a QR code); each video that arrives goes to onUploaded.
 */
public final class UploadFileDialog extends BaseBottomSheetDialog {
    public static final int defaultIndex = 0;
    public Function1<? super CachedFile, Unit> onUploaded;
    public UploadServer server;

    public UploadFileDialog() {
        super(R.layout.layout_file_upload_dialog);
    }

    @Override
    public void onContentViewCreated(View view) {
        QrDialogBinding binding = new QrDialogBinding(view, null);
        // A new server is made each time the content view is created, and the accept type and
        // listener set below belong to that server.
        server = new UploadServer(requireContext());
        server.accept = "video/*";
        String url = server.getBaseUrl();
        binding.ipAddressText.setText(url);
        // Posted rather than drawn now, so the QR code is rendered after the view is attached and
        // laid out.
        binding.qrCode.post(new QrCodeRenderer(binding.qrCode, url, Color.BLACK));
        binding.cancelButton.setOnClickListener(new ActionClickListener(8, this));
        view.findViewById(R.id.ibClose).setOnClickListener(new ActionClickListener(8, this));
        // With a maximum of 100, the progress values the server reports are read as percentages.
        binding.progressIndicator.setMax(100);
        server.uploadListener = new UploadServer.UploadListener() {
            @Override
            public void onProgress(int progress) {
                view.post(() -> binding.progressIndicator.setProgress(progress));
            }

            @Override
            public void onFileStart(File file) {
                view.post(() -> binding.progressIndicator.setProgress(0));
            }

            // Called on the server's thread, where the duration is read before the list is told.
            @Override
            public void onFileComplete(File file) {
                CachedFile cachedFile = new CachedFile(file);
                try {
                    // runBlocking holds the server's thread until the coroutine returns, and its
                    // result is stored in lastModified. If the thread is interrupted, the
                    // interrupt flag is restored and the file is still reported, with the
                    // lastModified the CachedFile constructor gave it.
                    cachedFile.lastModified = (Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) new app.viewmodel.MediaDurationCoroutine(file, null));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                view.post(() -> {
                    // The check runs when the posted task runs, so a listener set after the upload
                    // began is still called.
                    if (onUploaded != null) {
                        onUploaded.invoke(cachedFile);
                    }
                });
            }
        };
        showListeners.add(new DialogShowListener2(this));
        dismissListeners.add(new DialogDismissListener(this));
    }
}
