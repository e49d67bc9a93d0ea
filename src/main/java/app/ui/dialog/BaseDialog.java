/*
 * Plain Dialog base that supports several show and dismiss listeners. The constructor installs a
 * single dispatcher for each event that walks the matching list, so callers add to the lists
 * instead of calling setOnShowListener or setOnDismissListener, which would replace the
 * dispatchers.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StyleRes;

import java.util.ArrayList;

@SuppressLint("ResourceType")
public abstract class BaseDialog extends Dialog {
    public final ArrayList<DialogInterface.OnShowListener> showListeners;
    public final ArrayList<DialogInterface.OnDismissListener> dismissListeners;

    public BaseDialog(Context context, @StyleRes int style) {
        super(context, style);
        showListeners = new ArrayList<>();
        dismissListeners = new ArrayList<>();
        // The dispatchers read the lists at event time, so listeners added after construction are
        // still called.
        setOnShowListener(new ShowListenerDispatcher(this));
        setOnDismissListener(new DismissListenerDispatcher(this));
    }
}
