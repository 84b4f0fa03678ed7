/*
 * Groups the main-thread handler with the form loader that a consent request needs.
 */
package jobs;

import android.os.Handler;
import common.FormLoader;

public final class ConsentRequestContext {
    public final Handler mainHandler;
    public final FormLoader formLoader;

    public ConsentRequestContext(Handler mainHandler, FormLoader formLoader) {
        this.mainHandler = mainHandler;
        this.formLoader = formLoader;
    }
}
