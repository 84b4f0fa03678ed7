/*
 * Robolectric tests of DispatchLambda branches 0 to 6 and 13 to 15. They cover completing a future
 * from a deferred value, copying media assets, building JSON from preferences, events and
 * sessions, removing a posted runnable, handing a value to a receiver, and adding enum elements to
 * a descriptor builder.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import androiddispatch.HandlerDispatcher;
import appodealdata.AppodealSnapshot;
import com.appodeal.ads.MediaAssets;
import com.appodeal.ads.ext.JsonKt;
import com.appodeal.ads.nativead.a_2;
import com.appodeal.ads.utils.session.d_2;
import com.appodeal.consent.cache.f_2;
import futures.Completer;
import futures.SettableResultFuture;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import serialdesc.DescriptorBuilder;
import serialdesc.ObjectKind;
import serialinternal.EnumSerializerBase;
import support.Deferred;

@RunWith(RobolectricTestRunner.class)
public class DispatchLambdaTest {
    enum Color { RED, GREEN }

    /**
     * The raw Function1 cast lets the lambda serve as the JSON builder block, so the unchecked
     * warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static JSONObject object(DispatchLambda lambda) {
        return JsonKt.jsonObject((Function1) lambda);
    }

    @SuppressWarnings("unchecked")
    private static JSONArray array(DispatchLambda lambda) {
        return JsonKt.jsonArray((Function1) lambda);
    }

    /**
     * Seeds four keys: two starting with IABTCF_, one with IABUSPrivacy_ and one with neither.
     * commit writes synchronously, so the values can be read as soon as this returns.
     */
    private static SharedPreferences prefs(String name) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
        prefs.edit().putString("IABTCF_TCString", "CO").putInt("IABTCF_gdprApplies", 1)
                .putString("IABUSPrivacy_String", "1YNN").putString("other", "x").commit();
        return prefs;
    }

    /**
     * Runs branch 0 on a completer whose tag and cancellation future are set, optionally after the
     * future already holds "old". The delegate is captured first because the completer's future
     * field may be cleared. Those three fields are expected to be cleared only when the future was
     * still pending.
     */
    private static SettableResultFuture<Object> complete(Throwable cause, boolean alreadyDone) {
        Completer completer = new Completer();
        completer.tag = "tag";
        completer.cancellationFuture = new Object();
        SettableResultFuture<Object> future = completer.future.delegate;
        if (alreadyDone) future.set("old");
        new DispatchLambda(0, completer, (Deferred) () -> "value").invoke(cause);
        assertTrue(completer.attemptedSetting);
        assertEquals(alreadyDone, completer.tag != null);
        assertEquals(alreadyDone, completer.future != null);
        assertEquals(alreadyDone, completer.cancellationFuture != null);
        return future;
    }

    /**
     * A null cause completes the future with the deferred's value, and an IOException fails it
     * with that exception as the cause. A CancellationException cancels it, and a future already
     * set keeps "old".
     */
    @Test
    public void index0CompletesTheCompleterFromTheDeferred() throws Exception {
        assertEquals("value", complete(null, false).get());
        IOException failure = new IOException();
        try {
            complete(failure, false).get();
            fail();
        } catch (ExecutionException e) {
            assertSame(failure, e.getCause());
        }
        assertTrue(complete(new CancellationException(), false).isCancelled());
        assertEquals("old", complete(null, true).get());
    }

    /**
     * Branch 1 copies the icon and main image into the ad's existing MediaAssets object instead of
     * replacing it. It sets the video before running the callback once, and the callback sees
     * "video".
     */
    @Test
    public void index1CopiesMediaThenRunsCallback() {
        MediaAssets loaded = new MediaAssets();
        loaded.icon = "icon";
        loaded.mainImage = "image";
        loaded.video = "video";
        a_2 ad = new a_2();
        MediaAssets assets = ad.b.mediaAssets;
        List<Object> seen = new ArrayList<>();
        new DispatchLambda(1, ad, (actions.Callback) () -> seen.add(ad.b.mediaAssets.video)).invoke(loaded);
        assertSame(assets, ad.b.mediaAssets);
        assertEquals("icon", assets.icon);
        assertEquals("image", assets.mainImage);
        assertEquals(List.of("video"), seen);
    }

    /**
     * Branches 2 and 6 keep only keys that start with the given prefix, with their types kept.
     * That gives the two IABTCF_ entries, a string and an int, and through f_2 the single
     * IABUSPrivacy_ entry.
     */
    @Test
    public void indexes2And6KeepOnlyPrefixedPreferences() throws Exception {
        JSONObject json = object(new DispatchLambda(2, prefs("ads"), "IABTCF_"));
        System.out.println(json);
        assertEquals(2, json.length());
        assertEquals("CO", json.getString("IABTCF_TCString"));
        assertEquals(1, json.getInt("IABTCF_gdprApplies"));
        json = object(new DispatchLambda(6, new f_2(prefs("consent")), "IABUSPrivacy_"));
        assertEquals("{\"IABUSPrivacy_String\":\"1YNN\"}", json.toString());
    }

    /**
     * Branch 3 nests one object per key group: tcf gets both of its entries, usp gets its one
     * entry, and no gpp key is expected.
     */
    @Test
    public void index3NestsOneObjectPerRegulation() throws Exception {
        JSONObject json = object(new DispatchLambda(3, null, prefs("regulation")));
        assertEquals(2, json.getJSONObject("tcf").length());
        assertEquals("1YNN", json.getJSONObject("usp").getString("IABUSPrivacy_String"));
        assertFalse(json.has("gpp"));
    }

    /**
     * Branch 4 puts the event list under events, keeping the same object instances, and adds the
     * snapshot map as a nested object.
     */
    @Test
    public void index4PutsEventsAndSnapshot() throws Exception {
        JSONObject event = new JSONObject().put("type", "show");
        JSONObject json = object(new DispatchLambda(4, List.of(event), new AppodealSnapshot(Map.of("sdk", "3.0"))));
        assertSame(event, json.getJSONArray("events").get(0));
        assertEquals("{\"sdk\":\"3.0\"}", json.getJSONObject("appodeal").toString());
    }

    /**
     * Branch 5 writes one object per d_2 entry in list order; the second entry's third argument,
     * 40, is read back as end. An empty list gives an empty array.
     */
    @Test
    public void index5WritesOneObjectPerSession() throws Exception {
        JSONArray json = array(new DispatchLambda(5, List.of(new d_2(1, 10, 20), new d_2(2, 30, 40)), null));
        assertEquals(2, json.length());
        assertEquals(40, json.getJSONObject(1).getLong("end"));
        assertEquals(0, array(new DispatchLambda(5, List.of(), null)).length());
    }

    /**
     * The runnable is posted to the main looper, and branch 13 removes it, so idling the looper
     * afterwards runs nothing.
     */
    @Test
    public void index13RemovesThePendingRunnable() {
        HandlerDispatcher dispatcher = new HandlerDispatcher(new Handler(Looper.getMainLooper()));
        List<String> ran = new ArrayList<>();
        Runnable pending = () -> ran.add("ran");
        dispatcher.handler.post(pending);
        new DispatchLambda(13, dispatcher, pending).invoke(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran.isEmpty());
    }

    /**
     * Branch 14, invoked with null, passes the stored value to the receiver exactly once.
     */
    @Test
    public void index14HandsTheValueToTheReceiver() {
        List<Object> received = new ArrayList<>();
        new DispatchLambda(14, (callbacks.ValueReceiver) received::add, "stored").invoke(null);
        assertEquals(List.of("stored"), received);
    }

    /**
     * Branch 15 adds one element per constant, in declaration order. Each is an object-kind
     * descriptor named from the serial name, a dot and the constant, such as Color.GREEN, with no
     * elements of its own.
     */
    @Test
    public void index15AddsOneObjectElementPerEntry() {
        DescriptorBuilder builder = new DescriptorBuilder();
        new DispatchLambda(15, new EnumSerializerBase(Color.values()), "Color").invoke(builder);
        assertEquals(List.of("RED", "GREEN"), builder.elementNames);
        assertEquals("Color.GREEN", builder.elementDescriptors.get(1).name);
        assertSame(ObjectKind.INSTANCE, builder.elementDescriptors.get(1).kind);
        assertTrue(builder.elementDescriptors.get(1).elementNames.isEmpty());
    }
}
