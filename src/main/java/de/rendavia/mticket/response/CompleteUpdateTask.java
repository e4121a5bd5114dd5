/*
 * Background task that asks the bound app-update service to complete an update for the manager's
 * package, routing the outcome through a callback. The superclass receives the first task source,
 * and completion or failure is reported on the second.
 */
package de.rendavia.mticket.response;

import android.os.RemoteException;

final class CompleteUpdateTask extends BaseTask {
    final AppUpdateManagerImpl manager;
    final String name;
    final ResultTaskSource callback;

    CompleteUpdateTask(AppUpdateManagerImpl this$0, ResultTaskSource source, ResultTaskSource resultTaskSource, String str) {
        super(source);
        this.manager = this$0;
        this.callback = resultTaskSource;
        this.name = str;
    }

    @Override
    protected final void execute() {
        try {
            this.manager.serviceConnection.getService().completeUpdate(this.manager.packageName, AppUpdateManagerImpl.getOptions(), new CompleteUpdateCallback(this.manager, this.callback));
        } catch (RemoteException e) {
            AppUpdateManagerImpl.logger.error(e, "completeUpdate(%s)", this.name);
            // A failed remote call is logged with the task name and surfaced to the waiting caller
            // as a RuntimeException wrapping the RemoteException.
            this.callback.setException(new RuntimeException(e));
        }
    }
}
