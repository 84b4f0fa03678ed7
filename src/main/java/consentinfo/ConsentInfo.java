/*
 * Holds a consent requirement status in a volatile field that other threads can reassign and read.
 */
package consentinfo;

import privacy.RequirementStatus;

public final class ConsentInfo {
    public volatile RequirementStatus requirement;

    public ConsentInfo(RequirementStatus requirement) {
        this.requirement = requirement;
    }
}
