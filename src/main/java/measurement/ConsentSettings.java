/*
 * Reads consent flags from preferences; for example, ANALYTICS_STORAGE reads the key
 * "consent_analytics_storage" and counts as granted when the key is absent.
 */
package measurement;

import android.content.SharedPreferences;

public final class ConsentSettings {
    private final SharedPreferences prefs;

    ConsentSettings(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean isGranted(ConsentType type) {
        return prefs.getBoolean("consent_" + type.name().toLowerCase(), true);
    }
}
