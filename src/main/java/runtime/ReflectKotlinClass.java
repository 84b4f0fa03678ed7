/*
 * Pairs a loaded Class with its ClassHeader; both are final.
 */
package runtime;

public final class ReflectKotlinClass {
    public final Class<?> klass;
    public final ClassHeader classHeader;

    public ReflectKotlinClass(Class<?> klass, ClassHeader classHeader) {
        this.klass = klass;
        this.classHeader = classHeader;
    }
}
