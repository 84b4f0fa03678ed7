/*
 * Source of a completed result, read through getCompleted.
 */
package support;

public interface Deferred {
    Object getCompleted();
}
