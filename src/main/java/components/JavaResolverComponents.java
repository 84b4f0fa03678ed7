/*
 * Wires together the services a Java resolver needs from one storage manager and one class loader.
 * The loader feeds both the Kotlin class finder and the plain class finder. The same storage
 * manager is handed to a fresh set of deserialization components, so lazy values made through
 * either path share one storage. Each instance gets its own qualifier resolver and source element
 * factory.
 */
package components;

import runtime.ReflectKotlinClassFinder;
import runtime.RuntimeSourceElementFactory;
import storage.LockBasedStorageManager;
import synthetic.SyntheticPartsProvider;

public final class JavaResolverComponents {
    public final LockBasedStorageManager storage;
    public final ReflectKotlinClassFinder kotlinClassFinder;
    public final ClassFinder classFinder;
    public final DeserializedResolver deserializedResolver;
    public final QualifierResolver qualifierResolver = new QualifierResolver();
    public final SyntheticPartsProvider syntheticParts;
    public final RuntimeSourceElementFactory sourceFactory = new RuntimeSourceElementFactory();

    public JavaResolverComponents(LockBasedStorageManager storage, ClassLoader classLoader, SyntheticPartsProvider syntheticParts) {
        this.storage = storage;
        kotlinClassFinder = new ReflectKotlinClassFinder(classLoader);
        classFinder = new ClassFinder(classLoader);
        deserializedResolver = new DeserializedResolver(new DeserializationComponents(storage));
        this.syntheticParts = syntheticParts;
    }
}
