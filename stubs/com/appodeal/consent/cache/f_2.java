// Stand-in for the consent cache, which keeps its values in shared preferences.
package com.appodeal.consent.cache;

import android.content.SharedPreferences;

public final class f_2 {
    public final SharedPreferences b;

    public f_2(SharedPreferences b) {
        this.b = b;
    }
}
