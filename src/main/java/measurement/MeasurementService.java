/*
 * Declares two calls keyed by a zzo, reading an app instance id and setting default event
 * parameters, both able to throw RemoteException.
 */
package measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzo;

public interface MeasurementService {
    String getAppInstanceId(zzo appInfo) throws RemoteException;

    void setDefaultEventParameters(Bundle params, zzo appInfo) throws RemoteException;
}
