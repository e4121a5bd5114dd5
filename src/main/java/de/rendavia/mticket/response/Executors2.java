/*
 * Shares one main-thread executor publicly and one I/O executor within the package.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.Executor;

public final class Executors2 {
    public static final Executor MAIN_EXECUTOR = new MainThreadExecutor();
    static final Executor IO_EXECUTOR = new IoExecutor();
}
