/*
 * Singleton kind marker with no state; compare against INSTANCE.
 */
package serialdesc;

public final class ObjectKind {
    public static final ObjectKind INSTANCE = new ObjectKind();
}
