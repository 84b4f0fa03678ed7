/*
 * Holds a serial name, a kind object, and parallel lists of element names and descriptors, stored
 * as passed without copying.
 */
package serialdesc;

import java.util.List;

public final class SerialDescriptor {
    public final String name;
    public final Object kind;
    public final List<String> elementNames;
    public final List<SerialDescriptor> elementDescriptors;

    public SerialDescriptor(String name, Object kind, List<String> elementNames, List<SerialDescriptor> elementDescriptors) {
        this.name = name;
        this.kind = kind;
        this.elementNames = elementNames;
        this.elementDescriptors = elementDescriptors;
    }
}
