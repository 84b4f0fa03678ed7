/*
 * Holds a work spec id, a worker class name and any constraints passed as varargs.
 */
package workspec;

public final class WorkSpecEntry {
    public final String id;
    public final String workerClassName;
    private final String[] constraints;

    public WorkSpecEntry(String id, String workerClassName, String... constraints) {
        this.id = id;
        this.workerClassName = workerClassName;
        this.constraints = constraints;
    }

    /**
     * With no constraint arguments the array is empty, so this returns false.
     */
    public boolean hasConstraints() {
        return constraints.length > 0;
    }
}
