/*
 * Descriptor for a Java class found by reflection, named after the class's simple name and keeping
 * the reflected class.
 */
package lazyjava;

import descriptors.ClassDescriptor;
import lazycontext.ResolverContext;
import names.Name;
import reflectjava.ReflectJavaClass;

public final class LazyJavaClassDescriptor extends ClassDescriptor {
    public final ReflectJavaClass jClass;

    public LazyJavaClassDescriptor(ResolverContext context, Object containingDeclaration, ReflectJavaClass jClass,
            ClassDescriptor additionalSupertype) {
        // For a nested class such as Map.Entry, the simple name is just "Entry".
        super(Name.identifier(jClass.klass.getSimpleName()), containingDeclaration);
        this.jClass = jClass;
    }
}
