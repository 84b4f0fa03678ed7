// Stand-in for the services' event parameters parcel.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class zzbb {
    public final Bundle b;

    public zzbb(Bundle b) {
        this.b = b;
    }

    public Bundle x() {
        return new Bundle(b);
    }
}
