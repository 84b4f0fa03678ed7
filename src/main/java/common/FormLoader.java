/*
 * Shared state for loading a form: an atomically swappable resources slot, a supplier of form
 * components and a volatile form reference that other threads can read.
 */
package common;

import formcomponents.FormComponent;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public final class FormLoader {
    public final AtomicReference<FormResources> formResources = new AtomicReference<>();
    public final Supplier<FormComponent> componentProvider;
    public volatile ConsentForm form;

    public FormLoader(Supplier<FormComponent> componentProvider) {
        this.componentProvider = componentProvider;
    }
}
