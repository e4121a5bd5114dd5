/*
 * Contract for a titled, cancellable unit of work with a prepare hook, run at a given Priority to
 * produce a T.
 */
package de.rendavia.mticket.response;

public interface BackgroundTask<T> {
    void cancel();

    T execute(Priority priority) throws Exception;

    String getTitle();

    void prepare();
}
