// Stand-in for the services' user property parcel.
package com.google.android.gms.measurement.internal;

public final class zznc {
    public final String c;
    private final Object value;

    public zznc(String c, Object value) {
        this.c = c;
        this.value = value;
    }

    public Object w() {
        return value;
    }
}
