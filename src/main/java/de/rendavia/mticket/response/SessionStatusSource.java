package de.rendavia.mticket.response;

/**
 * A start-up check of the stored session; the splash screen runs it like every other status source,
 * before the migrations that read the signed-in user (ExtraMarker's place in the run order).
 */
public interface SessionStatusSource extends ExtraMarker {
}
