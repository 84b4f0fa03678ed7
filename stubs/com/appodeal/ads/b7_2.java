// Stand-in for the ad SDK's ad view state.
package com.appodeal.ads;

public enum b7_2 {
    VISIBLE
}
