/*
 * Field-less type passed around as a form's resources; it carries no state.
 */
package common;

public final class FormResources {
}
