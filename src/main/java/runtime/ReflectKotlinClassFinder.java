/*
 * Finds a Kotlin class by ClassId through the given class loader. It returns null when loading
 * gives null or the class has no Metadata annotation.
 */
package runtime;

import classloading.ClassLoading;
import kotlinclass.KotlinClassLookup;
import names.ClassId;
import reflectload.ReflectKotlinClassFactory;

public final class ReflectKotlinClassFinder {
    public final ClassLoader classLoader;

    public ReflectKotlinClassFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public KotlinClassLookup findKotlinClass(ClassId classId) {
        // Relative segments are joined with '$' as in binary names: package "p" with relative name
        // "A.B" loads "p.A$B", and an empty package loads "A$B".
        String relativeName = classId.relativeClassName().asString().replace('.', '$');
        String packageName = classId.packageFqName().asString();
        Class<?> klass = ClassLoading.tryLoadClass(classLoader, packageName.isEmpty() ? relativeName : packageName + "." + relativeName);
        ReflectKotlinClass kotlinClass = klass == null ? null : ReflectKotlinClassFactory.create(klass);
        return kotlinClass == null ? null : new KotlinClassLookup(kotlinClass);
    }
}
