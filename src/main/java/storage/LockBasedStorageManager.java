/*
 * Supplies one lock object shared by every LazyValue built on this manager.
 */
package storage;

public final class LockBasedStorageManager {
    public final Object lock = new Object();
}
