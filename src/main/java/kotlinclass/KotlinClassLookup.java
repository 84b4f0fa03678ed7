/*
 * Wraps one reflected Kotlin binary class in a final field.
 */
package kotlinclass;

import runtime.ReflectKotlinClass;

public final class KotlinClassLookup {
    public final ReflectKotlinClass binaryClass;

    public KotlinClassLookup(ReflectKotlinClass binaryClass) {
        this.binaryClass = binaryClass;
    }
}
