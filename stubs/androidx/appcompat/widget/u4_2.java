// Stand-in for the generated consent form component.
package androidx.appcompat.widget;

import common.ConsentForm;
import common.FormModule;
import common.FormResources;
import common.LazyProvider;

public class u4_2 {
    public final LazyProvider<ConsentForm> g;

    public u4_2(FormModule module, FormResources resources) {
        g = new LazyProvider<>(() -> module.form(resources));
    }
}
