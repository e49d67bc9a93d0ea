/*
 * Passes one non-null value from one thread to a waiting thread: the producer sets value and
 * signals condition while holding lock, and take waits on that condition until the slot is
 * non-null. Null marks the slot as empty, so null itself cannot be handed over.
 */
package app.async.handoff;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class Handoff<T> {
    public final ReentrantLock lock;
    public final Condition condition;
    public volatile T value;

    public Handoff() {
        super();
        lock = new ReentrantLock();
        condition = this.lock.newCondition();
    }

    // Blocks until a value has been set, then returns it and clears the slot
    public final T take() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // A loop, not an if, so a wakeup that finds the slot still empty waits again.
            while (this.value == null) {
                try {
                    this.condition.await();
                } catch (InterruptedException e) {
                    throw Handoff.<RuntimeException>sneakyThrow(e);
                }
            }
            T value = this.value;
            this.value = null;
            return value;
        } finally {
            lock.unlock();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
