/*
 * Wraps a string so that toString returns it exactly as given.
 */
package measurement;

public final class LogValue {
    private final String value;

    LogValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
