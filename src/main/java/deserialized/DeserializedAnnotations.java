/*
 * Read-only list whose contents come from a lazy value created on the storage manager with the
 * given compute function. Both get and size delegate to the list that value yields.
 */
package deserialized;

import java.util.AbstractList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import storage.LazyValue;
import storage.LockBasedStorageManager;

public final class DeserializedAnnotations extends AbstractList<Object> {
    private final LazyValue<List<?>> annotations;

    public DeserializedAnnotations(LockBasedStorageManager storage, Function0<? extends List<?>> compute) {
        annotations = new LazyValue<>(storage, compute);
    }

    @Override
    public Object get(int index) {
        return annotations.invoke().get(index);
    }

    @Override
    public int size() {
        return annotations.invoke().size();
    }
}
