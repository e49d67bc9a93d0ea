/*
 * Retry action for the picture viewer. It calls loadPicture again with the context, url and holder
 * captured when the error was shown. This resets the holder to its loading state and starts a
 * fresh load of the same url.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final PictureViewerAdapter adapter;
    public final Context context;
    public final String url;
    public final PictureViewerAdapter.PictureViewHolder holder;

    public RetryClickListener(Context context, PictureViewerAdapter.PictureViewHolder holder, PictureViewerAdapter adapter, String url) {
        this.context = context;
        this.holder = holder;
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        PictureViewerAdapter pictureViewerAdapter = adapter;
        Context context = this.context;
        String str = url;
        PictureViewerAdapter.PictureViewHolder pictureViewHolder = holder;
        Intrinsics.checkNotNullParameter(pictureViewerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(str, "$url");
        Intrinsics.checkNotNullParameter(pictureViewHolder, "$holder");
        // For a remote url, loadPicture puts a new target on the holder, so only that attempt's
        // result can update the views.
        pictureViewerAdapter.loadPicture(context, str, pictureViewHolder);
    }
}
