/*
 * Pairs a class name with the reflected Java class found for it.
 */
package lazyjava;

import names.Name;
import reflectjava.ReflectJavaClass;

public final class ClassRequest {
    public final Name className;
    public final ReflectJavaClass foundClass;

    public ClassRequest(Name className, ReflectJavaClass foundClass) {
        this.className = className;
        this.foundClass = foundClass;
    }
}
