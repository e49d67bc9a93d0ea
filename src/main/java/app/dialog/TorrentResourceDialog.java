/*
 * Variant of ResourceInfoDialog for starting a download from a URL. On creation the confirm button
 * reads download_now. After each showResourceInfo it relabels confirm for file type 11, shows a
 * preview button for media names and always shows an add-favorite button.
 */
package app.dialog;

import android.view.View;

import app.binding.BaseUrlDownloadBinding;
import app.utils.FileExtensionUtil;

import com.mankson.reader.R;

import kotlin.jvm.internal.Intrinsics;

public final class TorrentResourceDialog extends ResourceInfoDialog {
    public static final int DEFAULT_FLAG = 0;

    public TorrentResourceDialog(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "url");
    }

    @Override
    public void onContentViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onContentViewCreated(view);
        getBehavior().setSkipCollapsed(true);
        getBehavior().setState(3);
        ((BaseUrlDownloadBinding) getBinding()).confirmButton.setText(R.string.download_now);
    }

    @Override
    public void showResourceInfo(long j, String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "name");
        super.showResourceInfo(j, str, str2);
        // Only type 11 from FileExtensionUtil.getFileType switches the label to torrent_parse;
        // other names keep download_now.
        if (FileExtensionUtil.getFileType(str) == 11) {
            ((BaseUrlDownloadBinding) getBinding()).confirmButton.setText(R.string.torrent_parse);
        }
        // The preview button is only ever made visible here, never hidden, so a non-media name
        // leaves it as the layout set it.
        if (FileExtensionUtil.isMediaName(str)) {
            ((BaseUrlDownloadBinding) getBinding()).previewButton.setVisibility(0);
            ((BaseUrlDownloadBinding) getBinding()).previewButton.setOnClickListener(new ActionClickListener(this, str, str2));
        }
        ((BaseUrlDownloadBinding) getBinding()).addFavoriteButton.setVisibility(0);
        ((BaseUrlDownloadBinding) getBinding()).addFavoriteButton.setOnClickListener(new ShowDownloadOptionsListener(this, str, str2));
    }
}
