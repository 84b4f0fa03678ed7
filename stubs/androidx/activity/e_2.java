// Stand-in for the messaging library's posted runnable that notifies a listener.
package androidx.activity;

import com.google.android.gms.internal.measurement.j4_2;

public class e_2 implements Runnable {
    private final Object listener;
    private final int kind;

    public e_2(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 18) {
            ((j4_2) listener).a();
        }
    }
}
