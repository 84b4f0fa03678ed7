// Stand-in for the ad SDK's check for its own ads activity.
package com.appodeal.ads.utils;

import android.app.Activity;

public class c_2 {
    public static class AdsActivity extends Activity {
    }

    public static boolean a(Activity activity) {
        return activity instanceof AdsActivity;
    }
}
