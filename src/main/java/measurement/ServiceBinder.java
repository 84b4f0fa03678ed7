/*
 * Implements MeasurementService over a MeasurementEngine. The id lookup and event processing call
 * the engine directly on the caller's thread, while default parameters go to the runtime's single
 * worker executor.
 */
package measurement;

import android.os.Bundle;

import app.dispatch2.DispatchTask;

import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzo;

public final class ServiceBinder implements MeasurementService {
    public final MeasurementEngine engine;

    public ServiceBinder(MeasurementEngine engine) {
        this.engine = engine;
    }

    @Override
    public String getAppInstanceId(zzo appInfo) {
        return engine.appInstanceId(appInfo.b);
    }

    @Override
    public void setDefaultEventParameters(Bundle params, zzo appInfo) {
        DispatchTask task = new DispatchTask(params, this, appInfo.b, 20);
        // The work is queued, so the call returns before the parameters are applied; on the
        // worker, prepare runs before the task each time.
        engine.runtime.scheduler.executor.execute(() -> {
            engine.prepare();
            task.run();
        });
    }

    public void processEvent(zzbg event, zzo appInfo) {
        engine.logEvent(event, appInfo.b);
    }
}
