/*
 * Callback handed the JobParameters of a job when it finishes.
 */
package measurement;

import android.app.job.JobParameters;

public interface JobCallbacks {
    void onJobFinished(JobParameters params);
}
