/*
 * Resolver context over shared components; storageManager() returns the same storage that the
 * components hold.
 */
package lazycontext;

import components.JavaResolverComponents;
import storage.LockBasedStorageManager;

public final class ResolverContext {
    public final JavaResolverComponents components;

    public ResolverContext(JavaResolverComponents components) {
        this.components = components;
    }

    public LockBasedStorageManager storageManager() {
        return components.storage;
    }
}
