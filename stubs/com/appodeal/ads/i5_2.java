// Stand-in for the ad SDK's ad controller.
package com.appodeal.ads;

import com.appodeal.ads.segments.d_2;

public class i5_2 {
    public final Listener g;
    private final g4_2 current;
    private final d_2 segment;

    public i5_2(Listener g, g4_2 current, d_2 segment) {
        this.g = g;
        this.current = current;
        this.segment = segment;
    }

    public g4_2 t() {
        return current;
    }

    public d_2 s() {
        return segment;
    }
}
