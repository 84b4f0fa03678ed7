/*
 * Pairs a ReferrerReader with a package name, both fixed at construction.
 */
package measurement;

public final class ReferrerRequest {
    public final ReferrerReader reader;
    public final String packageName;

    public ReferrerRequest(ReferrerReader reader, String packageName) {
        this.reader = reader;
        this.packageName = packageName;
    }
}
