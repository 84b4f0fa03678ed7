// Stand-in for the ad SDK's activity tracker: the resumed and the last known activity.
package com.appodeal.ads.context;

import android.app.Activity;

public class h_2 {
    public static h_2 b;
    private final Activity resumed;
    private final Activity last;

    public h_2(Activity resumed, Activity last) {
        this.resumed = resumed;
        this.last = last;
    }

    public Activity getResumedActivity() {
        return resumed;
    }

    public Activity a() {
        return last;
    }
}
