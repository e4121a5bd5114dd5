/*
 * Keeps one ThreadContext per thread in a ThreadLocal behind a single shared instance. get may
 * return null; getOrCreate builds and stores a context on first use; clear and set change only the
 * current thread's value.
 */
package de.rendavia.mticket.response;

public final class ThreadContextHolder {

    private static final ThreadLocal<ThreadContext> contextHolder = new ThreadLocal<>();

    public static final ThreadContextHolder INSTANCE = new ThreadContextHolder();

    private ThreadContextHolder() {
    }

    public final ThreadContext get() {
        return contextHolder.get();
    }

    public final ThreadContext getOrCreate() {
        ThreadContext context = contextHolder.get();
        if (context == null) {
            // Created once per thread and reused until clear or set replaces it.
            context = ThreadContextFactory.create();
            contextHolder.set(context);
        }
        return context;
    }

    public final void clear() {
        contextHolder.set(null);
    }

    public final void set(ThreadContext context) {
        contextHolder.set(context);
    }
}
