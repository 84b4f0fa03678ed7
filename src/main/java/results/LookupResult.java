/*
 * Empty marker type for lookup results; it declares no methods.
 */
package results;

public interface LookupResult {
}
