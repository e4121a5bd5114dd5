/*
 * Receiver contract: implementers handle each Event passed to handleEvent.
 */
package de.rendavia.mticket.response;

public interface EventHandler extends tm1 {
    void handleEvent(Event event);
}
