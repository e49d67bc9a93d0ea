package com.jason.downloader.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.nmmedit.protect.NativeUtil;

public final class PickDirectoryScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Kept so onScrolled can reach the picker. It also keeps the activity alive while this
     * listener is referenced.
     */
    public final PickDirectoryActivity activity;

    static {
        NativeUtil.classesInit0(5);
    }

    public PickDirectoryScrollListener(PickDirectoryActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Hides the confirm button while the list scrolls down, and shows it again when it scrolls up.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            activity.getBinding().fabConfirm.hide();
        } else if (dy < 0) {
            activity.getBinding().fabConfirm.show();
        }
    }
}
