/*
 * Frame layout that shows one child view at a time; attach removes any previous children before
 * adding the new view.
 */
package adviews;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class AdViewHost extends FrameLayout {
    public AdViewHost(Context context) {
        super(context);
    }

    public void attach(View view) {
        removeAllViews();
        addView(view);
    }
}
