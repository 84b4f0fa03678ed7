/*
 * Wraps any object as a SourceElement without inspecting it.
 */
package runtime;

import descriptors.SourceElement;

public final class RuntimeSourceElementFactory {
    public SourceElement source(Object element) {
        return new SourceElement(element);
    }
}
