/*
 * Holds a lock object, a map from work spec id to entry, a set of tracked entries kept in
 * insertion order, and a ConstraintsTracker.
 */
package tracking;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import workspec.WorkSpecEntry;

public final class ConstraintWatcher {
    public final Object lock = new Object();
    public final Map<String, WorkSpecEntry> workSpecsById = new HashMap<>();
    public final Set<WorkSpecEntry> trackedWorkSpecs = new LinkedHashSet<>();
    public final ConstraintsTracker constraintsTracker;

    public ConstraintWatcher(ConstraintsTracker constraintsTracker) {
        this.constraintsTracker = constraintsTracker;
    }
}
