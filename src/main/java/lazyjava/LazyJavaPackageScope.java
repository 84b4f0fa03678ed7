/*
 * Package-level scope tying a resolver context to the package fragment it covers.
 */
package lazyjava;

import lazycontext.ResolverContext;

public final class LazyJavaPackageScope {
    public final ResolverContext context;
    public final PackageFragment ownerFragment;

    public LazyJavaPackageScope(ResolverContext context, PackageFragment ownerFragment) {
        this.context = context;
        this.ownerFragment = ownerFragment;
    }
}
