// Stand-in for the services' event-editing runtime error.
package com.google.android.gms.internal.measurement;

public final class j0_2 extends Exception {
    public j0_2(String message) {
        super(message);
    }
}
