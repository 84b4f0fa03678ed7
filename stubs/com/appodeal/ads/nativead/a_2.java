// Stand-in for the ad SDK's native ad.
package com.appodeal.ads.nativead;

public final class a_2 {
    public final AdData b = new AdData();
}
