/*
 * Client-side state for the measurement service: the service reference, the time of the last call,
 * a preference-backed ClientStore and a ClientIdentity, plus access to the runtime's log and
 * utilities.
 */
package measurement;

import android.content.SharedPreferences;
import android.os.SystemClock;

public final class ServiceClient {
    public MeasurementService service;
    public long lastServiceCall;
    private final MeasurementRuntime runtime;
    private final ClientStore store;
    private final ClientIdentity identity = new ClientIdentity();

    public ServiceClient(MeasurementRuntime runtime, SharedPreferences prefs) {
        this.runtime = runtime;
        store = new ClientStore(prefs);
    }

    public ClientStore store() {
        return store;
    }

    public ClientIdentity identity() {
        return identity;
    }

    public MeasurementLog log() {
        return runtime.log;
    }

    public ParamUtils utils() {
        return runtime.utils;
    }

    /**
     * elapsedRealtime counts milliseconds since boot, including deep sleep, so changes to the wall
     * clock do not affect this stamp.
     */
    public void onServiceCallDone() {
        lastServiceCall = SystemClock.elapsedRealtime();
    }
}
