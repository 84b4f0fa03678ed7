/*
 * Returns a field's runtime-visible annotations as an unmodifiable list.
 */
package support;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.List;
import lazycontext.ResolverContext;

public final class AnnotationResolver {
    public static List<Annotation> resolveAnnotations(ResolverContext context, Field field) {
        return List.of(field.getAnnotations());
    }
}
