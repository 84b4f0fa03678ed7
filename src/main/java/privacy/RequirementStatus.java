/*
 * Two-valued status saying whether a requirement applies; it carries no data.
 */
package privacy;

public enum RequirementStatus {
    NOT_REQUIRED, REQUIRED
}
