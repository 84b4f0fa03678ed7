/*
 * Holds only a reference to the shared measurement runtime.
 */
package measurement;

public final class ReferrerReader {
    public final MeasurementRuntime runtime;

    public ReferrerReader(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }
}
