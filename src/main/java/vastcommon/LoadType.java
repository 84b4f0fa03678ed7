/*
 * Enum with a single load type constant.
 */
package vastcommon;

public enum LoadType {
    PartialLoad
}
