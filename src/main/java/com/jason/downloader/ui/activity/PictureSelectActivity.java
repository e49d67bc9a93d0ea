/*
 * Shows the device's pictures in a four-column grid for picking one or, when the "multiSelect"
 * extra is true, several. The adapter hands its selection map to ItemSelectedHandler, which
 * updates the toolbar count and the done button. initView gets the DownloadListViewModel, observes
 * its tasks and starts the permission request; initRecycler builds the grid and launches the image
 * scan on the IO dispatcher.
 */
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
import android.content.res.Resources;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import app.model.PictureEntity;
import app.ui.handlers.ActivityClickListener;
import app.ui.handlers.ObserverDispatcherTwo;
import app.ui.handlers.ViewClickListener;
import app.viewmodel.ImageScanGetCoroutine;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PictureSelectActivity extends BaseBindActivity<FabListBindingBase> {
    public static final int defaultPosition;
    /**
     * Set in initView; initRecycler passes it to ImageScanGetCoroutine, so initView must run
     * first.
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
        // Receives the adapter's map from position to picture; only non-null entries count as
        // picks.
        final class ItemSelectedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            static {
                NativeUtil.classesInit0(91);
            }

            public ItemSelectedHandler() {
                super(1);
            }

            /** After each pick: the count in the toolbar, and the done button with the picks. */
            @Override
            public final Object invoke(Object p0) {
                HashMap<Integer, PictureEntity> picked = new HashMap<>();
                for (Map.Entry<Integer, PictureEntity> entry : ((HashMap<Integer, PictureEntity>) p0).entrySet()) {
                    // Null values are left out, e.g. {0: a, 3: null, 5: b} keeps two and the
                    // subtitle reads 2.
                    if (entry.getValue() != null) {
                        picked.put(entry.getKey(), entry.getValue());
                    }
                }
                // An empty selection clears the subtitle and hides the button.
                getBinding().toolbar.setSubtitle(picked.isEmpty() ? null : "已选择 " + picked.size() + " 张");
                getBinding().fabAction.setVisibility(picked.isEmpty() ? View.GONE : View.VISIBLE);
                // A new listener each time carries the map just built, so the button always sends
                // the latest picks.
                getBinding().fabAction.setOnClickListener(new ActivityClickListener(PictureSelectActivity.this, picked, 0));
                return Unit.INSTANCE;
            }
        }
        pictureSelectAdapter.selectionListener = new ItemSelectedHandler();
        pickerAdapter = pictureSelectAdapter;
    }

    /**
     * Gives code outside the activity its binding.
     */
    public static final FabListBindingBase bindingOf(PictureSelectActivity activity) {
        return activity.getBinding();
    }

    /** The gallery's pictures once reading them is allowed (PictureSelectActivitySupplier asks). */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void initView() {
        selectionAdapter = new ViewModelProvider(this).get(DownloadListViewModel.class);
        getBinding().toolbar.setNavigationOnClickListener(new ViewClickListener(2, this));
        // Single-select unless the intent asks for multiSelect; a missing extra means single.
        pickerAdapter.singleSelect = !getIntent().getBooleanExtra("multiSelect", false);
        // Hidden until the first pick.
        getBinding().fabAction.setVisibility(View.GONE);
        selectionAdapter.tasks.observe(this, new ObserverDispatcherTwo(this, 1));
        new PictureSelectActivitySupplier(this).invoke();
    }

    /** A grid of four columns, filled from the media store off the main thread. */
    public final void initRecycler() {
        getBinding().rvData.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        getBinding().rvData.addItemDecoration(new PictureSelectItemDecoration());
        getBinding().rvData.setAdapter(pickerAdapter);
        getBinding().stateLayout.showLoading(null);
        ImageScanGetCoroutine scan = new ImageScanGetCoroutine(selectionAdapter);
        // The coroutine belongs to the lifecycle scope, which is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, completion) -> {
            scan.run();
            return Unit.INSTANCE;
        });
    }

    /**
     * Column count shared by the grid and the spacing decoration; both must agree for the offsets
     * to line up.
     */
    static final int SPAN_COUNT = 4;

    public final class PictureSelectItemDecoration extends RecyclerView.ItemDecoration {
        static {
            NativeUtil.classesInit0(88);
        }

        /** An even gap of 2dp between the pictures. */
        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // 2dp in pixels, rounded: at density 3.0, 2 * 3 + 0.5 = 6.5 gives 6.
            int spacing = (int) (2 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
            int column = position % SPAN_COUNT;
            // Inner gaps each total spacing and outer edges get none: with spacing 6 and four
            // columns the left/right pairs are 0/5, 1/3, 3/2, 4/0, so neighbours add up to 6.
            outRect.left = column * spacing / SPAN_COUNT;
            outRect.right = spacing - (column + 1) * spacing / SPAN_COUNT;
            // Only rows after the first get a top gap.
            outRect.top = position >= SPAN_COUNT ? spacing : 0;
        }
    }
}
