/*
 * Converts measurement event data between Bundles and maps. toMap reads a Bundle into a HashMap.
 * toEvent turns a c_2 into a zzbg whose parameters pass through toBundle and put.
 */
package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.ads.bt0;
import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.measurement.internal.zzbb;
import com.google.android.gms.measurement.internal.zzbg;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class EventCodec {
    /**
     * Writes only String, Long and Double values; any other value, such as an Integer or null, is
     * skipped.
     */
    public void putValue(g3_2 param, Object value) {
        if (value instanceof String) {
            param.h((String) value);
        } else if (value instanceof Long) {
            param.i((Long) value);
        } else if (value instanceof Double) {
            param.j((Double) value);
        }
    }

    public static HashMap<String, Object> toMap(Bundle bundle, boolean deep) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // With deep set, nested Bundles become nested maps; otherwise they stay as Bundle
            // values.
            map.put(key, deep && value instanceof Bundle ? toMap((Bundle) value, true) : value);
        }
        return map;
    }

    public static zzbg toEvent(c_2 event) {
        String name = bt0.V0(event.a, EventNameMap.VALUES, EventNameMap.KEYS);
        // When the name lookup returns null, the raw event name is kept; the third argument is
        // always "app".
        return new zzbg(name == null ? event.a : name, new zzbb(toBundle(event.b)), "app", event.c);
    }

    static void put(Bundle bundle, String key, Object value) {
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Map) {
            bundle.putBundle(key, toBundle((Map<String, Object>) value));
        } else {
            // Any other value, such as Integer 5, is stored as the string "5"; null becomes a null
            // string entry.
            bundle.putString(key, Objects.toString(value, null));
        }
    }

    /**
     * Keys must be Strings; a map with keys of another type fails with ClassCastException during
     * iteration.
     */
    private static Bundle toBundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            put(bundle, entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
