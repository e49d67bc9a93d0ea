/*
 * Checks text typed into a download URL prompt on the favorites screen. A recognised link opens a
 * confirm dialog whose confirm action adds the link to cloud favorites. Blank text and
 * unrecognised links each end in a toast instead.
 */
package app.ui.handlers;

import android.os.BaseBundle;

import app.dialog.ResourceConfirmDialog;
import app.torrent.ToastUtilsKt;
import app.utils.UrlUtils;
import com.jason.downloader.ui.activity.FavoritesActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Input callback for a download URL. It returns FALSE only when StringsKt.isBlank is true for the text.
 * Every other input returns TRUE, including links that are rejected.
 */
public final class FavoritesUrlInput extends Lambda implements Function1 {
    public final FavoritesActivity activity;

    public FavoritesUrlInput(FavoritesActivity favoritesActivity) {
        super(1);
        this.activity = favoritesActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "text");
        Boolean result;
        // Blank means empty or made only of whitespace, as StringsKt.isBlank defines it.
        if (StringsKt.isBlank(str)) {
            ToastUtilsKt.showToastResource(this.activity, com.mankson.reader.R.string.warning_please_input_download_url);
            result = Boolean.FALSE;
        } else {
            FavoritesActivity favoritesActivity = this.activity;
            int i = FavoritesActivity.DEFAULT_INDEX;
            // Accepted link schemes
            boolean hasSupportedScheme = StringsKt.startsWith(str, "http", false) || StringsKt.startsWith(str, "thunder", false)
                    || StringsKt.startsWith(str, "ed2k", false) || StringsKt.startsWith(str, "ftp", false);
            if (UrlUtils.isMagnet(str) || UrlUtils.isInfoHash(str) || hasSupportedScheme) {
                ResourceConfirmDialog resourceConfirmDialog = new ResourceConfirmDialog(str);
                FavoritesCloudAddLambda favoritesCloudAddLambda = new FavoritesCloudAddLambda(favoritesActivity, str);
                // If the arguments are null, no confirm label is put.
                BaseBundle arguments = resourceConfirmDialog.getArguments();
                if (arguments != null) {
                    // Sets the text of the confirm button, stored under the "confirm" argument
                    // key.
                    arguments.putString("confirm", "添加云收藏");
                }
                // The add action is attached before show, so it is in place before the user can
                // confirm.
                resourceConfirmDialog.onUrlResolved = favoritesCloudAddLambda;
                resourceConfirmDialog.show(favoritesActivity.getSupportFragmentManager(), "info");
            } else {
                ToastUtilsKt.showToastResource(favoritesActivity, com.mankson.reader.R.string.warning_invalid_resource);
            }
            result = Boolean.TRUE;
        }
        return result;
    }
}
