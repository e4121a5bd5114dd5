/*
 * Completes the task for a finished app update. After the base class handles the bundle, a nonzero
 * code read from it through AppUpdateService fails the task with an UpdateException that carries
 * that code, and zero sets a null result.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;
import android.os.RemoteException;

final class CompleteUpdateCallback extends UpdateCallbackAdapter<Void> {
    CompleteUpdateCallback(AppUpdateService appUpdateService, ResultTaskSource resultTaskSource) {
        super(appUpdateService, new SplitManager("OnCompleteUpdateCallback"), resultTaskSource);
    }

    @Override
    public final void onCompleteUpdate(Bundle bundle) throws RemoteException {
        super.onCompleteUpdate(bundle);
        if (AppUpdateService.access$3100(bundle) != 0) {
            this.callback.setException(new UpdateException(AppUpdateService.access$3100(bundle)));
        } else {
            this.callback.setResult(null);
        }
    }
}
