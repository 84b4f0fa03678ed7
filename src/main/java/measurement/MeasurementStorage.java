/*
 * Owns the SQLite database that keeps default event parameters per app id, and gives callers the
 * runtime's log and formatter plus an event codec. initialize must run on the worker thread before
 * database() is used, or database() throws IllegalStateException.
 */
package measurement;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class MeasurementStorage {
    public final MeasurementRuntime runtime;
    private final EventCodec codec;
    private final SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    MeasurementStorage(MeasurementRuntime runtime, Context context, EventCodec codec) {
        this.runtime = runtime;
        this.codec = codec;
        // Opens the file measurement.db at schema version 1; onCreate runs only when the database
        // is first created.
        helper = new SQLiteOpenHelper(context, "measurement.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Because app_id is the primary key, each app has at most one parameter row.
                db.execSQL("CREATE TABLE default_event_params (app_id TEXT PRIMARY KEY, parameters BLOB NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Throws unless called on the worker thread; the first call opens the writable database and
     * later calls reuse that handle.
     */
    void initialize() {
        checkOnWorkerThread();
        if (database == null) {
            database = helper.getWritableDatabase();
        }
    }

    public void checkOnWorkerThread() {
        runtime.scheduler.checkOnWorkerThread();
    }

    public void checkInitialized() {
        if (database == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public EventCodec codec() {
        return codec;
    }

    public MeasurementLog log() {
        return runtime.log;
    }

    public LogFormatter formatter() {
        return runtime.formatter;
    }

    public SQLiteDatabase database() {
        checkInitialized();
        return database;
    }
}
