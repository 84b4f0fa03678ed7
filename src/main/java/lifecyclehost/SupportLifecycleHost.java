/*
 * Same shape as the platform host: an int state and a saved Bundle.
 */
package lifecyclehost;

import android.os.Bundle;

public final class SupportLifecycleHost {
    public int state;
    public Bundle savedState;
}
