/*
 * Groups a type, its qualifiers and the type parameter it fills; the entry for a star projection
 * has a null type.
 */
package typeenhance;

import typesystem.ParameterMarker;
import typesystem.TypeMarker;

public final class TypeAndQualifiers {
    public final TypeMarker type;
    public final TypeQualifiers qualifiers;
    public final ParameterMarker parameter;

    public TypeAndQualifiers(TypeMarker type, TypeQualifiers qualifiers, ParameterMarker parameter) {
        this.type = type;
        this.qualifiers = qualifiers;
        this.parameter = parameter;
    }
}
