/*
 * Groups the worker scheduler, log, parameter utilities and formatter that measurement classes
 * reach through one shared runtime instance.
 */
package measurement;

public final class MeasurementRuntime {
    public final WorkerScheduler scheduler = new WorkerScheduler();
    public final MeasurementLog log = new MeasurementLog();
    public final ParamUtils utils = new ParamUtils();
    public final LogFormatter formatter = new LogFormatter();

    /**
     * Both checks throw IllegalStateException on null and differ only in their message.
     */
    public static void requireCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
