/*
 * Task wrapper whose execute does not run the delegate itself. It hands the delegate to
 * ServiceConnector.enqueueTask together with the outer connector.
 */
package de.rendavia.mticket.response;

final class ForwardingTask extends TaskRunnable {
    final ServiceConnector outer;
    final TaskRunnable delegate;

    ForwardingTask(ServiceConnector outer, ResultTaskSource source, TaskRunnable delegate) {
        super(source);
        this.outer = outer;
        this.delegate = delegate;
    }

    @Override
    public final void execute() {
        ServiceConnector.enqueueTask(outer, delegate);
    }
}
