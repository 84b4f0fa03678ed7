/*
 * Class with no members or state.
 */
package viewattach;

public final class ViewAttachment {
}
