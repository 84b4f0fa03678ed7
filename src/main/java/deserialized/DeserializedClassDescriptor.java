/*
 * Descriptor for a class read from Kotlin metadata; it keeps the class id, the metadata and the
 * deserialization context, and has no containing declaration.
 */
package deserialized;

import components.DeserializationComponents;
import descriptors.ClassDescriptor;
import kotlin.Metadata;
import names.ClassId;
import names.Name;

public final class DeserializedClassDescriptor extends ClassDescriptor {
    public final ClassId classId;
    public final Metadata data;
    public final DeserializationComponents context;

    public DeserializedClassDescriptor(ClassId classId, Metadata data, DeserializationComponents context) {
        // The greedy pattern strips everything up to the last dot, so the relative name
        // "Outer.Inner" gives "Inner" and "Top" stays "Top".
        super(Name.identifier(classId.relativeFqName.asString().replaceAll(".*\\.", "")), null);
        this.classId = classId;
        this.data = data;
        this.context = context;
    }
}
