/*
 * Wraps a map from position to TypeQualifiers, stored as given and possibly null.
 */
package typeenhance;

import java.util.Map;

public final class IndexedQualifiers {
    public final Map<Integer, TypeQualifiers> byIndex;

    public IndexedQualifiers(Map<Integer, TypeQualifiers> byIndex) {
        this.byIndex = byIndex;
    }
}
