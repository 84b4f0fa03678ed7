/*
 * Runs measurement work on one named thread and lets code check that it is on that thread.
 */
package measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerScheduler {
    private volatile Thread thread;
    /**
     * The factory records each thread it creates; until the first task is submitted the field is
     * null, so every check throws.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> thread = new Thread(r, "measurement-worker"));

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
