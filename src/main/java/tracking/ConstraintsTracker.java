/*
 * One-call contract that takes a collection of work specs to replace.
 */
package tracking;

import java.util.Collection;
import workspec.WorkSpecEntry;

public interface ConstraintsTracker {
    void replace(Collection<WorkSpecEntry> workSpecs);
}
