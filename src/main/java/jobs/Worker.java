/*
 * Work unit whose startWork returns a raw pending result.
 */
package jobs;

import async.PendingResult;

public interface Worker {
    PendingResult startWork();
}
