/*
 * Writes messages at one fixed priority under MeasurementLog.TAG.
 */
package measurement;

import android.util.Log;

public final class LogChannel {
    private final int priority;

    LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, MeasurementLog.TAG, message);
    }

    public void logArg(Object arg, String message) {
        log(message + ": " + arg);
    }

    public void logArgs(Object arg1, String message, Object arg2) {
        // The argument order differs from the output: logArgs(1, "x", 2) prints "x: 1, 2".
        log(message + ": " + arg1 + ", " + arg2);
    }
}
