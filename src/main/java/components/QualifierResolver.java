/*
 * Picks a nullability qualifier from annotation names by their simple names. The first recognized
 * annotation wins; if none is recognized, the incoming qualifiers come back unchanged.
 */
package components;

import java.util.List;
import names.FqName;
import typeenhance.TypeQualifiers;
import typeenhance.TypeQualifiers.Nullability;

public final class QualifierResolver {
    public TypeQualifiers extract(TypeQualifiers qualifiers, List<FqName> annotations) {
        for (FqName annotation : annotations) {
            // Keeps the text after the last dot, so "javax.annotation.Nonnull" gives "Nonnull",
            // which the case-insensitive NonNull check maps to NOT_NULL; a name without a dot
            // stays whole.
            String name = annotation.asString().substring(annotation.asString().lastIndexOf('.') + 1);
            if (name.equals("Nullable")) return new TypeQualifiers(Nullability.NULLABLE);
            if (name.equals("NotNull") || name.equalsIgnoreCase("NonNull")) return new TypeQualifiers(Nullability.NOT_NULL);
        }
        return qualifiers;
    }
}
