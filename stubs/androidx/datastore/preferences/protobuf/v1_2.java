// Stand-in for the library's iterator over the keys of an event parameters parcel.
package androidx.datastore.preferences.protobuf;

import com.google.android.gms.measurement.internal.zzbb;

import java.util.Iterator;

public final class v1_2 implements Iterator<String> {
    private final Iterator<String> keys;

    public v1_2(zzbb params) {
        keys = params.b.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public String next() {
        return keys.next();
    }
}
