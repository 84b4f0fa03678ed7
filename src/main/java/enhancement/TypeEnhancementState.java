/*
 * Pairs a flag for checking not-null types with the resolver context used during type enhancement.
 */
package enhancement;

import lazycontext.ResolverContext;

public final class TypeEnhancementState {
    public final boolean checkNotNullTypes;
    public final ResolverContext context;

    public TypeEnhancementState(boolean checkNotNullTypes, ResolverContext context) {
        this.checkNotNullTypes = checkNotNullTypes;
        this.context = context;
    }
}
