/*
 * Reduces event parameter values to String, long or double, writes them into bundles through
 * EventCodec, and wraps a string result in a bundle for a t0_2 receiver.
 */
package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.t0_2;

public final class ParamUtils {
    /**
     * For example, Integer 7 becomes 7L, Float 1.5f becomes 1.5d and true becomes 1L; any other
     * type, and null, gives null.
     */
    public Object normalizeValue(Object value, String name) {
        if (value instanceof String) {
            return value;
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        return null;
    }

    public void putValue(Bundle bundle, String name, Object value) {
        EventCodec.put(bundle, name, value);
    }

    public void returnString(String value, t0_2 receiver) {
        Bundle result = new Bundle();
        // The string is stored under the key "r".
        result.putString("r", value);
        receiver.a(result);
    }
}
