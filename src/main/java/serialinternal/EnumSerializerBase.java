/*
 * Holds the enum constants a serializer works over, in the order given.
 */
package serialinternal;

public class EnumSerializerBase {
    public final Enum<?>[] values;

    public EnumSerializerBase(Enum<?>[] values) {
        this.values = values;
    }
}
