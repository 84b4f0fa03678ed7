// Stand-in for the ad SDK's banner view renderer; subclasses render.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.lang.ref.WeakReference;

public abstract class a7_2 {
    public static final Handler r = new Handler(Looper.getMainLooper());
    public Runnable n;
    public WeakReference<View> h = new WeakReference<>(null);
    public int k;
    public int l;

    public abstract w6_2 w1(Activity activity);

    public abstract void C1(Activity activity, l_2 request, i5_2 controller);
}
