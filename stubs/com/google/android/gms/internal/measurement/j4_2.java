// Stand-in for the consent info update listener.
package com.google.android.gms.internal.measurement;

public interface j4_2 {
    void a();
}
