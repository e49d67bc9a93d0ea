/*
 * Base bottom-sheet fragment. The constructor stores the layout, creates the listener lists and an
 * empty arguments bundle. onCreateDialog builds the BottomSheetDialog with a style picked from
 * useNoBackground, caches its behavior and forwards the show event to showListeners. onCreateView
 * inflates layoutRes, and onViewCreated passes the view to the onContentViewCreated hook that
 * subclasses override. onDismiss forwards to dismissListeners after the fragment's own handling,
 * and getBehavior and setDraggable only work after onCreateDialog has run.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mankson.reader.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_THEME = 0;
    /**
     * Set in onCreateDialog; stays null until then.
     */
    public BottomSheetBehavior<FrameLayout> behavior;
    public final int layoutRes;
    public final ArrayList<DialogInterface.OnDismissListener> dismissListeners;
    /**
     * Read only in onCreateDialog, so it must be changed before the dialog is created.
     */
    public boolean useNoBackground;
    public final ArrayList<DialogInterface.OnShowListener> showListeners;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onContentViewCreated(view);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog it = new BottomSheetDialog(requireContext(),
                useNoBackground ? R.style.BottomSheetNoBackgroundStyle : R.style.BottomSheetStyle);
        // make sure the dialog has built its behavior before reading it
        BottomSheetBehavior<FrameLayout> behavior = it.getBehavior();
        // Cached so getBehavior, setDraggable and subclasses can reach the sheet after creation.
        this.behavior = behavior;
        // The show event goes to the added listeners in order.
        it.setOnShowListener(di -> {
            for (DialogInterface.OnShowListener listener : showListeners) {
                listener.onShow(di);
            }
        });
        return it;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment handles the dismiss first, then each listener runs in the order it was
        // added.
        super.onDismiss(dialog);
        for (DialogInterface.OnDismissListener listener : dismissListeners) {
            listener.onDismiss(dialog);
        }
    }

    /**
     * Throws an uninitialized-property exception if called before onCreateDialog has set behavior.
     */
    public final BottomSheetBehavior<FrameLayout> getBehavior() {
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = behavior;
        if (bottomSheetBehavior != null) {
            return bottomSheetBehavior;
        }
        Intrinsics.throwUninitializedPropertyAccessException("behavior");
        throw null;
    }

    /**
     * Hook that runs once per created view; the default does nothing.
     */
    public void onContentViewCreated(View view) {
    }

    public final void setCancelableOnTouchOutside(boolean cancel) {
        // Does nothing when no dialog exists yet, for example before the fragment is shown.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    /**
     * Whether the sheet can be dragged (and so swiped away); valid once the dialog exists.
     */
    public final void setDraggable(boolean draggable) {
        // Fails with the getBehavior exception if called before the dialog exists.
        getBehavior().setDraggable(draggable);
    }

    public BaseBottomSheetDialog(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        // Selects R.style.BottomSheetNoBackgroundStyle unless a subclass sets it to false before
        // the dialog is built.
        useNoBackground = true;
        showListeners = new ArrayList<>();
        dismissListeners = new ArrayList<>();
        // The bundle is created up front so subclass setters can call requireArguments before the
        // fragment is shown; without it those setters would throw.
        setArguments(new Bundle());
    }
}
