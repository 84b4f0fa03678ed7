/*
 * Packs one deferred action into a Runnable: the kind chosen at construction selects, in run(), a
 * single branch, and the source, target and argument slots are cast to whatever types that branch
 * needs. The branches cover handing a typeface to a view, posting a callable's result through a
 * Handler, starting and finishing background work, constraint tracking, banner ad refresh, VAST
 * listener callbacks, lifecycle replay, measurement storage and service calls, action dispatch and
 * consent form preloading. Some branches build further DispatchTask objects, so kind 2 hands its
 * result to a kind 1 task on the handler's thread. The slots are final and only read, which lets
 * the ad refresh repost the same instance. Callers must pair each kind with slot objects of
 * matching types, or run() fails with a ClassCastException.
 */
package app.dispatch2;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import adviews.AdViewHost;

import androidx.appcompat.widget.u4_2;
import androidx.datastore.preferences.protobuf.v1_2;
import androidx.emoji2.text.o_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.s_2;

import async.PendingResult;

import callbacks.ResultConsumer;

import checks.Checks;

import com.appodeal.ads.a7_2;
import com.appodeal.ads.b7_2;
import com.appodeal.ads.e0_2;
import com.appodeal.ads.f3_2;
import com.appodeal.ads.g4_2;
import com.appodeal.ads.i5_2;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.t3_2;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.w6_2;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.bt0;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.o2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzbb;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zzo;

import common.ActionCallable;
import common.ActionHandler;
import common.ConsentForm;
import common.EventEdits;
import common.FormLoader;
import common.FormResources;
import common.LazyProvider;
import common.MainThread;

import consentinfo.ConsentInfo;

import fonts.FontRequestState;

import formcomponents.FormComponent;

import futures.SettableResultFuture;

import ipc.BaseProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import jobs.ConsentRequestContext;
import jobs.ExecutionListener;
import jobs.WorkStarter;
import jobs.WorkerRunner;

import lifecyclehost.PlatformLifecycleHost;
import lifecyclehost.SupportLifecycleHost;

import measurement.ConfigStore;
import measurement.ConsentType;
import measurement.EventCodec;
import measurement.EventNameMap;
import measurement.JobCallbacks;
import measurement.LogChannel;
import measurement.LogValue;
import measurement.MeasurementEngine;
import measurement.MeasurementLog;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.MeasurementStorage;
import measurement.ParamUtils;
import measurement.ReferrerReader;
import measurement.ReferrerRequest;
import measurement.ServiceBinder;
import measurement.ServiceClient;
import measurement.WorkerScheduler;

import org.json.JSONException;
import org.json.JSONObject;

import privacy.RequirementStatus;

import styling.TypefaceTarget;

import tracking.ConstraintWatcher;

import uiutils.UiHelper;

import vast.VastLoadListener;
import vast.VastRequest;
import vast.VastShowListener;

import vastcommon.LoadType;
import vastcommon.VastError;

import viewattach.ViewAttachment;

import workspec.WorkSpecEntry;

public final class DispatchTask implements Runnable {
    /**
     * Its role depends on kind: the Handler in kind 2, the renderer in kind 9, the service binder
     * in kinds 21 to 24, the service client in kinds 25 to 27, and the handler array in kind 17.
     */
    public final Object source;
    // Selects which action run() performs.
    public final int kind;
    /**
     * Usually the object being acted on: the callable in kind 2, the listener in kinds 3, 12 and
     * 13, the lifecycle callback in kinds 14 and 15, and the binder in kind 20.
     */
    public final Object target;
    /**
     * Usually the payload or key: the consumer in kind 2, the delivered value in kind 1, a work
     * spec id in kinds 6 and 7, and the error in kinds 12 and 13.
     */
    public final Object argument;

    /**
     * Builds the ad refresh task (kind 9): source is the renderer, argument the ad controller, and
     * target a fresh helper object that refreshAdView only checks for null.
     */
    public DispatchTask(a7_2 renderer, i5_2 adController) {
        this.kind = 9;
        this.source = renderer;
        this.target = new io.sentry.hints.j_2();
        this.argument = adController;
    }

    /**
     * Stores the slots in parameter order source, target, argument, then kind.
     */
    public DispatchTask(Object source, Object target, Object argument, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fills the same fields from a different order: target, argument, source, kind. The trailing
     * int is not stored and only gives this overload a distinct signature.
     */
    public DispatchTask(Object target, Object argument, Object source, int kind, int unused) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.source = source;
    }

    /**
     * Kind 0. Hands the loaded typeface to the holder's current target view. When the holder has
     * no target, the typeface is dropped without any error.
     */
    private void applyTypeface() {
        FontRequestState holder = ((FontRequestState) target);
        Typeface typeface = ((Typeface) argument);
        TypefaceTarget view = holder.target;
        if (view != null) {
            view.applyTypeface(typeface);
        }
    }

    /**
     * Kind 2. Runs the callable on the current thread, then posts the result to the Handler in
     * source so the consumer receives it on the handler's thread. Any exception from call() is
     * swallowed and null is posted instead, so the consumer sees the same value for a failure as
     * for a null result.
     */
    private void runCallableAndPost() {
        Object result = null;
        try {
            result = ((Callable) target).call();
        } catch (Exception ignored) {
        }
        // The four-argument constructor places the consumer in target and the result in argument,
        // which is exactly what kind 1 reads. The source slot just holds this task.
        final ResultConsumer callback = (ResultConsumer) argument;
        ((Handler) source).post(new DispatchTask(this, callback, result, 1));
    }

    /**
     * Kind 3. Blocks until the pending result is ready, then reports it with the key string from
     * argument. When waiting is interrupted or the computation failed, the listener receives the
     * initial value, true.
     */
    private void reportBooleanResult() {
        boolean result = true;
        try {
            result = (Boolean) ((PendingResult) source).get();
        } catch (InterruptedException | ExecutionException ignored) {
        }
        ((ExecutionListener) target).onExecuted((String) argument, result);
    }

    /**
     * Kind 4. Blocks on the prerequisite future in target. Only when that future completes
     * normally does the worker start, and the worker's future is then chained into the settable
     * future in argument. Any throwable, from either the prerequisite or startWork, completes
     * argument exceptionally instead.
     */
    private void startWork() {
        try {
            ((PendingResult) target).get();
            // The worker's future is kept on the runner as well as chained, so both the runner and
            // the caller of argument can reach it.
            s_2.g().e(WorkerRunner.TAG, String.format("Starting work for %s", ((WorkerRunner) source).workSpec.workerClassName));
            ((WorkerRunner) source).innerFuture = ((WorkerRunner) source).worker.startWork();
            ((SettableResultFuture) argument).setFuture(((WorkerRunner) source).innerFuture);
        } catch (Throwable ex) {
            ((SettableResultFuture) argument).setException(ex);
        }
    }

    /**
     * Kind 5. Reads the finished future in target. A non-null result is stored on the runner. A
     * null result, a cancellation or a failure is only logged, and the runner's stored result
     * stays as it was. The finally block calls onWorkFinished on every path, exceptions included.
     */
    private void handleWorkerResult() {
        try {
            final androidx.work.r_2 workerResult = (androidx.work.r_2) ((SettableResultFuture) target).get();
            if (workerResult == null) {
                s_2.g().f(WorkerRunner.TAG, String.format("%s returned a null result. Treating it as a failure.", ((WorkerRunner) source).workSpec.workerClassName));
            } else {
                s_2.g().e(WorkerRunner.TAG, String.format("%s returned a %s result.", ((WorkerRunner) source).workSpec.workerClassName, workerResult));
                ((WorkerRunner) source).result = workerResult;
            }
        } catch (CancellationException e) {
            s_2.g().h(WorkerRunner.TAG, String.format("%s was cancelled", ((String) argument)), e);
        } catch (InterruptedException | ExecutionException e) {
            s_2.g().f(WorkerRunner.TAG, String.format("%s failed because it threw an exception/error", ((String) argument)), e);
        } finally {
            ((WorkerRunner) source).onWorkFinished();
        }
    }

    /**
     * Kind 6. Looks up the spec for the id in argument and ignores specs that are missing or have
     * no constraints. Under the watcher's lock, the spec is recorded by id and in the tracked
     * collection, and then the whole collection is handed to the tracker again, so the tracker
     * receives the full current set rather than a single addition.
     */
    private void registerWorkSpec() {
        final WorkSpecEntry workSpec = ((WorkDatabase) target).n().getWorkSpec((String) argument);
        if (workSpec != null && workSpec.hasConstraints()) {
            synchronized (((ConstraintWatcher) source).lock) {
                ((ConstraintWatcher) source).workSpecsById.put((String) argument, workSpec);
                ((ConstraintWatcher) source).trackedWorkSpecs.add(workSpec);
                ((ConstraintWatcher) source).constraintsTracker.replace(((ConstraintWatcher) source).trackedWorkSpecs);
            }
        }
    }

    /**
     * Kind 7. Starts the work id from argument through the starter's processor and passes source
     * on unchanged as the second parameter.
     */
    private void startWorkById() {
        ((WorkStarter) target).processor.startWork((String) argument, (androidx.appcompat.app.c_2) source);
    }

    /**
     * Kind 8. Forwards the unit in target and the value in argument together with the fixed
     * TimeoutError.
     */
    private final void onRenderTimeout() {
        ((i5_2) source).g.i(
                (g4_2) target,
                (f3_2) argument,
                LoadingError.TimeoutError
        );
    }

    /**
     * Kind 9. Attempts one banner refresh: it finds a resumed activity, checks that the current
     * unit and its view are ready, postpones while the activity check succeeds, and otherwise
     * requests a render. Every exit except the postponement sets the renderer's n to null when n
     * is this task. The postponement leaves n in place, so the same reposted instance still
     * matches it later.
     */
    private final void refreshAdView() {
        // Target is only checked for null here.
        Objects.requireNonNull((io.sentry.hints.j_2) target);
        Activity resumedActivity;
        // The first activity source is used only when t3_2.m is set. If the flag is clear, or that
        // source returns null, the second source is used.
        if (!t3_2.m || (resumedActivity = com.appodeal.ads.context.h_2.b.getResumedActivity()) == null) {
            resumedActivity = com.appodeal.ads.context.f_2.b.a.a();
        }

        // With no activity there is nothing to render into, so the refresh is dropped rather than
        // rescheduled.
        if (resumedActivity == null) {
            Log.debug("ViewAdRenderer", "Refresh", "skip: no running activities fund");
            if (this == ((a7_2) source).n) {
                ((a7_2) source).n = null;
            }
            return;
        }

        // w1 is called again further down with the same activity to read a. Here only its b value
        // is checked.
        final w6_2 adViewInfo = ((a7_2) source).w1(resumedActivity);
        final g4_2 currentAdUnit = (e0_2) ((i5_2) argument).t();
        final View bannerView = ((a7_2) source).h.get();

        // Any missing piece ends the refresh: no current unit, a null view reference, a view that
        // is not shown, or a visibility value other than VISIBLE. The log prints all three values
        // so the failing one can be seen.
        if (currentAdUnit == null
                || bannerView == null
                || !bannerView.isShown()
                || adViewInfo.b != b7_2.VISIBLE
        ) {
            Log.debug(
                    "ViewAdRenderer",
                    "Refresh",
                    String.format(
                            "skip: %s / %s / %s",
                            adViewInfo.b,
                            currentAdUnit,
                            bannerView
                    )
            );
            if (this == ((a7_2) source).n) {
                ((a7_2) source).n = null;
            }
            return;
        }

        // When this check on the resumed activity succeeds (logged as an ads activity being
        // visible), the same task is reposted after 1000 ms. Each retry reruns every check above,
        // so retries continue once per second for as long as the check keeps succeeding.
        if (com.appodeal.ads.utils.c_2.a(com.appodeal.ads.context.h_2.b.getResumedActivity())) {
            Log.debug("ViewAdRenderer", "Refresh", "postponed: ads activity is visible");
            a7_2.r.postDelayed(this, 1000L);
            return;
        }

        com.appodeal.ads.segments.d_2 segment = ((i5_2) argument).s();
        // A unit can show when flag w or x is set, or when its map p holds the segment's key b. A
        // set y or E flag also ends the refresh. For example, w=false, x=false and p without the
        // key gives canShow=false, and the refresh stops with the loading/no-ad log.
        boolean canShow = currentAdUnit.w || currentAdUnit.x || currentAdUnit.p.containsKey(segment.b);
        if (!canShow || currentAdUnit.y || currentAdUnit.E) {
            Log.debug("ViewAdRenderer", "Refresh", "skip: current ad request is loading or hasn't any loaded ad");
            if (this == ((a7_2) source).n) {
                ((a7_2) source).n = null;
            }
            return;
        }

        Log.debug("ViewAdRenderer", "Refresh", "requesting render");
        // n is cleared before the render request is made, not after it.
        if (this == ((a7_2) source).n) {
            ((a7_2) source).n = null;
        }
        segment = ((i5_2) argument).s();
        // The ad-type value falls back in order: the activity-specific a, then the renderer's l,
        // then k, taking the first non-zero one. For example, a=0, l=0 and k=4 yields 4. If all
        // three are zero, 0 is passed on.
        int restrictedAdTypes = ((a7_2) source).w1(resumedActivity).a;
        if (restrictedAdTypes == 0) {
            restrictedAdTypes = ((a7_2) source).l;
            if (restrictedAdTypes == 0) {
                restrictedAdTypes = ((a7_2) source).k;
            }
        }

        // The request carries the refreshed segment, the resolved ad-type value, a fixed false
        // flag and the unit's g value.
        com.appodeal.ads.l_2 requestParameters = new com.appodeal.ads.l_2(
                segment,
                restrictedAdTypes,
                false,
                currentAdUnit.g
        );
        ((a7_2) source).C1(resumedActivity, requestParameters, ((i5_2) argument));
    }

    /**
     * Kind 10. Attaches the view to the host and then runs the optional callback on the same
     * thread. A null callback is allowed and skipped.
     */
    private void attachView() {
        final AdViewHost ad = ((AdViewHost) source);
        final View view = ((View) target);
        ad.attach(view);
        final Runnable callback = (Runnable) argument;
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Kind 11. Opens the resolved target for the string in argument with the given context on the
     * calling thread. Only the optional callback in source is moved to the main thread.
     */
    private void postToMainThread() {
        UiHelper.open((Context) target, UiHelper.resolve((String) argument));
        final Runnable callback = (Runnable) source;
        if (callback != null) {
            UiHelper.runOnMainThread(callback);
        }
    }

    /**
     * Kind 12. Does nothing without a listener. For a PartialLoad request whose display has
     * started but which has not fully loaded, the original error is wrapped in a new VastError
     * with code 6 that names the load type. Every other case passes the original error through.
     * For example, PartialLoad with displayStarted true and fullyLoaded false gives the code-6
     * error, while fullyLoaded true passes the original error.
     */
    private void notifyVastLoadFailed() {
        if (target != null) {
            if (((VastRequest) source).loadType == LoadType.PartialLoad && ((VastRequest) source).displayStarted.get() && !((VastRequest) source).fullyLoaded.get()) {
                ((VastLoadListener) target).onVastLoadFailed(
                        ((VastRequest) source),
                        new VastError(
                                6,
                                String.format(
                                        "%s load failed after display - %s",
                                        ((VastRequest) source).loadType,
                                        ((VastError) argument)
                                )
                        )
                );
            } else {
                ((VastLoadListener) target).onVastLoadFailed(((VastRequest) source), ((VastError) argument));
            }
        }
    }

    /**
     * Kind 13. Forwards the show error to the listener when one is set. A null listener is skipped
     * without an error.
     */
    private void notifyVastShowFailed() {
        if (target != null) {
            ((VastShowListener) target).onVastShowFailed(
                    ((VastRequest) source),
                    ((VastError) argument)
            );
        }
    }

    /**
     * Kind 14. Replays the host's lifecycle progress into a callback that was added late. The
     * thresholds are cumulative. For example, state 3 runs c with the saved bundle for the key in
     * argument, then f, then d, but not g. State 0 runs nothing, and with no saved state c
     * receives null.
     */
    private final void dispatchLifecycleCallbacks() {
        if (((SupportLifecycleHost) source).state > 0) {
            ((LifecycleCallback) target).c(((SupportLifecycleHost) source).savedState != null ? ((SupportLifecycleHost) source).savedState.getBundle((String) argument) : null);
        }

        if (((SupportLifecycleHost) source).state >= 2) {
            ((LifecycleCallback) target).f();
        }

        if (((SupportLifecycleHost) source).state >= 3) {
            ((LifecycleCallback) target).d();
        }

        if (((SupportLifecycleHost) source).state >= 4) {
            ((LifecycleCallback) target).g();
        }

    }

    /**
     * Kind 15. Performs the same replay as kind 14, but reads state and saved state from the
     * platform host. The two methods must keep the same thresholds and order.
     */
    private final void dispatchPlatformLifecycleCallbacks() {
        if (((PlatformLifecycleHost) source).state > 0) {
            ((LifecycleCallback) target).c(((PlatformLifecycleHost) source).savedState != null ? ((PlatformLifecycleHost) source).savedState.getBundle((String) argument) : null);
        }

        if (((PlatformLifecycleHost) source).state >= 2) {
            ((LifecycleCallback) target).f();
        }

        if (((PlatformLifecycleHost) source).state >= 3) {
            ((LifecycleCallback) target).d();
        }

        if (((PlatformLifecycleHost) source).state >= 4) {
            ((LifecycleCallback) target).g();
        }

    }

    /**
     * Every case returns or breaks, so each call performs exactly one action. Kind 16 and any
     * unknown kind share the default branch.
     */
    @Override
    public final void run() {
        // Declared outside the switch. appInstanceId must start as null because the finally block
        // in case 25 reads it even when no fetch happened.
        w_2 eesRuntime = null;
        String appInstanceId = null;
        switch (kind) {
            // Kind 19. Sends the package name to the referrer service in binder transaction 1,
            // logs a null reply or any exception, and warns when no service is set. The
            // worker-thread check runs on entry and again at the end. Every path that passes the
            // initial checks then finishes by throwing IllegalStateException, so the caller gets
            // an exception, not a value.
            case 19: {
                ReferrerRequest request = (ReferrerRequest) source;
                ReferrerReader reader = request.reader;
                String packageName = request.packageName;
                i0_2 referrerService = (i0_2) target;
                MeasurementRuntime runtime = reader.runtime;
                WorkerScheduler scheduler = runtime.scheduler;
                MeasurementRuntime.requireInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                MeasurementLog log = runtime.log;
                if (referrerService != null) {
                    Bundle params = new Bundle();
                    params.putString("package_name", packageName);
                    try {
                        BaseProxy proxy = (k0_2) referrerService;
                        Parcel data = proxy.obtainRequest();
                        g0_2.c(data, params);
                        Parcel reply = proxy.transact(1, data);
                        Bundle response = g0_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        if (response == null) {
                            MeasurementRuntime.requireInitialized(log);
                            log.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception ex) {
                        MeasurementRuntime.requireInitialized(log);
                        String message = ex.getMessage();
                        log.error.logArg(message, "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    MeasurementRuntime.requireInitialized(log);
                    log.warn.log("Attempting to use Install Referrer Service while it is not initialized");
                }
                scheduler.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Kind 20. Stores default event parameters for the app id in argument. The bundle in
            // source is copied and cleaned, encoded into one message, and written to the
            // default_event_params table together with the app id. The binder comes from target in
            // this kind.
            case 20: {
                ServiceBinder binder = (ServiceBinder) target;
                String appId = (String) argument;
                Bundle params = (Bundle) source;
                MeasurementStorage storage = binder.engine.storage;
                MeasurementEngine.requireInitialized(storage);
                storage.checkOnWorkerThread();
                storage.checkInitialized();
                MeasurementRuntime runtime = storage.runtime;
                Checks.checkNotEmpty(appId);
                Checks.checkNotEmpty("dep");
                zzbb eventParams;
                // A null or empty bundle still produces a row, encoding an empty parameter set.
                if (params != null && !params.isEmpty()) {
                    // Working on a copy leaves the caller's bundle unchanged while entries are
                    // removed or rewritten.
                    Bundle copy = new Bundle(params);
                    Iterator<String> iterator = copy.keySet().iterator();
                    while (iterator.hasNext()) {
                        String name = iterator.next();
                        // Removing through the iterator, not the bundle, keeps the key-set walk
                        // valid while null-named entries are dropped.
                        if (name == null) {
                            MeasurementLog log = runtime.log;
                            MeasurementRuntime.requireInitialized(log);
                            log.error.log("Param name can't be null");
                            iterator.remove();
                            continue;
                        }
                        ParamUtils utils = runtime.utils;
                        MeasurementRuntime.requireCreated(utils);
                        // Each value is normalized for its name. A null result means the value
                        // cannot be stored, so the entry is logged under its formatted name and
                        // removed. Otherwise the normalized value replaces the original under the
                        // same key.
                        Object value = utils.normalizeValue(copy.get(name), name);
                        if (value == null) {
                            MeasurementLog log = runtime.log;
                            MeasurementRuntime.requireInitialized(log);
                            String formattedName = runtime.formatter.formatParamName(name);
                            log.warn.logArg(formattedName, "Param value can't be null");
                            iterator.remove();
                            continue;
                        }
                        utils.putValue(copy, name, value);
                    }
                    eventParams = new zzbb(copy);
                } else {
                    eventParams = new zzbb(new Bundle());
                }
                EventCodec codec = storage.codec();
                c3_2 builder = d3_2.E();
                builder.d();
                d3_2.B(0L, builder.c);
                // Each remaining key becomes one encoded param entry in the message.
                v1_2 keys = new v1_2(eventParams);
                while (keys.hasNext()) {
                    String key = keys.next();
                    g3_2 param = h3_2.F();
                    param.g(key);
                    Object value = eventParams.b.get(key);
                    // This check holds because the cleaning loop has already removed every null
                    // value.
                    Checks.checkNotNull(value);
                    codec.putValue(param, value);
                    builder.f(param);
                }
                byte[] data = builder.b().c();
                MeasurementLog log = storage.log();
                String formattedAppId = storage.formatter().formatAppId(appId);
                Integer size = data.length;
                log.verbose.logArgs(formattedAppId, "Saving default event parameters, appId, data size", size);
                ContentValues values = new ContentValues();
                values.put("app_id", appId);
                values.put("parameters", data);
                try {
                    // A new row for an app id replaces the earlier one; -1 means the insert failed.
                    if (storage.database().insertWithOnConflict("default_event_params", null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
                        storage.log().error.logArg(MeasurementLog.appIdArg(appId), "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException ex) {
                    MeasurementLog errorLog = storage.log();
                    LogValue appIdValue = MeasurementLog.appIdArg(appId);
                    errorLog.error.logArgs(appIdValue, "Error storing default event parameters. appId", ex);
                }
                return;
            }
            // Kind 21. After prepare, a conditional property is cleared when d.w() returns null
            // and set otherwise. Both calls receive the same app info from argument.
            case 21:
                ((ServiceBinder) source).engine.prepare();
                if (((zzad) this.target).d.w() == null) {
                    ((ServiceBinder) source).engine.clearConditionalProperty((zzad) this.target, (zzo) this.argument);
                } else {
                    ((ServiceBinder) source).engine.setConditionalProperty((zzad) this.target, (zzo) this.argument);
                }

                return;
            // Kind 22. Logs the event in target for the string in argument. Kinds 21, 22 and 24
            // call prepare before their engine call, but kind 23 does not.
            case 22:
                ((ServiceBinder) source).engine.prepare();
                ((ServiceBinder) source).engine.logEvent((zzbg) this.target, (String) this.argument);
                return;
            // Kind 23. Routes an event through an optional per-app rules runtime before it is
            // processed. A _cmp event whose _cis source is "referrer broadcast" or "referrer API"
            // is first renamed _cmpx, keeping its params and other fields. With no app id, no
            // config, a config whose r() is 0, or no loaded runtime, the event is processed as it
            // stands.
            case 23: {
                ServiceBinder binder = (ServiceBinder) source;
                zzbg event = (zzbg) target;
                if ("_cmp".equals(event.b)) {
                    zzbb eventParams = event.c;
                    if (eventParams != null) {
                        BaseBundle bundle = eventParams.b;
                        if (bundle.size() != 0) {
                            String campaignSource = bundle.getString("_cis");
                            if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
                                MeasurementLog log = binder.engine.log();
                                String description = event.toString();
                                log.debug.logArg(description, "Event has been filtered ");
                                event = new zzbg("_cmpx", event.c, event.d, event.e);
                            }
                        }
                    }
                }
                String eventName = event.b;
                zzo appInfo = (zzo) argument;
                MeasurementEngine engine = binder.engine;
                ConfigStore configStore = engine.configStore;
                EventCodec codec = engine.codec;
                MeasurementEngine.requireInitialized(configStore);
                String appId = appInfo.b;
                if (!TextUtils.isEmpty(appId)) {
                    o2 config = configStore.eesConfigs.getOrDefault(appId, null);
                    if (config != null && config.r() != 0) {
                        LogChannel verbose = engine.log().verbose;
                        String configAppId = appInfo.b;
                        verbose.logArg(configAppId, "EES config found for");
                        ConfigStore store = engine.configStore;
                        MeasurementEngine.requireInitialized(store);
                        if (!TextUtils.isEmpty(configAppId)) {
                            eesRuntime = store.eesRuntimes.get(configAppId);
                        }
                        if (eesRuntime == null) {
                            engine.log().verbose.logArg(configAppId, "EES not loaded for");
                            binder.processEvent(event, appInfo);
                            return;
                        }
                        boolean applied = false;
                        try {
                            MeasurementEngine.requireInitialized(codec);
                            // The params are turned into a map, and the name goes through
                            // EventNameMap. A name with no mapping keeps its original form.
                            HashMap params = EventCodec.toMap(event.c.x(), true);
                            String mappedName = bt0.V0(eventName, EventNameMap.KEYS, EventNameMap.VALUES);
                            String name = mappedName == null ? eventName : mappedName;
                            applied = eesRuntime.b(new com.google.android.gms.internal.measurement.c_2(name, params, event.e));
                        } catch (j0_2 ex) {
                            engine.log().error.logArgs(appInfo.c, "EES error. appId, eventName", eventName);
                        }
                        if (!applied) {
                            engine.log().verbose.logArg(eventName, "EES was not applied to event");
                            binder.processEvent(event, appInfo);
                            return;
                        }
                        // The edited event is processed only when the current snapshot differs
                        // from the original. For example, a rule that rewrites a param value makes
                        // them differ, while a rule that only inspects the event leaves them
                        // equal, and the original event is processed.
                        EventEdits edits = eesRuntime.c;
                        boolean edited = !edits.current.equals(edits.original);
                        if (edited) {
                            engine.log().verbose.logArg(eventName, "EES edited event");
                            MeasurementEngine.requireInitialized(codec);
                            binder.processEvent(EventCodec.toEvent(edits.current), appInfo);
                        } else {
                            binder.processEvent(event, appInfo);
                        }
                        // Events the runtime created are processed after the main event, each with
                        // the same app info.
                        if (!eesRuntime.c.created.isEmpty()) {
                            for (com.google.android.gms.internal.measurement.c_2 createdEvent : edits.created) {
                                MeasurementLog log = engine.log();
                                String createdName = createdEvent.a;
                                log.verbose.logArg(createdName, "EES logging created event");
                                MeasurementEngine.requireInitialized(codec);
                                binder.processEvent(EventCodec.toEvent(createdEvent), appInfo);
                            }
                        }
                        return;
                    }
                }
                binder.processEvent(event, appInfo);
                return;
            }
            // Kind 24. After prepare, clears the user property named by c when w() returns null;
            // otherwise it sets the whole property.
            case 24:
                ((ServiceBinder) source).engine.prepare();
                if (((zznc) this.target).w() == null) {
                    ((ServiceBinder) source).engine.clearUserProperty(((zznc) this.target).c, (zzo) this.argument);
                } else {
                    ((ServiceBinder) source).engine.setUserProperty((zznc) this.target, (zzo) this.argument);
                }

                return;
            // Kind 25. Fetches the app instance id for the app info in target and hands it to the
            // receiver in argument. With analytics storage consent, a non-null id is saved both in
            // identity and in the stored preference; without consent, both are cleared. The early
            // return when no service is bound still passes through finally, so the receiver gets
            // null.
            case 25:
                try {
                    if (((ServiceClient) source).store().consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        ServiceClient client = (ServiceClient) source;
                        MeasurementService service = client.service;
                        if (service == null) {
                            client.log().error.log("Failed to get app instance id");
                            return;
                        }
                        Checks.checkNotNull((zzo) this.target);
                        appInstanceId = service.getAppInstanceId((zzo) this.target);
                        if (appInstanceId != null) {
                            ((ServiceClient) source).identity().setAppInstanceId(appInstanceId);
                            ((ServiceClient) source).store().appInstanceIdPref.set(appInstanceId);
                        }
                        ((ServiceClient) source).onServiceCallDone();
                    } else {
                        ((ServiceClient) source).log().info.log("Analytics storage consent denied; will not get app instance id");
                        ((ServiceClient) source).identity().setAppInstanceId(null);
                        ((ServiceClient) source).store().appInstanceIdPref.set(null);
                    }
                } catch (RemoteException ex) {
                    ((ServiceClient) source).log().error.logArg(ex, "Failed to get app instance id");
                } finally {
                    // Always hand the (possibly null) id back to the caller.
                    ((ServiceClient) source).utils().returnString(appInstanceId, (t0_2) this.argument);
                }
                return;
            // Kind 26. Performs the same fetch as kind 25, but the id goes into the
            // AtomicReference in target, and the app info comes from argument. All of the work
            // runs while holding the reference's monitor, which notify requires. When the service
            // is missing or the call throws, the reference keeps whatever value it held before.
            case 26: {
                AtomicReference result = (AtomicReference) this.target;
                synchronized (result) {
                    try {
                        if (((ServiceClient) source).store().consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            ServiceClient client = (ServiceClient) source;
                            MeasurementService service = client.service;
                            if (service == null) {
                                client.log().error.log("Failed to get app instance id");
                                return;
                            }
                            Checks.checkNotNull((zzo) this.argument);
                            result.set(service.getAppInstanceId((zzo) this.argument));
                            String id = (String) result.get();
                            if (id != null) {
                                ((ServiceClient) source).identity().setAppInstanceId(id);
                                ((ServiceClient) source).store().appInstanceIdPref.set(id);
                            }
                            ((ServiceClient) source).onServiceCallDone();
                        } else {
                            ((ServiceClient) source).log().info.log("Analytics storage consent denied; will not get app instance id");
                            ((ServiceClient) source).identity().setAppInstanceId(null);
                            ((ServiceClient) source).store().appInstanceIdPref.set(null);
                            // Without consent, the waiter explicitly receives null.
                            result.set(null);
                        }
                    } catch (RemoteException ex) {
                        ((ServiceClient) source).log().error.logArg(ex, "Failed to get app instance id");
                    } finally {
                        // Wake the thread waiting on the reference.
                        result.notify();
                    }
                }
                return;
            }
            // Kind 27. Sends the bundle in argument as default event parameters for the app info
            // in target. A missing service or a RemoteException is only logged, and nothing is
            // retried.
            case 27: {
                ServiceClient client = (ServiceClient) source;
                MeasurementService service = client.service;
                if (service == null) {
                    client.log().error.log("Failed to send default event parameters to service");
                } else {
                    try {
                        Checks.checkNotNull((zzo) this.target);
                        service.setDefaultEventParameters((Bundle) this.argument, (zzo) this.target);
                    } catch (RemoteException ex) {
                        ((ServiceClient) source).log().error.logArg(ex, "Failed to send default event parameters to service");
                    }
                }
                return;
            }
            // Kind 28. Logs that the last upload request was processed, then tells the callbacks
            // held in the service's b field that the job with these parameters has finished.
            case 28: {
                o_2 jobService = (o_2) this.target;
                MeasurementLog log = (MeasurementLog) this.argument;
                JobParameters params = (JobParameters) source;
                Objects.requireNonNull(jobService);
                log.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobCallbacks) jobService.b).onJobFinished(params);
                return;
            }
            case 0:
                applyTypeface();
                return;
            // Kind 1. Delivers argument to the consumer in target. This is the task that kind 2
            // posts.
            case 1:
                ((ResultConsumer) this.target).accept(this.argument);
                return;
            case 2:
                runCallableAndPost();
                return;
            case 3:
                reportBooleanResult();
                return;
            case 4:
                startWork();
                return;
            case 5:
                handleWorkerResult();
                return;
            case 6:
                registerWorkSpec();
                return;
            case 7:
                startWorkById();
                return;
            case 8:
                onRenderTimeout();
                return;
            case 9:
                refreshAdView();
                return;
            case 10:
                attachView();
                return;
            case 11:
                postToMainThread();
                return;
            case 12:
                notifyVastLoadFailed();
                return;
            case 13:
                notifyVastShowFailed();
                return;
            case 14:
                dispatchLifecycleCallbacks();
                return;
            case 15:
                dispatchPlatformLifecycleCallbacks();
                return;
            // Kind 16 and every unmatched kind land here. When argument holds a view, the code
            // only checks that source is non-null; otherwise nothing happens.
            case 16:
            default:
                if (((View) argument) != null) {
                    Objects.requireNonNull((ViewAttachment) source);
                }

                return;
            // Kind 17. Dispatches a named action with JSON args to each handler in turn until one
            // of them returns true. The name is lowercased, and empty args become an empty JSON
            // object.
            case 17: {
                String action = (String) this.target;
                final String args = (String) this.argument;
                ActionHandler[] handlers = (ActionHandler[]) source;
                if (TextUtils.isEmpty(action)) {
                    android.util.Log.d("UserMessagingPlatform", "Error on action: empty action name");
                } else {
                    action = action.toLowerCase();
                    JSONObject argsJson;
                    if (TextUtils.isEmpty(args)) {
                        argsJson = new JSONObject();
                    } else {
                        try {
                            argsJson = new JSONObject(args);
                        } catch (JSONException e) {
                            android.util.Log.d("UserMessagingPlatform", "Action[" + action + "]: failed to parse args: " + args);
                            // Unparseable args drop the action. This break leaves the switch
                            // rather than a loop, so no handler ever sees the action.
                            break;
                        }
                    }

                    android.util.Log.d("UserMessagingPlatform", "Action[" + action + "]: " + argsJson.toString());
                    // Each handler runs on its own executor, but this thread blocks on task.get(),
                    // so the handlers are tried strictly one after another.
                    for (ActionHandler handler : handlers) {
                        FutureTask task = new FutureTask<>(new ActionCallable(handler, action, argsJson));
                        handler.executor().execute(task);
                        // A false result, an ExecutionException or an interruption moves on to the
                        // next handler, and the failures are logged. For example, with three
                        // handlers where the second returns true, the third is never called.
                        try {
                            if ((Boolean) task.get()) {
                                break;
                            }
                        } catch (ExecutionException e) {
                            android.util.Log.d(
                                    "UserMessagingPlatform",
                                    "Failed to run Action[" + action + "]: ",
                                    e.getCause()
                            );
                        } catch (InterruptedException e) {
                            android.util.Log.d(
                                    "UserMessagingPlatform",
                                    "Thread interrupted for Action[" + action + "]: ",
                                    e
                            );
                        }
                    }
                }
                break;
            }
            // Kind 18. First posts a task built from the listener to the main handler. Then,
            // unless consent is NOT_REQUIRED, it preloads a form on this thread: it builds a
            // component from the cached resources, marks the form as preloaded, and posts it with
            // the loader to the main thread. Missing resources are logged, and no form is built.
            case 18: {
                ConsentRequestContext requestContext = (ConsentRequestContext) this.target;
                j4_2 listener = (j4_2) this.argument;
                ConsentInfo consentInfo = (ConsentInfo) source;
                requestContext.mainHandler.post(new androidx.activity.e_2(listener, 18));
                if (consentInfo.requirement != RequirementStatus.NOT_REQUIRED) {
                    FormLoader formLoader = requestContext.formLoader;
                    FormResources resources = formLoader.formResources.get();
                    if (resources == null) {
                        android.util.Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
                    } else {
                        FormComponent component = formLoader.componentProvider.get();
                        component.resources = resources;
                        LazyProvider<ConsentForm> formProvider = new u4_2(component.module, resources).g;
                        final ConsentForm form = formProvider.get();
                        form.preloaded = true;
                        MainThread.handler.post(new androidx.appcompat.widget.j_2(formLoader, form, 23));
                    }
                }
            }
        }
    }
}
