/*
 * Loads a class by binary name through a given loader without running its static initializers, and
 * returns null when the class is not found.
 */
package classloading;

public final class ClassLoading {
    public static Class<?> tryLoadClass(ClassLoader loader, String binaryName) {
        try {
            return Class.forName(binaryName, false, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
