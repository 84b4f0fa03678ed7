/*
 * Callback that receives a Typeface to apply.
 */
package styling;

import android.graphics.Typeface;

public interface TypefaceTarget {
    void applyTypeface(Typeface typeface);
}
