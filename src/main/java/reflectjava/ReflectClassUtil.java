/*
 * Builds a ClassId from a runtime Class, recursing through declaring classes for member classes.
 */
package reflectjava;

import names.ClassId;
import names.FqName;
import names.Name;

public final class ReflectClassUtil {
    public static ClassId classId(Class<?> klass) {
        String simpleName = klass.getSimpleName();
        // Local and anonymous classes are split at the last dot of their binary name: "p.Outer$1"
        // gives package "p", relative name "Outer$1", marked local.
        if (klass.getEnclosingMethod() != null || klass.getEnclosingConstructor() != null || simpleName.isEmpty()) {
            String name = klass.getName();
            int dot = name.lastIndexOf('.');
            return new ClassId(new FqName(name.substring(0, Math.max(dot, 0))), new FqName(name.substring(dot + 1)), true);
        }
        // A member class recurses to its outer class: p.A$B gives package p and relative name A.B.
        Class<?> outer = klass.getDeclaringClass();
        return outer != null
                ? classId(outer).createNestedClassId(Name.identifier(simpleName))
                : new ClassId(new FqName(klass.getPackageName()), Name.identifier(simpleName));
    }
}
