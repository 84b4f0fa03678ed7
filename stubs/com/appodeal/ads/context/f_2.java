// Stand-in for the ad SDK's context provider holding the activity tracker.
package com.appodeal.ads.context;

public class f_2 {
    public static f_2 b;
    public final h_2 a;

    public f_2(h_2 a) {
        this.a = a;
    }
}
