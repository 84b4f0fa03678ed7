// Stand-in for the ad SDK's ad request.
package com.appodeal.ads;

public class f3_2 {
}
