/*
 * Marker type combining Future and CompletionStage with no added methods.
 */
package async;

import java.util.concurrent.CompletionStage;
import java.util.concurrent.Future;

public interface PendingResult<V> extends Future<V>, CompletionStage<V> {
}
