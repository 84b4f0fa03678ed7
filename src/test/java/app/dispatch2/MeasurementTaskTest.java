/*
 * Tests DispatchTask kinds 19 to 28 against a real MeasurementEngine, its database and its
 * scheduler. Each test gets a fresh engine from setUp. Calls that must run on the engine's worker
 * thread go through onWorker, which blocks until they finish and surfaces their exceptions.
 * ServiceClient reaches the engine through client.service, set to the ServiceBinder, and setting
 * it to null makes the client-side kinds fail. Log output under MeasurementLog.TAG is read and
 * cleared with logs(), and stored default parameters are read back with SQL.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.job.JobParameters;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;

import androidx.emoji2.text.o_2;

import com.google.android.gms.internal.measurement.ReferrerBinder;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.o2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzbb;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zzo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import measurement.JobCallbacks;
import measurement.MeasurementEngine;
import measurement.MeasurementLog;
import measurement.ReferrerReader;
import measurement.ReferrerRequest;
import measurement.ServiceBinder;
import measurement.ServiceClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTaskTest {
    /**
     * The app identity, with id "app", that most tasks act for.
     */
    private final zzo app = new zzo("app", "1:app");
    /**
     * The client reads and writes app_instance_id and consent_analytics_storage in this file.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("measurement", 0);
    private MeasurementEngine engine;
    private ServiceBinder binder;
    private ServiceClient client;

    /**
     * Wires the client to the binder so service calls reach this engine directly.
     */
    @Before
    public void setUp() throws Exception {
        engine = new MeasurementEngine(RuntimeEnvironment.getApplication());
        binder = new ServiceBinder(engine);
        client = new ServiceClient(engine.runtime, prefs);
        client.service = binder;
        // prepare runs on the worker thread, like the other engine calls the tests make there.
        onWorker(engine::prepare);
    }

    /**
     * Closes the database and stops the worker thread so each test's engine ends with the test.
     */
    @After
    public void tearDown() {
        engine.storage.database().close();
        engine.runtime.scheduler.executor.shutdown();
    }

    /**
     * Blocks until the task ends. Any exception it throws comes back wrapped in ExecutionException
     * from get().
     */
    private void onWorker(Runnable task) throws Exception {
        engine.runtime.scheduler.executor.submit(task).get();
    }

    /**
     * Joins each entry as "priority message" (5 is WARN and 6 is ERROR in android.util.Log), then
     * clears the log so the next call sees only newer entries.
     */
    private static String logs() {
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(MeasurementLog.TAG)) {
            out.append(item.type).append(' ').append(item.msg).append('\n');
        }
        ShadowLog.clear();
        return out.toString();
    }

    /**
     * Returns the stored parameters blob decoded as UTF-8, or null when the app has no row.
     */
    private String storedParams(String appId) {
        try (Cursor row = engine.storage.database().rawQuery("SELECT parameters FROM default_event_params WHERE app_id = ?", new String[] {appId})) {
            return row.moveToFirst() ? new String(row.getBlob(0), StandardCharsets.UTF_8) : null;
        }
    }

    /**
     * Every case throws IllegalStateException on the worker. What differs is the logging: a known
     * package logs nothing, an unknown package logs an ERROR about a null response, and a null
     * service logs a WARN before any attempt.
     */
    @Test
    public void referrerServiceIsAskedThenTaskThrows() {
        ReferrerReader reader = new ReferrerReader(engine.runtime);
        k0_2 service = new k0_2(new ReferrerBinder(Map.of("known.app", "utm_source=mail")));
        // expected[0] is not used: case 0 checks instead that nothing was logged.
        String[] expected = {"", "6 Install Referrer Service returned a null response", "5 Attempting to use Install Referrer Service"};
        Object[][] cases = {{"known.app", service}, {"other.app", service}, {"known.app", null}};
        for (int i = 0; i < cases.length; i++) {
            DispatchTask task = new DispatchTask(new ReferrerRequest(reader, (String) cases[i][0]), cases[i][1], null, 19);
            Throwable failure = assertThrows(ExecutionException.class, () -> onWorker(task)).getCause();
            assertTrue(failure instanceof IllegalStateException);
            String logged = logs();
            // The log text is the failure message.
            assertTrue(logged, i == 0 ? logged.isEmpty() : logged.startsWith(expected[i]));
        }
    }

    /**
     * A second set replaces the first whole, so "old" disappears and only one row exists. A null
     * value is dropped with a WARN.
     */
    @Test
    public void defaultEventParamsAreStoredPerAppOnWorker() throws Exception {
        Bundle first = new Bundle();
        first.putString("old", "x");
        Bundle second = new Bundle();
        second.putLong("kept", 5);
        second.putString("gone", null);
        onWorker(new DispatchTask(first, binder, "app", 20));
        // Discards the first call's logs so the check below sees only the second call's warning.
        logs();
        onWorker(new DispatchTask(second, binder, "app", 20));
        String stored = storedParams("app");
        assertTrue(stored.contains("kept") && !stored.contains("gone") && !stored.contains("old"));
        assertEquals(1, DatabaseUtils.queryNumEntries(engine.storage.database(), "default_event_params"));
        assertTrue(logs().startsWith("5 Param value can't be null: 'gone'"));
        // Run on the test thread instead of the worker, the same task throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, new DispatchTask(first, binder, "app", 20)::run);
    }

    /**
     * Kind 21 sets a conditional property and kind 24 a user property. Passing a null value for
     * the same name removes the entry, leaving the app's map empty.
     */
    @Test
    public void propertiesWithValueAreSetAndNullOnesCleared() throws Exception {
        onWorker(new DispatchTask(binder, new zzad(new zznc("tier", "gold")), app, 21));
        onWorker(new DispatchTask(binder, new zznc("level", 3L), app, 24));
        assertEquals("gold", ((zzad) engine.conditionalProperties.get("app").get("tier")).d.w());
        assertEquals(3L, engine.userProperties.get("app").get("level"));
        onWorker(new DispatchTask(binder, new zzad(new zznc("tier", null)), app, 21));
        onWorker(new DispatchTask(binder, new zznc("level", null), app, 24));
        assertTrue(engine.conditionalProperties.get("app").isEmpty());
        assertTrue(engine.userProperties.get("app").isEmpty());
    }

    /**
     * Kind 22 appends the event, as the same object, to the app's event list.
     */
    @Test
    public void eventIsLoggedForApp() throws Exception {
        zzbg event = new zzbg("purchase", new zzbb(new Bundle()), "app", 1L);
        onWorker(new DispatchTask(binder, event, "app", 22));
        assertEquals(List.of(event), engine.events.get("app"));
    }

    /**
     * Trace of five stored events. A "_cmp" whose _cis is "referrer broadcast" is stored as
     * "_cmpx". With a config but no runtime, the event is stored as the same object. With a
     * runtime, the stored event is an edited "_cmp" with k=v, followed by the created "bonus".
     * After k is set to null, only the unchanged event is stored.
     */
    @Test
    public void eventsAreFilteredAndEditedBeforeProcessing() {
        Bundle campaign = new Bundle();
        campaign.putString("_cis", "referrer broadcast");
        new DispatchTask(binder, new zzbg("_cmp", new zzbb(campaign), "app", 1L), app, 23).run();
        o2 config = new o2();
        Map<String, Object> edits = new HashMap<>(Map.of("k", "v"));
        config.edits.put("campaign", edits);
        config.creates.put("campaign", List.of("bonus"));
        engine.configStore.eesConfigs.put("app", config);
        zzbg direct = new zzbg("_cmp", new zzbb(new Bundle()), "app", 2L);
        new DispatchTask(binder, direct, app, 23).run();
        // Only from this point do the edits and creates apply.
        engine.configStore.eesRuntimes.put("app", new w_2(config));
        new DispatchTask(binder, direct, app, 23).run();
        edits.put("k", null);
        new DispatchTask(binder, direct, app, 23).run();
        List<zzbg> events = engine.events.get("app");
        assertEquals("_cmpx", events.get(0).b);
        assertSame(direct, events.get(1));
        assertEquals("_cmp", events.get(2).b);
        assertEquals("v", events.get(2).c.b.getString("k"));
        assertEquals("bonus", events.get(3).b);
        assertSame(direct, events.get(4));
        assertEquals(5, events.size());
    }

    /**
     * With the service and consent present, the id is delivered, saved in prefs and kept in the
     * client identity. With consent off, null is delivered and the saved id is removed. Without a
     * service, null is delivered and an ERROR is logged.
     */
    @Test
    public void appInstanceIdIsFetchedOnlyWithConsent() {
        List<String> received = new ArrayList<>();
        // Receives the id from the "r" key of the result bundle.
        t0_2 receiver = result -> received.add(result.getString("r"));
        new DispatchTask(client, app, receiver, 25).run();
        String id = binder.getAppInstanceId(app);
        assertNotNull(id);
        assertEquals(id, prefs.getString("app_instance_id", null));
        assertEquals(id, client.identity().appInstanceId);
        prefs.edit().putBoolean("consent_analytics_storage", false).apply();
        new DispatchTask(client, app, receiver, 25).run();
        assertNull(prefs.getString("app_instance_id", null));
        prefs.edit().putBoolean("consent_analytics_storage", true).apply();
        // Keeps consent on so that the missing service alone causes the failure.
        client.service = null;
        logs();
        new DispatchTask(client, app, receiver, 25).run();
        // Arrays.asList, because List.of rejects the null entries.
        assertEquals(Arrays.asList(id, null, null), received);
        assertTrue(logs().startsWith("6 Failed to get app instance id"));
    }

    /**
     * Kind 26 runs on its own thread and wakes whoever waits on the AtomicReference after storing
     * the id there.
     */
    @Test
    public void appInstanceIdWakesTheWaiter() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        long start = System.nanoTime();
        // The thread starts while this monitor is held, and wait releases it, so the task cannot
        // notify before the test is waiting.
        synchronized (result) {
            new Thread(new DispatchTask(client, result, app, 26)).start();
            result.wait(5000);
        }
        // Well below the 5 s wait timeout, which shows the wait ended by notify, not by timing
        // out.
        assertTrue(System.nanoTime() - start < 4_000_000_000L);
        assertEquals(binder.getAppInstanceId(app), result.get());
    }

    /**
     * Kind 27 sends default parameters through the client into the service's database. Without a
     * service, it logs an ERROR instead.
     */
    @Test
    public void defaultEventParamsReachTheServiceDatabase() throws Exception {
        Bundle params = new Bundle();
        params.putString("plan", "pro");
        new DispatchTask(client, app, params, 27).run();
        // Waiting on an empty worker task before the read makes sure the write this task queued
        // has already run.
        onWorker(() -> { });
        assertTrue(storedParams("app").contains("plan"));
        client.service = null;
        logs();
        new DispatchTask(client, app, params, 27).run();
        assertTrue(logs().startsWith("6 Failed to send default event parameters to service"));
    }

    /**
     * Kind 28 hands the job parameters to the JobCallbacks held in the o_2's b field.
     */
    @Test
    public void jobCallbacksHearTheJobFinished() {
        // Creates JobParameters without calling its constructor; the test only checks that the
        // same object is passed on.
        JobParameters params = Shadow.newInstanceOf(JobParameters.class);
        List<JobParameters> finished = new ArrayList<>();
        new DispatchTask(params, new o_2((JobCallbacks) finished::add), engine.runtime.log, 28).run();
        assertEquals(List.of(params), finished);
    }
}
