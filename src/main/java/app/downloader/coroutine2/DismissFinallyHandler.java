/*
 * Two-argument Kotlin function that ignores both of its arguments, dismisses the held loading
 * dialog and returns Unit, so it can be used wherever such a callback is expected.
 */
package app.downloader.coroutine2;

import app.dialog.LoadingDialog;

import com.drake.net.scope.AndroidScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DismissFinallyHandler extends Lambda implements Function2 {

    public final LoadingDialog dialog;

    public DismissFinallyHandler(LoadingDialog loadingDialog) {
        super(2);
        dialog = loadingDialog;
    }

    public Unit invoke(Object obj, Object obj2) {
        dialog.dismiss();

        return Unit.INSTANCE;
    }
}
