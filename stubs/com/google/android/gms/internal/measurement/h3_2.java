// Stand-in for the services' event parameter message.
package com.google.android.gms.internal.measurement;

public final class h3_2 {
    public static g3_2 F() {
        return new g3_2();
    }
}
