// Stand-in for the services' conditional user property parcel.
package com.google.android.gms.measurement.internal;

public final class zzad {
    public final zznc d;

    public zzad(zznc d) {
        this.d = d;
    }
}
