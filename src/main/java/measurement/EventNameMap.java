/*
 * Name arrays paired by index: KEYS[i] goes with VALUES[i].
 */
package measurement;

public final class EventNameMap {
    public static final String[] KEYS = {"_cmp"};
    public static final String[] VALUES = {"campaign"};
}
