/*
 * Wraps form resources with a volatile preloaded flag, which stays false until set.
 */
package common;

public final class ConsentForm {
    public final FormResources resources;
    public volatile boolean preloaded;

    public ConsentForm(FormResources resources) {
        this.resources = resources;
    }
}
