/*
 * Wraps a Class and gives its canonical name as an FqName, or null when it has none, as for local
 * and anonymous classes.
 */
package reflectjava;

import names.FqName;

public final class ReflectJavaClass {
    public final Class<?> klass;

    public ReflectJavaClass(Class<?> klass) {
        this.klass = klass;
    }

    public FqName fqName() {
        String name = klass.getCanonicalName();
        return name == null ? null : new FqName(name);
    }
}
