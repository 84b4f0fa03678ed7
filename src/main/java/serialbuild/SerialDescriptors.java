/*
 * Creates a builder, runs the action on it to add elements, then builds a SerialDescriptor that
 * holds the builder's own name and descriptor lists.
 */
package serialbuild;

import kotlin.jvm.functions.Function1;
import serialdesc.DescriptorBuilder;
import serialdesc.SerialDescriptor;

public final class SerialDescriptors {
    public static SerialDescriptor buildSerialDescriptor(String name, Object kind, SerialDescriptor[] typeParams,
            Function1<? super DescriptorBuilder, ?> builderAction) {
        DescriptorBuilder builder = new DescriptorBuilder();
        builderAction.invoke(builder);
        return new SerialDescriptor(name, kind, builder.elementNames, builder.elementDescriptors);
    }
}
