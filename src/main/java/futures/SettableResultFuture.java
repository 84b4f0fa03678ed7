/*
 * CompletableFuture whose set, setException and cancel each complete it at most once and return
 * false when it was already done. cancel ignores the interrupt flag.
 */
package futures;

import async.PendingResult;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

public final class SettableResultFuture<V> extends CompletableFuture<V> implements PendingResult<V> {
    public boolean set(V value) {
        return complete(value);
    }

    public boolean setException(Throwable failure) {
        return completeExceptionally(failure);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return completeExceptionally(new CancellationException());
    }

    public boolean setFuture(PendingResult<? extends V> future) {
        future.whenComplete((value, failure) -> {
            if (failure == null) {
                set(value);
            } else if (failure instanceof CancellationException) {
                cancel(false);
            } else {
                // Unwraps CompletionException so that this future fails with the source's original
                // cause.
                setException(failure instanceof CompletionException ? failure.getCause() : failure);
            }
        });
        // If the source had already finished, its callback ran inside whenComplete above, so this
        // returns false; for example, a source done with 7 sets 7 first.
        return !isDone();
    }
}
