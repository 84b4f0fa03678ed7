/*
 * Marker type for a type argument; it declares no methods.
 */
package types;

public interface TypeProjection {
}
