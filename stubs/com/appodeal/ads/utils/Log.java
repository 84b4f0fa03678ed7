// Stand-in for the ad SDK's logger.
package com.appodeal.ads.utils;

public class Log {
    public static void debug(String tag, String event, String message) {
        android.util.Log.d(tag, event + ": " + message);
    }
}
