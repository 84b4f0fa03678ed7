/*
 * Stateless lookup result for a miss, shared as one instance.
 */
package lazyjava;

import results.LookupResult;

public final class LookupNotFound implements LookupResult {
    public static final LookupNotFound INSTANCE = new LookupNotFound();
}
