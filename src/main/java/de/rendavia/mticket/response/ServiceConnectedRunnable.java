/*
 * Service-connection step run as a ServiceTask. It turns the bound IBinder into the connector's
 * interface, then fires both connection hooks before the queued backlog.
 */
package de.rendavia.mticket.response;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stores the connected service, notifies the connector and runs the queued actions.
 */
final class ServiceConnectedRunnable extends ServiceTask {
    final ConnectorHolder owner;
    final IBinder binder;

    ServiceConnectedRunnable(ConnectorHolder connectorHolder, IBinder iBinder) {
        super();
        this.owner = connectorHolder;
        this.binder = iBinder;
    }

    @Override
    public final void execute() {
        // The interface is stored first so the hooks and queued actions can use it.
        this.owner.connector.service = (IInterface) this.owner.connector.connector.asInterface(this.binder);
        this.owner.connector.onConnected();
        this.owner.connector.onServiceReady();
        for (Runnable runnable : this.owner.connector.pendingActions) {
            runnable.run();
        }
        // Cleared only after every action has run; an exception stops the loop and leaves the list
        // unchanged.
        this.owner.connector.pendingActions.clear();
    }
}
