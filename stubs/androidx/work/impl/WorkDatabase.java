// Stand-in for the work library's database of work specs.
package androidx.work.impl;

import workspec.WorkSpecEntry;

public class WorkDatabase {
    private final WorkSpecDao specs = new WorkSpecDao();

    public WorkDatabase(WorkSpecEntry... entries) {
        for (WorkSpecEntry entry : entries) {
            specs.byId.put(entry.id, entry);
        }
    }

    public WorkSpecDao n() {
        return specs;
    }
}
