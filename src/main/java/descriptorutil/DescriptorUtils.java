/*
 * Builds a class id by walking containing declarations up to a package.
 */
package descriptorutil;

import descriptors.ClassDescriptor;
import lazyjava.PackageFragment;
import names.ClassId;

public final class DescriptorUtils {
    public static ClassId classIdOf(ClassDescriptor descriptor) {
        Object owner = descriptor.containingDeclaration;
        if (owner instanceof PackageFragment) return new ClassId(((PackageFragment) owner).fqName, descriptor.name);
        // For Inner inside Outer in package a.b, the recursion yields the id for Outer in a.b and
        // then nests Inner under it; any other owner, including null, gives null.
        ClassId outer = owner instanceof ClassDescriptor ? classIdOf((ClassDescriptor) owner) : null;
        return outer == null ? null : outer.createNestedClassId(descriptor.name);
    }
}
