/*
 * Handles the result Bundle of an install request. After the base class processes the bundle, a
 * nonzero code from access$3100 fails the task with an InstallException carrying that code.
 * Otherwise the task succeeds with what access$3200 builds from the owner, the bundle and the
 * request key.
 */
package de.rendavia.mticket.response;

import com.google.android.play.core.install.InstallException;
import android.os.Bundle;
import android.os.RemoteException;

final class RequestInstallCallback extends UpdateCallbackAdapter<PendingIntentSet> {

    final RequestInstallManager owner2;
    private final String requestKey;

    RequestInstallCallback(RequestInstallManager manager, ResultTaskSource taskSource, String str) {
        super(manager, new SplitManager("OnRequestInstallCallback"), taskSource);
        owner2 = manager;
        requestKey = str;
    }

    @Override
    public final void handleResult(Bundle resultData) throws RemoteException {
        super.handleResult(resultData);

        if (RequestInstallManager.access$3100(resultData) != 0) {
            callback.failed(new InstallException(RequestInstallManager.access$3100(resultData)));
            // Returning here keeps the task from also being marked as succeeded.
            return;
        }

        callback.succeeded(RequestInstallManager.access$3200(owner2, resultData, requestKey));
    }
}
