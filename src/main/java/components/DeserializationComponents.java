/*
 * Bundles the storage manager with a class deserializer that points back to this object.
 */
package components;

import storage.LockBasedStorageManager;

public final class DeserializationComponents {
    private final LockBasedStorageManager storage;
    /**
     * This initializer runs before the constructor body, so storage() still returns null while the
     * ClassDeserializer is being built.
     */
    public final ClassDeserializer classDeserializer = new ClassDeserializer(this);

    public DeserializationComponents(LockBasedStorageManager storage) {
        this.storage = storage;
    }

    public LockBasedStorageManager storage() {
        return storage;
    }
}
