/*
 * A zero-argument Kotlin function whose invoke builds a new TaskManager; TaskManager.lazyInstance
 * calls it once for the shared instance.
 */
package app.torrent2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TaskManagerFactory extends Lambda implements Function0 {
    public static final TaskManagerFactory INSTANCE = new TaskManagerFactory();

    public TaskManagerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TaskManager();
    }
}
