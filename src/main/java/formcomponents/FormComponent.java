/*
 * Holds a fixed form module and form resources that can be set later.
 */
package formcomponents;

import common.FormModule;
import common.FormResources;

public final class FormComponent {
    public final FormModule module;
    public FormResources resources;

    public FormComponent(FormModule module) {
        this.module = module;
    }
}
