package de.rendavia.mticket.response;

/**
 * A start-up check of the stored session; the splash screen runs it like every other status source.
 */
public interface SessionStatusSource extends StatusSource {
}
