/*
 * Creates a single-thread executor whose thread carries the given name, with a queue capped at 128
 * tasks and a 30-second idle timeout.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {
    public static final ThreadPoolExecutor newNamedThreadPool(String name, boolean z) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue(128);
        // z decides whether that one thread is a core thread kept alive while idle, or may end
        // after 30 idle seconds. Once 128 tasks are waiting, further submissions are rejected by
        // the default policy.
        return new ThreadPoolExecutor(z ? 1 : 0, 1, 30, TimeUnit.SECONDS, linkedBlockingQueue, new ThreadFactory() {
            @Override
            public final Thread newThread(Runnable runnable) {
                return new Thread(runnable, name);
            }
        });
    }
}
