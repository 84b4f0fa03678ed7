// Stand-in for the ad SDK's segment.
package com.appodeal.ads.segments;

public class d_2 {
    public final int b;

    public d_2(int b) {
        this.b = b;
    }
}
