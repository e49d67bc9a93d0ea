/*
 * Update prompt built from a VersionInfo passed under "version" in the arguments. It fills in the
 * size, the name with its code and the HTML description. updateCancelable decides how dismissible
 * the dialog is: when false, the close icon is hidden and cancel is disabled and dimmed. Tapping
 * outside never dismisses it. The web download button shows only for a non-blank downloadUrl, and
 * it and the update button get listeners that receive the same VersionInfo object.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import app.adapter.ActionClickListener;
import app.binding.DownloadDialogBindingBase;
import app.model.VersionInfo;
import app.ui.handlers.ClickActionDispatcherAlt;
import app.ui.handlers.PublishPageClickRouter;
import app.ui.util.FormatUtils;

import com.mankson.reader.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.text.StringsKt;

import ui.binding.BaseBindingView;

public final class NewVersionDialog extends BaseBindingView<DownloadDialogBindingBase> {
    public static final int DEFAULT_TYPE = 0;

    public NewVersionDialog() {
        super((int) R.layout.layout_new_version_dialog);
    }

    /**
     * Static accessor that lets code outside the class reach the typed binding of a given dialog.
     */
    public static final DownloadDialogBindingBase getBinding(NewVersionDialog dialog) {
        return (DownloadDialogBindingBase) dialog.getBinding();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onContentViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onContentViewCreated(view);
        // Set before the version is read, so outside taps cannot dismiss even an update marked
        // cancelable.
        setCancelableOnTouchOutside(false);
        ((DownloadDialogBindingBase) getBinding()).btnCancel.setOnClickListener(new ClickActionDispatcherAlt(2, this));
        ((DownloadDialogBindingBase) getBinding()).ibClose.setOnClickListener(new PublishPageClickRouter(4, this));
        Bundle arguments = getArguments();
        // Without arguments or a "version" entry, cancel and close keep their listeners, but no
        // text is filled and the update buttons get no listener.
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("version");
            if (serializable != null) {
                VersionInfo versionInfo = (VersionInfo) serializable;
                // updateCancelable drives four settings together: cancelable, close icon
                // visibility, cancel enabled and cancel alpha.
                setCancelable(versionInfo.updateCancelable);
                View closeView = ((DownloadDialogBindingBase) getBinding()).ibClose;
                Intrinsics.checkNotNullExpressionValue(closeView, "binding.ibClose");
                closeView.setVisibility(versionInfo.updateCancelable ? 0 : 8);
                ((DownloadDialogBindingBase) getBinding()).btnCancel.setEnabled(versionInfo.updateCancelable);
                // Only the forced case dims cancel to half alpha; otherwise its alpha stays as
                // inflated.
                if (!versionInfo.updateCancelable) {
                    ((DownloadDialogBindingBase) getBinding()).btnCancel.setAlpha(0.5f);
                }
                ((DownloadDialogBindingBase) getBinding()).tvFileSize.setText(FormatUtils.formatFileSize(versionInfo.downloadSize));
                ((DownloadDialogBindingBase) getBinding()).tvVersionName.setText(versionInfo.versionName + " (" + versionInfo.versionCode + ')');
                TextView textView = ((DownloadDialogBindingBase) getBinding()).tvVersionDescription;
                // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, and no image getter or tag handler
                // is given, so the description's markup is rendered with default handling.
                Spanned fromHtml = HtmlCompat.fromHtml(versionInfo.updateDescription, 0, null, null);
                Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(this, flags, imageGetter, tagHandler)");
                textView.setText(fromHtml);
                View webDownloadView = ((DownloadDialogBindingBase) getBinding()).btnWebDownload;
                Intrinsics.checkNotNullExpressionValue(webDownloadView, "binding.btnWebDownload");
                // The web download button is VISIBLE (0) only when StringsKt.isBlank(downloadUrl) is
                // false, and GONE (8) otherwise.
                webDownloadView.setVisibility(StringsKt.isBlank(versionInfo.downloadUrl) ^ true ? 0 : 8);
                ((DownloadDialogBindingBase) getBinding()).btnWebDownload.setOnClickListener(new ShareVersionClickListener(this, serializable));
                ((DownloadDialogBindingBase) getBinding()).btnUpdate.setOnClickListener(new ActionClickListener(serializable, this, 2));
            }
        }
    }
}
