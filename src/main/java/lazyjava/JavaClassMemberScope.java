/*
 * Reflection-based view of one Java class's members. Inner class names, generated class names and
 * enum entries are each computed through a lazy value on the context's storage manager. The static
 * search methods walk declared methods again on every call.
 */
package lazyjava;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import lazycontext.ResolverContext;
import names.Name;
import storage.LazyValue;

public final class JavaClassMemberScope {
    final ResolverContext context;
    public final LazyJavaClassDescriptor ownerDescriptor;
    public final LazyValue<Set<Name>> innerClassNames;
    public final LazyValue<Set<Name>> generatedClassNames;
    public final LazyValue<Map<Name, Field>> enumEntries;

    public JavaClassMemberScope(ResolverContext context, LazyJavaClassDescriptor ownerDescriptor) {
        this.context = context;
        this.ownerDescriptor = ownerDescriptor;
        // Index 0 makes ScopeLambda list the simple names of nested classes; index 1 asks the
        // synthetic parts provider.
        innerClassNames = new LazyValue<>(context.storageManager(), new ScopeLambda(this, 0));
        generatedClassNames = new LazyValue<>(context.storageManager(), new ScopeLambda(this, 1));
        enumEntries = new LazyValue<>(context.storageManager(), () -> {
            Map<Name, Field> entries = new LinkedHashMap<>();
            for (Field field : ownerDescriptor.jClass.klass.getDeclaredFields()) {
                // Keeps only enum constants, in getDeclaredFields order; a class that is not an
                // enum gives an empty map.
                if (field.isEnumConstant()) entries.put(Name.identifier(field.getName()), field);
            }
            return entries;
        });
    }

    public static List<Method> searchMethodsByName(JavaClassMemberScope scope, Name name) {
        // Covers methods declared by the class itself only; inherited ones come from
        // searchMethodsInSupertypes.
        return methods(scope.ownerDescriptor.jClass.klass, name);
    }

    public static List<Method> searchMethodsInSupertypes(JavaClassMemberScope scope, Name name) {
        Set<Class<?>> supertypes = new LinkedHashSet<>();
        addSupertypes(scope.ownerDescriptor.jClass.klass, supertypes);
        List<Method> found = new ArrayList<>();
        for (Class<?> supertype : supertypes) found.addAll(methods(supertype, name));
        return found;
    }

    private static void addSupertypes(Class<?> klass, Set<Class<?>> out) {
        List<Class<?>> direct = new ArrayList<>(List.of(klass.getInterfaces()));
        // The superclass goes first, so the walk is depth-first with superclasses before
        // interfaces. An interface has no superclass, so Object is not added for it.
        if (klass.getSuperclass() != null) direct.add(0, klass.getSuperclass());
        for (Class<?> supertype : direct) {
            if (out.add(supertype)) addSupertypes(supertype, out);
        }
    }

    private static List<Method> methods(Class<?> klass, Name name) {
        List<Method> found = new ArrayList<>();
        // Matches every declared method with that name, including overloads and private or static
        // methods.
        for (Method method : klass.getDeclaredMethods()) {
            if (method.getName().equals(name.asString())) found.add(method);
        }
        return found;
    }
}
