// Stand-in for the services' event parcel: name, parameters, origin and time.
package com.google.android.gms.measurement.internal;

public final class zzbg {
    public final String b;
    public final zzbb c;
    public final String d;
    public final long e;

    public zzbg(String b, zzbb c, String d, long e) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public String toString() {
        return "origin=" + d + ",name=" + b + ",params=" + c.b;
    }
}
