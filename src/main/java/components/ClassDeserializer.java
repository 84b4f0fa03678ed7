/*
 * Turns a class id and its Kotlin Metadata into a descriptor bound to the shared deserialization
 * components.
 */
package components;

import deserialized.DeserializedClassDescriptor;
import kotlin.Metadata;
import names.ClassId;

public final class ClassDeserializer {
    private final DeserializationComponents components;

    public ClassDeserializer(DeserializationComponents components) {
        this.components = components;
    }

    public DeserializedClassDescriptor deserializeClass(ClassId classId, Metadata data) {
        // Nothing is cached here: each call builds a new descriptor, even for an equal id.
        return new DeserializedClassDescriptor(classId, data, components);
    }
}
