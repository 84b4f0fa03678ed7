/*
 * Preference-backed client storage: the app instance id preference and the consent settings both
 * read the same SharedPreferences.
 */
package measurement;

import android.content.SharedPreferences;

public final class ClientStore {
    public final StringPref appInstanceIdPref;
    private final ConsentSettings consentSettings;

    ClientStore(SharedPreferences prefs) {
        appInstanceIdPref = new StringPref(prefs, "app_instance_id");
        consentSettings = new ConsentSettings(prefs);
    }

    public ConsentSettings consentSettings() {
        return consentSettings;
    }
}
