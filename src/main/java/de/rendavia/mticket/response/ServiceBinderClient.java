/*
 * Typed view of a remote client. getService casts the client's remote service to ILocationService
 * and declares DeadObjectException for a remote process that has died.
 */
package de.rendavia.mticket.response;

import android.os.DeadObjectException;

final class ServiceBinderClient implements ITypedRemoteInterface<ILocationService> {
    final RemoteClient binderHolder;

    public final ILocationService getService() throws DeadObjectException {
        return (ILocationService) this.binderHolder.getRemoteService();
    }

    ServiceBinderClient(RemoteClient client) {
        this.binderHolder = client;
    }
}
