/*
 * Factory that returns a new ConsentForm, not yet preloaded, on each call.
 */
package common;

public final class FormModule {
    public ConsentForm form(FormResources resources) {
        return new ConsentForm(resources);
    }
}
