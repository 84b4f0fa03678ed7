/*
 * Wraps one settable future of Object, created together with the wrapper.
 */
package futures;

public final class CompleterFuture {
    public final SettableResultFuture<Object> delegate = new SettableResultFuture<>();
}
