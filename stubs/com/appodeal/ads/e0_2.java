// Stand-in for the ad SDK's banner ad unit.
package com.appodeal.ads;

public class e0_2 extends g4_2 {
}
