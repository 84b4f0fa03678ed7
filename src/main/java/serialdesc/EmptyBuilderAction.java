/*
 * Builder action that adds nothing, so a descriptor built with it has no elements; one shared
 * instance.
 */
package serialdesc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyBuilderAction implements Function1<DescriptorBuilder, Unit> {
    public static final EmptyBuilderAction INSTANCE = new EmptyBuilderAction();

    @Override
    public Unit invoke(DescriptorBuilder builder) {
        return Unit.INSTANCE;
    }
}
