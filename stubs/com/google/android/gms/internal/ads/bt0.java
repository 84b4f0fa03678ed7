// Stand-in for the SDK's name lookup between two parallel string tables.
package com.google.android.gms.internal.ads;

public final class bt0 {
    public static String V0(String name, String[] keys, String[] values) {
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].equals(name)) {
                return values[i];
            }
        }
        return null;
    }
}
