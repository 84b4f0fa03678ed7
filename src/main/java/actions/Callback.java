/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package actions;

public interface Callback {
    void invoke();
}
