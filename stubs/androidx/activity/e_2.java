// Stand-in for the messaging library's posted runnable that notifies a listener.
package androidx.activity;

import com.google.android.gms.internal.measurement.j4_2;

public class e_2 implements Runnable {
    private final Object a;
    private final int b;

    public e_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (b == 18) {
            ((j4_2) a).a();
        }
    }
}
