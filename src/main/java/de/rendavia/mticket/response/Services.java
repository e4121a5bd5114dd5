/*
 * Keeps one process-wide ThreadPoolFactory, starting as an ExecutorServiceFactory, and hands it
 * out.
 */
package de.rendavia.mticket.response;

public final class Services {
    private static volatile ThreadPoolFactory instance = new ExecutorServiceFactory();

    public static ThreadPoolFactory getInstance() {
        return instance;
    }
}
