/*
 * Binds the cancel button inside a state view of the cast dialog. Given the view, it looks up
 * btnCancel and, if present, routes its clicks through a ClickActionDispatcher tied to the
 * fragment; CastResultHandler attaches it to the SERVER state.
 */
package app.dialog;

import android.view.View;

import com.mankson.reader.R;

import app.ui.handlers.ClickActionDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindCancelButton extends Lambda implements Function1 {
    public final MediaCastDialog fragment;

    public BindCancelButton(MediaCastDialog fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object viewx) {
        View view = (View) viewx;
        Intrinsics.checkNotNullParameter(view, "it");
        View btn = view.findViewById(R.id.btnCancel);
        // A state view without this button is left untouched, and Unit is still returned.
        if (btn != null) {
            btn.setOnClickListener(new ClickActionDispatcher(4, fragment));
        }
        return Unit.INSTANCE;
    }
}
