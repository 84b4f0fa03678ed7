/*
 * Class descriptor for one enum entry, nested under its enum class, carrying lazily computed
 * member names, annotations and its source element. Instances are made only through create(),
 * which forwards its arguments to the private constructor.
 */
package descriptorimpl;

import descriptors.ClassDescriptor;
import descriptors.SourceElement;
import java.util.List;
import java.util.Set;
import names.Name;
import storage.LazyValue;
import storage.LockBasedStorageManager;

public final class EntryClassDescriptor extends ClassDescriptor {
    public final LazyValue<Set<Name>> memberNames;
    public final List<?> annotations;
    public final SourceElement source;

    private EntryClassDescriptor(ClassDescriptor enumClass, Name name, LazyValue<Set<Name>> memberNames, List<?> annotations,
            SourceElement source) {
        // The enum class becomes the containing declaration, so classIdOf yields the enum's id
        // with the entry name nested under it.
        super(name, enumClass);
        this.memberNames = memberNames;
        this.annotations = annotations;
        this.source = source;
    }

    public static EntryClassDescriptor create(LockBasedStorageManager storage, ClassDescriptor enumClass, Name name,
            LazyValue<Set<Name>> memberNames, List<?> annotations, SourceElement source) {
        return new EntryClassDescriptor(enumClass, name, memberNames, annotations, source);
    }
}
