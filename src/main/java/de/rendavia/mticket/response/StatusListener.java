/*
 * Client task that, when run, registers a StatusResultCallback wrapping itself with the given
 * ServiceCallback.
 */
package de.rendavia.mticket.response;

import android.os.RemoteException;

final class StatusListener extends ClientTask {
    StatusListener(PlayServicesTaskProvider provider) {
        super();
    }

    @Override
    protected final void execute(ServiceCallback service) throws RemoteException {
        service.registerCallback(new StatusResultCallback(this));
    }
}
