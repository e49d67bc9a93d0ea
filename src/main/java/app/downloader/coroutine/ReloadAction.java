/*
 * When invoked, calls scanQrCode on the owning TasksFragment and returns Unit.
 */
package app.downloader.coroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function0 {
    public final TasksFragment owner;

    @Override
    public final Object invoke() {
        TasksFragment owner = this.owner;
        // All the work is delegated to the fragment, so this action holds no state of its own.
        owner.scanQrCode();
        return Unit.INSTANCE;
    }

    public ReloadAction(TasksFragment owner) {
        super(0);
        this.owner = owner;
    }
}
