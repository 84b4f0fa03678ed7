// Stand-in for the services' parcel helpers for nullable parcelables.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class g0_2 {
    public static void c(Parcel parcel, Bundle bundle) {
        parcel.writeInt(bundle == null ? 0 : 1);
        if (bundle != null) {
            bundle.writeToParcel(parcel, 0);
        }
    }

    public static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
