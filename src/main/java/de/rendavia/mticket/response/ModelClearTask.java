/*
 * When run, calls a connector hook, clears the connector's service reference, and then calls a
 * second hook, all on the connector held by the callback.
 */
package de.rendavia.mticket.response;

final class ModelClearTask extends ServiceTask {
    final ServiceCallback callback;

    ModelClearTask(ServiceCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void run() {
        ServiceConnector.access$3600(this.callback.connector);
        this.callback.connector.service = null;
        ServiceConnector.access$3900(this.callback.connector);
    }
}
