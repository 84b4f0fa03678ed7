/*
 * Holds the load type plus two atomic flags that threads can test and set without locking.
 */
package vast;

import java.util.concurrent.atomic.AtomicBoolean;
import vastcommon.LoadType;

public final class VastRequest {
    public final LoadType loadType;
    public final AtomicBoolean displayStarted = new AtomicBoolean();
    public final AtomicBoolean fullyLoaded = new AtomicBoolean();

    public VastRequest(LoadType loadType) {
        this.loadType = loadType;
    }
}
