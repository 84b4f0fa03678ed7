// Stand-in for the services' app info parcel: app id and its measurement app id.
package com.google.android.gms.measurement.internal;

public final class zzo {
    public final String b;
    public final String c;

    public zzo(String b, String c) {
        this.b = b;
        this.c = c;
    }
}
