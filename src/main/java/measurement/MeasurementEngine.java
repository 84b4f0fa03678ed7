/*
 * In-memory store for measurement data, keyed by app id. User properties, conditional properties
 * and logged events each live in per-app collections created on first use. App instance ids are
 * generated once per app and then reused.
 */
package measurement;

import android.content.Context;

import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MeasurementEngine {
    public final MeasurementRuntime runtime = new MeasurementRuntime();
    public final EventCodec codec = new EventCodec();
    public final ConfigStore configStore = new ConfigStore();
    public final MeasurementStorage storage;
    public final Map<String, Map<String, Object>> userProperties = new HashMap<>();
    public final Map<String, Map<String, Object>> conditionalProperties = new HashMap<>();
    public final Map<String, List<zzbg>> events = new HashMap<>();
    private final Map<String, String> appInstanceIds = new HashMap<>();

    public MeasurementEngine(Context context) {
        // Storage receives this engine's runtime and codec, which field initializers have already
        // created before the constructor body runs.
        storage = new MeasurementStorage(runtime, context, codec);
    }

    public static void requireInitialized(Object component) {
        MeasurementRuntime.requireInitialized(component);
    }

    public void prepare() {
        storage.initialize();
    }

    public MeasurementLog log() {
        return runtime.log;
    }

    public void setConditionalProperty(zzad property, zzo appInfo) {
        // Keyed by property.d.c within the app's map, so setting the same key again replaces the
        // earlier property.
        forApp(conditionalProperties, appInfo.b).put(property.d.c, property);
    }

    public void clearConditionalProperty(zzad property, zzo appInfo) {
        // Clearing for an app not seen before still creates its empty map.
        forApp(conditionalProperties, appInfo.b).remove(property.d.c);
    }

    public void setUserProperty(zznc property, zzo appInfo) {
        // Stores the value from property.w(), not the property object, under property.c.
        forApp(userProperties, appInfo.b).put(property.c, property.w());
    }

    public void clearUserProperty(String name, zzo appInfo) {
        forApp(userProperties, appInfo.b).remove(name);
    }

    public synchronized void logEvent(zzbg event, String appId) {
        // Events for an app are appended to one list in call order.
        events.computeIfAbsent(appId, id -> new ArrayList<>()).add(event);
    }

    synchronized String appInstanceId(String appId) {
        // A random UUID string has 36 characters, four of them hyphens; removing the hyphens
        // leaves a 32-character hex id, which later calls with the same app id reuse.
        return appInstanceIds.computeIfAbsent(appId, id -> UUID.randomUUID().toString().replace("-", ""));
    }

    private static Map<String, Object> forApp(Map<String, Map<String, Object>> byApp, String appId) {
        return byApp.computeIfAbsent(appId, id -> new HashMap<>());
    }
}
