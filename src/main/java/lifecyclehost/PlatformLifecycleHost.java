/*
 * Mutable lifecycle state: an int state plus a saved-state Bundle.
 */
package lifecyclehost;

import android.os.Bundle;

public final class PlatformLifecycleHost {
    public int state;
    public Bundle savedState;
}
