/*
 * Property descriptor that records only the property's name.
 */
package descriptorimpl;

import names.Name;

public final class PropertyDescriptorImpl {
    public final Name name;

    public PropertyDescriptorImpl(Name name) {
        this.name = name;
    }
}
