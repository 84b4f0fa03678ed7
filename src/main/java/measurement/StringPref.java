/*
 * Binds one SharedPreferences key for writing strings.
 */
package measurement;

import android.content.SharedPreferences;

public final class StringPref {
    private final SharedPreferences prefs;
    private final String key;

    StringPref(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, reporting
     * no failure.
     */
    public void set(String value) {
        prefs.edit().putString(key, value).apply();
    }
}
