/*
 * Wraps an arbitrary source object; NONE is a shared instance wrapping null.
 */
package descriptors;

public final class SourceElement {
    public static final SourceElement NONE = new SourceElement(null);
    public final Object element;

    public SourceElement(Object element) {
        this.element = element;
    }
}
