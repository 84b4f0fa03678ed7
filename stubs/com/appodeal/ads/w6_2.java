// Stand-in for the ad SDK's ad view info: restricted ad types and view state.
package com.appodeal.ads;

public class w6_2 {
    public final int a;
    public final b7_2 b;

    public w6_2(int a, b7_2 b) {
        this.a = a;
        this.b = b;
    }
}
