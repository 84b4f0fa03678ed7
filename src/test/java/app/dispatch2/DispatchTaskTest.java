/*
 * Tests how DispatchTask behaves for kinds 0 to 18. The kind number is the last constructor
 * argument, or is left out in the two-argument form used for the banner. Each test builds only the
 * collaborators that kind touches, runs the task on the test thread and records every callback in
 * the shared list got. Robolectric's main looper is idled by hand, so a test can check that work a
 * task posts has not happened until the queue is drained. The recorded sequences are the actual
 * assertions.
 */
package app.dispatch2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import adviews.AdViewHost;
import androidx.appcompat.app.c_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.r_2;
import async.PendingResult;
import callbacks.ResultConsumer;
import com.appodeal.ads.*;
import com.appodeal.ads.context.h_2;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.segments.d_2;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.j4_2;
import common.*;
import consentinfo.ConsentInfo;
import fonts.FontRequestState;
import formcomponents.FormComponent;
import futures.SettableResultFuture;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import jobs.*;
import lifecyclehost.PlatformLifecycleHost;
import lifecyclehost.SupportLifecycleHost;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import privacy.RequirementStatus;
import tracking.ConstraintWatcher;
import vast.*;
import vastcommon.LoadType;
import vastcommon.VastError;
import viewattach.ViewAttachment;
import workspec.WorkSpecEntry;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Robolectric's Application, used as the Context for views, view hosts and started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The one recorder for every callback in a test; JUnit 4 builds a new test instance for each
     * method, so it starts empty each time.
     */
    private final List<Object> got = new ArrayList<>();

    /**
     * Runs the tasks already due on the main looper's queue, so callbacks a task posted reach got
     * at a point the test chooses.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An already-completed future lets startWork hand back its result at once, so work runs to the
     * end inside the executor call.
     */
    private static PendingResult<r_2> done(r_2 result) {
        SettableResultFuture<r_2> future = new SettableResultFuture<>();
        future.set(result);
        return future;
    }

    /**
     * Listed in the work specs below by class name only.
     */
    public static class Succeeds implements Worker {
        public PendingResult startWork() {
            return done(new r_2("Success"));
        }
    }

    /**
     * Completes with a null result, which the processor logs as an error and reports with
     * reschedule true.
     */
    public static class ReturnsNull implements Worker {
        public PendingResult startWork() {
            return done(null);
        }
    }

    /**
     * The first run has no target, records nothing and is not held over. Only the MONOSPACE run,
     * made after the target is set, reaches got.
     */
    @Test
    public void kind0GivesTypefaceToWaitingView() {
        FontRequestState state = new FontRequestState();
        new DispatchTask(null, state, Typeface.SERIF, 0).run();
        state.target = got::add;
        new DispatchTask(null, state, Typeface.MONOSPACE, 0).run();
        assertEquals(List.of(Typeface.MONOSPACE), got);
    }

    /**
     * Both results go through the Handler, so got stays empty until idle. An exception from the
     * Callable is delivered as null, which is why the expected list is built with Arrays.asList
     * rather than List.of, which rejects null.
     */
    @Test
    public void kinds1And2PostCallableResultToConsumer() {
        Handler handler = new Handler(Looper.getMainLooper());
        new DispatchTask(handler, (Callable<Object>) () -> "v", (ResultConsumer) got::add, 2).run();
        new DispatchTask(handler, (Callable<Object>) () -> { throw new IOException(); }, (ResultConsumer) got::add, 2).run();
        assertTrue(got.isEmpty());
        idle();
        assertEquals(Arrays.asList("v", null), got);
    }

    /**
     * The listener gets the id and a reschedule flag: false for a future that completed, true for
     * one that failed. The concatenation turns ("a", false) into "afalse".
     */
    @Test
    public void kind3ReportsFutureResult() {
        SettableResultFuture<Boolean> ok = new SettableResultFuture<>();
        ok.set(false);
        SettableResultFuture<Boolean> failed = new SettableResultFuture<>();
        failed.setException(new IOException());
        ExecutionListener listener = (id, reschedule) -> got.add(id + reschedule);
        new DispatchTask(ok, listener, "a", 3).run();
        new DispatchTask(failed, listener, "b", 3).run();
        assertEquals(List.of("afalse", "btrue"), got);
    }

    /**
     * The executor records each runnable and runs it inline. Index 0 is the WorkerRunner for "ok",
     * and index 4 is the one for "nil", so the first start put exactly four runnables through the
     * executor. The null result is logged at ERROR under WorkerRunner.TAG and reported with
     * reschedule true.
     */
    @Test
    public void kinds4To7RunWorkByIdThroughProcessor() {
        List<Runnable> ran = new ArrayList<>();
        WorkDatabase db = new WorkDatabase(new WorkSpecEntry("ok", Succeeds.class.getName()),
                new WorkSpecEntry("nil", ReturnsNull.class.getName()));
        Executor executor = r -> { ran.add(r); r.run(); };
        WorkStarter starter = new WorkStarter(new Processor(db, executor, (id, reschedule) -> got.add(id + reschedule)));
        new DispatchTask(new c_2(), starter, "ok", 7).run();
        new DispatchTask(new c_2(), starter, "nil", 7).run();
        assertEquals("Result.Success", ((WorkerRunner) ran.get(0)).result.toString());
        assertNull(((WorkerRunner) ran.get(4)).result);
        assertEquals(List.of("okfalse", "niltrue"), got);
        assertTrue(ShadowLog.getLogsForTag(WorkerRunner.TAG).stream()
                .anyMatch(l -> l.type == android.util.Log.ERROR && l.msg.contains("returned a null result")));
    }

    /**
     * Walk through ids a, c, x, b: a has a constraint and yields [a]; c has none and x is not in
     * the database, so neither yields anything; b yields [a, b]. Only constrained specs end up in
     * workSpecsById.
     */
    @Test
    public void kind6TracksSpecsWithConstraints() {
        WorkSpecEntry a = new WorkSpecEntry("a", "W", "network");
        WorkSpecEntry b = new WorkSpecEntry("b", "W", "charging");
        WorkDatabase db = new WorkDatabase(a, b, new WorkSpecEntry("c", "W"));
        // Copies each collection so the record keeps the contents at the time of the call, even if
        // the watcher later changes the collection it passed.
        ConstraintWatcher watcher = new ConstraintWatcher(specs -> got.add(new ArrayList<>(specs)));
        for (String id : List.of("a", "c", "x", "b")) {
            new DispatchTask(watcher, db, id, 6).run();
        }
        assertEquals(List.of(List.of(a), List.of(a, b)), got);
        assertEquals(Map.of("a", a, "b", b), watcher.workSpecsById);
    }

    /**
     * The controller's callback receives the unit, the request and LoadingError.TimeoutError, in
     * that order.
     */
    @Test
    public void kind8ReportsTimeout() {
        e0_2 unit = new e0_2();
        f3_2 request = new f3_2();
        i5_2 controller = new i5_2((u, r, e) -> got.addAll(List.of(u, r, e)), null, null);
        new DispatchTask(controller, unit, request, 8).run();
        assertEquals(List.of(unit, request, LoadingError.TimeoutError), got);
    }

    /**
     * Runs one banner task three times. A visible banner in an ordinary Activity calls C1. An
     * invisible banner, or a context activity of type AdsActivity, calls nothing. Each run clears
     * renderer.n.
     */
    @Test
    public void kind9RefreshesBanner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View banner = new View(activity);
        activity.setContentView(banner);
        a7_2 renderer = new a7_2() {
            public w6_2 w1(Activity a) {
                return new w6_2(0, b7_2.VISIBLE);
            }

            public void C1(Activity a, l_2 request, i5_2 controller) {
                got.add(request);
            }
        };
        // Fields the task reads: the banner view, the value later found in request.b (5) and k.
        renderer.h = new WeakReference<>(banner);
        renderer.l = 5;
        renderer.k = 9;
        e0_2 unit = new e0_2();
        unit.p.put(3, "ad");
        d_2 segment = new d_2(3);
        // t3_2.m and h_2.b are static, so these values remain set after this test.
        t3_2.m = true;
        h_2.b = new h_2(activity, null);
        // The two-argument constructor; the controller carries the unit and the segment that reach
        // the request.
        DispatchTask task = new DispatchTask(renderer, new i5_2(null, unit, segment));
        renderer.n = task;
        task.run();
        l_2 request = (l_2) got.get(0);
        assertSame(segment, request.a);
        assertEquals(5, request.b);
        // The run clears the task reference the renderer held.
        assertNull(renderer.n);
        // Second pass: with the banner hidden, C1 is not called, yet n is still cleared.
        banner.setVisibility(View.INVISIBLE);
        renderer.n = task;
        task.run();
        assertNull(renderer.n);
        banner.setVisibility(View.VISIBLE);
        // Third pass: visible again, but the context activity is AdsActivity, so got keeps its
        // single request.
        h_2.b = new h_2(new com.appodeal.ads.utils.c_2.AdsActivity(), null);
        task.run();
        assertEquals(1, got.size());
        // After 999 ms of looper time the task is still waiting on the static handler a7_2.r, so
        // these runs posted it with a longer delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(a7_2.r.hasCallbacks(task));
        // Removed so the pending post on the static handler cannot run during a later test.
        a7_2.r.removeCallbacks(task);
    }

    /**
     * The callback reads the view's parent, so it records host only if the view was added before
     * the callback ran.
     */
    @Test
    public void kind10AttachesViewBeforeCallback() {
        AdViewHost host = new AdViewHost(app);
        View view = new View(app);
        new DispatchTask(host, view, (Runnable) () -> got.add(view.getParent()), 10).run();
        assertEquals(List.of(host), got);
    }

    /**
     * The VIEW intent carrying the URL starts at once. The callback is posted and runs only after
     * idle, on the main looper.
     */
    @Test
    public void kind11OpensLinkThenPostsCallback() {
        new DispatchTask((Runnable) () -> got.add(Looper.myLooper() == Looper.getMainLooper()), app, "https://example.com/a", 11).run();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/a", started.getDataString());
        // Nothing yet: the callback is still queued.
        assertTrue(got.isEmpty());
        idle();
        assertEquals(List.of(true), got);
    }

    /**
     * With a load listener (kind 12), the error passes through unchanged until display has
     * started. After that it is wrapped as code 6, naming the load type and the original error.
     * Once fullyLoaded is set, the plain error is passed again. Kind 13 gives a show listener the
     * error object itself.
     */
    @Test
    public void kinds12And13ReportVastFailures() {
        VastRequest request = new VastRequest(LoadType.PartialLoad);
        VastError error = new VastError(3, "timeout");
        VastLoadListener load = (r, e) -> got.add(e.code + " " + e.message);
        new DispatchTask(request, load, error, 12).run();
        // Display has started but the load is not complete, so the next run gives the code 6
        // wrapping.
        request.displayStarted.set(true);
        new DispatchTask(request, load, error, 12).run();
        // Fully loaded as well, so the following run reports "3 timeout" again.
        request.fullyLoaded.set(true);
        new DispatchTask(request, load, error, 12).run();
        new DispatchTask(request, (VastShowListener) (r, e) -> got.add("show " + e), error, 13).run();
        // Null listeners add nothing and raise no exception.
        new DispatchTask(request, null, error, 12).run();
        new DispatchTask(request, null, error, 13).run();
        assertEquals(List.of("3 timeout", "6 PartialLoad load failed after display - VastError(3, timeout)",
                "3 timeout", "show VastError(3, timeout)"), got);
    }

    /**
     * Checks which lifecycle calls a callback gets when added to a host, depending on the host's
     * state number and saved bundle.
     */
    @Test
    public void kinds14And15ReplayLifecycleUpToHostState() {
        LifecycleCallback callback = new LifecycleCallback() {
            public void c(Bundle saved) {
                got.add("create " + (saved == null ? null : saved.getString("k")));
            }

            public void f() {
                got.add("start");
            }

            public void d() {
                got.add("resume");
            }

            public void g() {
                got.add("stop");
            }
        };
        SupportLifecycleHost support = new SupportLifecycleHost();
        support.state = 3;
        support.savedState = new Bundle();
        Bundle saved = new Bundle();
        saved.putString("k", "v");
        support.savedState.putBundle("key", saved);
        // state 3 with a bundle saved under "key" gives create with that bundle, then start and
        // resume.
        new DispatchTask(support, callback, "key", 14).run();
        PlatformLifecycleHost platform = new PlatformLifecycleHost();
        platform.state = 5;
        // state 5 with no saved state gives create null, start, resume and stop.
        new DispatchTask(platform, callback, "key", 15).run();
        // A new host's default state replays nothing.
        new DispatchTask(new PlatformLifecycleHost(), callback, "key", 15).run();
        assertEquals(List.of("create v", "start", "resume", "create null", "start", "resume", "stop"), got);
    }

    /**
     * Has no assertion, so it passes only if neither run throws, even with every argument null.
     */
    @Test
    public void kind16TouchesOnlyTheAttachment() {
        View view = new View(app);
        new DispatchTask(new ViewAttachment(), null, view, 16).run();
        new DispatchTask(null, null, null, 16).run();
    }

    /**
     * Runs handleAction inline. It records the call before "boom" throws, so even the failing
     * handler appears in got.
     */
    private ActionHandler handler(String name, boolean accepts) {
        return new ActionHandler() {
            public Executor executor() {
                return Runnable::run;
            }

            public boolean handleAction(String action, JSONObject args) {
                got.add(name + " " + action + " " + args);
                if (name.equals("boom")) {
                    throw new IllegalStateException();
                }
                return accepts;
            }
        };
    }

    /**
     * The action is lower-cased and an empty args string becomes {}. Handlers are tried in order:
     * boom's exception and no's false both move on, and the first true stops the loop, so late is
     * never asked.
     */
    @Test
    public void kind17RunsActionUntilAHandlerAccepts() {
        ActionHandler[] handlers = {handler("boom", true), handler("no", false), handler("yes", true), handler("late", true)};
        // "Load" with "" is recorded as "load {}".
        new DispatchTask(handlers, "Load", "", 17).run();
        // An empty action reaches no handler.
        new DispatchTask(handlers, "", "{}", 17).run();
        // "{bad" is not valid JSON, and this run records nothing.
        new DispatchTask(handlers, "x", "{bad", 17).run();
        // "Go" with valid args reaches the first three handlers.
        new DispatchTask(handlers, "Go", "{\"a\":1}", 17).run();
        assertEquals(List.of("boom load {}", "no load {}", "yes load {}",
                "boom go {\"a\":1}", "no go {\"a\":1}", "yes go {\"a\":1}"), got);
    }

    /**
     * The notification is posted, not run inline. The form is built only when consent is REQUIRED
     * and formResources is already set.
     */
    @Test
    public void kind18NotifiesThenPreloadsRequiredForm() {
        FormLoader loader = new FormLoader(() -> {
            got.add("component");
            return new FormComponent(new FormModule());
        });
        ConsentRequestContext context = new ConsentRequestContext(new Handler(Looper.getMainLooper()), loader);
        j4_2 listener = () -> got.add("notified");
        // REQUIRED, but no resources are set yet, so only the notification is queued.
        new DispatchTask(new ConsentInfo(RequirementStatus.REQUIRED), context, listener, 18).run();
        FormResources resources = new FormResources();
        loader.formResources.set(resources);
        new DispatchTask(new ConsentInfo(RequirementStatus.NOT_REQUIRED), context, listener, 18).run();
        // Both notifications are still on the main looper.
        assertTrue(got.isEmpty());
        idle();
        // NOT_REQUIRED builds no form, even with resources present.
        assertNull(loader.form);
        // REQUIRED with resources builds the component, and "component" is recorded before this
        // run's notification. The preloaded form is set only after idle.
        new DispatchTask(new ConsentInfo(RequirementStatus.REQUIRED), context, listener, 18).run();
        idle();
        assertSame(resources, loader.form.resources);
        assertTrue(loader.form.preloaded);
        assertEquals(List.of("notified", "notified", "component", "notified"), got);
    }
}
