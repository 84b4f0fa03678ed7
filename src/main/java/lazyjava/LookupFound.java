/*
 * Lookup result that carries the class descriptor that was found.
 */
package lazyjava;

import descriptors.ClassDescriptor;
import results.LookupResult;

public final class LookupFound implements LookupResult {
    public final ClassDescriptor descriptor;

    public LookupFound(ClassDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
