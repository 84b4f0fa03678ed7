// Stand-in for the services' result receiver callback.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface t0_2 {
    void a(Bundle result);
}
