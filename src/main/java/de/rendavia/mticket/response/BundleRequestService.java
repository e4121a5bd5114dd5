/*
 * Binder-style remote interface with one call that sends a named request and a Bundle, with a
 * callback for the result.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleRequestService extends IInterface {
    void sendRequest(String str, Bundle bundle, ResultCallback7 resultCallback) throws RemoteException;
}
