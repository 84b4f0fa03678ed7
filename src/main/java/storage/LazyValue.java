/*
 * Computes a value on the first invoke and caches it, synchronizing on the storage manager's
 * shared lock.
 */
package storage;

import kotlin.jvm.functions.Function0;

public final class LazyValue<T> implements Function0<T> {
    private final LockBasedStorageManager manager;
    private Function0<? extends T> compute;
    private T value;

    public LazyValue(LockBasedStorageManager manager, Function0<? extends T> compute) {
        this.manager = manager;
        this.compute = compute;
    }

    @Override
    public T invoke() {
        synchronized (manager.lock) {
            if (compute != null) {
                value = compute.invoke();
                // compute is cleared only after it returns, so one that throws runs again on the
                // next call, and a null result is cached like any other.
                compute = null;
            }
            return value;
        }
    }
}
