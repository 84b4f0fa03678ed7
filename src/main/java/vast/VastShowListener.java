/*
 * Receives the request and the error when showing fails.
 */
package vast;

import vastcommon.VastError;

public interface VastShowListener {
    void onVastShowFailed(VastRequest request, VastError error);
}
