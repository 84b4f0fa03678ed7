// Stand-in for the ad SDK's ad controller listener.
package com.appodeal.ads;

import com.appodeal.ads.networking.LoadingError;

public interface Listener {
    void i(g4_2 adUnit, f3_2 request, LoadingError error);
}
