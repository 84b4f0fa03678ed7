/*
 * Runs the factory once, on the first get(), under the instance lock, and then keeps returning the
 * stored value.
 */
package common;

import java.util.function.Supplier;

public final class LazyProvider<T> {
    private Supplier<T> factory;
    private T value;

    public LazyProvider(Supplier<T> factory) {
        this.factory = factory;
    }

    public synchronized T get() {
        // If the factory throws, it is kept and retried on the next call; a null result is stored
        // like any other.
        if (factory != null) {
            value = factory.get();
            factory = null;
        }
        return value;
    }
}
