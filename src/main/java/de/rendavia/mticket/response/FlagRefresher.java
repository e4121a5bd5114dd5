package de.rendavia.mticket.response;

/**
 * A start-up sync that refreshes stored flags or configuration; runs like every other sync.
 */
public interface FlagRefresher extends SuspendTask {
}
