// Stand-in for the ad SDK's table of regulation keys and the preference-name prefixes they are stored under.
package com.appodeal.ads.regulator.shared;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

public final class e_2 {
    @SuppressWarnings("unchecked")
    public static final Lazy<Pair<String, String>[]> a = LazyKt.lazy(() -> new Pair[] {
            new Pair<>("tcf", "IABTCF_"), new Pair<>("usp", "IABUSPrivacy_"), new Pair<>("gpp", "IABGPP_")});
}
