/*
 * Mutable completion state; each instance starts with its own fresh CompleterFuture.
 */
package futures;

public final class Completer {
    public boolean attemptedSetting;
    public Object tag;
    public CompleterFuture future = new CompleterFuture();
    public Object cancellationFuture;
}
