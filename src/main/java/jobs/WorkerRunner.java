/*
 * Runnable that drives one worker through DispatchTasks on the executor and reports through
 * future. run() posts a task with a ready future that is already complete and a fresh result
 * future. When that result future completes, a second task is posted. onWorkFinished completes
 * future.
 */
package jobs;

import androidx.work.r_2;
import app.dispatch2.DispatchTask;
import async.PendingResult;
import futures.SettableResultFuture;
import java.util.concurrent.Executor;
import workspec.WorkSpecEntry;

public final class WorkerRunner implements Runnable {
    public static final String TAG = "WorkerRunner";
    public final WorkSpecEntry workSpec;
    public final Worker worker;
    public final SettableResultFuture<Boolean> future = new SettableResultFuture<>();
    public volatile PendingResult innerFuture;
    public volatile r_2 result;
    private final String id;
    private final Executor executor;

    public WorkerRunner(String id, WorkSpecEntry workSpec, Worker worker, Executor executor) {
        this.id = id;
        this.workSpec = workSpec;
        this.worker = worker;
        this.executor = executor;
    }

    @Override
    public void run() {
        SettableResultFuture<Void> ready = new SettableResultFuture<>();
        ready.set(null);
        SettableResultFuture<r_2> workerResult = new SettableResultFuture<>();
        workerResult.whenComplete((value, failure) -> executor.execute(new DispatchTask(this, workerResult, id, 5)));
        executor.execute(new DispatchTask(this, ready, workerResult, 4));
    }

    public void onWorkFinished() {
        // Completes with true only when no result was stored. Only the first call completes
        // future; later calls change nothing.
        future.set(result == null);
    }
}
