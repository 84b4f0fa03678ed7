/*
 * Mutable holder for a current c_2, an original c_2 and a created list.
 */
package common;

import com.google.android.gms.internal.measurement.c_2;

import java.util.List;

public final class EventEdits {
    public c_2 current;
    public c_2 original;
    public List<c_2> created;
}
