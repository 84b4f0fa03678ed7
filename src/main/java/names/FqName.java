/*
 * Immutable dotted name compared by its string; the empty string is the root.
 */
package names;

public final class FqName {
    private final String fqName;

    public FqName(String fqName) {
        this.fqName = fqName;
    }

    public FqName parent() {
        // Drops the last segment: "a.b.C" gives "a.b", a single segment "C" gives the root, and
        // the parent of the root is the root.
        return new FqName(fqName.substring(0, Math.max(fqName.lastIndexOf('.'), 0)));
    }

    public boolean isRoot() {
        return fqName.isEmpty();
    }

    public String asString() {
        return fqName;
    }

    public FqName child(Name name) {
        return new FqName(isRoot() ? name.asString() : fqName + "." + name.asString());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FqName && ((FqName) o).fqName.equals(fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }
}
