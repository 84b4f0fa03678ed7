// Stand-in for the services' builder of the default event parameters message.
package com.google.android.gms.internal.measurement;

public final class c3_2 {
    public d3_2 c = new d3_2();
    private boolean built;

    public void d() {
        if (built) {
            d3_2 copy = new d3_2();
            copy.a = c.a;
            copy.b.addAll(c.b);
            c = copy;
            built = false;
        }
    }

    public void f(g3_2 param) {
        d();
        c.b.add(param);
    }

    public d3_2 b() {
        built = true;
        return c;
    }
}
