/*
 * Base descriptor with a name and an untyped containing declaration, which may be null.
 */
package descriptors;

import names.Name;

public abstract class ClassDescriptor {
    public final Name name;
    public final Object containingDeclaration;

    protected ClassDescriptor(Name name, Object containingDeclaration) {
        this.name = name;
        this.containingDeclaration = containingDeclaration;
    }
}
