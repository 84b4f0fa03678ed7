/*
 * Callback that receives one untyped result object and returns nothing.
 */
package callbacks;

public interface ResultConsumer {
    void accept(Object result);
}
