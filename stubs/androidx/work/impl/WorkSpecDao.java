// Stand-in for the work library's work spec data access object.
package androidx.work.impl;

import java.util.HashMap;
import java.util.Map;
import workspec.WorkSpecEntry;

public class WorkSpecDao {
    final Map<String, WorkSpecEntry> byId = new HashMap<>();

    public WorkSpecEntry getWorkSpec(String id) {
        return byId.get(id);
    }
}
