/*
 * Static helpers that parse a link into a Uri, open it with an ACTION_VIEW intent, and post work
 * to the main thread.
 */
package uiutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public final class UiHelper {
    public static Uri resolve(String link) {
        return Uri.parse(link);
    }

    public static void open(Context context, Uri uri) {
        // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context such as the
        // application.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
