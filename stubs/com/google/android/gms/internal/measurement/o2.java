// Stand-in for the services' event-editing config: per event name, parameters to set and events to create.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class o2 {
    public final Map<String, Map<String, Object>> edits = new HashMap<>();
    public final Map<String, List<String>> creates = new HashMap<>();

    public int r() {
        return edits.size() + creates.size();
    }
}
