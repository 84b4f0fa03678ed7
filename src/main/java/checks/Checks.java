/*
 * Argument guards that throw rather than return a result.
 */
package checks;

import android.text.TextUtils;

public final class Checks {
    public static void checkNotEmpty(String value) {
        // True for null or zero length, so a whitespace-only string such as " " still passes.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
