/*
 * Full-screen pager for viewing pictures. initView picks one of three sources from the intent: a
 * file path under "item", whose sibling images PictureViewerSuspendTask gathers off the main
 * thread, or a single picture from "selectEntity" or "url" shown at once. BindDataHandler gives
 * each bound page its click listener.
 */
package com.jason.downloader.ui.activity;

import android.annotation.SuppressLint;

import app.adapter.PictureViewerAdapter;
import app.binding.BasePagerBinding;

import com.jason.uikit_binding.BaseBindActivity;
import com.nmmedit.protect.NativeUtil;
import android.content.Intent;
import android.view.View;
import androidx.lifecycle.LifecycleOwnerKt;
import app.model.PictureEntity;
import app.ui.handlers.ActionClickListener;
import java.util.Collections;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PictureViewerActivity extends BaseBindActivity<BasePagerBinding> {
    public static final int defaultIndex;
    public static final int requestCode = 0;
    public final PictureViewerAdapter viewerAdapter;

    static {
        defaultIndex = 0;
        NativeUtil.classesInit0(149);
    }

    public PictureViewerActivity() {
        super(com.mankson.reader.R.layout.activity_picture_viewer);
        PictureViewerAdapter pictureViewerAdapter = new PictureViewerAdapter();
        // Called by the adapter on each bind; its third argument is the PictureViewHolder whose
        // photo view gets the listener.
        final class BindDataHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            static {
                NativeUtil.classesInit0(58);
            }

            public BindDataHandler() {
                super(3);
            }

            /** A tap on a picture closes the viewer. */
            @Override
            public final Object invoke(Object p0, Object p1, Object p2) {
                PictureViewerAdapter.PictureViewHolder holder = (PictureViewerAdapter.PictureViewHolder) p2;
                // Set on every bind, so a reused holder has it as well.
                holder.photoView.setOnClickListener(new ActionClickListener(3, PictureViewerActivity.this));
                return Unit.INSTANCE;
            }
        }
        pictureViewerAdapter.onBindDataObserver(new BindDataHandler());
        viewerAdapter = pictureViewerAdapter;
    }

    /**
     * Shows the picture at "url", the picked "selectEntity", or the image file "item" of a task
     * among the other images beside it (PictureViewerSuspendTask).
     */
    @Override
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    public final void initView() {
        getBinding().viewPager.setAdapter(viewerAdapter);
        Intent intent = getIntent();
        String item = intent.getStringExtra("item");
        // An item path wins over the other extras; the progress bar is left for
        // PictureViewerSuspendSubtask to hide once the list is in.
        if (item != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new PictureViewerSuspendTask(item, this, null));
            return;
        }
        PictureEntity entity = (PictureEntity) intent.getSerializableExtra("selectEntity");
        // A picked entity's uri takes precedence over url; with neither, the pager stays empty but
        // the progress bar still hides.
        String url = entity != null ? entity.uri : intent.getStringExtra("url");
        if (url != null) {
            viewerAdapter.setData(Collections.singletonList(url));
            viewerAdapter.notifyDataSetChanged();
        }
        getBinding().progressBar.setVisibility(View.GONE);
    }
}
