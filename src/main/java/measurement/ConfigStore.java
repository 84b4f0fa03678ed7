/*
 * Two HashMaps keyed by string, one of o2 values and one of w_2 values.
 */
package measurement;

import com.google.android.gms.internal.measurement.o2;
import com.google.android.gms.internal.measurement.w_2;

import java.util.HashMap;
import java.util.Map;

public final class ConfigStore {
    public final Map<String, o2> eesConfigs = new HashMap<>();
    public final Map<String, w_2> eesRuntimes = new HashMap<>();
}
