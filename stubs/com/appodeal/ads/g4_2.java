// Stand-in for the ad SDK's ad unit: show flags, busy flags, loaded ads by segment, placement.
package com.appodeal.ads;

import java.util.HashMap;
import java.util.Map;

public class g4_2 {
    public boolean w;
    public boolean x;
    public boolean y;
    public boolean E;
    public final Map<Integer, Object> p = new HashMap<>();
    public String g;
}
