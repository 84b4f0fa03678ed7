/*
 * Package fragment identified only by its FqName.
 */
package lazyjava;

import names.FqName;

public final class PackageFragment {
    public final FqName fqName;

    public PackageFragment(FqName fqName) {
        this.fqName = fqName;
    }
}
