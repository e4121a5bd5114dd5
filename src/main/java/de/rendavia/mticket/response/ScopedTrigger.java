/*
 * Marker interface extending BaseTrigger without adding members.
 */
package de.rendavia.mticket.response;

public interface ScopedTrigger extends BaseTrigger {
}
