/*
 * Reads the Kotlin Metadata annotation from a reflected class and exposes the deserialization
 * components it was built with.
 */
package components;

import kotlin.Metadata;
import runtime.ReflectKotlinClass;

public final class DeserializedResolver {
    private final DeserializationComponents components;

    public DeserializedResolver(DeserializationComponents components) {
        this.components = components;
    }

    public Metadata readClassData(ReflectKotlinClass kotlinClass) {
        // Returns null when the class carries no @Metadata, for example a plain Java class.
        return kotlinClass.klass.getAnnotation(Metadata.class);
    }

    public DeserializationComponents components() {
        return components;
    }
}
