// Stand-in for the messaging library's posted runnable that hands a loaded form over.
package androidx.appcompat.widget;

import common.ConsentForm;
import common.FormLoader;

public class j_2 implements Runnable {
    private final Object target;
    private final Object value;
    private final int kind;

    public j_2(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 23) {
            ((FormLoader) target).form = (ConsentForm) value;
        }
    }
}
