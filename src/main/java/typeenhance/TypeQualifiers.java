/*
 * Carries one optional nullability; NONE holds null, meaning no nullability is known.
 */
package typeenhance;

public final class TypeQualifiers {
    public static final TypeQualifiers NONE = new TypeQualifiers(null);
    public final Nullability nullability;

    public TypeQualifiers(Nullability nullability) {
        this.nullability = nullability;
    }

    public enum Nullability { NULLABLE, NOT_NULL }
}
