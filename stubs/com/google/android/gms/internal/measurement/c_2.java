// Stand-in for the services' event-editing event: name, parameters and time.
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.Objects;

public final class c_2 {
    public final String a;
    public final Map<String, Object> b;
    public final long c;

    public c_2(String a, Map<String, Object> b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && a.equals(((c_2) other).a) && b.equals(((c_2) other).b) && c == ((c_2) other).c;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
