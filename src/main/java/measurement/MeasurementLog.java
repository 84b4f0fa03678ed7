/*
 * Gives one log channel per Android log priority, from error down to verbose, under one shared
 * tag, and wraps an app id as a log argument.
 */
package measurement;

import android.util.Log;

public final class MeasurementLog {
    public static final String TAG = "Measurement";
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel warn = new LogChannel(Log.WARN);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);

    public static LogValue appIdArg(String appId) {
        return new LogValue(appId);
    }
}
