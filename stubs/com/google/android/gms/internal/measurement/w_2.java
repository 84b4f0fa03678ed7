// Stand-in for the services' event-editing runtime: applies its config to an event and keeps the edits.
package com.google.android.gms.internal.measurement;

import common.EventEdits;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class w_2 {
    public EventEdits c;
    private final o2 config;

    public w_2(o2 config) {
        this.config = config;
    }

    public boolean b(c_2 event) throws j0_2 {
        Map<String, Object> set = config.edits.getOrDefault(event.a, Map.of());
        List<String> made = config.creates.getOrDefault(event.a, List.of());
        if (set.isEmpty() && made.isEmpty()) {
            return false;
        }
        if (set.containsValue(null)) {
            throw new j0_2("No value to set on " + event.a);
        }
        Map<String, Object> params = new HashMap<>(event.b);
        params.putAll(set);
        List<c_2> created = new ArrayList<>();
        for (String name : made) {
            created.add(new c_2(name, params, event.c));
        }
        c = new EventEdits();
        c.original = event;
        c.current = new c_2(event.a, params, event.c);
        c.created = created;
        return true;
    }
}
