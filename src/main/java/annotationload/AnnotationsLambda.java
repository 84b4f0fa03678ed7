/*
 * Deferred annotation lookup that supports only index 19: it casts proto to a Field and returns
 * that field's annotations as an unmodifiable list. Any other index throws IllegalStateException.
 */
package annotationload;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class AnnotationsLambda implements Function0<List<Annotation>> {
    private final int index;
    private final Object proto;

    public AnnotationsLambda(int index, Object owner, Object proto) {
        this.index = index;
        this.proto = proto;
    }

    @Override
    public List<Annotation> invoke() {
        if (index != 19) throw new IllegalStateException("No annotations for lambda " + index);
        return List.of(((Field) proto).getAnnotations());
    }
}
