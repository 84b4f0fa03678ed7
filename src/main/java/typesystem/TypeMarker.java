/*
 * Represents a type only by the fully qualified names of its annotations.
 */
package typesystem;

import java.util.List;
import names.FqName;

public final class TypeMarker {
    public final List<FqName> annotations;

    public TypeMarker(List<FqName> annotations) {
        this.annotations = annotations;
    }
}
