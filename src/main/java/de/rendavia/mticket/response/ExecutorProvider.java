/*
 * Injection provider for an Executor: each get calls ExecutorFactory.createExecutor and passes the
 * result through Checks.requireNonNullWithMessage. The single provider instance is created when
 * InstanceHolder is first loaded.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class ExecutorProvider implements Provider<Executor> {
    public static ExecutorProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static Executor provideExecutor() {
        return Checks.requireNonNullWithMessage(ExecutorFactory.createExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Executor get() {
        return provideExecutor();
    }

    private static final class InstanceHolder {
        private static final ExecutorProvider INSTANCE = new ExecutorProvider();
    }
}
