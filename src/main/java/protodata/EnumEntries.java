/*
 * Indexes an enum class by reflection. The constructor maps each constant's name to its Field, and
 * the set of every declared method and field name is built on first use, once, under the storage
 * manager's lock.
 */
package protodata;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import names.Name;
import storage.LazyValue;
import storage.LockBasedStorageManager;

public final class EnumEntries {
    public final Map<Name, Field> entryProtos = new LinkedHashMap<>();
    public final LazyValue<Set<Name>> memberNames;

    public EnumEntries(LockBasedStorageManager storage, Class<?> enumClass) {
        for (Field field : enumClass.getDeclaredFields()) {
            // Only enum constants enter the map, in the order getDeclaredFields returns them.
            if (field.isEnumConstant()) entryProtos.put(Name.identifier(field.getName()), field);
        }
        memberNames = new LazyValue<>(storage, () -> {
            Set<Name> names = new LinkedHashSet<>();
            // The set drops repeats, so overloaded methods, or a field and a method with the same
            // name, appear once.
            for (Method method : enumClass.getDeclaredMethods()) names.add(Name.identifier(method.getName()));
            for (Field field : enumClass.getDeclaredFields()) names.add(Name.identifier(field.getName()));
            return names;
        });
    }
}
