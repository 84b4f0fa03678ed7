/*
 * Starts work by id: it looks up the work spec, builds the named Worker by reflection and runs it
 * in a WorkerRunner on the executor. Once the runner's future completes, it posts a DispatchTask
 * with the listener and the id.
 */
package jobs;

import androidx.appcompat.app.c_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.s_2;
import app.dispatch2.DispatchTask;
import java.util.concurrent.Executor;
import workspec.WorkSpecEntry;

public final class Processor {
    private final WorkDatabase database;
    private final Executor executor;
    private final ExecutionListener listener;

    public Processor(WorkDatabase database, Executor executor, ExecutionListener listener) {
        this.database = database;
        this.executor = executor;
        this.listener = listener;
    }

    public void startWork(String id, c_2 extras) {
        WorkSpecEntry spec = database.n().getWorkSpec(id);
        // A missing spec is only logged, and the listener is never told.
        if (spec == null) {
            s_2.g().f(WorkerRunner.TAG, "No work spec for " + id);
            return;
        }
        Worker worker;
        try {
            // Needs a public no-argument constructor. A loaded class that is not a Worker throws
            // ClassCastException, which this catch does not handle.
            worker = (Worker) Class.forName(spec.workerClassName).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            s_2.g().f(WorkerRunner.TAG, "Could not create " + spec.workerClassName, e);
            return;
        }
        WorkerRunner runner = new WorkerRunner(id, spec, worker, executor);
        runner.future.whenComplete((value, failure) -> executor.execute(new DispatchTask(runner.future, listener, id, 3)));
        executor.execute(runner);
    }
}
