/*
 * Receives tagged log messages, each with a priority and an optional throwable, and reports a
 * level through getLevel.
 */
package de.rendavia.mticket.response;

public interface LogSink2 {
    void log(String tag, int priority, String message, Throwable exception);

    int getLevel();
}
