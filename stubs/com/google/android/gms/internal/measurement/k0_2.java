// Stand-in for the install referrer service's proxy.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

import ipc.BaseProxy;

public final class k0_2 extends BaseProxy implements i0_2 {
    public k0_2(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
