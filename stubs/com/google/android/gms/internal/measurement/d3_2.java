// Stand-in for the services' default event parameters message: a time and parameters, encoded as plain data.
package com.google.android.gms.internal.measurement;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class d3_2 {
    long a;
    final List<g3_2> b = new ArrayList<>();

    public static c3_2 E() {
        return new c3_2();
    }

    public static void B(long time, d3_2 message) {
        message.a = time;
    }

    public byte[] c() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeLong(a);
            out.writeInt(b.size());
            for (g3_2 param : b) {
                param.write(out);
            }
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        return bytes.toByteArray();
    }
}
