/*
 * Lets a resolver ask which extra nested class names an owner has, and add descriptors for one of
 * those names to a result list.
 */
package synthetic;

import descriptors.ClassDescriptor;
import java.util.List;
import lazycontext.ResolverContext;
import names.Name;

public interface SyntheticPartsProvider {
    List<Name> generatedClassNames(ResolverContext context, ClassDescriptor owner);

    void generateNestedClass(ResolverContext context, ClassDescriptor owner, Name name, List<ClassDescriptor> result);
}
