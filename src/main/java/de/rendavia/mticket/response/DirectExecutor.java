/*
 * Executor that runs each task synchronously on the calling thread, before execute returns.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
