package de.rendavia.mticket.response;

/**
 * Base type of the triggers (ScopedTrigger). It declares no members of its own.
 */
public interface BaseTrigger {
}
