/*
 * Holds the KotlinClassKind read for a class, set once at construction.
 */
package runtime;

import header.KotlinClassKind;

public final class ClassHeader {
    public final KotlinClassKind kind;

    public ClassHeader(KotlinClassKind kind) {
        this.kind = kind;
    }
}
