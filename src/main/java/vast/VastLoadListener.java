/*
 * Receives the request and the error when loading fails.
 */
package vast;

import vastcommon.VastError;

public interface VastLoadListener {
    void onVastLoadFailed(VastRequest request, VastError error);
}
