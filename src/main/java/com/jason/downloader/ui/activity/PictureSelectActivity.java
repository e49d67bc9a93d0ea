package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PictureSelectAdapter;
import app.binding.FabListBindingBase;
import app.viewmodel.DownloadListViewModel;

import com.jason.uikit_binding.BaseBindActivity;
import com.nmmedit.protect.NativeUtil;

public final class PictureSelectActivity extends BaseBindActivity<FabListBindingBase> {
    public static final int defaultPosition;
    /**
     * Typed as DownloadListViewModel and not set in the constructor, so it is null until assigned.
     */
    public DownloadListViewModel selectionAdapter;
    public final PictureSelectAdapter pickerAdapter;

    static {
        defaultPosition = 0;
        NativeUtil.classesInit0(142);
    }

    public PictureSelectActivity() {
        super(com.mankson.reader.R.layout.activity_picture_select);
        PictureSelectAdapter pictureSelectAdapter = new PictureSelectAdapter();
        final class ItemSelectedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            static {
                NativeUtil.classesInit0(91);
            }

            public ItemSelectedHandler() {
                super(1);
            }

            @Override
            public final native Object invoke(Object p0);
        }
        // The handler is installed before the adapter is published in pickerAdapter.
        pictureSelectAdapter.onItemSelected = new ItemSelectedHandler();
        pickerAdapter = pictureSelectAdapter;
    }

    /**
     * Static accessor to the binding for callers that hold only the activity reference.
     */
    public static final FabListBindingBase bindingOf(PictureSelectActivity activity) {
        return activity.getBinding();
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final native void initView();

    public final native void initRecycler();

    /**
     * Non-static inner class, so each decoration keeps a reference to its enclosing activity.
     */
    public final class PictureSelectItemDecoration extends RecyclerView.ItemDecoration {
        static {
            NativeUtil.classesInit0(88);
        }

        @Override
        public final native void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);
    }
}
