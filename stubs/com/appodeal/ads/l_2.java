// Stand-in for the ad SDK's render request parameters.
package com.appodeal.ads;

import com.appodeal.ads.segments.d_2;

public class l_2 {
    public final d_2 a;
    public final int b;
    public final boolean c;
    public final String d;

    public l_2(d_2 a, int b, boolean c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
