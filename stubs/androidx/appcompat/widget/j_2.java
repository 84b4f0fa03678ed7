// Stand-in for the messaging library's posted runnable that hands a loaded form over.
package androidx.appcompat.widget;

import common.ConsentForm;
import common.FormLoader;

public class j_2 implements Runnable {
    private final Object a;
    private final Object b;
    private final int c;

    public j_2(Object a, Object b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        if (c == 23) {
            ((FormLoader) a).form = (ConsentForm) b;
        }
    }
}
