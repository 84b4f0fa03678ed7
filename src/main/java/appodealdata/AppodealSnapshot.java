/*
 * Immutable holder for a string-keyed map of values of any type.
 */
package appodealdata;

import java.util.Map;

public final class AppodealSnapshot {
    public final Map<String, ?> values;

    public AppodealSnapshot(Map<String, ?> values) {
        this.values = values;
    }
}
