/*
 * Ends the loading state on the main thread: the progress bar is hidden and the cover card shown,
 * whatever the flag.
 */
package app.player.cover;

import android.view.View;

import com.mankson.reader.R;

public final class CoverPlaceholderTask implements Runnable {

    public final CoverView coverView;
    public final boolean blurred;

    @Override
    public final void run() {
        coverView.progressBar.setVisibility(View.GONE);
        coverView.coverCard.setVisibility(View.VISIBLE);
        // With the flag false, the bundled blurred default is set as the background instead.
        if (!blurred) {
            coverView.blurBackground.setImageResource(R.drawable.ic_default_cover_blur);
        }
    }


    public CoverPlaceholderTask(CoverView coverView, boolean blurred) {
        super();
        this.coverView = coverView;
        this.blurred = blurred;
    }
}
