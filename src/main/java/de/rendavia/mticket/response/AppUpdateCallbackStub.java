/*
 * Binder stub registered under the Play Core app-update callback descriptor; u routes transaction
 * code 2 to v and code 3 to y0, each given k65.a(parcel, Bundle.CREATOR).
 */
package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AppUpdateCallbackStub extends g65 implements h75{
    public AppUpdateCallbackStub() {
        super("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    }

    @Override
    protected final boolean u(int i, Parcel parcel) throws RemoteException {
        // Any code other than 2 or 3 returns false, so only those two codes are handled here.
        if (i != 2) {
            if (i != 3) {
                return false;
            }
            y0(k65.a(parcel, Bundle.CREATOR));
            return true;
        }
        v(k65.a(parcel, Bundle.CREATOR));
        return true;
    }
}
