/*
 * Marker type for a type parameter; it declares no methods.
 */
package typesystem;

public interface ParameterMarker {
}
