/*
 * Runnable task that asks a remote service for update information for the owner's package and
 * reports the outcome through a ResultTaskSource.
 */
package de.rendavia.mticket.response;

import android.os.RemoteException;

final class UpdateInfoTask extends TaskRunnable {
    final UpdateInfoService owner;
    final String infoKey;
    final ResultTaskSource callback;

    UpdateInfoTask(UpdateInfoService updateInfoService, ResultTaskSource callback, String infoKey, ResultTaskSource callback2) {
        // The first callback goes to the superclass. The field keeps the second one, which
        // receives both the remote result handler and any failure.
        super(callback);
        this.owner = updateInfoService;
        this.infoKey = infoKey;
        this.callback = callback2;
    }

    @Override
    protected final void execute() {
        try {
            this.owner.service.getRemote().requestUpdateInfo(this.owner.packageName, UpdateInfoService.access$2800(this.owner, this.infoKey), new RequestInstallCallback(this.owner, this.callback, this.infoKey));
        } catch (RemoteException e) {
            UpdateInfoService.logger.error(e, "requestUpdateInfo(%s)", this.infoKey);
            this.callback.trySetException(new RuntimeException(e));
        }
    }
}
