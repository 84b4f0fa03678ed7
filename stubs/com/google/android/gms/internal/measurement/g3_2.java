// Stand-in for the services' event parameter builder: a name and one string, long or double value.
package com.google.android.gms.internal.measurement;

import java.io.DataOutputStream;
import java.io.IOException;

public final class g3_2 {
    private String name;
    private Object value;

    public void g(String name) {
        this.name = name;
    }

    public void h(String value) {
        this.value = value;
    }

    public void i(long value) {
        this.value = value;
    }

    public void j(double value) {
        this.value = value;
    }

    void write(DataOutputStream out) throws IOException {
        out.writeUTF(name);
        if (value instanceof String) {
            out.writeByte('s');
            out.writeUTF((String) value);
        } else if (value instanceof Long) {
            out.writeByte('l');
            out.writeLong((Long) value);
        } else {
            out.writeByte('d');
            out.writeDouble((Double) value);
        }
    }
}
