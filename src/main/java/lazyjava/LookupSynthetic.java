/*
 * Stateless lookup result used through its single shared INSTANCE.
 */
package lazyjava;

import results.LookupResult;

public final class LookupSynthetic implements LookupResult {
    public static final LookupSynthetic INSTANCE = new LookupSynthetic();
}
