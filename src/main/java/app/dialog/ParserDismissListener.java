/*
 * Dismiss listener that stops an HttpInfoParser when its dialog closes. It cancels the pending job
 * if one was started and clears onResult, so no later result reaches the dismissed dialog.
 */
package app.dialog;

import android.content.DialogInterface;

import com.jason.downloader.util.HttpInfoParser;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class ParserDismissListener implements DialogInterface.OnDismissListener {
    public final HttpInfoParser parser;

    public ParserDismissListener(HttpInfoParser parser) {
        this.parser = parser;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        HttpInfoParser parser = this.parser;
        Intrinsics.checkNotNullParameter(parser, "$parser");
        Job job = parser.pending;
        if (job != null) {
            job.cancel(null);
        }
        parser.onResult = null;
    }
}
