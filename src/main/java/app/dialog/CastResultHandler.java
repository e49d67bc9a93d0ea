/*
 * Handles the outcome of the play request that CastStartHandler sends, receiving a success flag
 * and an optional message. On success it shows a toast. For a non-local cast it then clears the
 * click listener of the SCANNING state. For a local cast it marks the fragment as scanning, makes
 * it non-cancelable and binds the cancel button of the SERVER state. On failure it refreshes the
 * state layout and shows a one-button dialog with the message.
 */
package app.dialog;

import android.os.Bundle;

import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

import app.torrent.ToastUtilsKt;
import app.ui.dialog.BottomTextDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CastResultHandler extends Lambda implements Function2 {
    public final MediaCastDialog fragment;

    public CastResultHandler(MediaCastDialog fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = (Boolean) obj;
        String str = (String) obj2;
        if (z) {
            ToastUtilsKt.showContextToast(fragment.getContext(), "投射成功");
            Bundle arguments = fragment.getArguments();
            // Null arguments take the else branch, so a fragment without arguments is handled like
            // a local cast.
            if (arguments != null && !arguments.getBoolean("isLocal")) {
                StateLayout stateLayout = fragment.getBinding().stateLayout;
                Intrinsics.checkNotNullExpressionValue(stateLayout, "binding.stateLayout");
                MediaCastDialog.CastState state = MediaCastDialog.CastState.SCANNING;
                stateLayout.setStateClickListener(state, null);
            } else {
                fragment.isScanning = true;
                fragment.setCancelable(false);
                fragment.setCancelableOnTouchOutside(false);
                fragment.getBinding().stateLayout.setStateClickListener(MediaCastDialog.CastState.SERVER, new BindCancelButton(fragment));
            }
        } else {
            MediaCastDialog.updateStateLayout(fragment);
            BottomTextDialog textDialog = new BottomTextDialog();
            textDialog.setTitle("投射失败");
            // A null message is shown as empty text rather than the word "null".
            textDialog.setMessage(str == null ? "" : str);
            textDialog.setPositiveButtonRes(R.string.confirm, null);
            textDialog.showNow(fragment.getParentFragmentManager(), "warning");
        }
        return Unit.INSTANCE;
    }
}
