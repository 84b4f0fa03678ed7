/*
 * Computes one set of names for a member scope's owner class, chosen by index. A LinkedHashSet
 * keeps insertion order and drops repeats.
 */
package lazyjava;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import names.Name;

public final class ScopeLambda implements Function0<Set<Name>> {
    private final JavaClassMemberScope scope;
    private final int index;

    public ScopeLambda(JavaClassMemberScope scope, int index) {
        this.scope = scope;
        this.index = index;
    }

    @Override
    public Set<Name> invoke() {
        Class<?> klass = scope.ownerDescriptor.jClass.klass;
        Set<Name> names = new LinkedHashSet<>();
        if (index == 0) {
            for (Class<?> nested : klass.getDeclaredClasses()) names.add(Name.identifier(nested.getSimpleName()));
        } else if (index == 1) {
            // Names come from the synthetic parts provider in the scope's context, which is given
            // the context and the owner descriptor.
            names.addAll(scope.context.components.syntheticParts.generatedClassNames(scope.context, scope.ownerDescriptor));
        } else {
            // Any other index merges method and field names, so overloads, and a field that shares
            // a method's name, appear once.
            for (Method method : klass.getDeclaredMethods()) names.add(Name.identifier(method.getName()));
            for (Field field : klass.getDeclaredFields()) names.add(Name.identifier(field.getName()));
        }
        return names;
    }
}
