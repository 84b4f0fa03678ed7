/*
 * Callback that receives a single untyped value and returns nothing.
 */
package callbacks;

public interface ValueReceiver {
    void receive(Object value);
}
