/*
 * Names a class by its package plus a dotted name relative to that package, with a flag for local
 * classes. Nested ids extend the relative name and keep the package and the flag.
 */
package names;

public final class ClassId {
    private final FqName packageFqName;
    public final FqName relativeFqName;
    public final boolean isLocal;

    public ClassId(FqName packageFqName, Name topLevelName) {
        // A top-level name gives a one-segment relative name that is never local.
        this(packageFqName, new FqName(topLevelName.asString()), false);
    }

    public ClassId(FqName packageFqName, FqName relativeFqName, boolean isLocal) {
        this.packageFqName = packageFqName;
        this.relativeFqName = relativeFqName;
        this.isLocal = isLocal;
    }

    public FqName packageFqName() {
        return packageFqName;
    }

    public FqName relativeClassName() {
        return relativeFqName;
    }

    public ClassId createNestedClassId(Name name) {
        return new ClassId(packageFqName, relativeFqName.child(name), isLocal);
    }
}
