/*
 * Receives a work id and a reschedule flag after execution.
 */
package jobs;

public interface ExecutionListener {
    void onExecuted(String id, boolean needsReschedule);
}
