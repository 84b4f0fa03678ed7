// Stand-in for the install referrer service: answers with the referrer it holds for the package name it receives.
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.Map;

public final class ReferrerBinder extends Binder {
    private final Map<String, String> referrers;

    public ReferrerBinder(Map<String, String> referrers) {
        this.referrers = referrers;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(i0_2.DESCRIPTOR);
        String referrer = referrers.get(g0_2.a(data, Bundle.CREATOR).getString("package_name"));
        Bundle response = null;
        if (referrer != null) {
            response = new Bundle();
            response.putString("install_referrer", referrer);
        }
        reply.writeNoException();
        g0_2.c(reply, response);
        return true;
    }
}
