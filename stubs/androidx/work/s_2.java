// Stand-in for the work library's logger.
package androidx.work;

import android.util.Log;

public class s_2 {
    private static final s_2 INSTANCE = new s_2();

    public static s_2 g() {
        return INSTANCE;
    }

    public void e(String tag, String message) {
        Log.d(tag, message);
    }

    public void f(String tag, String message) {
        Log.e(tag, message);
    }

    public void f(String tag, String message, Throwable failure) {
        Log.e(tag, message, failure);
    }

    public void h(String tag, String message, Throwable failure) {
        Log.i(tag, message, failure);
    }
}
