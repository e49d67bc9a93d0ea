/*
 * Wires the request permission button inside a view passed in to the local videos activity, using
 * a ClickActionDispatcher with action code 1.
 */
package app.ui.handlers;

import android.view.View;

import com.jason.downloader.ui.activity.LocalVideosActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionViewBinder extends Lambda implements Function1 {
    public final LocalVideosActivity activity;

    public PermissionViewBinder(LocalVideosActivity localVideosActivity) {
        super(1);
        this.activity = localVideosActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        View findViewById = view.findViewById(com.mankson.reader.R.id.requestPermission);
        // A view without that id is left alone, so the binder can run on any layout.
        if (findViewById != null) {
            findViewById.setOnClickListener(new ClickActionDispatcher(1, this.activity));
        }
        return Unit.INSTANCE;
    }
}
