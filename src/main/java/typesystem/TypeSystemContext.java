/*
 * Queries on types: the simple and not-null forms, the constructor and its parameters, the type's
 * argument projections, and for each projection whether it is a star and what type it projects.
 */
package typesystem;

import java.util.List;
import types.TypeProjection;

public interface TypeSystemContext {
    Object asSimpleType(TypeMarker type);

    Object definitelyNotNull(Object simpleType);

    Object typeConstructor(TypeMarker type);

    List<ParameterMarker> parameters(Object constructor);

    List<TypeProjection> arguments(TypeMarker type);

    boolean isStarProjection(TypeProjection projection);

    TypeMarker projectedType(TypeProjection projection);
}
