package components;

public final class ClassFinder {
    /**
     * The same loader is also handed to the Kotlin class finder in JavaResolverComponents.
     */
    public final ClassLoader classLoader;

    public ClassFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }
}
