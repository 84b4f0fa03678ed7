/*
 * Returns null for a class without kotlin.Metadata. Otherwise the 1-based kind k selects a
 * KotlinClassKind, so k = 1 picks the first constant.
 */
package reflectload;

import header.KotlinClassKind;
import kotlin.Metadata;
import runtime.ClassHeader;
import runtime.ReflectKotlinClass;

public final class ReflectKotlinClassFactory {
    public static ReflectKotlinClass create(Class<?> klass) {
        Metadata metadata = klass.getAnnotation(Metadata.class);
        return metadata == null ? null
                : new ReflectKotlinClass(klass, new ClassHeader(KotlinClassKind.values()[metadata.k() - 1]));
    }
}
