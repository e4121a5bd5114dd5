/*
 * Receives update-service callbacks. On a completed update and on an info request alike it ignores
 * the Bundle and calls refresh on the owner's updateState. It then logs the callback's name
 * through logger. Refresh runs first, so a refresh that throws skips the log line.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.RemoteException;

class UpdateCallbackAdapter<T> extends AppUpdateCallbackStub {
    final UpdateOwner owner;
    final SplitManager logger;
    final ResultTaskSource<T> taskSource;

    UpdateCallbackAdapter(UpdateOwner owner, SplitManager logger, ResultTaskSource<T> taskSource) {
        super();
        this.owner = owner;
        this.logger = logger;
        this.taskSource = taskSource;
    }

    @Override
    public void onCompleteUpdate(Bundle bundle) throws RemoteException {
        this.owner.updateState.refresh();
        this.logger.log("onCompleteUpdate");
    }

    @Override
    public void onRequestInfo(Bundle bundle) throws RemoteException {
        this.owner.updateState.refresh();
        this.logger.log("onRequestInfo");
    }
}
