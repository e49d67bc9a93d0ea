/*
 * Visibility callback for a FloatingActionButton that, once the hide finishes, sets the held
 * button to INVISIBLE.
 */
package app.downloader.coroutine2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

public final class HideFabListener extends FloatingActionButton.OnVisibilityChangedListener {

    public final FloatingActionButton fab;

    public HideFabListener(FloatingActionButton fab) {
        this.fab = fab;
    }

    @Override
    public final void onHidden(FloatingActionButton floatingActionButton) {
        Intrinsics.checkNotNullParameter(floatingActionButton, "fab");
        // 4 is View.INVISIBLE, which keeps the button's layout space, unlike GONE. It acts on the
        // stored fab, not on the argument.
        this.fab.setVisibility(4);
    }
}
