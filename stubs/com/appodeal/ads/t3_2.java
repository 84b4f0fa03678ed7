// Stand-in for the ad SDK's switch for the resumed-activity lookup.
package com.appodeal.ads;

public class t3_2 {
    public static boolean m;
}
